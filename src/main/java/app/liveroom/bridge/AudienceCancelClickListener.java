/*
 * Handles the negative button of the audience confirm dialog by dismissing the dialog returned by
 * ShowLiveAudienceActivity.getConfirmDialog, leaving the activity open.
 */
package app.liveroom.bridge;

import com.lanvinex.flyapp.liveroom.ConfirmDialogFragment;
import com.lanvinex.flyapp.liveroom.ShowLiveAudienceActivity;

public class AudienceCancelClickListener implements ConfirmDialogFragment.NegativeClickListener {
    private final ShowLiveAudienceActivity activity;

    public AudienceCancelClickListener(ShowLiveAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        ShowLiveAudienceActivity.getConfirmDialog(this.activity).dismiss();
    }
}
