/*
 * Shows each MyResume as a row whose buttons depend on a cached has-resume flag, and sends taps on
 * those buttons to SubActivity_ with a FragmentID in a Bundle. convert sets the text and
 * visibility of three text views and registers the adapter itself as their click listener. onClick
 * then branches on the id of the tapped view. The resume shown on tv_one reaches onClick through
 * that view's tag, not through the myResume field.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.MyResume;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

/**
 * 职业规划我的简历完整度和吸引度Adapter
 */
public class CareerPlanResumeAdapter extends CommonAdapter<MyResume> implements View.OnClickListener {

    private MyResume myResume;
    
    public CareerPlanResumeAdapter(Context context, List<MyResume> datas,
            int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, MyResume data, int position) {
        // myResume holds only the item bound most recently. onClick sends the resume stored in
        // the clicked view's tag.
        myResume = new MyResume();
        myResume = data;
        // onClick casts this tag back to MyResume, so it has to be set on every bind before any
        // tap can arrive.
        viewHolder.getView(R.id.listitem_career_plan_tv_one).setTag(data);
        
        String strOne,strTwo;
        // For example, an nCompletePercent of 80 gives "80%" followed by the integrity string.
        // Both strings always contain "%", so the isEmpty checks below always take the text
        // branch.
        strOne = data.getnCompletePercent()+"%"+context.getResources().getString(R.string.integrity);
        strTwo = data.getnOfferPercent()+"%"+context.getResources().getString(R.string.opportunity);
                
        // A cached value of 1 means a resume exists. Any other value hides tv_one and tv_two and
        // relabels tv_three as "create resume".
        int isHasResume = SharedPreferencesUtil.getInt(context,R.string.FlyApp_ishaveresume); 
        // tv_three is made visible in both branches because it carries either the perfect-this
        // label or the create-resume label.
        viewHolder.getView(R.id.listitem_career_plan_tv_three).setVisibility(View.VISIBLE);
        
        if(isHasResume==1){
            viewHolder.getView(R.id.listitem_career_plan_tv_one).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.listitem_career_plan_tv_one).setEnabled(true);
            viewHolder.getView(R.id.listitem_career_plan_tv_one).setClickable(true);
            ((TextView)viewHolder.getView(R.id.listitem_career_plan_tv_one)).setText(TextUtils.isEmpty(strOne) ? ""
                    : strOne);
            viewHolder.getView(R.id.listitem_career_plan_tv_two).setVisibility(View.VISIBLE);
            ((TextView)viewHolder.getView(R.id.listitem_career_plan_tv_two)).setText(TextUtils.isEmpty(strTwo) ? ""
                    : strTwo);
            // Only the has-resume branch wires tv_one, and the other branch hides it, so it cannot
            // be tapped there.
            viewHolder.getView(R.id.listitem_career_plan_tv_one).setOnClickListener(this);
            
            ((TextView)viewHolder.getView(R.id.listitem_career_plan_tv_three)).setText(context.getResources().getString(R.string.i_want_to_perfect_this));
            
        }else{
            viewHolder.getView(R.id.listitem_career_plan_tv_one).setVisibility(View.GONE);
            viewHolder.getView(R.id.listitem_career_plan_tv_two).setVisibility(View.GONE);
            ((TextView)viewHolder.getView(R.id.listitem_career_plan_tv_three)).setText(context.getResources().getString(R.string.create_resume));
        }
        // This is registered after the branch so tv_three responds in both states, and onClick
        // opens the same edit fragment in either case.
        viewHolder.getView(R.id.listitem_career_plan_tv_three).setOnClickListener(this);
        
        
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is built for each tap and carries the target under the key "FragmentID".
        // Taps on any other id fall to default and start nothing.
        Bundle mBundle = new Bundle();
        switch(v.getId()){
            case R.id.listitem_career_plan_tv_one:
                mBundle.putInt("FragmentID", FragmentID.RESUME_INFO_FRAGMENT);
                // This reads back the MyResume that convert stored in the tag. putParcelable only
                // compiles because MyResume is Parcelable.
                mBundle.putParcelable("myresume", (MyResume) v.getTag());
                SubActivity_.intent(context).bundle(mBundle).start();
                
                break;
            case R.id.listitem_career_plan_tv_three:
                // No resume is passed here, so the edit fragment opens with only the FragmentID
                // whether a resume exists or not.
                mBundle.putInt("FragmentID", FragmentID.BIOGRAPHY_EDIT_FRAGMENT);
                SubActivity_.intent(context).bundle(mBundle).start();
                
                break;
            default:
                break;
        }
        
    }
}
