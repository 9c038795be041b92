/*
 * Lists the TradeInfo entries of one trade group as checkable rows, from which at most three
 * trades may be picked. Selection lives in three places that TradeItemClickListener keeps in step:
 * selectedTrades holds the picks, the hasSelect flag of the matching TradeInfo in
 * trades.get(listIndex).getpList() drives the checked look in getView, and selectNum counts picks
 * for the limit. tradeInfos and that pList are read at the same position, so they must line up.
 * setListIndex chooses the group, and setListener must be called before any row is tapped.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.model.TradeInfo;
import com.lanvinex.flyapp.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectTradeAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    List<TradeInfo> tradeInfos;
    List<TradeInfo> selectedTrades;
    List<Trade> trades;
    /**
     * Index into trades of the group on screen; it stays 0 until setListIndex is called.
     */
    int listIndex;
    /**
     * Pick count compared against the limit; it may be seeded from outside with setSelectNum.
     */
    int selectNum;

    SelectionListener listener;
    private SelectMoreModel selectMore;

    public SelectTradeAdapter(Context context, List<TradeInfo> tradeInfos, List<Trade> trades) {
        super();
        this.context = context;
        this.tradeInfos = tradeInfos;
        this.inflater = LayoutInflater.from(context);
        this.selectedTrades = new ArrayList<TradeInfo>();
        this.trades = trades;
    }

    @Override
    public int getCount() {
        return tradeInfos != null ? tradeInfos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getTradeInfo(position);
    }

    public TradeInfo getTradeInfo(int position) {
        return tradeInfos != null ? tradeInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<TradeInfo> getSelectedTrades() {
        return selectedTrades;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeViewHolder holder = null;
        // On first use, inflate the row and cache a holder in its tag; reused rows take the cached
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_trade_add, null);
            holder = new TradeViewHolder();
            holder.skillLayout = (LinearLayout) convertView.findViewById(R.id.resume_skill);
            holder.majorText = (TextView) convertView.findViewById(R.id.major_text);
            holder.skillCheckBox = (CheckBox) convertView.findViewById(R.id.skill_checkbox);
            convertView.setTag(holder);
        } else {
            holder = (TradeViewHolder) convertView.getTag();
        }

        // Reset to unchecked first so a reused row never keeps the previous row's check; the
        // hasSelect test below then turns it back on where needed.
        holder.skillCheckBox.setChecked(false);
        holder.skillLayout.setSelected(false);
        holder.majorText.setText(tradeInfos.get(position).getStrTrade());
        holder.majorText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        LogUtil.debug("data", "lvid =" + listIndex);
        //如果在Id被默认选中则显示选中状态
        if(trades.get(listIndex).getpList().get(position).getHasSelect() == 1) {
            LogUtil.debug("data","set select");
            holder.skillCheckBox.setChecked(true);
            holder.skillLayout.setSelected(true);
        }

        // A new listener per bind captures this row's holder and current position.
        holder.skillLayout.setOnClickListener(new TradeItemClickListener(this, holder, position));

        return convertView;
    }

    static class TradeViewHolder {
        private RelativeLayout rowLayout;

        LinearLayout skillLayout;
        private TextView majorText;
        CheckBox skillCheckBox;

        private TradeViewHolder() {
        }
    }

    /**
     * Example: with selectNum 3 this returns true, and the click listener refuses a fourth pick.
     */
    final boolean isSelectLimitReached() {
        return selectNum >= 3;
    }

    /**
     * Linear scan by nTid; returns true for an empty selection or when no pick has this id.
     */
    public boolean isNotSelected(int tradeId) {
        boolean notSelected = true;
        for (int index = 0; index < selectedTrades.size(); index++) {
            if (selectedTrades.get(index).getnTid() == tradeId) {
                notSelected = false;
            }
        }
        return notSelected;
    }

    /**
     * Calls onSelectionEmpty when no picked trade's nTid appears in the current group's pList.
     * This also happens when selectedTrades is empty, because the loops then never run.
     */
    public void updateMainListSelection() {
        boolean isSelectInMainList = false;
        for (int j = 0; j < selectedTrades.size(); j++) {
            for (TradeInfo info : trades.get(listIndex).getpList()) {
                if (info.getnTid() == selectedTrades.get(j).getnTid()) {
                    isSelectInMainList = true;
                    LogUtil.debug("data", "isSelectInMainList true");
                }
            }
        }
        if (!isSelectInMainList) {
            listener.onSelectionEmpty();
        }
    }

    public interface SelectionListener {
        public void onSelectionAdded();

        public void onSelectionEmpty();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        LogUtil.debug("data","selectNum =" + selectNum);
    }

    /**
     * Replaces the list reference, so later clicks add to and remove from the list passed in.
     */
    public void setSelectedTrades(List<TradeInfo> selectedTrades) {
        this.selectedTrades = selectedTrades;
    }
}
