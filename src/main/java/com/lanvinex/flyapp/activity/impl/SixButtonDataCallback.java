/*
 * Receives the host's data load. On success it stores the list that matches activityType: 0 gives
 * trades, 1 gives jobs and any other value gives companies. If that list is null it shows a
 * data-error toast and stops; otherwise it posts a DataChangedEvent and calls fillResults. Failure
 * and error close the loading dialog and toast the message.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.DataChangedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

class SixButtonDataCallback extends ApiCallbackAdapter {
    final SixButtonSelectActivity host;

    SixButtonDataCallback(SixButtonSelectActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        this.host.loadingDialog.dismiss();
        if (this.host.activityType == 0) {
            // The new ArrayList is replaced at once by the result's list, so a missing list leaves
            // the field null rather than empty.
            this.host.trades = new ArrayList();
            this.host.trades = result.getTrData();
            if (this.host.trades == null) {
                ToastUtil.show(this.host.activity, this.host.getString(R.string.carreet_planing_data_error));
                return;
            }
        } else if (this.host.activityType == 1) {
            this.host.jobs = new ArrayList();
            this.host.jobs = result.getJaData();
            if (this.host.jobs == null) {
                ToastUtil.show(this.host.activity, this.host.getString(R.string.carreet_planing_data_error));
                return;
            }
        } else {
            this.host.companies = new ArrayList();
            this.host.companies = result.getJsData();
            if (this.host.companies == null) {
                ToastUtil.show(this.host.activity, this.host.getString(R.string.carreet_planing_data_error));
                return;
            }
        }

        // Only a non-null list gets this far, so the event and fillResults never run after the
        // data-error toast.
        EventBus.getDefault().post(new DataChangedEvent());
        this.host.fillResults();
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
