/*
 * Fills each row of the collected-jobs list from a Job. It sets the photo, relative time, salary,
 * title with a type tag icon, type label and background, company, area and education. The send
 * status then sets the send area's text, icon, colour, background and whether it has a click
 * handler. Cancel and send clicks go through listener objects built with this adapter and the row
 * position. On click, those objects look up listener2 (cancel) or listener (send) on the adapter.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.config.ResourceMapper;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ImageLoader;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class CollectedJobAdapter extends CommonAdapter<Job> {

    RelativeLayout itemLayout;
    SimpleDraweeView picView;
    TextView timeView;
    TextView salaryView;
    TextView nameView;
    TextView typeView;
    TextView companyView;
    TextView areaView;
    TextView worktimeView;
    TextView educationView;

    LinearLayout cancelLayout;
    LinearLayout sendLayout;
    TextView signUpView;

    public CollectedJobAdapter(Context context, List<Job> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Job item, int position) {
        itemLayout = holder.getView(R.id.listitem_my_collect_job_item);
        picView = holder.getView(R.id.listitem_my_collect_iv_job_pic);
        timeView = holder.getView(R.id.listitem_my_collect_job_time_text);
        salaryView = holder.getView(R.id.listitem_my_collect_job_salary_text);
        nameView = holder.getView(R.id.listitem_my_collect_tv_job_name);
        typeView = holder.getView(R.id.listitem_my_collect_tv_job_type);
        companyView = holder.getView(R.id.listitem_my_collect_tv_company);
        areaView = holder.getView(R.id.listitem_my_collect_tv_area);
        worktimeView = holder.getView(R.id.listitem_my_collect_tv_worktime);
        educationView = holder.getView(R.id.listitem_my_collect_tv_education);
        cancelLayout = holder.getView(R.id.listitem_my_collect_job_llyt_cancel_collect);
        sendLayout = holder.getView(R.id.listitem_my_collect_job_llyt_job_send);
        signUpView = holder.getView(R.id.listitem_my_collect_job_tv_sign_up);

        // Forced visible on every bind, whatever state a reused view was left in.
        itemLayout.setVisibility(View.VISIBLE);

        // Only null skips loading. An empty string is still parsed and passed to the loader.
        if (item.getStrCompanyPhoto() != null) {
            ImageLoader.loadUri(Uri.parse(item.getStrCompanyPhoto()), picView);
        } else {
            picView.setImageURI((Uri) null);
        }
        // Current time in whole seconds, narrowed to int, paired with the job's time for the
        // relative label. For example, 1,700,000,000,123 ms becomes 1,700,000,000.
        int now = (int) (System.currentTimeMillis() / 1000L);
        timeView.setText(DateUtil.formatRelativeDate(now, item.getnTime()));
        // A null or empty salary shows the job_face_talk string instead.
        if (TextUtils.isEmpty(item.getStrSalary())) {
            salaryView.setText(context.getString(R.string.job_face_talk));
        } else {
            salaryView.setText(item.getStrSalary());
        }
        // The same nType picks the tag icon, the type text and the type background through
        // ResourceMapper, so the three stay consistent.
        Drawable drawable = context.getResources().getDrawable(ResourceMapper.getTagDrawable(item.getnType()));
        // The tag goes at the right of the name, sized to its intrinsic bounds.
        nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        nameView.setText(item.getStrPositionName());
        typeView.setText(ResourceMapper.getJobTypeText(context, item.getnType()));
        typeView.setBackgroundResource(ResourceMapper.getJobTypeBackground(item.getnType()));
        companyView.setText(item.getCompanyname());
        areaView.setText(item.getStrAreaName());
        // Always blanked; no Job field is read for the work time.
        worktimeView.setText("");
        educationView.setText(item.getStrEducaTionName());
        cancelLayout.setOnClickListener(new CollectedJobCancelClickListener(this, position));

        // Send status 1 shows job_sended, and every other value shows job_send.
        signUpView.setText(item.getnSendStatus() == 1 ? context.getString(R.string.job_sended) : context.getString(R.string.job_send));

        // Status 1 drops the icon and greys the text. Any other value shows the send icon at the
        // left in the top-bar colour. A status of 2 therefore shows the send text and icon, yet
        // the branch below gives it no listener.
        if (item.getnSendStatus() == 1) {
            signUpView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            signUpView.setTextColor(context.getResources().getColor(R.color.gray_40));
        } else {
            Drawable icon = context.getResources().getDrawable(R.drawable.icon_job_send);
            signUpView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            signUpView.setTextColor(context.getResources().getColor(R.color.bg_top_bar));
        }
        // Only status 0 gets a send listener, on the layout's grey background. Every other value
        // gets a white background and its listener cleared.
        if (item.getnSendStatus() == 0) {
            // For status 0, the send area gets the bg colour and a listener that forwards the row
            // position to listener.
            sendLayout.setBackgroundResource(R.color.bg);
            sendLayout.setOnClickListener(new CollectedJobSendClickListener(this, position));
        } else {
            sendLayout.setBackgroundResource(R.color.white);
            // Clearing the handler means a reused view cannot run an earlier row's send action.
            sendLayout.setOnClickListener(null);
        }
    }

    /**
     * Read by CollectedJobCancelClickListener on click. While it is null, cancel clicks do
     * nothing.
     */
    CancelCollectListener listener2;


    public void setCancelCollectListener(CancelCollectListener listener2) {
        this.listener2 = listener2;
    }


    /**
     * Cancel callback, given the row position fixed at bind time.
     */
    public interface CancelCollectListener {
        void OnCancelCollectCLick(int position);
    }

    /**
     * Read by CollectedJobSendClickListener on click. While it is null, send clicks do nothing.
     */
    ConfirmListener listener;

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Send callback, given the row position fixed at bind time.
     */
    public interface ConfirmListener {
        void OnConfirmCLick(int position);
    }
}
