/*
 * Tracks the host's selection submit. onStart shows the loading dialog. Success posts a
 * DataChangedEvent on the default EventBus, lets the host finish with its result and then finishes
 * it. Cancel, failure and error close the dialog.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.DataChangedEvent;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import de.greenrobot.event.EventBus;

class ChooseMultiselectSubmitCallback extends ApiCallbackAdapter {
    final ChooseMultiselectGridViewActivity host;

    ChooseMultiselectSubmitCallback(ChooseMultiselectGridViewActivity host) {
        super();
        this.host = host;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
            EventBus.getDefault().post(new DataChangedEvent());
            this.host.finishWithResult();
            this.host.finish();
        }

    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
            ToastUtil.show(this.host.context, message);
        }

    }

    @Override
    public void onError(String message) {
        super.onError(message);
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
        }
        // This toast sits outside the null check, so an error is shown even when gridView is null,
        // while a failure's toast is not.
        ToastUtil.show(this.host.context, message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog is shown on every start, without the gridView check that the other handlers
        // use.
        this.host.loadingDialog.show();
    }
}
