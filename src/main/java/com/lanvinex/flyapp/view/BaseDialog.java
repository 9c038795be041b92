/*
 * Base for dialogs whose content a subclass builds: each constructor calls the Dialog constructor,
 * then createView, then setOnListener, keeping the view for getRootView.
 */
package com.lanvinex.flyapp.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BaseDialog extends Dialog {
    private View rootView;

    public BaseDialog(Context context) {
        super(context);
        // Runs before subclass field initialisers, so createView and setOnListener must not rely
        // on subclass fields.
        rootView = createView();
        setOnListener();
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        rootView = createView();
        setOnListener();
    }

    public BaseDialog(Context context, boolean flag,
                      DialogInterface.OnCancelListener cancelListener) {
        super(context, flag, cancelListener);
        rootView = createView();
        setOnListener();
    }


    public abstract View createView();

    public View getRootView() {
        return rootView;
    }

    public abstract void setOnListener();

}
