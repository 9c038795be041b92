/*
 * Binds Parcelable items and renders Job instances with photo, relative time, salary, title, type
 * and company. A two-step progress bar is derived from the job's status and read flag. Status 4 to
 * 7 fills the bar and highlights both steps. Otherwise, isread of 1 gives half progress with only
 * the first step lit, and anything else gives zero. The bar layout's visibility is applied to
 * every row, Job or not, from barVisible, which starts true and changes through setBarVisible.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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

public class JobStatusAdapter extends CommonAdapter<Parcelable> {

    /**
     * Applies to every row, but a change shows only on rows bound after it is set.
     */
    private boolean barVisible;
    /**
     * Holds the last Job bound and is rewritten on each convert call.
     */
    private Job job;

    public JobStatusAdapter(Context context, List<Parcelable> mDatas,
                            int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        barVisible = true;
    }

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
        ProgressBar pb = holder.getView(R.id.progressbar_id);
        ImageView chakanIv = holder.getView(R.id.chakan_iv);
        ImageView mianshiIv = holder.getView(R.id.mianshi_iv);
        LinearLayout bar = holder.getView(R.id.job_bar_layout);

        // Non-Job items skip this block, but still get the bar visibility below.
        if (item instanceof Job) {
            itemLayout.setVisibility(View.VISIBLE);
            job = (Job) item;

            // Only null skips loading. An empty string is still parsed.
            if (job.getStrCompanyPhoto() != null) {
                ImageLoader.loadUri(Uri.parse(job.getStrCompanyPhoto()), pic);
            } else {
                pic.setImageURI((Uri) null);
            }
            // Current time in whole seconds, narrowed to int, for the relative label.
            int now = (int) (System.currentTimeMillis() / 1000L);
            time.setText(DateUtil.formatRelativeDate(now, job.getnTime()));
            if (TextUtils.isEmpty(job.getStrSalary())) {
                salary.setText(context.getString(R.string.job_face_talk));
            } else {
                salary.setText(job.getStrSalary());
            }

            name.setText(job.getStrPositionName());
            // The same nType selects the tag icon, type text and type background, keeping them in
            // step.
            Drawable drawable = context.getResources()
                    .getDrawable(
                            ResourceMapper.getTagDrawable(job.getnType()));
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable,
                    null);
            type.setText(ResourceMapper.getJobTypeText(context,
                    job.getnType()));
            type.setBackgroundResource(ResourceMapper
                    .getJobTypeBackground(job.getnType()));
            compony.setText(job.getCompanyname());


            // Status 4, 5, 6 or 7 counts as complete regardless of isread. For example, status 5
            // with isread 0 still gets 100.
            if (job.getStatus() == 4 || job.getStatus() == 5 || job.getStatus() == 6 || job.getStatus() == 7) {
                pb.setProgress(100);
                chakanIv.setBackgroundResource(R.drawable.chakan_press);
                chakanTxt.setTextColor(context.getResources().getColor(
                        R.color.holo_blue));
                mianshiIv.setBackgroundResource(R.drawable.mianshi_press);
                mianshiTxt.setTextColor(context.getResources().getColor(R.color.holo_blue));
            } else {
                // 是否已查看
                if (job.getIsread() == 1) {
                    // Half progress marks the first step as reached and leaves the second grey.
                    pb.setProgress(50);
                    chakanIv.setBackgroundResource(R.drawable.chakan_press);
                    chakanTxt.setTextColor(context.getResources().getColor(
                            R.color.holo_blue));
                    mianshiIv.setBackgroundResource(R.drawable.mianshi);
                    mianshiTxt.setTextColor(context.getResources().getColor(R.color.gray));
                } else {
                    // Any isread other than 1, including 0 or a negative value, resets to zero
                    // progress and grey icons.
                    pb.setProgress(0);
                    chakanIv.setBackgroundResource(R.drawable.chakan);
                    chakanTxt.setTextColor(context.getResources().getColor(R.color.gray));
                    mianshiIv.setBackgroundResource(R.drawable.mianshi);
                    mianshiTxt.setTextColor(context.getResources().getColor(R.color.gray));
                }
            }

        }
        // Runs for every item, so non-Job rows follow the flag too.
        if (barVisible) {
            bar.setVisibility(View.VISIBLE);
        } else {
            bar.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the flag only. It takes effect on the next convert call for each row.
     */
    public void setBarVisible(boolean barVisible) {
        this.barVisible = barVisible;
    }
}
