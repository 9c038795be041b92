/*
 * Binds a list of Parcelable items and draws only the Job instances. A Job row gets its photo,
 * relative time, salary, title with type tag, type label and company. It also gets an agreement
 * strip whose progress value, icons, colours, layouts and status image follow the job's protocol
 * status. Each Job row's agreement link gets a JobItemClickListener that posts the job to the
 * Handler passed to the four-argument constructor. The currentJob field is rewritten on every
 * bind, but each listener keeps its own Job reference.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class JobItemAdapter extends CommonAdapter<Parcelable> {

    /**
     * Holds the last Job bound. Each click listener captures its own reference, so a later bind
     * does not change what an earlier row's click sends.
     */
    Job currentJob = null;

    /**
     * Receives the what = 1 messages from agreement clicks. It is assigned only by the constructor
     * that takes a Handler.
     */
    Handler handler;

    public JobItemAdapter(Context context, List<Parcelable> mDatas,
                          int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public JobItemAdapter(Context context, List<Parcelable> mDatas,
                          int itemLayoutId, Handler handler) {
        super(context, mDatas, itemLayoutId);
        this.handler = handler;
    }

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static final int TYPE_THIRD = 3;
    public static final int TYPE_FOURTH = 4;
    public static final int TYPE_FIFTH = 5;
    public static final int TYPE_SIXTH = 6;

    /**
     * Same value as TYPE_FIRST.
     */
    public static final int TYPE_DEFAULT = 1;

    @Override
    public void convert(ViewHolder holder, Parcelable item, int position) {
        RelativeLayout itemLayout = holder.getView(R.id.job_item);
        SimpleDraweeView pic = holder.getView(R.id.iv_job_pic);
        TextView time = holder.getView(R.id.job_time_text);
        TextView salary = holder.getView(R.id.job_salary_text);
        TextView name = holder.getView(R.id.tv_job_name);
        TextView type = holder.getView(R.id.tv_job_type);
        TextView compony = holder.getView(R.id.tv_company);
        TextView chakanTxt = holder.getView(R.id.job_chakan);
        TextView mianshiTxt = holder.getView(R.id.job_mianshi);
        TextView clickAgreement = holder.getView(R.id.click_to_see_agreement);
        ProgressBar pb = holder.getView(R.id.progressbar_id);
        ImageView chakanIv = holder.getView(R.id.chakan_iv);
        ImageView mianshiIv = holder.getView(R.id.mianshi_iv);

        LinearLayout agreementLl = holder.getView(R.id.ll_job_salary);
        LinearLayout agreementTimeoutLl = holder
                .getView(R.id.agreement_timeout_Ll);
        ImageView statusImg = holder.getView(R.id.status_img);

        // Items that are not Job skip all binding, so their views keep whatever they last showed.
        if (item instanceof Job) {
            itemLayout.setVisibility(View.VISIBLE);
            currentJob = (Job) item;

            // Only null skips loading. An empty string is still parsed.
            if (currentJob.getStrCompanyPhoto() != null) {
                ImageLoader.loadUri(Uri.parse(currentJob.getStrCompanyPhoto()), pic);
            } else {
                pic.setImageURI((Uri) null);
            }
            // Current time in whole seconds, narrowed to int, for the relative label.
            int now = (int) (System.currentTimeMillis() / 1000L);
            time.setText(DateUtil.formatRelativeDate(now,
                    currentJob.getnTime()));
            // A null or empty salary falls back to the job_face_talk string.
            if (TextUtils.isEmpty(currentJob.getStrSalary())) {
                salary.setText(context.getString(R.string.job_face_talk));
            } else {
                salary.setText(currentJob.getStrSalary());
            }

            name.setText(currentJob.getStrPositionName());
            // One nType drives the tag icon, the type text and the type background through
            // ResourceMapper.
            Drawable drawable = context.getResources().getDrawable(
                    ResourceMapper.getTagDrawable(currentJob.getnType()));
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
                    null);
            type.setText(ResourceMapper.getJobTypeText(context,
                    currentJob.getnType()));
            type.setBackgroundResource(ResourceMapper
                    .getJobTypeBackground(currentJob.getnType()));
            compony.setText(currentJob.getCompanyname());

            // Baseline: grey icons and text, zero progress, and a visible status image. Each
            // branch below overrides only what differs, so a reused row starts from a known state.
            chakanIv.setBackgroundResource(R.drawable.chakan);
            chakanTxt.setTextColor(context.getResources().getColor(R.color.gray));
            mianshiIv.setBackgroundResource(R.drawable.mianshi);
            mianshiTxt.setTextColor(context.getResources().getColor(R.color.gray));
            pb.setProgress(0);
            statusImg.setVisibility(View.VISIBLE);

            // Protocol 1 counts here only when checked is also 1. That case gets half progress,
            // the first step highlighted and no status image. Protocol 1 with any other checked
            // value falls through to the final else.
            if (currentJob.getProtocolstatus() == 1 && currentJob.getChecked() == 1) {
                agreementLl.setVisibility(View.VISIBLE);
                pb.setProgress(50);
                chakanIv.setBackgroundResource(R.drawable.chakan_press);
                chakanTxt.setTextColor(context.getResources().getColor(R.color.holo_blue));
                mianshiIv.setBackgroundResource(R.drawable.mianshi);
                mianshiTxt.setTextColor(context.getResources().getColor(R.color.gray));

                agreementLl.setVisibility(View.VISIBLE);
                agreementTimeoutLl.setVisibility(View.GONE);
                statusImg.setVisibility(View.GONE);
            } else if (currentJob.getProtocolstatus() == 2) {
                agreementTimeoutLl.setVisibility(View.GONE);
                agreementLl.setVisibility(View.VISIBLE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.drawable.status_signed));
                pb.setProgress(100);
                chakanIv.setBackgroundResource(R.drawable.chakan_press);
                chakanTxt.setTextColor(context.getResources().getColor(
                        R.color.holo_blue));
                mianshiIv.setBackgroundResource(R.drawable.mianshi_press);
                mianshiTxt.setTextColor(context.getResources().getColor(R.color.holo_blue));
            } else if (currentJob.getProtocolstatus() == 3 || currentJob.getProtocolstatus() == 4 || currentJob.getProtocolstatus() == 5) {
                agreementTimeoutLl.setVisibility(View.VISIBLE);
                agreementLl.setVisibility(View.GONE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.drawable.status_fail));
            } else if (currentJob.getProtocolstatus() == 6) {
                agreementTimeoutLl.setVisibility(View.VISIBLE);
                agreementLl.setVisibility(View.GONE);
                statusImg.setImageDrawable(context.getResources().getDrawable(R.drawable.status_expire));
            } else {
                agreementTimeoutLl.setVisibility(View.GONE);
                agreementLl.setVisibility(View.VISIBLE);
                statusImg.setVisibility(View.GONE);
                pb.setProgress(0);
                chakanIv.setBackgroundResource(R.drawable.chakan);
                chakanTxt.setTextColor(context.getResources().getColor(R.color.gray));
                mianshiIv.setBackgroundResource(R.drawable.mianshi);
                mianshiTxt.setTextColor(context.getResources().getColor(R.color.gray));
            }

            // The listener holds this row's Job rather than reading the currentJob field later, so
            // each click sends the job its row was bound with.
            clickAgreement.setOnClickListener(new JobItemClickListener(this, currentJob));
        }
    }

}
