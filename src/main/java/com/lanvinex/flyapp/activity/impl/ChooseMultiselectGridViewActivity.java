/*
 * Lets the user pick up to five positions or up to three companies from a paged grid, then hands
 * the choice on. The mode comes from the activityType integer in the mBundle extra. Types 1, 3 and
 * 5 use position mode: a second grid of free-text tags starts with an "add" placeholder, and the
 * list comes from Public.job_analyse. Other types use company mode, fed by Public.job_select, with
 * a company search that returns through request code 1. On confirm the selected ids are joined
 * into a comma list and, depending on the type, saved to preferences, sent to the server or
 * returned as the activity result.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.SelectLimitAdapter;
import com.lanvinex.flyapp.adapter.impl.SelectMoreAdapter;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.event.JobSelectionSavedEvent;
import com.lanvinex.flyapp.fragment.impl.SearchCompanyListFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.TransferModel;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.KeyboardUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewCompatibleScollView;
import com.lanvinex.flyapp.view.GridViewWithHeaderAndFooter;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_career_planning_choose_multiselect_layout)
public class ChooseMultiselectGridViewActivity extends BaseUMActivity implements View.OnClickListener, RefreshLoadLayout.OnLoadListener {

    Context context;

    @ViewById(R.id.multiselect_gridview)
    public GridViewWithHeaderAndFooter gridView;

    @ViewById(R.id.local_gridview)
    public GridViewCompatibleScollView localGridView;

    @ViewById(R.id.multiselect_p2rv)
    public RefreshLoadLayout refreshLayout;

    @ViewById(R.id.bt_top_bar_right)
    public Button rightButton;

    @ViewById(R.id.tv_top_bar_title)
    public TextView titleView;

    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backButton;

    @ViewById(R.id.top_text)
    public TextView topTextView;

    @ViewById(R.id.bottom_layout)
    public LinearLayout bottomLayout;

    @ViewById(R.id.search_layout)
    public LinearLayout searchLayout;

    /**
     * Must be supplied. init reads activityType, saveSelectType, transferModel and tradeId from it
     * with no null check.
     */
    @Extra("mBundle")
    public Bundle extraBundle;

    SelectLimitAdapter gridAdapter;

    SelectMoreAdapter tagAdapter;

    int activityType;

    private int saveSelectType;

    LoadingDialog loadingDialog;

    /**
     * selectedList holds the selections restored from incomingList and is handed to gridAdapter at
     * the end of init. incomingList starts empty and is replaced by the transferModel's list when
     * one is passed.
     */
    private List<SelectMoreModel> selectedList;
    private List<SelectMoreModel> incomingList;
    private List<SelectMoreModel> prevList;
    private TransferModel transferModel;

    private int displayDensity;
    /**
     * Trade id from the extras, sent only by type 5 requests. loadData keeps a local variable of
     * the same name for the saved trade id.
     */
    public String tradeId;

    @AfterViews
    public void init(){
        context = this;
        initScreenSize();
        companyList = new ArrayList<>();
        selectedList = new ArrayList<>();
        incomingList = new ArrayList<>();
        loadingDialog = new LoadingDialog(context);
        refreshLayout.setEnabled(false);
        refreshLayout.setOnLoadListener(this);
        activityType = extraBundle.getInt("activityType");
        saveSelectType = extraBundle.getInt("saveSelectType");
        transferModel = extraBundle.getParcelable("transferModel");
        // Without a transferModel, incomingList stays the empty list made above, so
        // restoreSelection adds nothing.
        if (transferModel != null) {
            incomingList = transferModel.getSelectMoreModelList();
        }
        tradeId = extraBundle.getString("tradeId");
        rightButton.setVisibility(View.VISIBLE);
        // Types 1 and 2 lead on to another screen, so the button reads "next"; every other type
        // confirms in place.
        if(activityType == 1 || activityType == 2){
            rightButton.setText(getString(R.string.register_next));
        }else{
            rightButton.setText(getString(R.string.confirm));
        }
        // Sent before gridAdapter exists, always asking for page 1 because isLoadMore is false.
        loadData(false);
        if(activityType == 1 || activityType == 3 || activityType == 5){
            titleView.setText(getString(R.string.carreer_planing_more_job));
            topTextView.setText(getString(R.string.select_five_position));
            searchLayout.setVisibility(View.GONE);
            selectLimit = 5;
            tagList = new ArrayList<>();
            // The placeholder "add" tag is always the first tag entry. onConfirmClick subtracts
            // one from the tag count to leave it out.
            SelectMoreModel tag = new SelectMoreModel();
            tag.setName("add");
            tag.setSortNum(0);
            tagList.add(tag);
            gridAdapter = new SelectLimitAdapter(context, companyList, selectLimit, true);
            tagAdapter = new SelectMoreAdapter(context,tagList,gridAdapter);
            // Each adapter is handed the other's selection list, so each can see what was picked
            // in the other grid.
            tagAdapter.setPreselected(gridAdapter.getSelectedList());
            gridAdapter.setLocalList(tagAdapter.getSelectedList());
            localGridView.setAdapter(tagAdapter);
            tagAdapter.notifyDataSetChanged();
            tagAdapter.setListener(new ChooseMultiselectAddListener(this));
            if(activityType == 5){
                bottomLayout.setVisibility(View.GONE);
            }
        }else{
            titleView.setText(getString(R.string.carreer_planing_more_company));
            topTextView.setText(getString(R.string.select_three_enterprise));
            selectLimit = 3;
            bottomLayout.setVisibility(View.GONE);
            gridAdapter = new SelectLimitAdapter(context,companyList,selectLimit, false);
        }
        gridView.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        // Restores the earlier picks only after gridAdapter is attached. The filled list is then
        // passed to the adapter as its selection.
        restoreSelection();
        gridAdapter.setSelectedList(selectedList);
    }

    /**
     * Copies incomingList into selectedList. In position mode, entries with id 0 are skipped; in
     * company mode, every entry is kept. For example, incoming ids 0, 12 and 30 in type 3 give
     * selected ids 12 and 30.
     */
    private void restoreSelection() {
        if (selectedList != null) {
            if (incomingList.size() > 0) {
                for (SelectMoreModel smm : incomingList) {
                    if (activityType == 1 || activityType == 3 || activityType == 5) {
                        if (smm.getId() != 0) {
                            selectedList.add(smm);
                        }
                    } else {
                        selectedList.add(smm);

                    }
                }
                gridAdapter.notifyDataSetChanged();
                // Only types 1 and 3 refresh the tag grid here, although type 5 also has a
                // tagAdapter.
                if (activityType == 1 || activityType == 3) {
                    tagAdapter.notifyDataSetChanged();
                }
            }
        }
        LogUtil.debug("data", "selectList111" + selectedList.size());

    }

    private List<SelectMoreModel> tempSelections;

    @Click(R.id.bt_top_bar_right)
    public void onConfirmClick(){
        if(activityType == 1 || activityType == 3){
            // Counts grid picks plus tags minus the "add" placeholder. For example, no grid picks
            // and only the placeholder tag gives 0+1-1=0, which shows the "please choose" toast.
            if(gridAdapter.getSelectedList().size()+tagAdapter.getItems().size()-1 < 1){
                ToastUtil.showToast(context, getString(R.string.carreer_planing_please_choose));
                return;
            }
        }else{
            if(gridAdapter.getSelectedList().size() < 1){
                ToastUtil.showToast(context,getString(R.string.carreer_planing_please_choose));
                return;
            }
        }
        if(activityType == 1){
            // Saves the joined ids and the joined custom names under the two preference keys that
            // loadData reads back for type 2.
            PreferenceUtil.saveString(context, getString(R.string.career_planing_my_job_id), getPositionIds2());
            PreferenceUtil.saveString(context, getString(R.string.career_planing_my_job_key_id), getDiyPositionNames());
            Bundle bundle = new Bundle();
            bundle.putInt("activityType",2);
            SixButtonSelectActivity_.intentBuilder(context).extra("mBundle",bundle).start();
            // The event is posted before finish, so listeners learn that the choice is saved while
            // this screen is closing.
            EventBus.getDefault().post(new JobSelectionSavedEvent());
            finish();
            return;
        }
        if(activityType == 3 || activityType == 4){
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
            TreeMap<String,Serializable> paramsTreeMap = new TreeMap<String, Serializable>();
            String url = null;
            // Type 3 rebuilds tagList with a fresh placeholder, and both branches replace
            // companyList with a new empty list before the request goes out.
            if(activityType == 3){
                companyList = new ArrayList<>();
                tagList = new ArrayList<>();
                SelectMoreModel tag = new SelectMoreModel();
                tag.setName("add");
                tag.setSortNum(0);
                tagList.add(tag);
                paramsTreeMap.put("nPositionIds", getPositionIds2());
                paramsTreeMap.put("strDiyPosition", getDiyPositionNames());
                url = "Public.job_select";
            }else{
                companyList = new ArrayList<>();
                paramsTreeMap.put("strCompanys",getPositionIds2());
                url = "Public.companySelect";
            }
            // The request answer is handled by ChooseMultiselectSubmitCallback, which holds this
            // activity.
            ApiClient.sendAsync(context, url, paramsTreeMap,new ChooseMultiselectSubmitCallback(this));
        }else if(activityType == 5){
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // getPositionIds2 runs on this line and fills selectedNames, so the names line below
            // sees them. For example, picks 12 "A" and 30 "B" give "12,30" and, if selectedNames
            // started empty, "A,B," with a trailing comma.
            bundle.putString(industryIdKey,getPositionIds2());
            bundle.putString(industryNameKey, selectedNames);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else{
            // Every type other than 1, 3, 4 and 5, including type 2, saves the current grid picks
            // and submits them as a company selection.
            tempSelections = gridAdapter.getSelectedList();
            requestCompanies();
        }
    }

    @UiThread
    public void finishWithResult(){
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void requestCompanies() {
        TreeMap<String,Serializable> paramsTreeMap = new TreeMap<String, Serializable>();
        paramsTreeMap.put("strCompanys",getPositionIds2());
        ApiClient.sendAsync(context, "Public.companySelect", paramsTreeMap,new ChooseSubmitCallback(this));
    }

    /**
     * Stores the screen width and height in FlyApp. displayDensity is then set from the app's
     * saved screen width.
     */
    public void initScreenSize(){
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        FlyApp app = (FlyApp) context.getApplicationContext();
        app.setScreenWidth(metrics.widthPixels);
        app.setScreenHeight(metrics.heightPixels);
        displayDensity = app.getSavedScreenWidth();
    }

    @Click(R.id.ibt_top_bar_back)
    public void onBackClick(){
        finish();
    }

    /**
     * Nothing in this class changes currentPage, so a load-more sends currentPage+1, which is 1
     * while it stays 0.
     */
    int currentPage = 0;

    private int pageSize = 20;

    public void loadData(boolean isLoadMore) {
        TreeMap<String,Serializable> paramsTreeMap = new TreeMap<String, Serializable>();
        String url = null;
        if(activityType == 1 || activityType == 3 || activityType == 5){
            // This local tradeId comes from preferences and is used only by type 1. Type 5 uses
            // this.tradeId from the extras, and only when it is non-empty.
            String tradeId = PreferenceUtil.getString(context,R.string.career_planing_my_trade_id);
            paramsTreeMap.put("nPage",String.valueOf(isLoadMore?(currentPage+1):1));
            paramsTreeMap.put("nPageSize", String.valueOf(pageSize));
            // Paging values are sent as strings, but saveSelectType and nIsSaveTrade go into the
            // map as Integers.
            paramsTreeMap.put("nSelectType", saveSelectType);
            if(activityType == 1){
                paramsTreeMap.put("nTradeId", tradeId);
                paramsTreeMap.put("nIsSaveTrade", 1);
            }
            if(activityType == 5){
                if(!TextUtils.isEmpty(this.tradeId)){
                    paramsTreeMap.put("nTradeId",this.tradeId);
                }
            }
            url = "Public.job_analyse";
        }else{
            url = "Public.job_select";
            paramsTreeMap.put("nPage",String.valueOf(isLoadMore?(currentPage+1):1));
            paramsTreeMap.put("nPageSize", String.valueOf(pageSize));
            if(activityType == 2){
                // Reads the ids and custom names that onConfirmClick saves for type 1.
                paramsTreeMap.put("nPositionIds", PreferenceUtil.getString(context, getString(R.string.career_planing_my_job_id)));
                paramsTreeMap.put("strDiyPosition", PreferenceUtil.getString(context, getString(R.string.career_planing_my_job_key_id)));
            }
        }
        // ChooseDataCallback receives the isLoadMore flag, so it can tell a first page from an
        // extra one.
        ApiClient.sendAsync(context, url, paramsTreeMap,new ChooseDataCallback(this,isLoadMore));
    }

    List<SelectMoreModel> companyList = new ArrayList<>();
    List<SelectMoreModel> tagList = new ArrayList<>();

    int selectLimit = 0;

    /**
     * Joins the names in tagAdapter's selected list with commas, dropping the last comma. For
     * example, "x" and "yz" give "x,yz". With no selections, it returns the empty string.
     */
    private String getDiyPositionNames() {
        String result = "";
        String s = "";
        tempSelections = new ArrayList<>();
        tempSelections = tagAdapter.getSelectedList();
        LogUtil.debug("data","size = "+tempSelections.size());
        if (tempSelections.size() > 0) {
            for (int i = 0; i < tempSelections.size(); i++) {
                s += tempSelections.get(i).getName() + ",";
            }
        }
        // A lone comma, from a single empty name, is not longer than 1, so it yields "" rather
        // than an empty substring.
        if (s.length() > 1) {
            LogUtil.debug("data","getDiyPosition string = " + s.substring(0, s.length() - 1));
            return s.substring(0, s.length() - 1);
        }
        return result;
    }

    public String  selectedNames="";
    /**
     * Joins the ids in gridAdapter's selected list the same way; for example, ids 12 and 30 give
     * "12,30". Each call also appends every selected name plus a comma to selectedNames, which
     * this method never clears.
     */
    private String getPositionIds2() {
        String result = "";
        String s = "";
        tempSelections = new ArrayList<>();
        tempSelections = gridAdapter.getSelectedList();
        if (tempSelections.size() > 0) {
            for (int i = 0; i < tempSelections.size(); i++) {
                s += tempSelections.get(i).getId() + ",";
                selectedNames += tempSelections.get(i).getName() + ",";
                LogUtil.debug("data", "getPositionIds() id = " + s);
            }
        }
        if (s.length() > 1) {
            result = s.substring(0, s.length() - 1);
        }
        return result;
    }

    List<SelectMoreModel> pendingList = new ArrayList<>();
    List<SelectMoreModel> pendingTagList = new ArrayList<>();

    @Override
    public void onLoad() {
        loadData(true);
    }

    /**
     * Keys of the result bundle that type 5 returns through setResult.
     */
    public static String industryIdKey = "Industry_Id_Key";
    public static String industryNameKey = "Industry_Name_Key";
    public static String industryDiyNameKey = "Industry_Diy_Name_Key";
    private Dialog addDialog;
    private EditText inputEdit;
    private Button cancelButton;
    private Button okButton;

    /**
     * A non-empty entry becomes a tag whose id and sortNum equal tagAdapter's current item count;
     * with only the placeholder present, that is 1. The tag is also marked selected.
     * Whitespace-only text counts as non-empty.
     */
    private void addCustomItem() {

        String inputInfo = inputEdit.getText().toString();
        if (!inputInfo.isEmpty()) {
            SelectMoreModel smm = new SelectMoreModel();
            smm.setId(tagAdapter.getItems().size());
            smm.setSortNum(tagAdapter.getItems().size());
            smm.setName(inputInfo);
            tagList.add(smm);
            tagAdapter.getSelectedList().add(smm);
        }
        // These steps run even for empty input, so the field is cleared, the dialog closed and the
        // keyboard hidden in every case.
        inputEdit.setText("");
        tagAdapter.notifyDataSetChanged();
        addDialog.cancel();
        KeyboardUtil.hideKeyboard(context);


    }

    /**
     * The dialog is built on the first call and reused after that, so its edit text keeps its view
     * between openings. This activity handles both of its buttons.
     */
    public void showAddDialog() {

        if (addDialog == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.dialog_alert_add_layout, null);
            TextView title = (TextView) dialogView.findViewById(R.id.dialog_operate_content);
            title.setText(R.string.add_job);
            addDialog = DialogUtil.createDialog(context, dialogView);
            cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);
            okButton = (Button) dialogView.findViewById(R.id.ok_btn);
            inputEdit = (EditText) dialogView.findViewById(R.id.dialog_edit_text);
            cancelButton.setOnClickListener(this);
            okButton.setOnClickListener(this);

        }
        if (!addDialog.isShowing()) {
            addDialog.show();
        }

    }


    @Override
    public void onClick(View v) {

        // Only the dialog's two buttons are registered with this listener. Any other id falls
        // through and is ignored.
        switch (v.getId()) {

            case R.id.cancel_btn:
                addDialog.cancel();
                break;
            case R.id.ok_btn:
                addCustomItem();
                break;
        }

    }

    @Click(R.id.search_title_text)
    public void onSearchClick(){
        Bundle bundle = new Bundle();
        bundle.putInt("FragmentID", FragmentID.COMPANY_SEARCH_FRAGMENT);
        bundle.putSerializable("search_type", SearchCompanyListFragment.SearchType.COMPANY_SELECT);
        // Request code 1 ties this launch to onCompanySelected below.
        SubActivity_.builderForContext(context).withBundle(bundle).startForResult(1);
    }

    @OnActivityResult(1)
    void onCompanySelected(int result, Intent data){
        if(result == Activity.RESULT_OK){
            // New companies are accepted only while fewer than three are selected; at three, a
            // toast shows instead.
            if(gridAdapter.getSelectedList().size() < 3){
                Company company = data.getParcelableExtra("data");
                SelectMoreModel smm = new SelectMoreModel();
                // The company id is turned into an Integer with Integer.valueOf, and is used for
                // both id and sortNum.
                smm.setId(Integer.valueOf(company.getCompanyid()));
                smm.setName(company.getCompanyname());
                smm.setSortNum(Integer.valueOf(company.getCompanyid()));
                // The company goes to the front of companyList only if no entry has its id. It is
                // added to the selected list only if no selected entry has its id.
                if(!isCompanySelected(Integer.valueOf(company.getCompanyid()))){
                    companyList.add(0,smm);
                }
                boolean alreadySelected = false;
                for(SelectMoreModel selected : gridAdapter.getSelectedList()){
                    if(selected.getId() == smm.getId()){
                        alreadySelected = true;
                        break;
                    }
                }
                if(!alreadySelected){
                    gridAdapter.getSelectedList().add(smm);
                }
                gridAdapter.notifyDataSetChanged();
            }else{
                ToastUtil.showToast(context, getString(R.string.out_of_select_num));
            }
        }
    }

    /**
     * Despite the parameter name, this compares the value with each entry's id in companyList,
     * with a linear scan that stops at the first match.
     */
    public boolean isCompanySelected(int sortNum){
        boolean result = false;
        for(int i=0;i<companyList.size();i++){
            if(companyList.get(i).getId() == sortNum){
                result = true;
                break;
            }
        }
        return result;
    }
}
