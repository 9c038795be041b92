/*
 * Shows a company keyword search with paged results, a dropdown of earlier keywords, and three
 * ways to act on a tapped result chosen by a fragment argument. The search button, the keyboard
 * action and a history pick all ask the refresh layout to start loading, and the layout's refresh
 * and load callbacks lead to startEditSearch and then getCompanyList. searchList holds the keyword
 * history shown by the popup and saved to preferences on pause. companyList backs the result
 * adapter, and curPage tracks the last page the server reported.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.adapter.impl.CompanyCircleAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.KeyBoardControllerUtil;
import com.lanvinex.flyapp.util.SharedPreferencesUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.SearchHistoryPopWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

/**
 * Serves the refresh layout, the text watcher on the search field, the keyboard action listener
 * and the history popup's item clicks; result-list taps arrive separately through
 * onCompanyItemClick.
 */
@EFragment(R.layout.fragment_search_company)
public class SearchCompanyListFragment
extends SubBasicFragment
implements RefreshLoadLayout.OnLoadListener,
RefreshLoadLayout.OnRefreshListener,
TextWatcher,
TextView.OnEditorActionListener,AdapterView.OnItemClickListener{
    /**
     * Argument key that fills searchType through the FragmentArg injection below.
     */
    public static final String SEARCH_TYPE = "search_type";
    @ViewById(R.id.et_search_bar)
    EditText etKeySearch;
    @ViewById(R.id.rfl_company_search_result)
    RefreshLoadLayout rfLL;
    @ViewById(R.id.lv_company_search_result)
    ListView lvResult;
    @StringRes(R.string.company_keywords_hint)
    String hintStr;

    private SearchHistoryPopWindow searchHistoryPopWindow;
    /**
     * Keyword history, newest first, handed to the popup in initView; every change here is
     * followed by notifyDataSetChanged so the popup reflects it.
     */
    private List<String> searchList = new ArrayList<String>();
    /**
     * Result rows backing companyCircleAdapter: a refresh replaces them, a load appends to them.
     */
    List<Company> companyList = new ArrayList<Company>();

    CompanyCircleAdapter companyCircleAdapter;

    /**
     * Page number last reported by the server; a load asks for curPage + 1, a refresh for page 1
     * regardless of this value.
     */
    int curPage = 1;
    private final int pageSize = 10;

    /**
     * Can be null when the caller passes no argument; onCompanyItemClick then treats it as
     * COMPANY.
     */
    @FragmentArg(SEARCH_TYPE)
    SearchType searchType;

    public static enum SearchType {
        COMPANY, COMPANY_CIRCLE_SEARCH/*企业圈中搜索*/, COMPANY_SELECT
    }

    @Override
    @AfterViews
    public void initView() {
        // Load is allowed before any result arrives; getCompanyList later switches it on or off
        // from the server's page counts.
        rfLL.setLoadDataEnable(true);
        rfLL.setOnRefreshListener(this);
        rfLL.setOnLoadListener(this);
        etKeySearch.addTextChangedListener(this);
        etKeySearch.setOnEditorActionListener(this);
        etKeySearch.setHint(hintStr);
        // Saved history is read from preferences under the string resource key that onPause writes
        // back to.
        searchList.addAll(SharedPreferencesUtil.getStringList(getActivity().getApplicationContext(),
  		      R.string.company_search_history));
        searchHistoryPopWindow = new SearchHistoryPopWindow(getActivity(),searchList);
        searchHistoryPopWindow.setOnItemClickListener(this);
        // Opens the keyboard on the search field one second after the views are set up.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                KeyBoardControllerUtil.show(getActivity(),etKeySearch);
            }
        }, 1000);
        companyCircleAdapter = new CompanyCircleAdapter(getActivity(),companyList, R.layout.item_company_adapter);
        lvResult.setAdapter(companyCircleAdapter);
    }

    @Click(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }

    /**
     * Does not query directly; the loading task goes through the layout so the indicator and the
     * request start together.
     */
    @Click(2131427512)
    public void onSearchClick() {
        rfLL.postLoadingTask();
    }

    @ItemClick(R.id.lv_company_search_result)
    public void onCompanyItemClick(Company company) {
    	if (this.searchType == null) {
    		this.searchType = SearchType.COMPANY;
    	}
        switch (this.searchType) {
            case COMPANY:
                // COMPANY opens the detail screen only when an id is present; Integer.parseInt
                // throws NumberFormatException if the id is not numeric.
                if(!TextUtils.isEmpty(company.getCompanyid())){
                    Bundle bundle=new Bundle();
                    bundle.putInt("companyId", Integer.parseInt(company.getCompanyid()));
                    bundle.putInt("FragmentID", FragmentID.FINDPLAN_COMPANY_DETAIL_FRAGMENT);
                    SubActivity_.intent(mContext).bundle(bundle).start();
                }
                break;
            case COMPANY_SELECT:
                // COMPANY_SELECT hands the tapped company back to the calling activity under
                // "data" with RESULT_OK, then closes this screen.
                Intent intent =new Intent();
                intent.putExtra("data", company);
                getActivity().setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
            case COMPANY_CIRCLE_SEARCH:
            	// COMPANY_CIRCLE_SEARCH passes the company as a Parcelable and opens the
            	// evaluation list screen.
            	Bundle bundle = new Bundle();
            	bundle.putParcelable("data", company);
            	bundle.putInt("FragmentID", FragmentID.COMPANY_EVALUATE_LIST_FRAGMENT);
            	SubActivity_.intent(getActivity()).bundle(bundle).start();
            	break;
        }
    }


    @Override
    public void onLoad() {
        String keywords = getEditString();
        // An empty keyword ends the load indicator at once, with no request.
        if(TextUtils.isEmpty(keywords)){
            rfLL.finishLoading();
        }else{
            startEditSearch(true,keywords);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The popup appears only when the text equals a saved keyword exactly; with history
        // ["abc"], typing "ab" dismisses it and "abc" shows it.
        if(searchList.contains(s.toString())){
            searchHistoryPopWindow.showAsDropDown(etKeySearch);
        }else{
            searchHistoryPopWindow.dismiss();
        }
    }
    @Override
    public void onRefresh() {
        String keywords = getEditString();
        // A refresh with text passes load=false, which records the keyword in history and requests
        // page 1.
        if(TextUtils.isEmpty(keywords)){
            rfLL.finishLoading();
        }else{
            startEditSearch(false,keywords);
        }
    }
    //搜索历史点击事件，最后一项清空历史
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
        // The popup's last row acts as the clear-history entry, so every real keyword sits above
        // it.
        if(position==parent.getCount()-1){
            searchList.clear();
            searchHistoryPopWindow.notifyDataSetChanged();
        }else{
            String keywords = searchHistoryPopWindow.getItem(position);
            if(!TextUtils.isEmpty(keywords)){
                // setText fires afterTextChanged, and because this keyword is in history the popup
                // reopens; the dismiss in startEditSearch closes it once the search runs.
                etKeySearch.setText(keywords);
                rfLL.postLoadingTask();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // History is written on every pause so reorders and clears survive leaving the screen.
        SharedPreferencesUtil.editStringList(mContext, R.string.company_search_history, searchList);
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the send action and a hardware Enter key; event is null for plain IME actions,
        // hence the null check. Returning true consumes the action.
        if(actionId == EditorInfo.IME_ACTION_SEND||(event!=null&&event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            rfLL.postLoadingTask();
            return true;
        }
        return false;
    }

    private String getEditString(){
        Editable edit = etKeySearch.getText();
        return edit.toString();
    }

    /**
     * Only a refresh (load=false) changes history: the keyword moves to the front without
     * duplicates, so ["a","b"] searched with "b" becomes ["b","a"].
     */
    private void startEditSearch(boolean load, String keywords){
        if(TextUtils.isEmpty(keywords)){
                // Empty text shows the hint as a toast and sends no request.
                ToastUtil.showToastShort(getActivity(), hintStr);
        }else{
            KeyBoardControllerUtil.Hide(getActivity().getApplicationContext(), etKeySearch);
            if(!load){
                if(searchList.contains(keywords)){
                    searchList.remove(keywords);
                }
                searchList.add(0,keywords);
            }
            // The popup is closed and refreshed before the request so the new history order is
            // ready the next time it opens.
            searchHistoryPopWindow.dismiss();
            searchHistoryPopWindow.notifyDataSetChanged();
            getCompanyList(load,keywords);
        }
    }
//  获取企业列表数据
    private void getCompanyList(final boolean load,String keyWords) {
        TreeMap<String, Serializable> treeMap = new TreeMap<String, Serializable>();
        //下拉刷新请求第1页,上拉加载请求curPage+1
        treeMap.put("Page", load ? curPage+1:1);
        treeMap.put("PageCount", pageSize);
        treeMap.put("strCompanyName", keyWords);
        HttpRequest.AsyncHttpRequest(getActivity().getApplicationContext(),
                "Resume.getCompanylist", treeMap, new AsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(Result<Object> result) {
                        // An nFlag of -1 or missing data leaves the list and the load switch
                        // untouched; only onFinish runs to stop the indicator.
                        if(result.getnFlag()!=-1){
                            List<Company> data= result.getCompanyData();
                            if(data!=null){
                                // Clearing only on refresh makes a refresh replace the results
                                // while a load appends the next page.
                                if(!load){
                                    companyList.clear();
                                }
                                companyList.addAll(data);
                                companyCircleAdapter.notifyDataSetChanged();
                                curPage = result.getnCurPage();
                                // Load stays enabled while pages remain: nCurPage 2 with nMaxPage
                                // 3 keeps it on, nCurPage 3 with nMaxPage 3 turns it off.
                                rfLL.setLoadDataEnable(curPage < result.getnMaxPage());
                            }
                        }
                    }
                    @Override
                    public void onFailure(String failureMsg) {
                        ToastUtil.showToastShort(getActivity(), failureMsg);
                    }
                    @Override
                    public void onError(int statusCode, String errorMsg) {
                        // The toast shows the HTTP status and message joined by "---".
                        ToastUtil.showToastShort(getActivity(), statusCode+"---"+errorMsg);
                    }
                    @Override
                    public void onFinish() {
                        rfLL.finishLoading();
                    }
                });
    }
}
