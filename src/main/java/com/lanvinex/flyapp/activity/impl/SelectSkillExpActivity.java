/*
 * Shows a list of skill-experience labels read from the skillexp string array and returns the one
 * the user taps to the caller. initViews creates the adapter over the skillExps list and only then
 * calls loadSkillNames, which fills that same list and refreshes the adapter. onItemClick sends
 * the chosen id and label back in a nested Bundle and closes the screen.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.adapter.impl.SkillExpAdapter;
import com.lanvinex.flyapp.model.SkillExp;
import com.lanvinex.flyapp.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

/**
 * 技能经验选择界面
 */
@EActivity(R.layout.activity_select_education_layout)
public class SelectSkillExpActivity extends BaseUMActivity {
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleView;

    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backButton;

    @ViewById(R.id.education_lv)
    public ListView listView;

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_BUNDLE = "bundle";

    private SkillExpAdapter adapter;
    private LoadingDialog progressDialog;
    private Context context;

    /**
     * Raw labels from R.array.skillexp; a label's position in this array becomes its SkillExp id,
     * so reordering the array changes the ids that callers receive.
     */
    private String[] skillNames;
    /** 列表内所有选项的集合 */
    private List<SkillExp> skillExps;
    /** 列表内要显示的项数据集合 */
    private List<SkillExp> allSkillExps;

    @AfterViews
    public void initViews() {
        context = this;
        progressDialog = new LoadingDialog(context);
        skillExps = new ArrayList<SkillExp>();
        titleView.setText(getString(R.string.resume_select_skill_exp));
        // The adapter must exist and be attached before loadSkillNames runs, because that method
        // adds to skillExps and calls adapter.notifyDataSetChanged().
        adapter = new SkillExpAdapter(this, skillExps);
        listView.setAdapter(adapter);
        loadSkillNames();
    }

    @ItemClick(R.id.education_lv)
    public void onItemClick(final int position) {
        if (adapter != null) {
            Intent retData = new Intent();
            Bundle bundle = new Bundle();
            // The caller first reads EXTRA_BUNDLE from the result Intent and then EXTRA_ID and
            // EXTRA_NAME from it; tapping the third label returns id 2.
            bundle.putInt(EXTRA_ID, adapter.getSkill(position).getnId());
            bundle.putString(EXTRA_NAME, adapter.getSkill(position).getStrSkillName());
            retData.putExtra(EXTRA_BUNDLE, bundle);
            setResult(RESULT_OK, retData);
            finish();
        }
    }

    private void loadSkillNames() {
        skillNames = context.getResources().getStringArray(R.array.skillexp);
        // allSkillExps is rebuilt on each call, but skillExps is only appended to, so a second
        // call would show every label twice.
        allSkillExps = new ArrayList<SkillExp>();
        for (int i = 0; i < skillNames.length; i++) {
            SkillExp skillExp = new SkillExp();
            skillExp.setnId(i);
            skillExp.setStrSkillName(skillNames[i]);
            allSkillExps.add(skillExp);
        }
        skillExps.addAll(allSkillExps);
        adapter.notifyDataSetChanged();
    }

    @Click(R.id.ibt_top_bar_back)
    public void onBackClick() {
        finish();
    }
}
