/*
 * Reads every Mobilesn row through the fragment's DAO query builder into listSqlMobilesn, then
 * signals the fragment's handler with an empty message 0.
 */
package com.lanvinex.flyapp.fragment.impl;

import com.lanvinex.flyapp.sql.dao.Mobilesn;

import java.util.ArrayList;

class CountryLoadRunnable implements Runnable {

    CountryLoadRunnable(CountrySelectFragment countrySelectFragment) {
        this.fragment= countrySelectFragment;
    }

    CountrySelectFragment fragment;

    @Override
    public void run() {
        fragment.listSqlMobilesn = new ArrayList<Mobilesn>();
        fragment.listSqlMobilesn = fragment.mDao.queryBuilder().list();
        // The message is sent only after the list is assigned, so whoever handles it sees the
        // loaded rows.
        fragment. handler.sendEmptyMessage(0);
    }
}
