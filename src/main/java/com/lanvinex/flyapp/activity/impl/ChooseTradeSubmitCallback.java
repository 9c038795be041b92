/*
 * Closes the trade chooser after a successful submit and returns the chosen ids and names to the
 * caller as an OK result. On failure or error it dismisses the loading dialog and shows the
 * message in a toast.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ChooseTradeSubmitCallback extends ApiCallbackAdapter {

    ChooseTradeSubmitCallback(final ChooseTradeActivity activity) {
        this.activity = activity;
    }

    private final ChooseTradeActivity activity;

    @Override
    public void onSuccess(Result<Object> result) {
        activity.loadingDialog.dismiss();

        Intent dataIntent = new Intent();
        Bundle data = new Bundle();
        // Each string drops its last character; for example, a value of 4 characters keeps
        // characters 0 to 2. An empty tradeIds or tradeNames would make substring(0, -1) throw
        // StringIndexOutOfBoundsException.
        data.putString(ChooseTradeActivity.industryIdKey,
                activity.tradeIds.substring(
                        0, activity.tradeIds.length()
                                - 1));
        data.putString(ChooseTradeActivity.industryNameKey,
                activity.tradeNames.substring(
                        0, activity.tradeNames.length()
                                - 1));
        dataIntent.putExtras(data);
        // setResult comes before finish so that the caller receives RESULT_OK with the extras
        // bundle.
        activity.setResult(Activity.RESULT_OK, dataIntent);
        activity.finish();
    }

    @Override
    public void onFailure(int errorNumber,
                          String errorMsg) {
        super.onFailure(errorNumber, errorMsg);
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.context,
                errorMsg);
    }

    @Override
    public void onError(String failureMsg) {
        super.onError(failureMsg);
        activity.loadingDialog.dismiss();
        ToastUtil.show(activity.context,
                failureMsg);
    }
}
