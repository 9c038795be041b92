/*
 * Looks up the Mobilesn at the clicked position in the list's adapter and hands it to the country
 * select fragment's onItemClick.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.sql.dao.Mobilesn;

class CountryItemClickListener implements AdapterView.OnItemClickListener {

    CountryItemClickListener(CountrySelectFragment_ countrySelectFragment_) {
        this.fragment = countrySelectFragment_;
    }

    CountrySelectFragment_ fragment;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter's items to be Mobilesn objects; any other type throws
        // ClassCastException.
        fragment.onItemClick((Mobilesn) parent.getAdapter().getItem(position));
    }
}
