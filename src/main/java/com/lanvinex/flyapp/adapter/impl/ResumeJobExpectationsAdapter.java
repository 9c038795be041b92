/*
 * Binds CommonSelect items into job-expectation rows with a tag label, an optional value and a
 * right-side arrow image. Three setters configure binding: one for whether values show, one for
 * which arrow image to use, and one for how arrow visibility is decided.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 写简历求职意向
 */
public class ResumeJobExpectationsAdapter extends CommonAdapter<CommonSelect> {

    /**
     * When true, the tag shows a fixed label from job_expectations_array at the row's position and
     * the value shows the item name. When false, the tag shows the item name alone.
     */
    boolean showValue;
    /**
     * -1 means no custom image is applied.
     */
    int arrowResource = -1; //右侧箭头图片
    ArrowIvVisibleStyle arrowStyle = ArrowIvVisibleStyle.ALL;

    public ResumeJobExpectationsAdapter(Context context, List<CommonSelect> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, CommonSelect item, int position) {
        if (showValue) {
            holder.setText(R.id.listitem_resume_job_expectations_tv_value, item.getName());
            // Indexes the string array by position, so the array needs at least as many entries as
            // there are rows.
            holder.setText(R.id.listitem_resume_job_expectations_tv_tag, context.getResources().getStringArray(R.array.job_expectations_array)[position]);
        } else {
            holder.setText(R.id.listitem_resume_job_expectations_tv_tag, item.getName());
        }
        // ALL only ever sets VISIBLE; NONE and CUSTOM are handled after the image is applied.
        if (arrowStyle.equals(ArrowIvVisibleStyle.ALL)) {
            holder.getView(R.id.listitem_resume_job_expectations_iv_arrow).setVisibility(View.VISIBLE);
        }
        // When a custom image is set, it is applied, and the NONE/CUSTOM visibility rules below are
        // still evaluated.
        if (arrowResource != -1)//定义了右侧图片资源
            ((ImageView) holder.getView(R.id.listitem_resume_job_expectations_iv_arrow)).setImageResource(arrowResource);
        {//再按风格处理可见性
            if (arrowStyle.equals(ArrowIvVisibleStyle.NONE))
                holder.getView(R.id.listitem_resume_job_expectations_iv_arrow).setVisibility(View.GONE);
            if (arrowStyle.equals(ArrowIvVisibleStyle.CUSTOM)) {
                // With CUSTOM, each item's isArrowVisible picks VISIBLE or GONE.
                holder.getView(R.id.listitem_resume_job_expectations_iv_arrow).setVisibility(item.isArrowVisible() ? View.VISIBLE : View.GONE);
                if (item.isArrowVisible() && arrowResource != -1)//如果可见且定义了样式则替换图片资源
                    ((ImageView) holder.getView(R.id.listitem_resume_job_expectations_iv_arrow)).setImageResource(arrowResource);
            }
        }
    }

    public void setArrowIvVisibleStyle(ArrowIvVisibleStyle arrowStyle) {
        this.arrowStyle = arrowStyle;
    }

    public void setArrowIvById(int arrowResource) {
        this.arrowResource = arrowResource;
    }

    public void setValueVisible(boolean showValue) {
        this.showValue = showValue;
    }

    //一些枚举
    public enum ArrowIvVisibleStyle {
        ALL,
        NONE,
        CUSTOM//自定义,具体可以由每个Item实例判断是否可见,负责默认可见
    }
}
