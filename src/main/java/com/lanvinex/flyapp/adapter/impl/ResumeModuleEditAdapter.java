package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

/**
 * The rows of a module of the new resume (ResumeModuleEditFragment): ResumeItemAdapter's rows, whose
 * delete icon (edit mode) hands the row position to the listener.
 */
public class ResumeModuleEditAdapter extends ResumeItemAdapter {

    public interface OnDeleteListener extends ResumeItemAdapter.OnDeleteListener {
    }

    public ResumeModuleEditAdapter(Context context, List<Parcelable> lists, int layoutId, OnDeleteListener listener) {
        super(context, lists, layoutId, listener);
    }
}
