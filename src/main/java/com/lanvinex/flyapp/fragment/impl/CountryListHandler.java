/*
 * Shows the loaded country list: on each message it takes listSqlMobilesn as the fragment's list,
 * builds a new CountrySelectAdapter over it with the listitem_textview row layout, and sets that
 * adapter on the list view.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.os.Handler;
import android.os.Message;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.CountrySelectAdapter;

class CountryListHandler extends Handler {

    CountryListHandler(CountrySelectFragment countrySelectFragment) {
        this.fragment= countrySelectFragment;
    }

    CountrySelectFragment fragment;

    @Override
    public void handleMessage(Message msg) {
        // The message content is not read; CountryLoadRunnable sends an empty message 0 after
        // filling listSqlMobilesn.
        super.handleMessage(msg);
        fragment.listMobilesn = fragment.listSqlMobilesn;
        fragment.mCountrySelectAdapter = new CountrySelectAdapter(fragment.getActivity(), fragment.listMobilesn,
                R.layout.listitem_textview);
        fragment.listView.setAdapter(fragment.mCountrySelectAdapter);
        fragment.mCountrySelectAdapter.notifyDataSetChanged();
    }
}
