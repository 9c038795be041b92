/*
 * Binds resume detail rows from a mixed Parcelable list, choosing the text by each item's concrete
 * type: education background, university experience, job experience, skill or simple entry. Each
 * branch makes visible the shared text views it needs. It writes an optional begin-end range
 * through setTimeRange. joinNonEmpty merges optional parts into one line so missing parts leave no
 * stray separators. For items of any other type, only the time view is cleared.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.EducationBackground;
import com.lanvinex.flyapp.model.JobExperience;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Simple;
import com.lanvinex.flyapp.model.UniversityExperience;
import com.lanvinex.flyapp.util.DateUtil;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 简历详细页的adapter
 */
public class ResumeDetailAdapter extends CommonAdapter<Parcelable> {

    /**
     * A second reference to the constructor context, read by setTimeRange to get the resume_now
     * string.
     */
    private Context context2;

    public ResumeDetailAdapter(Context context,List<Parcelable> lists,int layoutId){
        super(context,lists,layoutId);
        context2 = context;

    }

    /**
     * Reassigned from the ViewHolder at the start of every convert call, so these fields always
     * point at the row currently being bound.
     */
    private TextView beginTimeView,companyView,detailView,descriptionView;
    @Override
    public void convert(ViewHolder viewHolders, Parcelable parcelable, int position) {
        beginTimeView = (TextView)viewHolders.getView(R.id.listitem_resume_common_tv_1);
        companyView = (TextView)viewHolders.getView(R.id.listitem_resume_common_tv_2);
        detailView =  (TextView)viewHolders.getView(R.id.listitem_resume_common_tv_3);
        descriptionView =  (TextView)viewHolders.getView(R.id.listitem_resume_common_tv_4);
        // Cleared first so a recycled row shows no time from its previous item; only a branch with
        // a range, or the Simple url, writes it again.
        beginTimeView.setText("");


        if(parcelable instanceof EducationBackground) {
            beginTimeView.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.VISIBLE);
            EducationBackground educationBackground = (EducationBackground) parcelable;
            // The time range is written only when both ends are non-null; otherwise the text
            // cleared above stays empty.
            if(educationBackground.getStrBeginTime()!=null && educationBackground.getStrEndTime()!=null){
                setTimeRange(beginTimeView, educationBackground.getStrBeginTime(), educationBackground.getStrEndTime());
            }
            // Nulls become empty strings before joining. For example, school "A", a null
            // profession and education "B" give "A,,B", which joinNonEmpty turns into "A  |  B".
            String tempCombine = (educationBackground.getStrSchoolName() == null ? "" : educationBackground.getStrSchoolName()) + "," + (educationBackground.getStrProfessionName() == null ? "" : educationBackground.getStrProfessionName()) + "," + (educationBackground.getStrEducationName() == null ? "" : educationBackground.getStrEducationName());
            tempCombine = joinNonEmpty(tempCombine, "  |  ");
            detailView.setText(TextUtils.isEmpty(tempCombine)?"":tempCombine);
        }
        else if(parcelable instanceof UniversityExperience){
            beginTimeView.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            UniversityExperience experience = (UniversityExperience) parcelable;
            if(experience.getStrBeginTime()!=null && experience.getStrEndTime()!=null){
                setTimeRange(beginTimeView, experience.getStrBeginTime(), experience.getStrEndTime());
            }
            // Only two parts here: the school name and the position/award string.
            String tempCombine = (experience.getStrSchoolName() == null ? "" : experience.getStrSchoolName()) + "," + (experience.getStrPosition_Award() == null ? "" : experience.getStrPosition_Award());
            tempCombine = joinNonEmpty(tempCombine, "  |  ");
            detailView.setText(tempCombine);
            String str = experience.getStrDescription();
            descriptionView.setText(TextUtils.isEmpty(str)? "" :str);
        }else if(parcelable instanceof JobExperience){
            beginTimeView.setVisibility(View.VISIBLE);
            companyView.setVisibility(View.VISIBLE);
            detailView.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            JobExperience experience = (JobExperience) parcelable;

            if(experience.getStrBeginTime()!=null && experience.getStrEndTime()!=null){
                setTimeRange(beginTimeView, experience.getStrBeginTime(), experience.getStrEndTime());
            }

            String companyName = experience.getStrCompanyName();
            String positionName = experience.getStrPositionName();
            String workType = experience.getStrWorkType();
            // The company name has its own view; only position and work type are merged into the
            // detail line.
            companyView.setText(TextUtils.isEmpty(companyName)? "" :companyName);

            String tempCombine = (positionName == null ? "" : positionName) + "," + (workType == null ? "" : workType);
            tempCombine = joinNonEmpty(tempCombine, "  |  ");
            detailView.setText(tempCombine);
            String description = experience.getStrDescription();
            descriptionView.setText(TextUtils.isEmpty(description)? "" :description);
        }else if(parcelable instanceof ResumeSkill){
            detailView.setVisibility(View.VISIBLE);
            ResumeSkill skill = (ResumeSkill) parcelable;
            String info = skill.getStrInfo();
            String proficiency = skill.getStrProficiency();
            // An empty info hides the line even if proficiency is set. Otherwise the result is
            // "info  |  proficiency", or just "info" when proficiency is empty.
            String tempCombine = TextUtils.isEmpty(info) ? "" : (TextUtils.isEmpty(proficiency) ? info : info + "  |  " + proficiency);
            detailView.setText(tempCombine);
        }else if(parcelable instanceof Simple){
            beginTimeView.setVisibility(View.VISIBLE);
            companyView.setVisibility(View.VISIBLE);
            // The url goes into the time view and the description into the company view; the
            // detail and description views are not touched in this branch.
            Simple skill = (Simple) parcelable;
            String url = skill.getStrUrl();
            beginTimeView.setText(TextUtils.isEmpty(url) ? "" : url);
            String description = skill.getStrDescription();
            companyView.setText(TextUtils.isEmpty(description) ? "" : description);

        }

    }

    /**
     * 设置时间
     */
    private void setTimeRange(TextView textView,String begin,String end){
          // When DateUtil.isValidYearMonth accepts end, the range ends with the resume_now string;
          // otherwise end is printed as given. Either way the result is begin, " - ", then that
          // tail.
          if(DateUtil.isValidYearMonth(end))
              textView.setText(begin + " - " + context2.getString(R.string.resume_now));
          else
              textView.setText(begin + " - " + end);
    }

    /**
     * 拼接出候选的字符串
     */
    private String joinNonEmpty(String str, String divide) {
        // Stays null until a non-empty part is found, and a null result is returned as "".
        String result = null;
        // 例如
        // 公司+","+职位

        // 返回
        // 公司|职位
        String[] split = str.split(",");
        // true until the first non-empty part. That part starts result, and each later one is
        // appended after divide. The example above therefore returns "Math  |  Science".
        boolean flag = true;
        for (String string : split) {
            if (!TextUtils.isEmpty(string) && flag) {
                flag = false;
                result = string;
            } else if (!TextUtils.isEmpty(string)) {
                result = result + divide + string;
            }

        }
        return TextUtils.isEmpty(result) ? "" : result;
    }

}
