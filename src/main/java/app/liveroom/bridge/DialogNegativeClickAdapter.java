/*
 * Turns a view click into a call to the confirm dialog's negative listener. The click is reported
 * to VdsAgent first, and then the listener is fetched from the fragment and invoked.
 */
package app.liveroom.bridge;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanvinex.flyapp.liveroom.ConfirmDialogFragment;

public class DialogNegativeClickAdapter implements View.OnClickListener {
    private final ConfirmDialogFragment fragment;

    public DialogNegativeClickAdapter(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The listener is read at click time, so it has to be set on the fragment before the
        // button is tapped.
        ConfirmDialogFragment.getNegativeListener(this.fragment).onClick();
    }
}
