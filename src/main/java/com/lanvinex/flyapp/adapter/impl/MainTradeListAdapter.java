/*
 * Binds Trade items as selectable rows. A row's label turns blue when its hasSelect is 1, and the
 * row at selectNum gets the bg background with its right divider hidden. A tap stores the tapped
 * position as selectNum and passes it to the listener set through setListener.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.base.CommonAdapter;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.util.ViewHolder;

import java.util.List;

public class MainTradeListAdapter extends CommonAdapter<Trade> {
    private OnClickLvListener listener;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectNum = 0;

    public MainTradeListAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public OnClickLvListener getListener() {
        return listener;
    }

    public void setListener(OnClickLvListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder viewHolder, Trade data, final int position) {
        TextView mainTradeTv = viewHolder.getView(R.id.major_text);
        CheckBox view = viewHolder.getView(R.id.skill_checkbox);
        View line = viewHolder.getView(R.id.right_line);
        RelativeLayout main_rl = viewHolder.getView(R.id.main_rl);
        mainTradeTv.setText(data.getStrTrade());
        // Colour, divider and background are reset to their defaults before the checks, so a
        // recycled row does not keep the highlight of an earlier item.
        mainTradeTv.setTextColor(context.getResources().getColor(R.color.black_drak));
        //设置view样式
        if (data.getHasSelect() == 1) {
            //选中
            mainTradeTv.setTextColor(context.getResources().getColor(R.color.holo_blue));
        }
        line.setVisibility(View.VISIBLE);
        main_rl.setBackground(context.getResources().getDrawable(R.color.white));
        if (position == selectNum) {
            main_rl.setBackground(context.getResources().getDrawable(R.color.bg));
            line.setVisibility(View.GONE);
        }
        main_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectNum changes here, but the highlight moves only when rows are bound again.
                selectNum = position;
                listener.onClickLv(position);
            }
        });
    }

    public interface OnClickLvListener {
        void onClickLv(int position);
    }
}
