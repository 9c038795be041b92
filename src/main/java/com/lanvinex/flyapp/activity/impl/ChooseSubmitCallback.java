/*
 * Handles the response to submitting the multiselect choice. Every outcome dismisses the
 * activity's loadingDialog first. On success it posts a SelectionSubmittedEvent, a
 * DataRefreshEvent and a ListRefreshEvent on the default EventBus, then starts MainActivity and
 * finishes the activity. Failure and error show the message as a toast and leave the screen open
 * so the user can try again.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.SelectionSubmittedEvent;
import com.lanvinex.flyapp.event.DataRefreshEvent;
import com.lanvinex.flyapp.event.ListRefreshEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class ChooseSubmitCallback extends ApiCallbackAdapter {
    final ChooseMultiselectGridViewActivity activity;

    ChooseSubmitCallback(ChooseMultiselectGridViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.activity.loadingDialog.dismiss();
        EventBus.getDefault().post(new SelectionSubmittedEvent());
        EventBus.getDefault().post(new DataRefreshEvent());
        EventBus.getDefault().post(new ListRefreshEvent());
        // The events are posted before navigation so other screens are told of the change before
        // MainActivity starts.
        activity.context.startActivity(new Intent(activity.context, MainActivity.class));
        this.activity.finish();
    }

    @Override
    public void onFailure(int error_code, String error_msg) {
        super.onFailure(error_code, error_msg);
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(activity.context, error_msg);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(activity.context, error);
    }
}
