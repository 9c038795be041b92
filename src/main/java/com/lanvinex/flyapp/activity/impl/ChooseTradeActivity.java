/*
 * Lets the user pick trades from a two-level list: parent trades in a ListView and the children of
 * one parent in a grid. initViews reads activityType and saveSelectType from the "mBundle" extra,
 * asks "Public.tradeList" for the parents and binds both adapters over the shared trades and
 * subTrades lists, handing listener and callback objects a reference to this activity. On confirm,
 * activityType picks the outcome: 0 saves names and ids to preferences and opens the career
 * planning screen, 1 posts the ids to "Public.job_analyse", and any other value returns them to
 * the caller. Load-more from the refresh layout requests the next page of children through
 * "Public.getTradeChild".
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.adapter.impl.SelectTradeAdapter;
import com.lanvinex.flyapp.adapter.impl.TradeAdapter;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.model.TradeInfo;
import com.lanvinex.flyapp.api.ApiClient;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.GridViewWithHeaderAndFooter;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_career_planning_choose_trade_layout)
public class ChooseTradeActivity extends BaseUMActivity implements RefreshLoadLayout.OnLoadListener{

    @ViewById(R.id.bt_top_bar_right)
    public Button confirmButton;

    @ViewById(R.id.bt_top_bar_back)
    public Button backButton;

    @ViewById(R.id.tv_top_bar_title)
    public TextView titleText;

    @ViewById(R.id.father_trade_listview)
    public ListView fatherTradeListView;

    @ViewById(R.id.trade_gridview)
    public GridViewWithHeaderAndFooter tradeGridView;

    @ViewById(R.id.trade_p2rv)
    public RefreshLoadLayout tradeRefreshLayout;

    /**
     * initViews reads "activityType" and "saveSelectType" from this bundle, so it must be non-null
     * by then; a missing key reads as 0, which for activityType selects the preferences path.
     */
    @Extra("mBundle")
    public Bundle bundleExtra;

    public List<Trade> trades;

    public List<TradeInfo> subTrades;

    /**
     * This key and the next are the result-extra keys under which the last confirm branch returns
     * the comma-joined ids and names.
     */
    public static String industryIdKey = "Industry_Id_Key";

    public static String industryNameKey = "Industry_Name_Key";


    SelectTradeAdapter tradeAdapter;

    TradeAdapter majorAdapter;

    private int page = 1;

    /**
     * Sent as nPageSize with every request here, 20 items per page.
     */
    private int pageSize = 20;

    /**
     * Sent as nTid when child trades are requested.
     */
    int tradeId = 0;

    /**
     * Index into trades of the current parent; it is given to the grid adapter and used to read
     * that parent's page number when loading more children.
     */
    int selectedIndex = 0;

    /**
     * This string and tradeNames are rebuilt from empty on each confirm; every selected item
     * appends a separator after itself, and the trailing one is cut off with substring.
     */
    String tradeIds = "";

    String tradeNames = "";

    Context context;

    private int activityType;

    private int saveSelectType;

    public List<TradeInfo> selectedTrades;

    LoadingDialog loadingDialog;

    @AfterViews
    public void initViews(){
        context = this;
        loadingDialog = new LoadingDialog(context);
        // Both values come from the launch bundle, so they are set before any request below uses
        // saveSelectType.
        activityType = bundleExtra.getInt("activityType");
        saveSelectType = bundleExtra.getInt("saveSelectType");
        trades = new ArrayList<Trade>();
        subTrades = new ArrayList<TradeInfo>();
        titleText.setText(context.getString(R.string.carreer_planing_choose_job));
        confirmButton.setText(context.getString(R.string.comfirm));
        tradeRefreshLayout.setEnabled(false);
        tradeRefreshLayout.setOnLoadListener(this);
        // Must come before the adapters are built: it assigns trades a fresh list, and the
        // adapters below are given whatever list trades holds at that moment.
        loadTrades();
        tradeAdapter = new SelectTradeAdapter(context,subTrades,trades);
        tradeAdapter.setListIndex(selectedIndex);
        tradeGridView.setAdapter(tradeAdapter);
        majorAdapter = new TradeAdapter(context,trades,R.layout.item_main_trade_add);
        fatherTradeListView.setAdapter(majorAdapter);
        majorAdapter.notifyDataSetChanged();
        tradeAdapter.notifyDataSetChanged();
        majorAdapter.setListener(new ChooseTradeSelectListener(this));
        tradeAdapter.setListener(new ChooseTradeStateListener(this));
    }

    @ItemClick
    void onItemClicked(int position){
        // Only asks the child-trade grid to redraw.
        tradeAdapter.notifyDataSetChanged();
    }

    @Click(R.id.bt_top_bar_right)
    public void onConfirmClick(){
        // start a fresh list of the selection on every confirm
        tradeIds = "";
        tradeNames = "";
        // Type 0: ids are joined with "," and names with "-". For selections (3, "A") and (7, "B")
        // this saves "A-B" and "3,7" before opening the career planning screen; with nothing
        // selected, only a toast is shown.
        if(activityType == 0){
            if (tradeAdapter != null) {
                if(tradeAdapter.getSelectedTrades().size() > 0){
                    for(int i = 0 ; i < tradeAdapter.getSelectedTrades().size() ; i++){
                        tradeIds += tradeAdapter.getSelectedTrades().get(i).getnTid()+",";
                        tradeNames += tradeAdapter.getSelectedTrades().get(i).getStrTrade()+"-";
                    }
                    // This branch is reached only with at least one selection, so both strings are
                    // non-empty and dropping their last character removes just the trailing
                    // separator.
                    PreferenceUtil.save(context,context.getString(R.string.career_planing_my_trade),tradeNames.substring(0,tradeNames.length()-1));
                    PreferenceUtil.save(context,R.string.career_planing_my_trade_id,tradeIds.substring(0,tradeIds.length()-1));
                    CareerPlaningMainActivity_.builder(context).start();
                }else{
                    ToastUtil.show(context,getString(R.string.select_trade_first));
                }
            }

        }else if(activityType == 1){

            // Type 1: an empty selection only warns; otherwise the ids are posted and
            // ChooseTradeSubmitCallback handles the reply.
            if(tradeAdapter.getSelectedTrades().size() == 0){
                ToastUtil.showWarning(context,context.getString(R.string.carreer_planing_please_choose_industry));
            }else{
                // The dialog is shown only when it is not already visible, so repeated taps don't
                // show it twice.
                if(!loadingDialog.isShowing()){
                    loadingDialog.show();
                }
                for(int i = 0 ; i < tradeAdapter.getSelectedTrades().size() ; i++){
                    tradeIds += tradeAdapter.getSelectedTrades().get(i).getnTid()+",";
                    tradeNames += tradeAdapter.getSelectedTrades().get(i).getStrTrade()+",";
                }
                // The TreeMap keeps the request parameters ordered by key; nIsSaveTrade goes in as
                // an Integer while the others are strings.
                TreeMap<String,Serializable> treeMap = new TreeMap<String, Serializable>();
                treeMap.put("nPage", String.valueOf(page));
                treeMap.put("nPageSize",String.valueOf(pageSize));
                treeMap.put("nTradeId", tradeIds.substring(0, tradeIds.length()-1));
                treeMap.put("nIsSaveTrade",1);
                ApiClient.sendAsync(context,"Public.job_analyse", treeMap, new ChooseTradeSubmitCallback(this));

            }

        }else{
            // Any other type returns to the caller. With no selection both strings stay empty,
            // nothing is put and setResult is skipped, so the caller receives the default
            // RESULT_CANCELED.
            for(int i = 0 ; i < tradeAdapter.getSelectedTrades().size() ; i++){
                tradeIds += tradeAdapter.getSelectedTrades().get(i).getnTid()+",";
                tradeNames += tradeAdapter.getSelectedTrades().get(i).getStrTrade()+",";
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if(tradeIds.length() > 0){
                bundle.putString(industryIdKey,tradeIds.substring(0, tradeIds.length()-1));
            }
            if(tradeNames.length() > 0){
                bundle.putString(industryNameKey,tradeNames.substring(0,tradeNames.length()-1));
            }
            if(tradeIds.length() >  0 && tradeNames.length() > 0){
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    @Click(R.id.bt_top_bar_back)
    public void onBackClick(){
        finish();
    }

    /**
     * Shows the loading dialog and asks for the parent list with the page size and saveSelectType;
     * ChooseTradeLoadCallback gets this activity to handle the reply.
     */
    public void loadTrades(){
        trades = new ArrayList<Trade>();
        loadingDialog.show();
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        treeMap.put("nPageSize",pageSize);
        treeMap.put("nSelectType",saveSelectType);
        ApiClient.sendAsync(context,"Public.tradeList", treeMap, new ChooseTradeLoadCallback(this));
    }

    /**
     * Clears and refills the existing subTrades object instead of assigning a new list. position
     * must be a valid index into trades, or get throws.
     */
    public void loadSubTrades(int position){
        if(subTrades != null){
            subTrades.clear();
            if(trades != null && trades.get(position) != null && trades.get(position).getpList() != null){
                subTrades.addAll(trades.get(position).getpList());
            }
        }
    }

    /**
     * A child is collected only when both it and its parent have hasSelect == 1, so a selected
     * child under an unselected parent is skipped. selectedTrades is rebuilt on each call.
     */
    public void collectSelectedTrades(){
        if(trades != null){
            selectedTrades = new ArrayList<TradeInfo>();
            for(int i = 0 ; i < trades.size() ; i++){
                if(trades.get(i).getHasSelect() == 1){
                    for(int j = 0 ; j < trades.get(i).getpList().size() ; j++){
                        if(trades.get(i).getpList().get(j).getHasSelect() == 1){
                            selectedTrades.add(trades.get(i).getpList().get(j));
                        }
                    }
                }
            }
        }
    }
    /**
     * 异步加载行业
     */
    public void loadChildTrades(boolean loadMore){

        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        // With loadMore the page is the current parent's stored page plus one (stored 2 sends
        // "3"); otherwise it is "1". ChooseTradeChildCallback receives the same flag so it can
        // tell the two cases apart.
        treeMap.put("nPage", loadMore ?  String.valueOf(trades.get(selectedIndex).getPageNum() + 1) : String.valueOf(1));
        treeMap.put("nPageSize", String.valueOf(pageSize));
        treeMap.put("nTid", tradeId);
        ApiClient.sendAsync(context, "Public.getTradeChild", treeMap, new ChooseTradeChildCallback(this,loadMore));
    }

    @Override
    public void onLoad() {
        // Load-more from the refresh layout always asks for the next page rather than a reload.
        loadChildTrades(true);
    }
}
