/*
 * Lets the user pick resume skills from five grids: language, computer, office, certificate and
 * other, all loaded from "Resume.getSkill". It then sends the chosen ids to "Resume.selectSkill".
 * afrerView calls getData, which creates the five backing lists and starts the fetch, then builds
 * one multiselect adapter per list. The fetch fills those same lists later and calls
 * notifyAdapter. On confirm, setNext collects each adapter's selection into resultList and posts
 * it as a comma-joined id string with resumeId. On success it rewrites the resume's certificate
 * list from resultList, notifies observers with code 105 and resumeData, and goes back.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.AddResumeSkillMultiselectAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.mode.impl.EditBaseInfoComplete;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.Skill;
import com.lanvinex.flyapp.model.SkillInfo;
import com.lanvinex.flyapp.model.Certificate;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
import com.lanvinex.flyapp.view.LoadingDialog;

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
 * 添加技能
 */
@EFragment(R.layout.fragment_resume_add_skill_layout)
public class ResumeAddSkillFragment extends SubBasicFragment {

    //左返回按钮
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backBtn;
    //标题
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTv;
    //右提交按钮
    @ViewById(R.id.bt_top_bar_right)
    public Button sumbitBtn;
    /**
     * Each grid is bound in afrerView to one adapter over one of the lists below.
     */
    @ViewById(R.id.computer_skill_gridview)
    public GridViewCompatibleScollView computerGridView;
    @ViewById(R.id.language_skill_gridview)
    public GridViewCompatibleScollView languageGridView;
    @ViewById(R.id.office_skill_gridview)
    public GridViewCompatibleScollView officeGridView;
    @ViewById(R.id.certification_skill_gridview)
    public GridViewCompatibleScollView certificationGridView;
    @ViewById(R.id.else_skill_gridview)
    public GridViewCompatibleScollView elseGridView;


    /**
     * Only elseAdapter is built with the flag true and the loading dialog; the other four get
     * false and null.
     */
    public AddResumeSkillMultiselectAdapter languageAdapter;
    public AddResumeSkillMultiselectAdapter computerAdapter;
    public AddResumeSkillMultiselectAdapter officeAdapter;
    public AddResumeSkillMultiselectAdapter certificationAdapter;
    public AddResumeSkillMultiselectAdapter elseAdapter;
    /**
     * These lists are allocated in getData and filled by its response callback. The adapters
     * receive these same instances, so notifyAdapter shows the loaded items.
     */
    List<SelectMoreModel> ldataList;
    List<SelectMoreModel> cdataList;
    List<SelectMoreModel> odataList;
    List<SelectMoreModel> certificationList;
    List<SelectMoreModel> edataList;
    LoadingDialog loadingDialog;
    Context context;
    private String[] skillLevels = {"英语四级", "英语六级", "专业六级别的", "专业六级别"};
    private String[] skillLevels1 = {"英语四级", "英语六级", "专业六级别", "专业六级别"};
    private String[] skillLevels2 = {"英语四级", "英语六级", "专业六级别", "专业六级别的"};
    private String[] skillLevels3 = {"英语四级", "英语六级", "专业六级别", "专业六级别"};
    List<Skill> skillList;
    /**
     * Built in setNext from every adapter's selection. getPositionIds and getSelectSkillInfo both
     * read it, so it must be filled before they run.
     */
    private List<SelectMoreModel> resultList;
    /**
     * Supplies the resume id, and has its certificate list rewritten after a successful submit.
     */
    @FragmentArg("resumeData")
    public ResumeData resumeData;

    /**
     * Stays 0 when resumeData is null or its resume id string is empty.
     */
    private int resumeId;

    @AfterViews
    public void afrerView() {
        context = getActivity();
        loadingDialog = new LoadingDialog(context);
        titleTv.setText(getString(R.string.add_skill));
        sumbitBtn.setText(getString(R.string.confirm));
        // Must run before the adapters are built because it allocates their lists. The request is
        // asynchronous, so the adapters start over empty lists that are filled later.
        getData();
        computerAdapter = new AddResumeSkillMultiselectAdapter(context, cdataList, false, null);
        languageAdapter = new AddResumeSkillMultiselectAdapter(context, ldataList, false, null);
        officeAdapter = new AddResumeSkillMultiselectAdapter(context, odataList, false, null);
        elseAdapter = new AddResumeSkillMultiselectAdapter(context, edataList, true, loadingDialog);
        certificationAdapter = new AddResumeSkillMultiselectAdapter(context, certificationList, false, null);
        languageGridView.setAdapter(languageAdapter);
        computerGridView.setAdapter(computerAdapter);
        officeGridView.setAdapter(officeAdapter);
        elseGridView.setAdapter(elseAdapter);
        certificationGridView.setAdapter(certificationAdapter);
        // Only the office grid's column count is set in code.
        officeGridView.setNumColumns(4);
        notifyAdapter();
    }


    @Click(R.id.bt_top_bar_right)
    public void setNext() {
        if (languageAdapter == null || computerAdapter == null || officeAdapter == null || elseAdapter == null) {
            ToastUtil.showToastShort(context, getString(R.string.resume_skill_tip));
        } else {
            // Selections are gathered in the order language, computer, office, other, certificate,
            // and this order carries into the id string sent to the server.
            resultList = new ArrayList<SelectMoreModel>();
            if (languageAdapter.getSelectList().size() > 0)
                resultList.addAll(languageAdapter.getSelectList());
            if (computerAdapter.getSelectList().size() > 0)
                resultList.addAll(computerAdapter.getSelectList());
            if (officeAdapter.getSelectList().size() > 0)
                resultList.addAll(officeAdapter.getSelectList());
            if (elseAdapter.getSelectList().size() > 0)
                resultList.addAll(elseAdapter.getSelectList());
            if (certificationAdapter.getSelectList().size() > 0)
                resultList.addAll(certificationAdapter.getSelectList());
            TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
            // An empty selection only shows the tip; no request is sent.
            if (resultList.size() == 0) {
                ToastUtil.showToastShort(context, getString(R.string.resume_skill_tip));
            } else {
                LogUtil.debug("data", "ids = " + getPositionIds());
                treeMap.put("ids", getPositionIds());
                // The id goes in as a boxed Integer, while "ids" is a String.
                treeMap.put("resumeid", resumeId);
                loadingDialog.show();
                HttpRequest.AsyncHttpRequest(context, "Resume.selectSkill", treeMap, new AsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(Result<Object> result) {
                        loadingDialog.dismiss();
                        // This call rewrites resumeData's certificate list from resultList before
                        // observers are told.
                        getSelectSkillInfo();//缓存选择信息至resumeData中
                        // Observers receive event code 105 with the updated resumeData, and then
                        // the screen closes.
                        EditBaseInfoComplete.getInstance().notifyObserver(105, resumeData);
                        onBackPressed();
                    }

                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        super.onError(statusCode, errorMsg);
                        loadingDialog.dismiss();
                        ToastUtil.showToastShort(context, errorMsg);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        loadingDialog.dismiss();
                        ToastUtil.showToastShort(context, errorMsg);
                    }
                });
            }
        }
    }


    /**
     * Appends each id followed by a comma, then drops the last character. Ids 3, 7 and 12 give
     * "3,7,12," and then "3,7,12"; a single id 5 gives "5," and then "5". With no ids the result
     * is "".
     */
    private String getPositionIds() {
        String result = "";
        if (resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                result += resultList.get(i).getId() + ",";
            }
        }
        return result.length() > 1 ? result.substring(0, result.length() - 1) : "";
    }

    /**
     * 获取已选技能信息
     */
    Skill getSelectSkillInfo() {
        // If resumeData or its certificate list is null, this returns a Skill with an empty child
        // list and leaves resumeData untouched.
        Skill skill = new Skill();
        List<SkillInfo> slist = new ArrayList<SkillInfo>();
        LogUtil.debug("data", "result size = " + resultList.size());
        if (resumeData == null || resumeData.getUserCertificate() == null) {
            skill.setSonData(slist);
            return skill;
        }
        // The list is cleared and then refilled, so it ends up holding exactly the current
        // selection. Each Certificate gets only its name set, from the selected item's name.
        resumeData.getUserCertificate().clear();
        for (SelectMoreModel smm : resultList) {
            SkillInfo skillInfo = new SkillInfo();
            skillInfo.setnId(smm.getId());
            skillInfo.setStrName(smm.getName());
            slist.add(skillInfo);
            Certificate userSkillInfo = new Certificate();
            userSkillInfo.setStrCname(skillInfo.getStrName());
            resumeData.getUserCertificate().add(userSkillInfo);
        }
        skill.setSonData(slist);
        return skill;
    }


    @Click(R.id.ibt_top_bar_back)
    public void setBack() {
        onBackPressed();
    }

    /**
     * Needs all five adapters to be non-null. afrerView calls it right after building them, and
     * the fetch callback calls it after filling the lists.
     */
    public void notifyAdapter() {
        computerAdapter.notifyDataSetChanged();
        languageAdapter.notifyDataSetChanged();
        officeAdapter.notifyDataSetChanged();
        elseAdapter.notifyDataSetChanged();
        certificationAdapter.notifyDataSetChanged();
    }

    public void getData() {
        // The id arrives as a string; Integer.valueOf throws NumberFormatException if it is not
        // numeric.
        if (resumeData != null && !TextUtils.isEmpty(resumeData.getAbstract().getnResumeId())) {
            resumeId = Integer.valueOf(resumeData.getAbstract().getnResumeId());
        }
        // A fresh list is created on each call, so calling this again would leave the adapters
        // holding the old lists.
        skillList = new ArrayList<Skill>();
        cdataList = new ArrayList<SelectMoreModel>();
        edataList = new ArrayList<SelectMoreModel>();
        odataList = new ArrayList<SelectMoreModel>();
        ldataList = new ArrayList<SelectMoreModel>();
        certificationList = new ArrayList<SelectMoreModel>();
        // The dialog is dismissed in onSuccess, onError and onFailure.
        loadingDialog.show();

        // The skill catalogue request sends no parameters.
        HttpRequest.AsyncHttpRequest(context, "Resume.getSkill", null, new AsyncHttpResponseListener() {
            @Override
            public void onSuccess(Result<Object> result) {
                loadingDialog.dismiss();
                skillList = result.getSkillData();
                // Groups are read by position and at least five are expected. Each child becomes a
                // SelectMoreModel whose id also serves as its sort number, and which carries the
                // server's isSelect flag as its initial state.
                if (skillList != null) {
                    //Language数据对应
                    if (skillList.get(0).getSonData() != null) {
                        for (int i = 0; i < skillList.get(0).getSonData().size(); i++) {
                            SelectMoreModel smm = new SelectMoreModel();
                            smm.setId(skillList.get(0).getSonData().get(i).getnId());
                            smm.setName(skillList.get(0).getSonData().get(i).getStrName());
                            smm.setSortNum(skillList.get(0).getSonData().get(i).getnId());
                            smm.setIsSelect((skillList.get(0).getSonData().get(i).getnIsSelect()));
                            ldataList.add(smm);
                        }
                    }
                    //Computer数据对应
                    if (skillList.get(1).getSonData() != null) {
                        for (int i = 0; i < skillList.get(1).getSonData().size(); i++) {
                            SelectMoreModel smm = new SelectMoreModel();
                            smm.setId(skillList.get(1).getSonData().get(i).getnId());
                            smm.setName(skillList.get(1).getSonData().get(i).getStrName());
                            smm.setSortNum(skillList.get(1).getSonData().get(i).getnId());
                            smm.setIsSelect((skillList.get(1).getSonData().get(i).getnIsSelect()));
                            cdataList.add(smm);
                        }
                    }
                    //Office数据对应
                    if (skillList.get(2).getSonData() != null) {
                        for (int i = 0; i < skillList.get(2).getSonData().size(); i++) {
                            SelectMoreModel smm = new SelectMoreModel();
                            smm.setId(skillList.get(2).getSonData().get(i).getnId());
                            smm.setName(skillList.get(2).getSonData().get(i).getStrName());
                            smm.setSortNum(skillList.get(2).getSonData().get(i).getnId());
                            smm.setIsSelect((skillList.get(2).getSonData().get(i).getnIsSelect()));
                            odataList.add(smm);
                        }
                    }
                    //Certification数据对应
                    if (skillList.get(3).getSonData() != null) {
                        for (int i = 0; i < skillList.get(3).getSonData().size(); i++) {
                            SelectMoreModel smm = new SelectMoreModel();
                            smm.setId(skillList.get(3).getSonData().get(i).getnId());
                            smm.setName(skillList.get(3).getSonData().get(i).getStrName());
                            smm.setSortNum(skillList.get(3).getSonData().get(i).getnId());
                            smm.setIsSelect((skillList.get(3).getSonData().get(i).getnIsSelect()));
                            certificationList.add(smm);
                        }
                    }
                    //Else数据对应
                    if (skillList.get(4).getSonData() != null) {
                        for (int i = 0; i < skillList.get(4).getSonData().size(); i++) {
                            SelectMoreModel smm = new SelectMoreModel();
                            smm.setId(skillList.get(4).getSonData().get(i).getnId());
                            smm.setName(skillList.get(4).getSonData().get(i).getStrName());
                            smm.setSortNum(skillList.get(4).getSonData().get(i).getnId());
                            smm.setIsSelect((skillList.get(4).getSonData().get(i).getnIsSelect()));
                            edataList.add(smm);
                        }
                    }
                    //"添加"项放在最后一个
                    SelectMoreModel smmm = new SelectMoreModel();
                    smmm.setId(-1);
                    smmm.setName("添加");
                    smmm.setSortNum(-1);
                    edataList.add(smmm);
                    // This runs only when skillList is non-null; otherwise the grids keep their
                    // empty lists.
                    notifyAdapter();
                }
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                super.onError(statusCode, errorMsg);
                loadingDialog.dismiss();
                ToastUtil.showToastShort(context, errorMsg);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                loadingDialog.dismiss();
                ToastUtil.showToastShort(context, errorMsg);
            }
        });
    }
}
