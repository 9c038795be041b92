/*
 * List adapter over SelectMoreModel items using the item_resume_add_skill layout. getCount,
 * getItem and getItemAt read the list given to the constructor and treat a null list as empty.
 * getView inflates the layout only for a new row and reuses a recycled row through the holder kept
 * in its tag.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectMoreModel;

import java.util.List;

public class SkillAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private int limit;
    private List<SelectMoreModel> items;
    private int mode;


    @Override
    public Object getItem(int position) {
        // Delegates to getItemAt, so a null list gives null. A position outside a non-null list
        // makes get throw IndexOutOfBoundsException.
        return getItemAt(position);
    }

    public SkillAdapter(Context context, List<SelectMoreModel> list) {
        this.context = context;
        this.items = list;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode;
        this.limit = limit;

    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }


    public SelectMoreModel getItemAt(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Only a fresh row is inflated and searched; recycled rows take the cached views from the
        // tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_resume_add_skill, null);
            holder = new ViewHolder();
            holder.chooseMajorLayout = (LinearLayout) view.findViewById(R.id.choose_major);
            holder.majorText = (TextView) view.findViewById(R.id.major_text);
            holder.skillCheckbox = (CheckBox) view.findViewById(R.id.skill_checkbox);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }


        return view;
    }




    private static class ViewHolder {
        private LinearLayout chooseMajorLayout;
        private TextView majorText;
        private CheckBox skillCheckbox;
    }
}
