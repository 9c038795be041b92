/*
 * Closes the language dialog and applies the option stored at index 0 of the shared holder.
 */
package com.lanvinex.flyapp.util;

import android.view.View;

class ConfirmLanguageClickListener implements View.OnClickListener {

    /**
     * The Outer class.
     */
    final LanguageSwitchDialog owner;
    final LanguageSwitchDialog.LanguageOption[] languages;


    ConfirmLanguageClickListener(LanguageSwitchDialog owner, LanguageSwitchDialog.LanguageOption[] languages) {
        this.owner = owner;
        this.languages = languages;
    }

    @Override
    public void onClick(View v) {
        // Without a holder the click does nothing, and the dialog stays open.
        if (languages != null) {
            owner.dialog.dismiss();
            owner.setLanguage(languages[0]);
        }
    }

}
