/*
 * Fills the host's list of classification groups from one page of server results. On success it
 * replaces or extends host.items according to loadMore. It then builds one ClassifyData per
 * character when activityType is 0, or one per trade for any other type, each holding SimpleItems
 * for its sub-entries. Finally it records the current page, allows further loading only while
 * pages remain, refreshes the adapter and ends the load indicator. Every handler leaves the host
 * alone when listView or loadLayout is null, and only failure shows a message.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Char;
import com.lanvinex.flyapp.model.CharInfo;
import com.lanvinex.flyapp.model.ClassifyData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SimpleItem;
import com.lanvinex.flyapp.model.Trade;
import com.lanvinex.flyapp.model.TradeInfo;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class ChooseCharJobLoadCallback extends ApiCallbackAdapter {
    final ChooseCharOrJobInfoActivity host;
    // true when the loaded page is appended to the current items
    final boolean loadMore;

    ChooseCharJobLoadCallback(ChooseCharOrJobInfoActivity host, boolean loadMore) {
        super();
        this.host = host;
        this.loadMore = loadMore;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // When either view is null the whole result is dropped: the dialog stays up, and items,
        // page and the adapter are left as they were.
        if (this.host.listView != null && this.host.loadLayout != null) {
            this.host.loadingDialog.dismiss();
            // A first load (loadMore false) clears the items so the new page replaces them; a
            // load-more keeps them and appends, so the groups stay in page order.
            if (!this.loadMore) {
                this.host.items.clear();
            }

            Iterator iterator;
            // Only activityType 0 reads the character list; every other value, not just 1, takes
            // the trade branch below.
            if (this.host.activityType == 0) {
                List characters = result.getCharacterList();
                iterator = characters.iterator();

                while (iterator.hasNext()) {
                    Char character = (Char) iterator.next();
                    ClassifyData data = new ClassifyData();
                    List subItems = new ArrayList();
                    // The group's id and name come from the character, and each nested CharInfo
                    // becomes a SimpleItem whose count is set from that info's nCid.
                    data.setMainClassifyId(character.getnCid());
                    data.setMainClassifyName(character.getStrCharacter());
                    List charInfos = character.getcList();
                    Iterator infoIterator = charInfos.iterator();

                    while (infoIterator.hasNext()) {
                        CharInfo info = (CharInfo) infoIterator.next();
                        SimpleItem item = new SimpleItem();
                        item.setCount(info.getnCid());
                        item.setName(info.getStrCharacter());
                        subItems.add(item);
                    }

                    data.setClassifyList(subItems);
                    this.host.items.add(data);
                    // Logs the running size after each group, so a page of 3 characters added to
                    // 10 existing groups logs 11, 12 and 13.
                    LogUtil.verbose("data", "dataListsize=" + this.host.items.size());
                }
            } else {
                List trades = result.getTradeList();
                iterator = trades.iterator();

                while (iterator.hasNext()) {
                    Trade trade = (Trade) iterator.next();
                    ClassifyData data = new ClassifyData();
                    List subItems = new ArrayList();
                    // Trades follow the same shape: the group id and name come from the trade, and
                    // the sub-items come from its pList, with each TradeInfo's nTid stored as the
                    // count.
                    data.setMainClassifyId(trade.getnTid());
                    data.setMainClassifyName(trade.getStrTrade());
                    List tradeInfos = trade.getpList();
                    Iterator infoIterator = tradeInfos.iterator();

                    while (infoIterator.hasNext()) {
                        TradeInfo info = (TradeInfo) infoIterator.next();
                        SimpleItem item = new SimpleItem();
                        item.setCount(info.getnTid());
                        item.setName(info.getStrTrade());
                        subItems.add(item);
                    }

                    data.setClassifyList(subItems);
                    this.host.items.add(data);
                }
            }

            // The page is taken from the server's reported current page rather than being counted
            // up locally.
            this.host.page = result.getnCurPage();
            // Loading more stays on only while the current page is below the maximum: page 2 of 3
            // keeps it on, and page 3 of 3 turns it off.
            this.host.loadLayout.setLoadDataEnable(this.host.page < result.getnMaxPage());
            // With no adapter the items are still updated, but no refresh is requested.
            if (this.host.adapter != null) {
                this.host.adapter.notifyDataSetChanged();
            }

            this.host.loadLayout.finishLoading();
        }

    }

    @Override
    public void onCancel() {
        super.onCancel();
        // A cancel closes the dialog and ends the load, only while both views are set.
        if (this.host.listView != null && this.host.loadLayout != null) {
            this.host.loadingDialog.dismiss();
            this.host.loadLayout.finishLoading();
        }

    }

    @Override
    public void onFailure(int code, String message) {
        // Failure is the only outcome that toasts the server message; cancel and error just close
        // the dialog and end loading.
        super.onFailure(code, message);
        if (this.host.listView != null && this.host.loadLayout != null) {
            this.host.loadingDialog.dismiss();
            ToastUtil.show(this.host.activityContext, message);
            this.host.loadLayout.finishLoading();
        }

    }

    @Override
    public void onError(String message) {
        super.onError(message);
        if (this.host.listView != null && this.host.loadLayout != null) {
            this.host.loadingDialog.dismiss();
            this.host.loadLayout.finishLoading();
        }

    }
}
