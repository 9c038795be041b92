/*
 * Handles the response to a request for the sub-trades of the currently selected trade. It merges
 * them into that trade's child list, then updates paging and the pull-to-load control. Every
 * handler that touches the UI first checks that the activity's tradeGridView is still set, and
 * does nothing otherwise. The append flag chooses between replacing the child list and extending
 * it.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.TradeInfo;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class ChooseTradeChildCallback extends ApiCallbackAdapter {

    ChooseTradeChildCallback(final ChooseTradeActivity activity,
                             final boolean append) {
        this.activity = activity;
        this.append = append;
    }

    private final ChooseTradeActivity activity;
    private final boolean append;

    @Override
    public void onSuccess(Result<Object> result) {
        if (activity.tradeGridView != null) {
            // When append is false the old children are cleared first, so a fresh load does not
            // repeat entries that are already shown.
            if (!append) {
                activity.trades.get(activity.selectedIndex).getpList().clear();
            }

            List<TradeInfo> lstTradeInfos = result.getTradeChild();
            if (lstTradeInfos != null) {
                activity.trades.get(activity.selectedIndex).getpList().addAll(
                        lstTradeInfos);
            }

            activity.loadSubTrades(
                    activity.selectedIndex);
            // Paging is recorded after loadSubTrades. Loading stays enabled only while the current
            // page is below nMaxPage. For example, page 2 of 5 keeps it on, while page 5 of 5
            // turns it off and marks the trade as no longer loadable.
            activity.trades.get(activity.selectedIndex).setPageNum(
                    result.getnCurPage());
            activity.tradeRefreshLayout.setLoadDataEnable(
                    activity.trades.get(
                            activity.selectedIndex).getPageNum() < result.getnMaxPage());

            if (activity.trades.get(activity.selectedIndex).getPageNum() >= result.getnMaxPage()) {
                activity.trades.get(activity.selectedIndex).setIsCanLoad(
                        false);
            }

            if (activity.tradeAdapter != null) {
                activity.tradeAdapter
                        .notifyDataSetChanged();
            }
            // finishLoading ends the load indicator on success, failure and error alike, so the
            // control does not stay in its loading state.
            activity.tradeRefreshLayout.finishLoading();
        }
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (activity.tradeGridView == null) {
        }
    }

    @Override
    public void onFailure(int errorNumber,
                          String errorMsg) {
        super.onFailure(errorNumber, errorMsg);
        if (activity.tradeGridView != null) {
            ToastUtil.show(activity.context,
                    errorMsg);
            activity.tradeRefreshLayout.finishLoading();
        }
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        if (activity.tradeGridView != null) {
            activity.tradeRefreshLayout.finishLoading();
        }
    }
}
