/*
 * Click handler for the simplified-Chinese row of the language dialog. It writes
 * SIMPLIFIED_CHINESE into the one-element pick array shared with the other row listeners and the
 * OK listener. It then checks its own row and clears the default, Taiwan and English rows.
 */
package com.lanvinex.flyapp.util;

import android.view.View;
import android.widget.TextView;

class SimplifiedOptionClickListener implements View.OnClickListener {
    final LanguageSwitchDialog.LanguageOption[] options;
    final TextView simplifiedTv;
    final TextView defaultTv;
    final TextView taiwanTv;
    final TextView englishTv;
    final LanguageSwitchDialog owner;


    SimplifiedOptionClickListener(LanguageSwitchDialog owner, LanguageSwitchDialog.LanguageOption[] options, TextView simplifiedTv,
                                  TextView defaultTv, TextView taiwanTv, TextView englishTv) {
        this.owner = owner;
        this.options = options;
        this.simplifiedTv = simplifiedTv;
        this.defaultTv = defaultTv;
        this.taiwanTv = taiwanTv;
        this.englishTv = englishTv;
    }

    @Override
    public void onClick(View v) {
        // Changing slot 0 rather than replacing the array keeps the pick visible to every listener
        // that shares it.
        if (options != null) {
            options[0] = LanguageSwitchDialog.LanguageOption.SIMPLIFIED_CHINESE;
        }
        // The check icon comes from the owning dialog, whose constructor set the bounds that
        // setCompoundDrawables needs.
        simplifiedTv.setCompoundDrawables(null, null, owner.checkIcon, null);
        defaultTv.setCompoundDrawables(null, null, null, null);
        taiwanTv.setCompoundDrawables(null, null, null, null);
        englishTv.setCompoundDrawables(null, null, null, null);
    }
}
