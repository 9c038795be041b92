/*
 * Shows resume rows whose content depends on a stored preference flag, and handles their clicks in
 * the adapter itself. When FlyApp_ishaveresume is 1, a row shows its completion and offer
 * percentages, carries its MyResume as the first view's tag and offers to perfect the resume.
 * Otherwise both percentages are hidden and the third view offers to create one. onClick starts
 * SubActivity_ with a bundle whose FragmentID depends on which view was tapped.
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
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class ResumeAdapter extends CommonAdapter<MyResume> implements View.OnClickListener {

	private MyResume myresume;

	public ResumeAdapter(Context context, List<MyResume> datas, int layoutId) {
		super(context, datas, layoutId);
	}

	@Override
	public void convert(ViewHolder holder, MyResume resume, int position) {
		myresume = new MyResume();
		myresume = resume;
		// The label is never empty, so the isEmpty fallback below does not apply. A value of 80
		// gives "80%" followed by the integrity string.
		String nCompletePercent = resume.getnCompletePercent() + "%" + context.getResources().getString(R.string.integrity);
		String nOfferPercent = resume.getnOfferPercent() + "%" + context.getResources().getString(R.string.opportunity);
		// The flag is read again on each bind rather than once per adapter.
		int serverisready = UserPreferenceUtil.getInt(context, R.string.FlyApp_ishaveresume);
		holder.findView(R.id.listitem_career_plan_tv_three).setVisibility(View.VISIBLE);
		if (serverisready == 1) {
			holder.findView(R.id.listitem_career_plan_tv_one).setVisibility(View.VISIBLE);
			holder.findView(R.id.listitem_career_plan_tv_one).setEnabled(true);
			holder.findView(R.id.listitem_career_plan_tv_one).setClickable(true);
			((TextView) holder.findView(R.id.listitem_career_plan_tv_one)).setText(TextUtils.isEmpty(nCompletePercent) ? "" : nCompletePercent);
			holder.findView(R.id.listitem_career_plan_tv_two).setVisibility(View.VISIBLE);
			((TextView) holder.findView(R.id.listitem_career_plan_tv_two)).setText(TextUtils.isEmpty(nOfferPercent) ? "" : nOfferPercent);
			// One listener, this adapter, serves every row, so the tag is how onClick finds the
			// resume of the tapped row.
			holder.findView(R.id.listitem_career_plan_tv_one).setTag(resume);
			holder.findView(R.id.listitem_career_plan_tv_one).setOnClickListener(this);
			((TextView) holder.findView(R.id.listitem_career_plan_tv_three)).setText(context.getResources().getString(R.string.i_want_to_perfect_this));
		} else {
			holder.findView(R.id.listitem_career_plan_tv_one).setVisibility(View.GONE);
			holder.findView(R.id.listitem_career_plan_tv_two).setVisibility(View.GONE);
			((TextView) holder.findView(R.id.listitem_career_plan_tv_three)).setText(context.getResources().getString(R.string.create_resume));
		}
		holder.findView(R.id.listitem_career_plan_tv_three).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			// Passes the tagged resume as a Parcelable so the opened screen receives that row's
			// data.
			case R.id.listitem_career_plan_tv_one:
				bundle.putInt("FragmentID", FragmentID.RESUME_INFO_FRAGMENT);
				bundle.putParcelable("myresume", (MyResume) v.getTag());
				SubActivity_.builderForContext(context).withBundle(bundle).start();
				break;
			case R.id.listitem_career_plan_tv_three:
				bundle = new Bundle();
				bundle.putInt("FragmentID", 68);
				SubActivity_.builderForContext(context).withBundle(bundle).start();
				break;
		}
	}
}
