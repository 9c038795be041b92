/*
 * Binds each PositionFairListModel to a collected row. The row shows the title, the start date as
 * year-month-day, the address, the relative publish time and a flow layout of label chips built
 * fresh from the model's labels. The apply status sets the sign-up text, icon, colour and
 * background, and only status 0 gets a sign-up click handler. Sign-up and cancel clicks go through
 * listener classes that read sendListener and l on this adapter when clicked.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.StringModel;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ViewHolder;
import com.lanvinex.flyapp.view.CustomizeFlowLayout;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;

import java.util.ArrayList;
import java.util.List;

public class PositionFairAdapter extends CommonAdapter<PositionFairListModel> {
    /**
     * These view fields are reassigned on each convert call and refer only to the row bound last.
     */
    private TextView tvCompanyTitle, tvTalkTime, tvCompanyAddress, tvTalkPubTime;
    private GridViewCompatibleScollView gridView;
    private CustomizeFlowLayout cfPosition;
    private List<SelectMoreModel> arrLabels;
    private GridSelectMoreAdapter labelAdapter;
    private LinearLayout lytCancelCollect, lytSign;
    private TextView tvSend;


    /**
     * Starts at -1 and is changed only through setSelectedPosition.
     */
    private int select = -1;

    public PositionFairAdapter(Context context, List<PositionFairListModel> mDatas,
                               int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final PositionFairListModel item, final int position) {
        tvCompanyTitle = holder.getView(R.id.listitem_my_collect_employment_tv_title);
        tvTalkTime = holder.getView(R.id.listitem_my_collect_employment_tv_time);
        tvCompanyAddress = holder.getView(R.id.listitem_my_collect_employment_tv_address);
        tvTalkPubTime = holder.getView(R.id.listitem_my_collect_employment_tv_pub_time);
        cfPosition = holder.getView(R.id.listitem_my_collect_employment_cfl_point);
        // A new list and a new GridSelectMoreAdapter are made for every bind, so a row's chips
        // come only from its own item.
        arrLabels = new ArrayList<>();
        arrLabels.clear();
        // getArrLabel must return a non-null list, and an empty list yields no chips. For example,
        // 3 labels give 3 SelectMoreModel entries with only their names set.
        for (int idx = 0; idx < item.getArrLabel().size(); idx ++) {
            SelectMoreModel inter = new SelectMoreModel();
            inter.setName(item.getArrLabel().get(idx).getStrName());
            arrLabels.add(inter);
        }
        int nPubTime = item.getnPubdate();
        // Current time in whole seconds, narrowed to int, so it can be compared with the publish
        // date.
        int nDate = (int) (System.currentTimeMillis() / 1000L);
        String strPubTime = DateUtil.formatRelativeDate(nDate, nPubTime);
        tvTalkPubTime.setText(strPubTime);
        labelAdapter = new GridSelectMoreAdapter(context, arrLabels, R.layout.griditem_career_plan_textview);
        cfPosition.setAdapter(labelAdapter);
        tvCompanyTitle.setText(item.getStrTitle());
        // The start date is shown as an absolute date, while the publish date above is relative to
        // now.
        tvTalkTime.setText(DateUtil.formatTimestamp(item.getnStartdate(), DateUtil.yearMonthDayText));
        tvCompanyAddress.setText(item.getStrAddress());
        lytCancelCollect = holder.getView(R.id.listitem_my_collect_employment_llyt_cancel_collect);
        lytSign = holder.getView(R.id.listitem_my_collect_employment_llyt_sign_up);
        tvSend = holder.getView(R.id.listitem_my_collect_employment_tv_sign_up);

        // Apply status 1 shows signed_up, and any other value shows recommend_apply.
        tvSend.setText(item.getnApplyStatus() == 1 ? context.getString(R.string.signed_up) : context.getString(R.string.recommend_apply));
        // Status 1 drops the icon and greys the text. Other values show the sign-up icon at the
        // left in the top-bar colour.
        if (item.getnApplyStatus() == 1) {
            tvSend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvSend.setTextColor(context.getResources().getColor(R.color.gray_40));
        } else {
            Drawable icon = context.getResources().getDrawable(R.drawable.icon_sign_up);
            tvSend.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            tvSend.setTextColor(context.getResources().getColor(R.color.bg_top_bar));
        }

        // Only status 0 gets a sign-up listener, on the layout's grey background. Every other
        // value gets a white background and its listener cleared.
        if (item.getnApplyStatus() == 0) {
            lytSign.setBackgroundResource(R.color.bg);
            lytSign.setOnClickListener(new PositionFairConfirmClickListener(this, position));
        } else {
            // Clearing the handler keeps a reused view from running an earlier row's sign-up
            // action.
            lytSign.setBackgroundResource(R.color.white);
            lytSign.setOnClickListener(null);
        }
        // The cancel area gets a listener for every status, unlike the sign-up area.
        lytCancelCollect.setOnClickListener(new PositionFairCancelClickListener(this, position));
    }

    /**
     * Stores the index in select, which starts at -1. Any int is accepted.
     */
    public void setSelectedPosition(int position) {
        this.select = position;
    }

    /**
     * Read by PositionFairCancelClickListener on click. While it is null, cancel clicks do
     * nothing.
     */
    CancelCollectListener l;

    public void setCancelCollectListener(CancelCollectListener l) {
        this.l = l;
    }


    /**
     * Cancel callback, given the row position fixed at bind time.
     */
    public interface CancelCollectListener {
        void OnCancelCollectCLick(int position);
    }

    /**
     * Read by PositionFairConfirmClickListener on click. While it is null, sign-up clicks do
     * nothing.
     */
    ConfirmListener sendListener;

    public void setListener(ConfirmListener listener) {
        sendListener = listener;
    }


    /**
     * Sign-up callback, given the row position fixed at bind time.
     */
    public interface ConfirmListener {
        void OnConfirmCLick(int position);
    }
}
