/*
 * Click handler for the default-language row of the language dialog. It writes DEFAULT into the
 * one-element pick array that show() shares with the other row listeners and the OK listener. It
 * then puts the check icon on its own row and clears the other three rows.
 */
package com.lanvinex.flyapp.util;

import android.view.View;
import android.widget.TextView;

class DefaultOptionClickListener implements View.OnClickListener {
    final LanguageSwitchDialog.LanguageOption[] options;
    final TextView defaultTv;
    final TextView simplifiedTv;
    final TextView taiwanTv;
    final TextView englishTv;
    final LanguageSwitchDialog owner;


    DefaultOptionClickListener(LanguageSwitchDialog owner, LanguageSwitchDialog.LanguageOption[] options, TextView defaultTv,
                               TextView simplifiedTv, TextView taiwanTv, TextView englishTv) {
        this.owner = owner;
        this.options = options;
        this.defaultTv = defaultTv;
        this.simplifiedTv = simplifiedTv;
        this.taiwanTv = taiwanTv;
        this.englishTv = englishTv;
    }

    @Override
    public void onClick(View v) {
        // Slot 0 of this array is the only place the pick is kept, so the last row tapped decides
        // what the OK listener receives.
        if (options != null) {
            options[0] = LanguageSwitchDialog.LanguageOption.DEFAULT;
        }
        // setCompoundDrawables draws a drawable only within its bounds, so this relies on the
        // dialog's constructor having set checkIcon's bounds.
        defaultTv.setCompoundDrawables(null, null, owner.checkIcon, null);
        simplifiedTv.setCompoundDrawables(null, null, null, null);
        taiwanTv.setCompoundDrawables(null, null, null, null);
        englishTv.setCompoundDrawables(null, null, null, null);
    }
}
