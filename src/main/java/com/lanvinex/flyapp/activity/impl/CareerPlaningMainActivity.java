/*
 * Shows the first career-planning page: the user's saved major, character and up to three trades
 * are read from preferences and shown on buttons, and each button opens a chooser page or the next
 * step. setupViews runs once after the views are bound, while updateSelectionText runs on every
 * onResume, so values saved by the chooser pages appear when the user comes back. The name fields
 * that updateSelectionText fills are read by checkSelections, so the validating clicks depend on
 * onResume having run first. From setupViews until onDestroy the instance is registered on the
 * default EventBus, and a CareerPlaningFinishEvent closes the page. When the stored guide flag
 * equals "0", a guide dialog that showGuideDialog builds once is shown over the page.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.app.FlyApp;
import com.lanvinex.flyapp.event.CareerPlaningFinishEvent;
import com.lanvinex.flyapp.util.DensityUtil;
import com.lanvinex.flyapp.util.DialogUtil;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 职业规划测评页面1
 */
@EActivity(R.layout.activity_career_planning_main_layout)
public class CareerPlaningMainActivity extends BaseUMActivity {
    @ViewById(R.id.bt_top_bar_right)
    public Button nextButton;
    @ViewById(R.id.bt_top_bar_back)
    public Button backButton;
    @ViewById(R.id.choose_major)
    public Button chooseMajorButton;
    @ViewById(R.id.choose_char)
    public Button chooseCharButton;
    @ViewById(R.id.choose_analysis)
    public Button chooseAnalysisButton;
    @ViewById(R.id.choose_ilike_industry_bymyself)
    public Button chooseBymyselfButton;
    @ViewById(R.id.choose_ilike_industry_1)
    public Button chooseIndustry1Button;
    @ViewById(R.id.choose_ilike_industry_2)
    public Button chooseIndustry2Button;
    @ViewById(R.id.choose_ilike_industry_3)
    public Button chooseIndustry3Button;
    @ViewById(R.id.tv_top_bar_title)
    public TextView titleTextView;
    /**
     * Filled from the "resultList" intent extra when present; onNextClick replaces it with a new
     * empty list before passing it on.
     */
    @Extra
    public ArrayList<String> resultList;
    /**
     * Optional bundle under "mBundle"; only its isXiaoBai flag is read here, and a null bundle
     * counts as false.
     */
    @Extra("mBundle")
    public Bundle extraBundle;
    public Dialog guideDialog;
    Context activityContext;
    /**
     * Gate for endGuide: the end-guide request is sent only while this is true, and it starts
     * false.
     */
    boolean guideEnded = false;
    private LayoutInflater inflater;
    private LoadingDialog loadingDialog;
    private View dialogView;
    private TextView percentText;
    private Button okButton, cancelButton;
    private CheckBox dontShowCheckBox;
    private String charName, tradeName, majorName;

    @AfterViews
    public void setupViews() {
        activityContext = this;
        inflater = LayoutInflater.from(activityContext);
        // Registered here and unregistered in onDestroy, so onEvent can finish this page for as
        // long as it exists.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(activityContext);
        backButton.setVisibility(View.VISIBLE);
        // The back button is hidden while the stored guide flag equals "0", the same condition
        // that can open the guide dialog below.
        if (UserPreferenceUtil.getString(this, R.string.FlyApp_isguide).equals("0")) {
            backButton.setVisibility(View.GONE);
        }
        nextButton.setText(activityContext.getString(R.string.carreer_planing_next));
        titleTextView.setText(activityContext.getString(R.string.carreer_planing_title_text));
        boolean isXiaoBai = false;
        if (extraBundle != null) {
            isXiaoBai = extraBundle.getBoolean("isXiaoBai");
        }
        // The guide dialog opens only for the "0" flag and only when the caller did not pass
        // isXiaoBai as true.
        if (UserPreferenceUtil.getString(activityContext, R.string.FlyApp_isguide).equals("0") && !isXiaoBai) {
            showGuideDialog();
        }
    }

    @Click(R.id.bt_top_bar_back)
    public void onBackButtonClick() {
        onBackPressed();
    }

    /**
     * Reloads the three saved selections and shows them; an empty string leaves the button's
     * current text. The trade string is split on "-" across up to three buttons: one part goes to
     * button 3 alone, two parts fill buttons 1 and 2 and hide 3, and three or more fill all three
     * and drop the rest, so "A-B" shows A and B and hides button 3.
     */
    public void updateSelectionText() {
        majorName = PreferenceUtil.getString(activityContext, R.string.career_planing_my_major);
        charName = PreferenceUtil.getString(activityContext, R.string.career_planing_my_char);
        tradeName = PreferenceUtil.getString(activityContext, R.string.career_planing_my_trade);

        if (!majorName.equals("")) {
            chooseMajorButton.setText(majorName);
        }
        if (!charName.equals("")) {
            chooseCharButton.setText(charName);
        }
        if (!tradeName.equals("")) {
            chooseIndustry1Button.setVisibility(View.VISIBLE);
            chooseIndustry2Button.setVisibility(View.VISIBLE);
            chooseIndustry3Button.setVisibility(View.VISIBLE);
            String[] array = tradeName.split("-");
            if (array != null) {
                if (array.length == 1) {
                    chooseIndustry1Button.setVisibility(View.GONE);
                    chooseIndustry2Button.setVisibility(View.GONE);
                    chooseIndustry3Button.setText(array[0]);
                } else if (array.length == 2) {
                    chooseIndustry1Button.setText(array[0]);
                    chooseIndustry2Button.setText(array[1]);
                    chooseIndustry3Button.setVisibility(View.GONE);
                } else {
                    chooseIndustry1Button.setText(array[0]);
                    chooseIndustry2Button.setText(array[1]);
                    chooseIndustry3Button.setText(array[2]);
                }
            }
        } else {
            // With no trade saved, only button 3 stays visible, keeping whatever text the layout
            // gives it.
            chooseIndustry1Button.setVisibility(View.GONE);
            chooseIndustry2Button.setVisibility(View.GONE);
            chooseIndustry3Button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this page, so values saved by the chooser pages show up and the
        // name fields used by checkSelections are set before any click.
        updateSelectionText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true only when both a major and a character are saved, checking the major first and
     * toasting only the first one missing. It reads the fields set by updateSelectionText, which
     * must have run.
     */
    public boolean checkSelections() {
        boolean isCompleted = false;
        if (majorName.equals("")) {
            ToastUtil.show(activityContext, activityContext.getString(R.string.carreer_planing_please_choose_major));
        } else if (charName.equals("")) {
            ToastUtil.show(activityContext, activityContext.getString(R.string.carreer_planing_please_choose_char));
        } else {
            isCompleted = true;
        }
        return isCompleted;
    }

    /**
     * Needs a major, a character and a trade, and a missing trade gets its own toast. On success
     * it opens the six-button step with activityType 1, the saved trade id and a fresh empty
     * result list.
     */
    @Click(R.id.bt_top_bar_right)
    public void onNextClick() {
        if (checkSelections()) {
            if (tradeName.equals("")) {
                ToastUtil.show(activityContext, activityContext.getString(R.string.carreer_planing_please_choose_bymyself));
            } else {
                if (checkSelections() && !tradeName.equals("")) {
                    resultList = new ArrayList<String>();
                    Bundle extraBundle = new Bundle();
                    extraBundle.putInt("activityType", 1);
                    extraBundle.putString("tradeId", PreferenceUtil.getString(activityContext, R.string.career_planing_my_trade_id));
                    SixButtonSelectActivity_.intentBuilder(activityContext).extra("mBundle", extraBundle).withResultList(resultList).start();
                }
            }
        }
    }

    @Click(R.id.choose_major)
    public void onChooseMajorClick() {
        ChooseMajorInfoActivity_.intentBuilder(activityContext).start();
    }

    @Click(R.id.choose_char)
    public void onChooseCharClick() {
        Bundle extraBundle = new Bundle();
        extraBundle.putInt("activityType", 0);
        ChooseCharOrJobInfoActivity_.builder(activityContext).extra("mBundle", extraBundle).start();
    }

    /**
     * Nothing opens until checkSelections passes; the step then gets activityType 0, the saved
     * character id string and the saved major id as an int.
     */
    @Click(R.id.choose_analysis)
    public void onChooseAnalysisClick() {
        if (checkSelections()) {
            Bundle extraBundle = new Bundle();
            extraBundle.putInt("activityType", 0);
            extraBundle.putString("charId", PreferenceUtil.getString(activityContext, R.string.career_planing_my_char_id));
            extraBundle.putInt("majorId", PreferenceUtil.getInt(activityContext, R.string.career_planing_my_major_id));
            SixButtonSelectActivity_.intentBuilder(activityContext).extra("mBundle", extraBundle).start();
        }
    }

    /**
     * Opens the trade chooser with activityType 0 and saveSelectType 0 in the "mBundle" extra.
     */
    @Click(R.id.choose_ilike_industry_bymyself)
    public void onChooseTradeClick() {
        Bundle extraBundle = new Bundle();
        extraBundle.putInt("activityType", 0);
        extraBundle.putInt("saveSelectType", 0);
        ChooseTradeActivity_.intentBuilder(this)
                .extra("mBundle", extraBundle).start();
    }

    /**
     * EventBus delivers this by method name; any posted CareerPlaningFinishEvent closes this page.
     */
    public void onEvent(CareerPlaningFinishEvent event) {
        finish();
    }

    /**
     * Sends "Public.endGuide" with no parameters only when guideEnded is true; the reply goes to
     * CareerPlaningMainCallback.
     */
    public void endGuide() {
        if (guideEnded)
            ApiClient.sendAsync(activityContext, "Public.endGuide", null, new CareerPlaningMainCallback(this));
    }

    /** The guide dialog's buttons in the listeners CareerPlaningMenuClickListener (stay) and CareerPlaningConfirmListener (leave). */
    void confirmSelection() { endGuide(); }
    void onGuideConfirmed() { endGuide(); }

    /** The buttons in the order CareerPlaningMainActivity_ binds them (CareerPlaningFirst…SixthClickListener). */
    void onFirstButtonClick() { onNextClick(); }
    void onSecondButtonClick() { onBackButtonClick(); }
    void onThirdButtonClick() { onChooseAnalysisClick(); }
    void onFourthButtonClick() { onChooseCharClick(); }
    void onFifthButtonClick() { onChooseMajorClick(); }
    void onSixthButtonClick() { onChooseTradeClick(); }

    /**
     * Builds the dialog on the first call and reuses it afterwards, so the listeners and the
     * percent text are set once; later calls only show it if it is hidden.
     */
    public void showGuideDialog() {
        if (guideDialog == null) {
            dialogView = inflater.inflate(R.layout.dialog_career_planing_layout, null);
            // The dialog width is the screen width from FlyApp minus twice DensityUtil.dip2px of
            // 20. For example, a width of 1080 with dip2px returning 60 gives 960.
            guideDialog = DialogUtil.createDialogWithWidth(activityContext, dialogView, ((FlyApp) activityContext.getApplicationContext()).getScreenWidth() - DensityUtil.dip2px(activityContext, 20.0F) * 2);
            percentText = (TextView) dialogView.findViewById(R.id.percent_tv);
            okButton = (Button) dialogView.findViewById(R.id.ok_btn);
            cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);
            dontShowCheckBox = (CheckBox) dialogView.findViewById(R.id.dont_show_page);
            dontShowCheckBox.setOnCheckedChangeListener(new CareerPlanCheckedChangeListener(this));
            okButton = (Button) dialogView.findViewById(R.id.ok_btn);
            okButton.setOnClickListener(new CareerPlaningGuideOkListener(this));
            cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(new CareerPlaningGuideCancelListener(this));
            // The stored percent is put into the string resource, and then that substring is
            // coloured. With percent 35, percentStr is "35%", endPos holds its length 3, and the
            // span covers startPos to startPos + 3.
            int percent = UserPreferenceUtil.getInt(activityContext, R.string.FlyApp_nGuidepercent);
            LogUtil.debug("data", "percent = " + percent);
            String percentStr = percent + "%";
            String text = String.format(getResources().getString(R.string.carreer_planing_main_text2), percentStr);
            int startPos = text.indexOf(percentStr);
            int endPos = percentStr.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // 高亮显示百分比
            if (startPos > 0 && endPos > 0) {
                // SPAN_EXCLUSIVE_INCLUSIVE also colours text inserted at the span's end.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.bg_top_bar)), startPos, startPos + endPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            percentText.setText(builder);
        }
        if (!guideDialog.isShowing())
            guideDialog.show();
    }

}
