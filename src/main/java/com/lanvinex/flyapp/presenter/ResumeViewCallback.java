/*
 * Handles the outcome of the resume-detail request sent by ResumeViewPresenter.loadResume. Error
 * text is shown as a toast, and the loading dialog is closed when the call finishes. Both steps
 * are skipped once the presenter's detached flag is set; onFailure passes straight to the adapter.
 */
package com.lanvinex.flyapp.presenter;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class ResumeViewCallback extends ApiCallbackAdapter {
    final ResumeViewPresenter presenter;

    ResumeViewCallback(ResumeViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // The loaded result is not used here.
        if (presenter.detached) {
        }
    }

    @Override
    public void onError(String errMsg) {
        if (!presenter.detached) {
            ToastUtil.show(presenter.context, errMsg);
            super.onError(errMsg);
        }
    }

    @Override
    public void onFailure(int code, String errMsg) {
        super.onFailure(code, errMsg);
    }

    @Override
    public void onFinish() {
        if (!presenter.detached) {
            if (presenter.view != null) {
                // Closes the dialog opened in loadResume.
                presenter.view.showLoadingDialog(false);
            }
            super.onFinish();
        }
    }
}
