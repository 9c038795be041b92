/*
 * Binds collected recruitment fair entries: title, start date, address, relative publish time and
 * a flow layout of label tags, plus a sign-up action and a cancel-collect action. Each label in
 * arrLabel becomes a SelectMoreModel, shown through a new StrongPointAdapter on every bind. The
 * sign-up text, icon, colour, background and click binding all follow nApplyStatus. Taps on the
 * two actions are forwarded with the row position to the listeners set through
 * setOnConfirmClickListener and setOnCancelCollectListener.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ViewHolder;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收 藏 - 招聘展会模块 适配器
 */
public class MyCollectEmploymentAdapter extends CommonAdapter<PositionFairListModel> {
    /**
     * These view fields are reassigned at the start of every convert call and refer to the row
     * bound last, so they are meaningful only inside that call.
     */
    private TextView titleTv;
    private TextView timeTv;
    private TextView addressTv;
    private TextView sendJobTv;
    private LinearLayout cancelCollectLlyt;
    private LinearLayout sendJobLlyt;
    // 岗位亮点
    private GridViewCompatibleScollView gridViewCompatibleScollView;
    private CustomizeFlowLayout pointCfl;
    private TextView pubTimeTv;
    private List<SelectMoreModel> selectMoreModels;
    private StrongPointAdapter strongPointAdapter;
    private int nType = -1;

    public MyCollectEmploymentAdapter(Context context, List<PositionFairListModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder viewHolder, PositionFairListModel data, final int position) {
        titleTv = viewHolder.getView(R.id.listitem_my_collect_employment_tv_title);
        timeTv = viewHolder.getView(R.id.listitem_my_collect_employment_tv_time);
        addressTv = viewHolder.getView(R.id.listitem_my_collect_employment_tv_address);

        pubTimeTv = viewHolder.getView(R.id.listitem_my_collect_employment_tv_pub_time);
        pointCfl = viewHolder.getView(R.id.listitem_my_collect_employment_cfl_point);
        // A fresh list on each bind keeps labels of the previous item out of this row; an item
        // with two labels yields two models that carry only their names.
        selectMoreModels = new ArrayList<>();
        selectMoreModels.clear();
        for (int i = 0; i < data.getArrLabel().size(); i++) {
            SelectMoreModel selectMoreModel = new SelectMoreModel();
            selectMoreModel.setName(data.getArrLabel().get(i).getStrName());
            selectMoreModels.add(selectMoreModel);
        }
        // 发布职位时间换算
        int pubTime = data.getnPubdate();
        // The current time in whole seconds is paired with the item's nPubdate for
        // DateUtil.formatRelativeDate.
        int nNowTime = (int) (System.currentTimeMillis() / 1000);
        final String timeStr = DateUtil.formatRelativeDate(nNowTime, pubTime);
        pubTimeTv.setText(timeStr);
        // 为职位亮点流式布局设置Adapter
        strongPointAdapter = new StrongPointAdapter(context, selectMoreModels, R.layout.griditem_career_plan_textview);
        // The flow layout gets a new adapter on each bind, since the recycled row may now show a
        // different item.
        pointCfl.setAdapter(strongPointAdapter);

        // 填充数据
        titleTv.setText(data.getStrTitle());                                            //标题
        // The start date is formatted with a year-month-day pattern using Chinese unit characters.
        timeTv.setText(DateUtil.formatTimestamp(data.getnStartdate(), "yyyy年MM月dd日"));    //开始时间
        addressTv.setText(data.getStrAddress());
        //取消收藏
        cancelCollectLlyt = viewHolder.getView(R.id.listitem_my_collect_employment_llyt_cancel_collect);
        //报名
        sendJobLlyt = viewHolder.getView(R.id.listitem_my_collect_employment_llyt_sign_up);
        sendJobTv = viewHolder.getView(R.id.listitem_my_collect_employment_tv_sign_up);

        //设置是否报名样式
        sendJobTv.setText(data.getnApplyStatus() == 1 ? context.getString(R.string.signed_up) : context.getString(R.string.recommend_apply));
        // Status 1 drops the icon and uses gray text. Every other value, including values other
        // than 0, shows the sign-up icon on the left in the top-bar colour, matching the
        // recommend_apply text set above.
        if (data.getnApplyStatus() == 1) {
            //已报名
            sendJobTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            sendJobTv.setTextColor(context.getResources().getColor(R.color.gray_40));
        } else {
            //未报名
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_sign_up);
            sendJobTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            sendJobTv.setTextColor(context.getResources().getColor(R.color.bg_top_bar));
        }


        //监听
        if (data.getnApplyStatus() == 0) {
            // The sign-up tap is bound only when the status is 0, on the layout's grey
            // background. Other values get a white background instead and have any earlier
            // listener cleared.
            sendJobLlyt.setBackgroundResource(R.color.bg);
            sendJobLlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnConfirmClickListener != null)
                        mOnConfirmClickListener.OnConfirmCLick(position);
                }

            });
        } else {
            //已报名
            sendJobLlyt.setOnClickListener(null);
            sendJobLlyt.setBackgroundResource(R.color.white);
        }

        // The cancel action is bound whatever the status, and a tap does nothing until
        // setOnCancelCollectListener has been called.
        cancelCollectLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelCollectListener != null) {
                    mOnCancelCollectListener.OnCancelCollectCLick(position);
                }
            }
        });
    }

    /*判断类型*/
    public void setType(int nType) {
        this.nType = nType;
    }

    /**
     * This field is read at tap time, so a listener set after rows are bound still receives their
     * taps.
     */
    private OnCancelCollectListener mOnCancelCollectListener;

    public void setOnCancelCollectListener(OnCancelCollectListener onCancelCollectListener) {
        this.mOnCancelCollectListener = onCancelCollectListener;
    }

    public interface OnCancelCollectListener {
        public void OnCancelCollectCLick(int position);
    }

    /**
     * Like the cancel listener, this one is read when the sign-up area is tapped, not when the row
     * is bound.
     */
    private OnConfirmClickListener mOnConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.mOnConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        public void OnConfirmCLick(int position);
    }

}
