/*
 * Handles the response to the trade list request. It appends the returned trades, makes the first
 * trade current, and refreshes both adapters with the selection state. The UI work runs only while
 * the activity's tradeGridView is set. onFinish dismisses the loading dialog without that check.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class ChooseTradeLoadCallback extends ApiCallbackAdapter {

    ChooseTradeLoadCallback(final ChooseTradeActivity activity) {
        this.activity = activity;
    }

    private final ChooseTradeActivity activity;

    @Override
    public void onSuccess(Result<Object> result) {
        if (activity.tradeGridView != null) {

            List<Trade> lstTrades = result.getTradeList();
            if (lstTrades != null) {
                // Trades are appended with addAll rather than replacing the list, so whatever the
                // list already holds is kept.
                activity.trades.addAll(lstTrades);
            }

            // The empty check keeps get(0) from throwing. With no trades, tradeId stays as it was
            // and no sub-trades are loaded.
            if (!activity.trades.isEmpty()) {
            activity.tradeId = activity.trades.get(0).getnTid();
            if (!activity.trades.get(
                    0).isCanLoad()) {
                activity.tradeRefreshLayout.setLoadDataEnable(
                        false);
            }
            activity.loadSubTrades(
                    0);
            }
            if (activity.tradeAdapter != null) {
                activity.tradeAdapter
                        .notifyDataSetChanged();
                // collectSelectedTrades runs before setSelectedTrades, so the adapter receives the
                // freshly gathered selection together with the server's nSelectedNum count.
                activity.collectSelectedTrades();
                activity.tradeAdapter.setSelectedTrades(
                        activity.selectedTrades);
                activity.tradeAdapter.setSelectNum(
                        result.getnSelectedNum());
            }
            if (activity.majorAdapter != null) {
                activity.majorAdapter
                        .notifyDataSetChanged();
            }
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
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Runs without the tradeGridView check, so the dialog is dismissed even when the other
        // handlers skip their UI work.
        activity.loadingDialog.dismiss();
    }
}
