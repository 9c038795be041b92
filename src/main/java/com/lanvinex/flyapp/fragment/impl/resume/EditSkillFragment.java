package com.lanvinex.flyapp.fragment.impl.resume;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.SkillSelectAdapter;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.ResumeSkill;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.Skill;
import com.lanvinex.flyapp.model.SkillInfo;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * 新版简历：选择个人技能，也可新增或修改技能名称（由 SkillSelectAdapter 完成）
 */
@EFragment(R.layout.fragment_resume_add_skill_layout)
public class EditSkillFragment extends SubBasicFragment {
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;
    @ViewById(R.id.multiselect_gridview)
    AbsListView skillGv;

    @FragmentArg("resumeData")
    ResumeData resumeData;

    private LoadingDialog loadingDialog;
    private List<SelectMoreModel> skills;
    private SkillSelectAdapter adapter;

    @AfterViews
    void init() {
        loadingDialog = new LoadingDialog(mContext);
        // The layout's grids by group belong to the old version: this one shows its single grid.
        getView().findViewById(R.id.resume_add_skill_groups_llyt).setVisibility(View.GONE);
        if (resumeData == null || resumeData.getAbstract() == null) {
            onBackPressed();
            return;
        }
        titleTv.setText(getString(R.string.individual_skill));
        skills = new ArrayList<>();
        adapter = new SkillSelectAdapter(mContext, skills, true, loadingDialog);
        skillGv.setAdapter(adapter);
        loadingDialog.show();
        ApiClient.sendAsync(mContext, "Resumenew.getSkill", null, new ApiCallbackAdapter() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (mContext == null) {
                    return;
                }
                List<Skill> groups = result.getSkillData();
                if (groups != null) {
                    for (Skill group : groups) {
                        if (group.getSonData() == null) {
                            continue;
                        }
                        for (SkillInfo info : group.getSonData()) {
                            SelectMoreModel model = new SelectMoreModel();
                            model.setId(info.getnId());
                            model.setName(info.getStrName());
                            model.setSortNum(info.getnId());
                            model.setIsSelect(info.getnIsSelect());
                            skills.add(model);
                        }
                    }
                }
                // 最后一项是“添加技能”一栏
                skills.add(new SelectMoreModel());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (mContext != null) {
                    ToastUtil.show(mContext, msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 提交选中的技能，成功后把它们写回简历数据
     */
    @Click(R.id.bt_top_bar_right)
    void submit() {
        final List<SelectMoreModel> selected = new ArrayList<>(adapter.getSelectedItems());
        if (selected.size() == 0) {
            ToastUtil.show(mContext, getString(R.string.resume_skill_tip));
            return;
        }
        StringBuilder ids = new StringBuilder();
        for (SelectMoreModel model : selected) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(model.getId());
        }
        TreeMap<String, Serializable> params = new TreeMap<>();
        params.put("resumeid", resumeData.getAbstract().getnResumeId());
        params.put("ids", ids.toString());
        loadingDialog.show();
        ApiClient.sendAsync(mContext, "Resumenew.selectSkill", params, new ApiCallbackAdapter() {
            @Override
            public void onSuccess(Result<Object> result) {
                if (mContext == null) {
                    return;
                }
                if (resumeData.getResumeSkill() != null) {
                    resumeData.getResumeSkill().clear();
                    for (SelectMoreModel model : selected) {
                        ResumeSkill skill = new ResumeSkill();
                        skill.setnId(model.getId());
                        skill.setStrInfo(model.getName());
                        resumeData.getResumeSkill().add(skill);
                    }
                }
                ToastUtil.show(mContext, getString(R.string.edit_success));
                EventBus.getDefault().post(new RefreshResumeModuleEvent(resumeData));
                onBackPressed();
            }

            @Override
            public void onError(String msg) {
                super.onError(msg);
                if (mContext != null) {
                    ToastUtil.show(mContext, msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }

    @Click(R.id.ibt_top_bar_back)
    void back() {
        onBackPressed();
    }
}
