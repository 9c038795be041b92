/*
 * Toggles one trade row on tap, keeping the row's checkbox, the adapter's selectedTrades, the
 * hasSelect flag in the current pList and selectNum in step. The checkbox state decides the
 * direction: unchecking removes picks with the same nTid, and checking either shows a toast at the
 * limit or records the pick.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.view.View;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.model.TradeInfo;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

class TradeItemClickListener implements View.OnClickListener {

    private final int                               position;
    private final SelectTradeAdapter.TradeViewHolder holder;
    private final SelectTradeAdapter                 outer;

    TradeItemClickListener(SelectTradeAdapter outer, SelectTradeAdapter.TradeViewHolder holder,
                           int position) {
        this.outer = outer;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.skillCheckBox.isChecked()) {
            // 当已选中的时候
            holder.skillCheckBox.setChecked(false);
            holder.skillLayout.setSelected(false);
            // Each entry whose nTid matches is removed, and for each removal the flag is cleared,
            // onSelectionEmpty may fire, and selectNum drops by one.
            for (int j = 0; j < outer.selectedTrades.size(); j++) {
                if (outer.selectedTrades.get(j).getnTid() == outer.tradeInfos.get(position)
                        .getnTid()) {
                    outer.selectedTrades.remove(j);
                    LogUtil.debug("data", "del " + outer.tradeInfos.get(position).getnTid()); // 删除

                    //同时更新显示的主数据
                    outer.trades.get(outer.listIndex).getpList().get(position).setHasSelect(0);
                    outer.updateMainListSelection();
                    outer.selectNum--;
                }
            }
        } else {
            // The limit is tested before any state changes, so at three picks the row stays
            // unchecked.
            if (outer.isSelectLimitReached()) {
                ToastUtil.show(outer.context, outer.context.getString(R.string.select_trade_three));
            } else {
                holder.skillCheckBox.setChecked(true);
                holder.skillLayout.setSelected(true);

                //主数据列表被勾选了则不添加
                if(outer.trades.get(outer.listIndex).getpList().get(position).getHasSelect() == 0) {
                    outer.selectedTrades.add(outer.tradeInfos.get(position)); // 添加
                    LogUtil.debug("data", "add " + outer.tradeInfos.get(position).getnTid());

                    //同时更新主界面数据
                    outer.trades.get(outer.listIndex).getpList().get(position).setHasSelect(1);
                    // onSelectionAdded runs before selectNum is incremented, so a getSelectNum
                    // call inside it sees the old count.
                    outer.listener.onSelectionAdded();
                    outer.selectNum++;
                }
            }
        }
    }
}
