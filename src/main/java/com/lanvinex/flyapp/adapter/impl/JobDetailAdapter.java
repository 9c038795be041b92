/*
 * Fills job rows from a list of Parcelable items, and only Job instances are drawn. For a Job it
 * sets the company photo, a relative posting time, the salary text, the name with a type tag icon,
 * the type label and the company. It then sets a two-step progress display: the bar, two icons and
 * two state labels are set together from the job's status and read flag. The job's type picks
 * which pair of label strings is shown. Views and context come from the ViewHolder and
 * CommonAdapter.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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

public class JobDetailAdapter extends CommonAdapter<Parcelable> {

    /**
     * Holds the last Job bound by convert; it is overwritten on every Job row and read only within
     * that same call.
     */
    private Job job;

    public JobDetailAdapter(Context context, List<Parcelable> lists, int layoutId) {
        super(context, lists, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolders, Parcelable parcelable, int position) {
        RelativeLayout relativeLayout = (RelativeLayout)viewHolders.getView(R.id.job_item);
        SimpleDraweeView imageView = (SimpleDraweeView) viewHolders.getView(R.id.iv_job_pic);
        TextView timeTextView = (TextView) viewHolders.getView(R.id.job_time_text);
        TextView salaryTextView = (TextView) viewHolders.getView(R.id.job_salary_text);
        TextView nameTextView = (TextView) viewHolders.getView(R.id.tv_job_name);
        TextView typeTextView = (TextView) viewHolders.getView(R.id.tv_job_type);
        TextView companyTextView = (TextView) viewHolders.getView(R.id.tv_company);
        TextView state1TextView = (TextView) viewHolders.getView(R.id.job_chakan);
        TextView stateTextView = (TextView) viewHolders.getView(R.id.job_mianshi);
        ProgressBar progressBar = (ProgressBar)viewHolders.getView(R.id.progressbar_id);
        ImageView imageView1 = (ImageView)viewHolders.getView(R.id.chakan_iv);
        ImageView imageView2 = (ImageView)viewHolders.getView(R.id.mianshi_iv);

        // For any Parcelable that is not a Job, no view in the row is touched.
        if (parcelable instanceof Job) {
            relativeLayout.setVisibility(View.VISIBLE);
            job = (Job) parcelable;
            // With a null photo no request is made and the image view is cleared.
            if (job.getStrCompanyPhoto() != null) {
                ImageLoader.loadUri(Uri.parse(job.getStrCompanyPhoto()), imageView);
            } else {
                imageView.setImageURI((Uri) null);
            }
            // The current time is passed in whole seconds, truncated to int, together with the
            // job's nTime; for example 1700000000123 ms becomes 1700000000.
            timeTextView.setText(DateUtil.formatRelativeDate((int) (System.currentTimeMillis() / 1000), job.getnTime()));
            // A null or empty salary string falls back to the job_face_talk resource text rather
            // than a blank.
            if (TextUtils.isEmpty(job.getStrSalary())) {
                salaryTextView.setText(context.getString(R.string.job_face_talk));
            } else {
                salaryTextView.setText(job.getStrSalary());
            }
            nameTextView.setText(job.getStrPositionName());
            // The tag icon goes on the right of the name and is picked by ResourceMapper from the
            // job type; the same type also drives the label text and background below.
            nameTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(ResourceMapper.getTagDrawable(job.getnType())), null);
            typeTextView.setText(ResourceMapper.getJobTypeText(context, job.getnType()));
            typeTextView.setBackgroundResource(ResourceMapper.getJobTypeBackground(job.getnType()));
            companyTextView.setText(job.getCompanyname());

            // Type 4 only changes which two label strings are shown; the progress and colour logic
            // in both branches is identical.
            if(job.getnType() == 4){
                state1TextView.setText(context.getString(R.string.flyplan_selected));
                stateTextView.setText(context.getString(R.string.flyplan_select_success));
                // Statuses 4, 5, 6 and 7 all give a full bar, and both icons and labels take the
                // press drawables and holo_blue. For example, status 5 gives progress 100 whatever
                // the read flag is.
                if(job.getStatus() ==4||job.getStatus() ==5||job.getStatus() ==6||job.getStatus() ==7){
                    progressBar.setProgress(100);
                    imageView1.setBackgroundResource(R.drawable.chakan_press);
                    state1TextView.setTextColor(context.getResources().getColor(R.color.holo_blue));
                    imageView2.setBackgroundResource(R.drawable.mianshi_press);
                    stateTextView.setTextColor(context.getResources().getColor(R.color.holo_blue));
                } else {
                    // For any status outside 4 to 7 the read flag decides: isread 1 gives progress
                    // 50, with only the first icon and label highlighted.
                    if(job.getIsread() == 1){
                        progressBar.setProgress(50);
                        imageView1.setBackgroundResource(R.drawable.chakan_press);
                        state1TextView.setTextColor(context.getResources().getColor(R.color.holo_blue));
                        imageView2.setBackgroundResource(R.drawable.mianshi);
                        stateTextView.setTextColor(context.getResources().getColor(R.color.gray));
                    }else {
                        // Any other isread value resets all four views to the plain icons and gray
                        // text, so a recycled row does not keep a highlight from an earlier job.
                        progressBar.setProgress(0);
                        imageView1.setBackgroundResource(R.drawable.chakan);
                        state1TextView.setTextColor(context.getResources().getColor(R.color.gray));
                        imageView2.setBackgroundResource(R.drawable.mianshi);
                        stateTextView.setTextColor(context.getResources().getColor(R.color.gray));
                    }
                }
            } else {
                // Other types show the joblike_see and flyplan_receive_agreement labels but follow
                // the same status and read-flag rules as above.
                state1TextView.setText(context.getString(R.string.joblike_see));
                stateTextView.setText(context.getString(R.string.flyplan_receive_agreement));
                if(job.getStatus() ==4||job.getStatus() ==5||job.getStatus() ==6||job.getStatus() ==7){
                    progressBar.setProgress(100);
                    imageView1.setBackgroundResource(R.drawable.chakan_press);
                    state1TextView.setTextColor(context.getResources().getColor(R.color.holo_blue));
                    imageView2.setBackgroundResource(R.drawable.mianshi_press);
                    stateTextView.setTextColor(context.getResources().getColor(R.color.holo_blue));
                } else {
                    if(job.getIsread() == 1){
                        progressBar.setProgress(50);
                        imageView1.setBackgroundResource(R.drawable.chakan_press);
                        state1TextView.setTextColor(context.getResources().getColor(R.color.holo_blue));
                        imageView2.setBackgroundResource(R.drawable.mianshi);
                        stateTextView.setTextColor(context.getResources().getColor(R.color.gray));
                    }else {
                        progressBar.setProgress(0);
                        imageView1.setBackgroundResource(R.drawable.chakan);
                        state1TextView.setTextColor(context.getResources().getColor(R.color.gray));
                        imageView2.setBackgroundResource(R.drawable.mianshi);
                        stateTextView.setTextColor(context.getResources().getColor(R.color.gray));
                    }
                }
            }

        }

    }
}
