/*
 * Forwards any click to the owner's onFollowClick. The clicked view is ignored, so one instance
 * can serve several views.
 */
package com.lanvinex.flyapp.view;

import android.view.View;

class CompanyEvaluateListHeadClickListener
implements View.OnClickListener {
    final CompanyEvaluateListHeadView_ owner;

    CompanyEvaluateListHeadClickListener(CompanyEvaluateListHeadView_ companyEvaluateListHeadView_) {
        this.owner = companyEvaluateListHeadView_;
    }

    public void onClick(View view) {
        this.owner.onFollowClick();
    }
}
