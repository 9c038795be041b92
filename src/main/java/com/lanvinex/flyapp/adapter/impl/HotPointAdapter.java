/*
 * Binds each SelectMoreModel's name to a text row. Taps on the choose_major view are forwarded,
 * with the row's position, to an optional OnPointClickListener.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class HotPointAdapter extends CommonAdapter<SelectMoreModel> {
    private SelectMoreModel jobdata;
    private OnPointClickListener onPointClickListener;

    public HotPointAdapter(Context context, List<SelectMoreModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    /**
     * Only this constructor stores a listener; rows built through the three-argument constructor
     * ignore taps.
     */
    public HotPointAdapter(Context context, List<SelectMoreModel> datas, int layoutId, OnPointClickListener onPointClickListener) {
        super(context, datas, layoutId);
        this.onPointClickListener = onPointClickListener;
    }

    @Override
    public void convert(final ViewHolder viewHolder, SelectMoreModel data, final int position) {
        TextView majorTv = viewHolder.getView(R.id.major_text);
        majorTv.setText(data.getName());
        // The click listener is replaced on every bind, so a recycled view reports the position it
        // now shows, captured through the final parameter.
        viewHolder.getView(R.id.choose_major).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are only reported when a listener was passed to the four-argument constructor.
                if (onPointClickListener != null) {
                    onPointClickListener.onClick(v, position);
                }
            }
        });

    }

    public interface OnPointClickListener {
        void onClick(View view, int position);
    }
}
