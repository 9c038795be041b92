/*
 * Wraps a caller-supplied content view in a new Dialog; the methods differ only in the theme
 * resource and the layout size given to the view. None of them shows the dialog, so callers call
 * show themselves.
 */
package com.lanvinex.flyapp.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.app.FlyApp;

public class DialogUtil {

  /**
   * -1空值
   */
  public static final int NO_VALUE = -1;

  public static Dialog createDialog(Context context, View contentView) {
    Dialog dialog = new Dialog(context, R.style.DialogStyle);
    dialog.setContentView(contentView);
    return dialog;
  }

  public static Dialog createFullScreenDialog(Context context, View contentView) {
    Dialog dialog = new Dialog(context, R.style.DialogFullStyle);
    dialog.setContentView(contentView);
    return dialog;
  }

  public static Dialog createDialogWithWidth(Context context, View contentView, int width) {
    Dialog dialog = new Dialog(context, R.style.DialogStyle);
    // Width is in pixels and height wraps the content.
    dialog.setContentView(contentView, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    return dialog;
  }

  public static Dialog createNoBgDialog(Context context, View contentView) {
    Dialog dialog = new Dialog(context, R.style.noBgDialog);
    // The application context must be a FlyApp or this cast throws ClassCastException. The saved
    // sizes are truncated to int and size the content view to the full saved screen.
    double screenWidth = ((FlyApp) context.getApplicationContext()).getSavedScreenWidth();
    double screenHeight = ((FlyApp) context.getApplicationContext()).getSavedScreenHeight();
    LinearLayout.LayoutParams paramsb = new LinearLayout.LayoutParams((int) screenWidth, (int) screenHeight);
    dialog.setContentView(contentView, paramsb);
    return dialog;
  }
}
