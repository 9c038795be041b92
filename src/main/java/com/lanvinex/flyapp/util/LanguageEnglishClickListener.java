/*
 * Handles a tap on the English option of LanguageSwitchDialog. It stores ENGLISH in the shared
 * holder and shows the check icon only on the tapped row.
 */
package com.lanvinex.flyapp.util;

import android.view.View;
import android.widget.TextView;

class LanguageEnglishClickListener implements View.OnClickListener {

    /**
     * The Outer class.
     */
    final LanguageSwitchDialog owner;
    /**
     * Index 0 of this shared array carries the pending choice until ConfirmLanguageClickListener
     * applies it.
     */
    final LanguageSwitchDialog.LanguageOption[] languageResult;
    final TextView selectedView;
    final TextView otherView1;
    final TextView otherView2;
    final TextView otherView3;


    LanguageEnglishClickListener(LanguageSwitchDialog owner, LanguageSwitchDialog.LanguageOption[] languageResult,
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
        // A null holder skips recording, but the checkmark still moves.
        if (languageResult != null) {
            languageResult[0] = LanguageSwitchDialog.LanguageOption.ENGLISH;
        }

        // The owner's checkIcon needs bounds already set, because setCompoundDrawables uses them
        // as given.
        selectedView.setCompoundDrawables(null, null, owner.checkIcon, null);
        otherView1.setCompoundDrawables(null, null, null, null);
        otherView2.setCompoundDrawables(null, null, null, null);
        otherView3.setCompoundDrawables(null, null, null, null);
    }

}
