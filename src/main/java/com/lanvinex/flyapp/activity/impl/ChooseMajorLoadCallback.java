/*
 * Loads one page of majors into the host's grid. On success it replaces or extends host.majors
 * according to loadMore and stores the server's current page. It then allows further loading only
 * while that page is below the maximum, refreshes the adapter and ends the refresh indicator.
 * Cancel, failure and error close the dialog and end loading, and failure also toasts the message.
 * Every handler does nothing once gridView is null.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Major;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.List;

class ChooseMajorLoadCallback extends ApiCallbackAdapter {
    final ChooseMajorInfoActivity host;
    // true when the loaded page is appended to the current majors
    final boolean loadMore;

    ChooseMajorLoadCallback(ChooseMajorInfoActivity host, boolean loadMore) {
        super();
        this.host = host;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
            // Without loadMore the list is cleared first, so a refresh replaces it; with loadMore
            // the page's majors are added after the existing ones.
            if (!this.loadMore) {
                this.host.majors.clear();
            }

            List<Major> professionList = result.getProfessionList();
            this.host.majors.addAll(professionList);
            this.host.page = result.getnCurPage();
            // For example, page 2 of 5 keeps loading on, and page 5 of 5 turns it off.
            this.host.refreshLayout.setLoadDataEnable(this.host.page < result.getnMaxPage());
            if (this.host.adapter != null) {
                this.host.adapter.notifyDataSetChanged();
            }

            this.host.refreshLayout.finishLoading();
        }

    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
            this.host.refreshLayout.finishLoading();
        }

    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
            ToastUtil.show(this.host.context, message);
            this.host.refreshLayout.finishLoading();
        }

    }

    @Override
    public void onError(String message) {
        super.onError(message);
        if (this.host.gridView != null) {
            this.host.loadingDialog.dismiss();
            this.host.refreshLayout.finishLoading();
        }

    }
}
