/*
 * Forwards a tap on an evaluation's like icon to CompanyEvaluateAdapter.likeEvaluate, for the
 * evaluation captured when the row was bound.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.model.CompanyEvaluate;

class EvaluateLikeClickListener implements View.OnClickListener {

    final CompanyEvaluate evaluate;
    final CompanyEvaluateAdapter adapter;

    EvaluateLikeClickListener(CompanyEvaluateAdapter adapter, CompanyEvaluate evaluate) {
        this.adapter = adapter;
        this.evaluate = evaluate;
    }

    @Override
    public void onClick(View v) {
        adapter.likeEvaluate(evaluate);
    }
}
