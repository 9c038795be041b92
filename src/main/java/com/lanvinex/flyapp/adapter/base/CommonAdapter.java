/*
 * Generic base for list adapters that holds an item list and a row layout id. getView gets a
 * recycled or new row through ViewHolder.get, then passes it with the item at that position to the
 * subclass's convert. Subclasses fill the row in convert and can use the listener set through
 * setListener.
 */
package com.lanvinex.flyapp.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanvinex.flyapp.listener.ViewClickListener;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {
    protected ViewClickListener listener;
    public void setListener(ViewClickListener listener) {
        this.listener=listener;
    }

    protected List<T> datas;
    protected final int layoutId;
    public Context context;
    public CommonAdapter(Context context,List<T> datas,int layoutId) {
        this.layoutId=layoutId;
        this.context=context;
        this.datas=datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        // Fails with a named message instead of a bare NullPointerException from the list call.
        if (datas == null) throw new NullPointerException("CommonAdapter datas is null");
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, datas.get(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
