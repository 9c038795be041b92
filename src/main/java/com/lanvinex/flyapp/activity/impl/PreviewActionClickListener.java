/*
 * Click handler whose only action is to call openLogin on the PreviewActivity_ it holds.
 */
package com.lanvinex.flyapp.activity.impl;

import android.view.View;

class PreviewActionClickListener implements View.OnClickListener {
    final PreviewActivity_ target;

    PreviewActionClickListener(PreviewActivity_ target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.openLogin();
    }
}
