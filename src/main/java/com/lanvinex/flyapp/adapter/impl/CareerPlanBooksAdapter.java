/*
 * Fills each grid cell with a Book's name through CommonAdapter's convert callback and disables
 * the cell's text view so it ignores taps.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Book;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class CareerPlanBooksAdapter extends CommonAdapter<Book> {

    public CareerPlanBooksAdapter(Context context, List<Book> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, Book data, int position) {
        // A null or empty name is shown as an empty string, so a book without a name shows no
        // text.
        String bookName = data.getBookName();
        ((TextView) viewHolder.getView(R.id.griditem_career_plan_tv)).setText(TextUtils.isEmpty(bookName) ? "" : bookName);

        //不可点
        viewHolder.getView(R.id.griditem_career_plan_tv).setEnabled(false);
        viewHolder.getView(R.id.griditem_career_plan_tv).setClickable(false);
    }
}
