/*
 * Handles the positive button of the audience confirm dialog: the dialog is dismissed first and
 * then the hosting activity is finished.
 */
package app.liveroom.bridge;

import com.lanvinex.flyapp.liveroom.ConfirmDialogFragment;
import com.lanvinex.flyapp.liveroom.ShowLiveAudienceActivity;

public class AudienceConfirmClickListener implements ConfirmDialogFragment.PositiveClickListener {
    private final ShowLiveAudienceActivity activity;

    public AudienceConfirmClickListener(ShowLiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        ShowLiveAudienceActivity.getConfirmDialog(this.activity).dismiss();
        this.activity.finish();
    }
}
