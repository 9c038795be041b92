/*
 * Forwards any click to the owner's onOtherClick. The clicked view is ignored, so one instance can
 * serve several views.
 */
package com.lanvinex.flyapp.view;

import android.view.View;

class CompanyEvaluateListCountClickListener
implements View.OnClickListener {
    final CompanyEvaluateListHeadView_ owner;

    CompanyEvaluateListCountClickListener(CompanyEvaluateListHeadView_ companyEvaluateListHeadView_) {
        this.owner = companyEvaluateListHeadView_;
    }

    public void onClick(View view) {
        this.owner.onOtherClick();
    }
}
