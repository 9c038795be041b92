/*
 * Handles the host's final submit. Success closes the dialog, starts MainActivity, posts
 * DataChangedEvent and then PlanSubmittedEvent on the default EventBus, and finishes the host.
 * Failure and error close the dialog and toast the message, and the host stays open.
 */
package com.lanvinex.flyapp.activity.impl;

import android.content.Intent;

import com.lanvinex.flyapp.MainActivity;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.DataChangedEvent;
import com.lanvinex.flyapp.event.PlanSubmittedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class SixButtonSubmitCallback extends ApiCallbackAdapter {
    final SixButtonSelectActivity host;

    SixButtonSubmitCallback(SixButtonSelectActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.host.loadingDialog.dismiss();
        // MainActivity is requested and both events are posted before finish runs, so the host
        // still exists while they go out.
        this.host.activity.startActivity(new Intent(this.host.activity, MainActivity.class));
        EventBus.getDefault().post(new DataChangedEvent());
        EventBus.getDefault().post(new PlanSubmittedEvent());
        this.host.finish();
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        this.host.loadingDialog.dismiss();
        ToastUtil.show(this.host.activity, message);
    }

    @Override
    public void onError(String message) {
        super.onError(message);
        this.host.loadingDialog.dismiss();
        ToastUtil.show(this.host.activity, message);
    }
}
