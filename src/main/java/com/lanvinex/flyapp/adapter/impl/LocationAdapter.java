/*
 * Shows each Mobilesn item's name, passed through unchanged from getName(), in its row's
 * listitem_location_show_name text view; nothing else in the row is set.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.sql.dao.Mobilesn;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class LocationAdapter extends CommonAdapter<Mobilesn> {
    private TextView                        nameText;

    
    public LocationAdapter(Context context, List<Mobilesn> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, Mobilesn item, int position) {
        helper.setText(R.id.listitem_location_show_name, item.getName());
    }
}
