/*
 * Binds one hot-job grid cell from a SpecialTopic. The topic picture is loaded through ImageLoader
 * and the topic type name is written under it, with a null or empty name shown blank.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SpecialTopic;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 热门工作加载适配器
 */
public class HotJobAdapter extends CommonAdapter<SpecialTopic> {

    public HotJobAdapter(Context context, List<SpecialTopic> mDatas,
                         int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, SpecialTopic item, int position) {
        TextView jobNameView = helper.getView(R.id.griditem_hot_jobs_tv_job_name);
        SimpleDraweeView jobImgView = (SimpleDraweeView) helper.getView(R.id.griditem_hot_jobs_riv_job);
        // The picture string goes straight to Uri.parse with no empty check, unlike the name
        // below.
        ImageLoader.loadUri(Uri.parse(item.getStrPicture()), jobImgView);
        String strJobName = item.getStrTopicTypeName();
        // TextUtils.isEmpty covers both null and "", so either one shows as blank.
        jobNameView.setText(TextUtils.isEmpty(strJobName) ? "" : strJobName);
    }
}
