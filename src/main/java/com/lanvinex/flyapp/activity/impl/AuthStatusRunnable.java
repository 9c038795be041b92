/*
 * Checks the stored auth status for the web view host. A status of 0 or 1 shows one of two toasts.
 * Any other value opens SubActivity_ with a bundle that carries FragmentID 64.
 */
package com.lanvinex.flyapp.activity.impl;

import android.os.Bundle;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.util.UserPreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class AuthStatusRunnable implements Runnable {
    final WebViewShareActivity host;

    AuthStatusRunnable(WebViewShareActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        int authStatus = UserPreferenceUtil.getInt(this.host.getApplicationContext(), R.string.FlyApp_nAuthStatus);
        if (authStatus == 0) {
            ToastUtil.show(this.host.getApplication(), this.host.getString(R.string.auth_now));
        } else if (authStatus == 1) {
            ToastUtil.show(this.host.getApplication(), this.host.getString(R.string.auth_after));
        } else {
            // Every status other than 0 or 1, negative values included, takes this branch, and the
            // fragment number 64 is passed as it is.
            Bundle bundle = new Bundle();
            bundle.putInt("FragmentID", 64);
            SubActivity_.builderForContext(this.host).withBundle(bundle).start();
        }
    }
}
