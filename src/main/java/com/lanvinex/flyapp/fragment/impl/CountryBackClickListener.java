package com.lanvinex.flyapp.fragment.impl;

import android.view.View;

/**
 * Forwards a click on its view to the country select fragment's back method, holding nothing else.
 */
class CountryBackClickListener implements View.OnClickListener {

    CountryBackClickListener(CountrySelectFragment_ countrySelectFragment_) {
        this.fragment = countrySelectFragment_;
    }

    CountrySelectFragment_ fragment;

    @Override
    public void onClick(View v) {
        fragment.back();
    }
}
