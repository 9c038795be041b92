/*
 * Shows a full-width, non-cancelable confirmation dialog with a message and up to two buttons.
 * Callers set the message, button labels and listeners first; onCreateDialog reads them while
 * building the dialog, so setter calls made after that do not change the built dialog. A button
 * with no listener is hidden, and each visible button gets a click adapter from
 * app.liveroom.bridge that is handed this fragment, with the static getters exposing the
 * listeners.
 */
package com.lanvinex.flyapp.liveroom;

import androidx.annotation.Nullable;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lanvinex.flyapp.R;

import app.liveroom.bridge.DialogNegativeClickAdapter;
import app.liveroom.bridge.DialogPositiveClickAdapter;

public class ConfirmDialogFragment extends android.app.DialogFragment{

    public Button positiveButton;
    public Button negativeButton;

    public String message;
    public String positiveText;
    public String negativeText;


    public PositiveClickListener positiveListener;
    public NegativeClickListener negativeListener;


    /**
     * Static accessor taking the fragment as an argument; it returns whatever listener is set at
     * call time, or null if none was set.
     */
    public static PositiveClickListener getPositiveListener(ConfirmDialogFragment fragment) {
        return fragment.positiveListener;
    }

    public static NegativeClickListener getNegativeListener(ConfirmDialogFragment fragment) {
        return fragment.negativeListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with its own style and layout is built here; the buttons are looked up
        // first because the init methods below work on these fields.
        Dialog dialog = new Dialog(getActivity(), R.style.TRTCLiveRoomDialogFragment);
        dialog.setContentView(R.layout.layout_dialog_confirm);
        positiveButton = (Button) dialog.findViewById(R.id.btn_positive);
        negativeButton = (Button) dialog.findViewById(R.id.btn_negative);
        // Back presses and touches outside do not dismiss it.
        dialog.setCancelable(false);
        initMessage(dialog);
        initPositiveButton(dialog);
        initNegativeButton(dialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
//        获取屏幕 宽、高用
        DisplayMetrics dm = new DisplayMetrics();

        // Resized here rather than in onCreateDialog: width becomes the full display width in
        // pixels, while height keeps whatever the window attributes already hold.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        //window.setLayout  重新调整 dialog 布局

        getDialog().getWindow().setLayout(dm.widthPixels,getDialog().getWindow().getAttributes().height);
        // Transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    private void initMessage(Dialog dialog) {
        ((TextView) dialog.findViewById(R.id.tv_message)).setText(message);
    }

    private void initPositiveButton(Dialog dialog) {
        if (positiveListener == null) {
            positiveButton.setVisibility(View.GONE);
            // Reports the visibility change to the GrowingIO agent as well as applying it to the
            // view.
            VdsAgent.onSetViewVisibility(positiveButton, View.GONE);
            return;
        }
        // A null or empty label leaves the button text from the layout unchanged.
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        positiveButton.setOnClickListener(new DialogPositiveClickAdapter(this));
    }

    private void initNegativeButton(Dialog dialog) {
        if (negativeListener == null) {
            negativeButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(negativeButton, View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        negativeButton.setOnClickListener(new DialogNegativeClickAdapter(this));
    }

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setPositiveListener(PositiveClickListener listener) {
        positiveListener = listener;
    }

    public void setNegativeListener(NegativeClickListener listener) {
        negativeListener = listener;
    }

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }
}
