/*
 * Forwards any click to the owner's onLikeClick. The clicked view is ignored, so one instance can
 * serve several views.
 */
package com.lanvinex.flyapp.view;

import android.view.View;

class CompanyEvaluateDetailClickListener
implements View.OnClickListener {
    final CompanyEvaluateDetailHeadView_ owner;

    CompanyEvaluateDetailClickListener(CompanyEvaluateDetailHeadView_ companyEvaluateDetailHeadView_) {
        this.owner = companyEvaluateDetailHeadView_;
    }

    public void onClick(View view) {
        this.owner.onLikeClick();
    }
}
