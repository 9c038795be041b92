/*
 * Turns a list row click into a call to onItemClick on CompanyCircleListFragment_, passing the
 * adapter item at that position.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.view.View;
import android.widget.AdapterView;

import com.lanvinex.flyapp.model.Company;

class CompanyCircleItemClickListener implements AdapterView.OnItemClickListener {

    final CompanyCircleListFragment_ fragment;

    CompanyCircleItemClickListener(CompanyCircleListFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the adapter holds Company items; another item type throws
        // ClassCastException.
        fragment.onItemClick((Company) parent.getAdapter().getItem(position));
    }
}
