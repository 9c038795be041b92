/*
 * Pager adapter whose pages are grids of special topics. Each element of topicGroups becomes one
 * page, shown as a grid through HotJobAdapter with the griditem_hot_jobs layout. A tap on a grid
 * cell goes to TopicClickListener, which opens that topic's URL with UrlRouter. Each page object
 * is the inflated view, so identity links a view to its page, and destroyItem just removes it.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SpecialTopic;
import com.lanvinex.flyapp.util.link.UrlRouter;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;

import java.util.List;

public class JobHotGridAdapter extends PagerAdapter {
    private Context context;
    /**
     * The outer list holds the pages and each inner list holds the topics on one page; a null
     * outer list gives no pages.
     */
    private List<List<SpecialTopic>> topicGroups;
    private LayoutInflater inflater;


    public JobHotGridAdapter(Context context, List<List<SpecialTopic>> topicGroups) {
        this.context = context;
        this.topicGroups = topicGroups;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (topicGroups == null)?0:topicGroups.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        List<SpecialTopic> datas = topicGroups.get(position);
        View v = inflater.inflate(R.layout.job_hot_grid, container, false);
        GridViewCompatibleScollView gridView = (GridViewCompatibleScollView) v.findViewById(R.id.job_hot_grid_grid);
        // The listener gets the same list as the grid adapter, so a tapped cell index maps
        // straight to its topic.
        gridView.setOnItemClickListener(new TopicClickListener(datas));
        gridView.setAdapter(new HotJobAdapter(context,datas,R.layout.griditem_hot_jobs));
        container.addView(v,0);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as changed, so notifyDataSetChanged rebuilds all grids from
        // topicGroups.
        return POSITION_NONE;
    }


    /**
     * Inner class so that it can use the enclosing adapter's context when opening a URL.
     */
    class TopicClickListener implements AdapterView.OnItemClickListener {
        List<SpecialTopic> topics;

        public TopicClickListener(List<SpecialTopic> topics) {
            this.topics = topics;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Taps on a null topic, or on a topic without a URL, are ignored.
            if ((topics != null)&&(topics.get(i)!=null)&&(topics.get(i).getStrUrl()!=null)) {
                UrlRouter.openUrl(context, topics.get(i).getStrUrl());
            }
        }
    }
}
