/*
 * Binds one trade row in a selection list. The text turns blue for trades marked selected, and the
 * row at selectedPosition gets the bg background with its right divider hidden. Each row gets a
 * TradeClickListener, which stores the clicked position here and then reports it through
 * OnTradeSelectListener.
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

public class TradeAdapter extends CommonAdapter<Trade> {

    /**
     * Package-private so TradeClickListener can call it; setListener must be called before any row
     * is clicked.
     */
    OnTradeSelectListener listener2;
    /**
     * Starts at 0, so the first row is highlighted before any click; TradeClickListener writes it.
     */
    int selectedPosition = 0;

    public TradeAdapter(Context context, List mDatas,
                        int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    public OnTradeSelectListener getListener(){
        return listener2;
    }


    public void setListener(OnTradeSelectListener listener) {
        this.listener2 = listener;
    }

    public interface OnTradeSelectListener{

        void onTradeSelected(int tradePosition);
    }

    @Override
    public void convert(ViewHolder helper, Trade trade, int position) {
        TextView major_text = helper.getView(R.id.major_text);
        CheckBox cb = helper.getView(R.id.skill_checkbox);
        View right_line = helper.getView(R.id.right_line);
        RelativeLayout main_rl = helper.getView(R.id.main_rl);
        major_text.setText(trade.getStrTrade());
        // The color is reset to black first, because recycled rows may still show the blue of an
        // earlier trade.
        major_text.setTextColor(context.getResources().getColor(R.color.black_drak));

        // Only a value of exactly 1 counts as selected; any other value keeps the black text.
        if(trade.getHasSelect() == 1){
            major_text.setTextColor(context.getResources().getColor(R.color.holo_blue));
        }

        // The background and divider are reset for every row, and only the row at selectedPosition
        // then changes them.
        main_rl.setBackgroundDrawable(context.getResources().getDrawable(R.color.white));
        right_line.setVisibility(View.VISIBLE);
        if(position == selectedPosition){
            main_rl.setBackgroundDrawable(context.getResources().getDrawable(R.color.bg));
            right_line.setVisibility(View.GONE);
        }

        // A new listener on each bind ties the click to this row's current position.
        main_rl.setOnClickListener(new TradeClickListener(this,position));
    }


}
