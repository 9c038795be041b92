/*
 * Abstract base with no members of its own that combines RecyclerView.OnScrollListener with View.OnTouchListener,
 * so subclasses must implement onTouch.
 */
package com.tencent.qcloud.tuikit.tuibarrage.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OnTouchScrollListener extends RecyclerView.OnScrollListener implements View.OnTouchListener {


}
