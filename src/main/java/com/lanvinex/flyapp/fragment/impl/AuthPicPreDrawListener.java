/*
 * Resizes the add-picture image to match the example image just before drawing, by copying the
 * example's measured height and width into the add-picture view's RelativeLayout params.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class AuthPicPreDrawListener implements ViewTreeObserver.OnPreDrawListener {


    AuthPicPreDrawListener(EditAuthenticationFragment editAuthenticationFragment) {
        this.fragment= editAuthenticationFragment;
    }

    EditAuthenticationFragment fragment;

    @Override
    public boolean onPreDraw() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment. ivAddAuthPic.getLayoutParams();
        params.height = fragment.ivAddAuthPicExample.getHeight();
        params.width = fragment.ivAddAuthPicExample.getWidth();
        fragment.ivAddAuthPic.setLayoutParams(params);
        // Removing itself from the example image's observer makes the resize run once; returning
        // false cancels this draw pass so the new size gets laid out first.
        fragment.ivAddAuthPicExample.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
