/*
 * Click handler tied to one comment row; on click it reports its fixed position to the owning
 * adapter's TextCommentListener.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final EvaluateCommentAdapter owner;
    final int position;

    CommentClickListener(EvaluateCommentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets clicks; with
        // none set, the click does nothing.
        if (owner.commentClickListener != null) {
            owner.commentClickListener.onTextCommentClick(position);
        }
    }
}
