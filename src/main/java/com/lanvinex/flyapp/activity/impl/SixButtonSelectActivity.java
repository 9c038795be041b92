/*
 * Shows up to six ranked options in fixed slots and lets the user pick some of them; the options
 * are trades, jobs or companies, chosen by the activityType in the "mBundle" extra. setupViews
 * reads that mode, sets the title and right button, attaches a pre-draw listener to each slot
 * layout and calls loadData. loadData sends a paged request to an endpoint that depends on the
 * mode, passing a callback built with this activity. fillResults copies the first six entries of
 * the list for the current mode into resultItems and the slot views. The slot handlers add and
 * remove SelectMoreModel entries, keyed by 1-based slot number, up to a per-mode cap. On confirm,
 * trade mode saves names and ids and opens the main screen, job mode saves ids and restarts this
 * screen in company mode, and company mode submits ids and posts an event.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.event.CompanySelectedEvent;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.SimpleOption;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.model.TransferModel;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_career_planning_sixbtn_select_layout)
public class SixButtonSelectActivity extends BaseUMActivity {

    /**
     * Context alias for this activity, set first in setupViews; preferences, toasts and ApiClient
     * calls all go through it.
     */
    Context activity;
    /**
     * fillResults reads only the list that matches activityType (0 trades, 1 jobs, otherwise
     * companies), so that list must be set before fillResults runs.
     */
    List<Trade> trades;
    List<Company> companies;
    List<Job> jobs;
    /**
     * In job mode setupViews fills this from the bundle, but loadData then overwrites it with the
     * saved trade-id preference before the request, so the preference value is what gets sent.
     */
    private String tradeId;

    /**
     * Read from preferences in trade mode and sent as nProfessionId.
     */
    private int majorId;
    /**
     * Read from preferences in trade mode and sent as nCharacterId.
     */
    private String characterId;
    /**
     * Options in slot order, where index i feeds slot i+1; loadData recreates it so that
     * fillResults can add from index 0.
     */
    private List<SimpleOption> resultItems;
    /**
     * Shown as soon as the views are bound in setupViews.
     */
    LoadingDialog loadingDialog;
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleText;
    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backButton;
    @ViewById(R.id.bt_top_bar_right)
    public Button rightButton;
    @ViewById(R.id.choose_more)
    public Button chooseMoreButton;

    @ViewById(R.id.top_img)
    public ImageView topImage;

    @ViewById(R.id.choose_sixbtn_1)
    public LinearLayout choiceLayout1;

    @ViewById(R.id.choose_sixbtn_2)
    public LinearLayout choiceLayout2;

    @ViewById(R.id.choose_sixbtn_3)
    public LinearLayout choiceLayout3;

    @ViewById(R.id.choose_sixbtn_4)
    public LinearLayout choiceLayout4;

    @ViewById(R.id.choose_sixbtn_5)
    public LinearLayout choiceLayout5;

    @ViewById(R.id.choose_sixbtn_6)
    public LinearLayout choiceLayout6;

    @ViewById(R.id.sixbtn_text_1)
    public TextView choiceText1;

    @ViewById(R.id.sixbtn_text_2)
    public TextView choiceText2;

    @ViewById(R.id.sixbtn_text_3)
    public TextView choiceText3;

    @ViewById(R.id.sixbtn_text_4)
    public TextView choiceText4;

    @ViewById(R.id.sixbtn_text_5)
    public TextView choiceText5;

    @ViewById(R.id.sixbtn_text_6)
    public TextView choiceText6;

    @ViewById(R.id.sixbtn_percent_1)
    public TextView choicePercent1;

    @ViewById(R.id.sixbtn_percent_2)
    public TextView choicePercent2;

    @ViewById(R.id.sixbtn_percent_3)
    public TextView choicePercent3;

    @ViewById(R.id.sixbtn_percent_4)
    public TextView choicePercent4;

    @ViewById(R.id.sixbtn_percent_5)
    public TextView choicePercent5;

    @ViewById(R.id.sixbtn_percent_6)
    public TextView choicePercent6;

    /**
     * Must hold "activityType"; in job mode it can also hold "tradeId". Bundle.getInt returns 0
     * for an absent key, so a bundle without the mode falls into trade mode.
     */
    @Extra("mBundle")
    public Bundle activityBundle;
    @Extra
    public ArrayList<String> stringExtras;

    /**
     * Screen mode: 0 selects trades, 1 selects jobs, and any other value selects companies.
     */
    int activityType;

    /**
     * Sent as a string with the page size; only this first page is requested, and fillResults uses
     * at most six of the entries.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Filled from the default display by loadDisplayMetrics during setup.
     */
    DisplayMetrics displayMetrics;

    /**
     * Each selected slot as a SelectMoreModel in the order it was picked; sortNum is the 1-based
     * slot, and selectItem caps the size at 5 in job mode and 3 in the others.
     */
    private List<SelectMoreModel> selectedItems;

    /**
     * The order of steps matters: the activityType field is assigned before loadData, because
     * loadData and fillResults branch on that field and not on the local copy.
     */
    @AfterViews
    public void setupViews() {
        activity = this;
        loadDisplayMetrics();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // A local copy of the mode; the field is set from it a few lines down.
        int activityType = activityBundle.getInt("activityType");
        selectedItems = new ArrayList<>();
        this.activityType = activityType;
        if (activityType == 0) {
            titleText.setText(getString(R.string.carreer_planing_industry_select));
            rightButton.setText(getResources().getString(R.string.confirm));
            rightButton.setVisibility(View.VISIBLE);
        } else if (activityType == 1) {
            topImage.setBackgroundResource(R.drawable.career_planing_text_4);
            titleText.setText(getString(R.string.carreer_planing_job_select));
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(getString(R.string.carreer_planing_next));
            tradeId = activityBundle.getString("tradeId");
        } else {
            topImage.setBackgroundResource(R.drawable.career_planing_text_2);
            titleText.setText(getString(R.string.carreer_planing_company_select));
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(getString(R.string.carreer_planing_next));
            selectedItems = new ArrayList<>();
        }
        // Each of the six slot layouts gets its own listener object built with this activity, so
        // it runs before that layout is drawn.
        choiceLayout1.getViewTreeObserver().addOnPreDrawListener(new SixButtonFirstPreDrawListener(this));
        choiceLayout3.getViewTreeObserver().addOnPreDrawListener(new SixButtonSecondPreDrawListener(this));
        choiceLayout5.getViewTreeObserver().addOnPreDrawListener(new SixButtonThirdPreDrawListener(this));
        choiceLayout6.getViewTreeObserver().addOnPreDrawListener(new SixButtonFourthPreDrawListener(this));
        choiceLayout2.getViewTreeObserver().addOnPreDrawListener(new SixButtonFifthPreDrawListener(this));
        choiceLayout4.getViewTreeObserver().addOnPreDrawListener(new HalfWidthPreDrawListener(this));

        // Runs last, once the mode, the dialog and the listeners are in place.
        loadData();
    }

    /**
     * Fills displayMetrics with the size and density of the default display of the window manager.
     */
    private void loadDisplayMetrics() {
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }


    /**
     * Acts by mode: trade mode saves the picks and opens the main planning screen, job mode saves
     * the picks and moves on to company mode, and company mode submits them.
     */
    @Click(R.id.bt_top_bar_right)
    public void onConfirmClick() {
        if (activityType == 0) {
            // An empty selection shows a toast instead; this check also keeps the
            // trailing-separator cut below from working on an empty string.
            if (selectedItems.size() > 0) {
                // Builds the id and name strings with a separator after each entry and then cuts
                // the last character; for ids 4 and 9 named A and B the saved values are "4,9" and
                // "A-B".
                String tradeList = "";
                String tradeIds = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    tradeIds = tradeIds + selectedItems.get(i).getId() + ",";
                    tradeList = tradeList + selectedItems.get(i).getName() + "-";
                }
                // Keyed by the resolved string here, while the id on the next line uses the
                // overload that takes a resource id.
                PreferenceUtil.putString(activity, activity.getString(R.string.career_planing_my_trade), tradeList.substring(0, tradeList.length() - 1));
                PreferenceUtil.putString(activity, R.string.career_planing_my_trade_id, tradeIds.substring(0, tradeIds.length() - 1));
                CareerPlaningMainActivity_.builder(activity).start();
            } else {
                ToastUtil.show(activity, getString(R.string.select_trade_first));
            }
        } else if (activityType == 1) {
            if (selectedItems.size() > 0) {
                // Job mode saves the ids as a comma list, such as "3,7", and reopens this activity
                // with activityType 2; loadData in that mode reads the same preference as
                // nPositionIds.
                Bundle mBundle = new Bundle();
                mBundle.putInt("activityType", 2);
                String postionIds = "";
                for (int i = 0; i < selectedItems.size(); i++) {
                    postionIds = postionIds + selectedItems.get(i).getId() + ",";
                }
                PreferenceUtil.putString(activity, getString(R.string.career_planing_my_job_id), postionIds.substring(0, postionIds.length() - 1));
                SixButtonSelectActivity_.intentBuilder(activity).extra("mBundle", mBundle).start();
            } else {
                ToastUtil.show(activity, getString(R.string.select_position_first));
            }
        } else {
            // The CompanySelectedEvent is posted after submitCompanies returns, whether it sent a
            // request or only showed the empty-selection toast.
            submitCompanies();
            EventBus.getDefault().post(new CompanySelectedEvent());
        }
    }

    /**
     * Joins the selected company ids with commas, so ids 12 and 30 become "12,30". Every id adds
     * at least a comma, so a length of zero means nothing is selected.
     */
    private void submitCompanies() {
        String companyIds = "";
        for (int i = 0; i < selectedItems.size(); i++) {
            companyIds = companyIds + selectedItems.get(i).getId() + ",";
        }
        if (companyIds.length() == 0) {
            ToastUtil.show(activity, getString(R.string.select_enterprise));
        } else {
            TreeMap<String, Serializable> params = new TreeMap<>();
            params.put("strCompanys", companyIds.substring(0, companyIds.length() - 1));
            // Sent asynchronously to "Public.companySelect" with a callback built with this
            // activity.
            ApiClient.sendAsync(activity, "Public.companySelect", params, new SixButtonSubmitCallback(this));
        }
    }

    /**
     * Clears resultItems and then builds the request for the current mode: trade analysis from the
     * saved major and character, job analysis from the saved trade ids, or company lookup from the
     * saved job ids.
     */
    private void loadData() {
        resultItems = new ArrayList<SimpleOption>();
        TreeMap<String, Serializable> params = new TreeMap<>();
        String url;
        if (activityType == 0) {
            characterId = PreferenceUtil.getString(activity, R.string.career_planing_my_char_id);
            majorId = PreferenceUtil.getInt(activity, R.string.career_planing_my_major_id);
            // The paging values are sent as strings, while nProfessionId goes in as a boxed int;
            // the TreeMap keeps the keys sorted.
            params.put("nPage", String.valueOf(pageIndex));
            params.put("nPageSize", String.valueOf(pageSize));
            params.put("nProfessionId", majorId);
            params.put("nCharacterId", characterId);
            url = "Public.trade_analyse";
        } else if (activityType == 1) {
            url = "Public.job_analyse";
            tradeId = PreferenceUtil.getString(activity, R.string.career_planing_my_trade_id);
            params.put("nPage", String.valueOf(pageIndex));
            params.put("nPageSize", String.valueOf(pageSize));
            // Job mode also sends nIsSaveTrade as the integer 1 next to the saved trade ids.
            params.put("nIsSaveTrade", 1);
            params.put("nTradeId", tradeId);
        } else {
            params.put("nPage", String.valueOf(pageIndex));
            params.put("nPageSize", String.valueOf(pageSize));
            // Uses the job-id list that the job-mode confirm saved, plus a second preference for
            // strDiyPosition.
            params.put("nPositionIds", PreferenceUtil.getString(activity, getString(R.string.career_planing_my_job_id)));
            params.put("strDiyPosition", PreferenceUtil.getString(activity, getString(R.string.career_planing_my_job_key_id)));
            url = "Public.job_select";
        }

        // The reply is handled asynchronously by the callback object, which is built with this
        // activity.
        ApiClient.sendAsync(activity, url, params, new SixButtonDataCallback(this));
    }

    /**
     * For each index from 0 to 5 below the size of the mode's list, it builds a SimpleOption and
     * fills that slot at once. setItemText(i) reads resultItems.get(i), so resultItems must be
     * empty when this starts. A list of four entries leaves slots 5 and 6 as laid out.
     */
    final void fillResults() {
        if (activityType == 0) {
            for (int i = 0; i < 6; i++) {
                if (i < trades.size()) {
                    SimpleOption option = new SimpleOption();
                    option.setStrName(trades.get(i).getStrTrade());
                    // Logs the raw range value of each trade before it is formatted.
                    LogUtil.debug("data", "ranage =" + trades.get(i).getnRange() + "%");
                    // The percentage label goes in strUrl; a range of 85 becomes "85%", and
                    // setItemText shows it in the slot's percent view.
                    option.setStrUrl(trades.get(i).getnRange() + "%");
                    option.setnId(trades.get(i).getnTid());
                    resultItems.add(option);
                    setItemText(i);
                }
            }
        } else if (activityType == 1) {
            for (int i = 0; i < 6; i++) {
                if (i < jobs.size()) {
                    SimpleOption option = new SimpleOption();
                    option.setStrName(jobs.get(i).getStrPositionName());
                    // Same layout as for trades: the position name, the range with "%" and the
                    // position id as the option id.
                    option.setStrUrl(jobs.get(i).getnRange() + "%");
                    option.setnId(jobs.get(i).getnPositionID());
                    resultItems.add(option);
                    setItemText(i);
                }
            }
        } else {
            for (int i = 0; i < 6; i++) {
                if (i < companies.size()) {
                    SimpleOption option = new SimpleOption();
                    option.setStrName(companies.get(i).getCompanyname());
                    option.setStrUrl(companies.get(i).getnRange() + "%");
                    // The company id is converted with Integer.valueOf so that it can be stored as
                    // the option's integer id.
                    option.setnId(Integer.valueOf(companies.get(i).getCompanyid()));
                    resultItems.add(option);
                    setItemText(i);
                }
            }
        }
    }

    /**
     * Maps a 0-based index to the name and percent views of that slot; an index outside 0 to 5
     * matches no case and changes nothing.
     */
    private void setItemText(int i) {
        switch (i) {
            case 0:
                choiceText1.setText(resultItems.get(i).getStrName());
                choicePercent1.setText(resultItems.get(i).getStrUrl());
                break;
            case 1:
                choiceText2.setText(resultItems.get(i).getStrName());
                choicePercent2.setText(resultItems.get(i).getStrUrl());
                break;
            case 2:
                choiceText3.setText(resultItems.get(i).getStrName());
                choicePercent3.setText(resultItems.get(i).getStrUrl());
                break;
            case 3:
                choiceText4.setText(resultItems.get(i).getStrName());
                choicePercent4.setText(resultItems.get(i).getStrUrl());
                break;
            case 4:
                choiceText5.setText(resultItems.get(i).getStrName());
                choicePercent5.setText(resultItems.get(i).getStrUrl());
                break;
            case 5:
                choiceText6.setText(resultItems.get(i).getStrName());
                choicePercent6.setText(resultItems.get(i).getStrUrl());
                break;
        }
    }

    /**
     * Closes only this screen; no selection is saved.
     */
    @Click(R.id.ibt_top_bar_back)
    public void onBackClick() {
        finish();
    }


    /**
     * Trade mode opens the trade chooser with only the mode. Job and company modes also pass the
     * current selectedItems inside a TransferModel parcelable under "transferModel".
     */
    @Click(R.id.choose_more)
    public void onChooseMoreClick() {
        if (activityType == 0) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("activityType", 0);
            ChooseTradeActivity_.intentBuilder(this).extra("mBundle", mBundle).start();
        } else if (activityType == 1) {
            Bundle mBundle = new Bundle();
            mBundle.putInt("activityType", 1);
            TransferModel transferModel = new TransferModel();
            transferModel.setSelectMoreModelList(selectedItems);
            mBundle.putParcelable("transferModel", transferModel);
            ChooseMultiselectGridViewActivity_.intentBuilder(this).extra("mBundle", mBundle).start();
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putInt("activityType", 2);
            TransferModel transferModel = new TransferModel();
            transferModel.setSelectMoreModelList(selectedItems);
            mBundle.putParcelable("transferModel", transferModel);
            ChooseMultiselectGridViewActivity_.intentBuilder(this).extra("mBundle", mBundle).start();
        }
    }

    /**
     * Tapping slot 1's text does nothing until at least one result has loaded; after that it
     * switches the slot between selected and not selected, based on isItemSelected.
     */
    @Click(R.id.sixbtn_text_1)
    public void toggleItem1() {
        if (resultItems.size() >= 1) {
            if (!isItemSelected(1)) {
                selectItem(1);
            } else {
                deselectItem(1);
            }
        }
    }

    /**
     * Slot 2 works like slot 1, but it needs at least two loaded results.
     */
    @Click(R.id.sixbtn_text_2)
    public void toggleItem2() {
        if (resultItems.size() >= 2) {
            if (!isItemSelected(2)) {
                selectItem(2);
            } else {
                deselectItem(2);
            }
        }
    }

    /**
     * Slot 3 needs at least three loaded results before a tap does anything.
     */
    @Click(R.id.sixbtn_text_3)
    public void toggleItem3() {
        if (resultItems.size() >= 3) {
            if (!isItemSelected(3)) {
                selectItem(3);
            } else {
                deselectItem(3);
            }
        }
    }

    /**
     * Slot 4 needs at least four loaded results.
     */
    @Click(R.id.sixbtn_text_4)
    public void toggleItem4() {
        if (resultItems.size() >= 4) {
            if (!isItemSelected(4)) {
                selectItem(4);
            } else {
                deselectItem(4);
            }
        }
    }

    /**
     * Slot 5 needs at least five loaded results.
     */
    @Click(R.id.sixbtn_text_5)
    public void toggleItem5() {
        if (resultItems.size() >= 5) {
            if (!isItemSelected(5)) {
                selectItem(5);
            } else {
                deselectItem(5);
            }
        }
    }

    /**
     * Slot 6 needs all six results.
     */
    @Click(R.id.sixbtn_text_6)
    public void toggleItem6() {
        if (resultItems.size() >= 6) {
            if (!isItemSelected(6)) {
                selectItem(6);
            } else {
                deselectItem(6);
            }
        }
    }

    /**
     * Gives the slot its light background again, reapplies that slot's padding (slot 1 is 20 by 23
     * dp, slot 2 is 20 by 18, slots 3 and 4 are 20 by 13, slot 5 is 10 by 10, slot 6 is 10 by 9),
     * sets dark normal text, and then drops the slot's entry from selectedItems.
     */
    public void deselectItem(int position) {
        switch (position) {
            case 1:
                // Setting a background drawable can replace the view's padding with the drawable's
                // own, so the slot padding is set again right after.
                choiceLayout1.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_big_bt_half_line_light));
                choiceLayout1.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 23.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 23.0F));
                choiceText1.setTextColor(getResources().getColor(R.color.black_drak));
                choiceText1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                choiceLayout2.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_big_bt_half_line_light));
                choiceLayout2.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 18.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 18.0F));
                choiceText2.setTextColor(getResources().getColor(R.color.black_drak));
                choiceText2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 3:
                choiceLayout3.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_big_bt_half_line_light));
                choiceLayout3.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F));
                choiceText3.setTextColor(getResources().getColor(R.color.black_drak));
                choiceText3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 4:
                choiceLayout4.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_big_bt_half_line_light));
                choiceLayout4.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F));
                choiceText4.setTextColor(getResources().getColor(R.color.black_drak));
                choiceText4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 5:
                choiceLayout5.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_small_bt_half_line_light));
                choiceLayout5.setPadding(DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 10.0F));
                choiceText5.setTextColor(getResources().getColor(R.color.black_drak));
                choiceText5.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 6:
                choiceLayout6.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_small_bt_half_line_light));
                choiceLayout6.setPadding(DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 9.0F), DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 9.0F));
                choiceText6.setTextColor(getResources().getColor(R.color.black_drak));
                choiceText6.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }

        // Matches on sortNum, so the position must be 1-based. The toggles only select a slot that
        // is not already selected, so each slot has at most one entry.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getSortNum() == position) {
                selectedItems.remove(i);
            }
        }
    }

    /**
     * Records the slot and then paints it green with bold white text. At the cap it shows a toast
     * and returns before any styling, so the slot looks unselected. If the position is above the
     * number of results, nothing is recorded but the slot is still styled; the toggle handlers
     * check the size before calling.
     */
    public void selectItem(int position) {
        SelectMoreModel model = new SelectMoreModel();
        if (resultItems.size() >= position) {
            // Jobs allow up to five selections, trades and companies three
            int maxCount;
            if (activityType == 1) {
                maxCount = 5;
            } else {
                maxCount = 3;
            }
            // With the cap of 3, a fourth trade or company pick is refused; in job mode the
            // refusal comes on the sixth pick.
            if (selectedItems.size() >= maxCount) {
                ToastUtil.show(activity, getString(R.string.out_of_select_num));
                return;
            }else {
                // The slot position is 1-based while resultItems is 0-based, so slot 2 reads
                // resultItems.get(1).
                model.setName(resultItems.get(position - 1).getStrName());
                model.setSortNum(position);
                model.setId(resultItems.get(position - 1).getnId());
                selectedItems.add(model);
            }
        }

        switch (position) {
            case 1:
                choiceLayout1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_big_half_green_line));
                // The padding values match those in deselectItem, so the slot keeps the same size
                // when the background changes.
                choiceLayout1.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 23.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 23.0F));
                choiceText1.setTextColor(getResources().getColor(R.color.white));
                choiceText1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2:
                choiceLayout2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_big_half_green_line));
                choiceLayout2.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 18.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 18.0F));
                choiceText2.setTextColor(getResources().getColor(R.color.white));
                choiceText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 3:
                choiceLayout3.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_big_half_green_line));
                choiceLayout3.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F));
                choiceText3.setTextColor(getResources().getColor(R.color.white));
                choiceText3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 4:
                choiceLayout4.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_big_half_green_line));
                choiceLayout4.setPadding(DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F), DensityUtil.dip2px(activity, 20.0F), DensityUtil.dip2px(activity, 13.0F));
                choiceText4.setTextColor(getResources().getColor(R.color.white));
                choiceText4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 5:
                choiceLayout5.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_small_half_green_line));
                choiceLayout5.setPadding(DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 10.0F));
                choiceText5.setTextColor(getResources().getColor(R.color.white));
                choiceText5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 6:
                choiceLayout6.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_small_half_green_line));
                choiceLayout6.setPadding(DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 9.0F), DensityUtil.dip2px(activity, 10.0F), DensityUtil.dip2px(activity, 9.0F));
                choiceText6.setTextColor(getResources().getColor(R.color.white));
                choiceText6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }
    }

    /**
     * Uses the same cap as selectItem (5 in job mode, 3 otherwise). Only when selectedItems holds
     * more than that does it pass the slot of the earliest entry to deselectItem and then remove
     * index 0.
     */
    private void trimOldestSelection() {
        int maxCount;
        if (activityType == 1) {
            maxCount = 5;
        } else {
            maxCount = 3;
        }
        if (selectedItems.size() > maxCount) {
            deselectItem(selectedItems.get(0).getSortNum());
            selectedItems.remove(0);
        }
    }

    /**
     * A linear scan of selectedItems for a 1-based slot number; it returns false when the list is
     * empty.
     */
    private boolean isItemSelected(int sortnum) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getSortNum() == sortnum) {
                return true;
            }
        }
        return false;
    }
}
