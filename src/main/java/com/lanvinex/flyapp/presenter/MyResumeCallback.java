/*
 * Receives the outcome of the resume-detail request that MyResumePresenter.start sends. On success
 * it stores the returned ResumeData on the presenter and renders it, on error it shows the text as
 * a toast, and on finish it closes the loading dialog. Every handler except onFailure does nothing
 * once the presenter's detached flag is set.
 */
package com.lanvinex.flyapp.presenter;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

class MyResumeCallback extends ApiCallbackAdapter {
    final MyResumePresenter presenter;

    MyResumeCallback(MyResumePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // A null result is ignored, so the presenter keeps its previous resumeData.
        if (!presenter.detached && result != null) {
            presenter.resumeData = result.getResumeData();
            presenter.showResumeData(presenter.resumeData);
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
                // Closes the dialog opened by start.
                presenter.view.showLoadingDialog(false);
            }
            super.onFinish();
        }
    }
}
