/*
 * Handles a tap on the Taiwan option of LanguageSwitchDialog. It records the choice in a shared
 * holder and moves the check icon to the tapped row, clearing it from the other three.
 */
package com.lanvinex.flyapp.util;

import android.view.View;
import android.widget.TextView;

class LanguageTaiwanClickListener implements View.OnClickListener {

    /**
     * The Outer class.
     */
    final LanguageSwitchDialog owner;
    /**
     * A one-element array shared with the dialog and ConfirmLanguageClickListener, so the choice
     * made here is read back when the user confirms.
     */
    final LanguageSwitchDialog.LanguageOption[] languageResult;
    final TextView selectedView;
    final TextView otherView1;
    final TextView otherView2;
    final TextView otherView3;


    LanguageTaiwanClickListener(LanguageSwitchDialog owner, LanguageSwitchDialog.LanguageOption[] languageResult,
                                TextView selectedView, TextView otherView1, TextView otherView2, TextView otherView3) {
        this.owner = owner;
        this.languageResult = languageResult;
        this.selectedView = selectedView;
        this.otherView1 = otherView1;
        this.otherView2 = otherView2;
        this.otherView3 = otherView3;
    }

    @Override
    public void onClick(View v) {
        // With a null holder the choice is not recorded, but the icons still change.
        if (languageResult != null) {
            languageResult[0] = LanguageSwitchDialog.LanguageOption.TAIWAN;
        }

        // Drawables passed to setCompoundDrawables must already have bounds set, because this call
        // does not size them.
        selectedView.setCompoundDrawables(null, null, owner.checkIcon, null);
        otherView1.setCompoundDrawables(null, null, null, null);
        otherView2.setCompoundDrawables(null, null, null, null);
        otherView3.setCompoundDrawables(null, null, null, null);
    }

}
