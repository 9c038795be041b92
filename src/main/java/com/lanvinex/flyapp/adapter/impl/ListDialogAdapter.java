package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.TextItem;

import java.util.List;

/**
 * 底部弹出列表框的列表项
 */
public final class ListDialogAdapter extends BaseAdapter
{
    private Context context;

    private List<TextItem> items;

    public ListDialogAdapter(Context context, List<TextItem> items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        TextItem item = items.get(i);
        if (view == null) {
            view = View.inflate(context, R.layout.item_camera_dialog, null);
        }
        TextView tv = (TextView) view.findViewById(R.id.item_dialog_text);
        if (tv.getTag() == null) {
            tv.setTag(tv.getTextColors());
        }
        // colorId is a colour resource; -1 keeps the layout's text colour.
        if (item.getColorId() != -1) {
            tv.setTextColor(context.getResources().getColor(item.getColorId()));
        } else {
            tv.setTextColor((ColorStateList) tv.getTag());
        }
        tv.setText(item.getString());
        return view;
    }
}
