/*
 * Shows the user's messages as a paged list inside a RefreshLoadLayout. A refresh requests page 1
 * from "Personal.message" and replaces the list. A load-more requests the page after nPage and
 * appends. setData takes the current page from the server and allows further loading only while
 * that page is below the maximum. onFinish ends the layout's loading state. Tapping a message with
 * a URL hands it to AutoNavigation.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;
import android.widget.ListView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.MyMessageAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.model.MyMessage;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.util.navigation.AutoNavigation;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;
import com.lanvinex.flyapp.view.ViewPagerIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_individual_message)
public class MyMessageFragment extends SubBasicFragment implements RefreshLoadLayout.OnLoadListener, RefreshLoadLayout.OnRefreshListener
{
    @ViewById(R.id.frag_message_lv)
    ListView listView;
    @ViewById(R.id.frag_message_rll)
    RefreshLoadLayout rll;

    private MyMessageAdapter adapter;
    private List<MyMessage> dataList;
    private LoadingDialog loadingDialog;
    private ViewPagerIndicator viewPagerIndicator;
    /**
     * Last page the server reported as loaded. Load-more builds its request from this value.
     */
    private int nPage = 1;
    private int nPageSize = 10;

    @AfterViews
    void init()
    {
        // The adapter is given this same list. setData mutates it in place and notifies the
        // adapter, so it must not be reassigned.
        dataList = new ArrayList<>();

        adapter = new MyMessageAdapter(mContext, dataList, R.layout.listitem_my_message);
        listView.setAdapter(adapter);
        rll.setLoadDataEnable(true);
        // Loading is driven entirely by the layout's callbacks: onRefresh and onLoad below each
        // issue one request.
        rll.setOnRefreshListener(this);
        rll.setOnLoadListener(this);
        rll.postLoadingTask();
    }

    private void getData(final boolean isLoadMore)
    {
        TreeMap<String, Serializable> treeMap = new TreeMap<>();
        // Example: once page 2 has loaded, nPage is 2 and load-more asks for 3. A refresh always
        // asks for 1, and the response then resets nPage.
        treeMap.put("nPage", isLoadMore ? nPage + 1 : 1);
        treeMap.put("nPageSize", nPageSize);
        HttpRequest.AsyncHttpRequest(mContext, "Personal.message", treeMap, new AsyncHttpResponseListener()
        {

            @Override
            public void onSuccess(Result<Object> result)
            {
                setData(result, isLoadMore);
            }

            @Override
            public void onFailure(String failureMsg)
            {
                ToastUtil.showToastLong(mContext, failureMsg);
                super.onFailure(failureMsg);
            }

            @Override
            public void onError(int statusCode, String errorMsg)
            {
                super.onError(statusCode, errorMsg);
            }

            @Override
            public void onFinish()
            {
                // The layout's loading state is only ended while a context is still present.
                if (mContext != null)
                {
                    rll.finishLoading();
                }
                super.onFinish();
            }

        });
    }

    void setData(Result result, boolean isLoadMore)
    {

        // A null result or null message list leaves the list, nPage and the load-more flag
        // unchanged.
        if (result == null || result.getMessage() == null)
        {
            return;
        }
        // The clear happens here, after the null check, so a refresh that returns nothing keeps
        // the old items visible.
        if (!isLoadMore)
        {
            dataList.clear();
        }
        nPage = result.getnCurPage();
        // Example: with nCurPage 2 and nMaxPage 3, load-more stays on. With 3 and 3 it is turned
        // off.
        rll.setLoadDataEnable(nPage < result.getnMaxPage());
        dataList.addAll(result.getMessage());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoad()
    {
        getData(true);
    }

    @Override
    public void onRefresh()
    {
        getData(false);
    }

    @ItemClick(R.id.frag_message_lv)
    void ItemClick(int position)
    {
        // position indexes dataList directly; this works because the adapter was built over the
        // same list.
        String url = dataList.get(position).getStrUrl();
        if(!TextUtils.isEmpty(url)) {
            AutoNavigation.skip(mContext, url);
        }
    }

    @Click(R.id.ibt_top_bar_back)
    void back()
    {
        onBackPressed();
    }

}
