/*
 * A delete-icon click handler that reports its stored position to the owning ResumeItemAdapter's
 * OnDeleteListener, and does nothing when no listener was given.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class ResumeItemDeleteClickListener implements View.OnClickListener {

    final ResumeItemAdapter owner;
    final int position;

    ResumeItemDeleteClickListener(ResumeItemAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener3!=null){
            owner.listener3.onDelete(position);
        }
    }
}
