/*
 * List adapter that shows each SelectOption's label in a row, colors the text per option and
 * always paints the last row gray. Rows are inflated once and then recycled. The first color set
 * each TextView had is kept in its tag, so later bindings can put it back.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectOption;

import java.util.List;

/**
 * 类说明 选择图片来源的概念
 */
public final class CameraDialogAdapter extends BaseAdapter
{
    private Context context;

    private List<SelectOption> models;

    public CameraDialogAdapter(Context context, List<SelectOption> models)
    {
        this.context = context;
        this.models = models;
    }

    @Override
    public int getCount()
    {
        return models == null ? 0 : models.size();
    }

    @Override
    public Object getItem(int i)
    {
        // Returns the position itself, not the option; callers that need the SelectOption must
        // index their own list.
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        SelectOption model = models.get(i);
        if(view == null){
            view = View.inflate(context, R.layout.item_camera_dialog, null);
        }
        TextView tv = (TextView) view.findViewById(R.id.item_dialog_text);
        // The tag is set only once per TextView, before any setTextColor call, so it keeps the
        // layout's own colors even after the row is recycled with a custom color.
        if (tv.getTag() == null) {
            tv.setTag(tv.getTextColors());
        }
        // getIndex is used as a text color, and -1 keeps the layout's text color.
        int resultColor = model.getIndex();
        if(resultColor != -1){
           tv.setTextColor(resultColor);
        } else {
           tv.setTextColor((ColorStateList) tv.getTag());
        }
        // This runs after the per-option color, so the last row is gray whatever its index holds;
        // with three options, position 2 gets text_top_gray.
        if(i == getCount()-1){
            tv.setTextColor(context.getResources().getColor(R.color.text_top_gray));
        }
        tv.setText(model.getLabel());
        return view;
    }
}
