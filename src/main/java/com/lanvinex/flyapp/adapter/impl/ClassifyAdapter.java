/*
 * Lays out a list of main classifications, each row showing its name and up to five clickable
 * sub-classification labels, and tracks the chosen labels in selectedItems. Each ProgressInfo
 * there stores the row position as total, the 1-based label slot as score, the
 * sub-classification's count value as count and its name as title. getView colours each row's
 * chosen labels and gives every label a listener built with this adapter, the row data and the
 * position. addSelection records a choice and redraws the list. Mode 0 keeps one choice per row
 * and restores saved choices; other modes allow up to three entries.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.ClassifyData;
import com.lanvinex.flyapp.model.ProgressInfo;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.PreferenceUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyData> classifyData;
    private LayoutInflater inflater;
    /**
     * Shared selection state. getSelectedItems hands out this same list, and the constructor seeds
     * it with four entries whose total runs 0 to 3, which the first getView of row 0 clears.
     */
    List<ProgressInfo> selectedItems = null;
    /**
     * 0 means one choice per row; any other value allows several entries, capped at three.
     */
    int mode = 0;
    /**
     * Cleared after row 0 is first drawn, so saved choices are read back once per adapter.
     */
    private boolean firstLoad = true;
    /**
     * Comma-separated numbers read from preferences in the constructor; each is matched against
     * the count values of the sub-classifications.
     */
    private String savedIds;

    public ClassifyAdapter(Context context, List<ClassifyData> classifyData,
                         int mode) {
        this.classifyData = classifyData;
        this.context = context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
        this.selectedItems = new ArrayList<ProgressInfo>();
        // Four placeholders with total 0, 1, 2 and 3; no title, count or score is set on them
        // here.
        for (int i = 0; i <4; i++) {
            ProgressInfo progressInfo = new ProgressInfo();
            progressInfo.setTotal(i);
            selectedItems.add(progressInfo);
        }




        savedIds = PreferenceUtil.getString(context, R.string.career_planing_my_char_id);

    }

    /**
     * In mode 0, isSelected both tests and prunes, so a new score for an already chosen row
     * replaces its old entry, and the same row and score is ignored. For example, with (total 2,
     * score 1) stored, adding (2, 3) removes the first entry and appends the second. Other modes
     * append until the list holds three entries and show the select_three toast after that.
     */
    private void addItem(String title, int total, int score, int count) {
        if (mode == 0) {
			// 单选模式
            if (!isSelected(total, score)) {
                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.setTitle(title);
                progressInfo.setCount(count);
                progressInfo.setTotal(total);
                progressInfo.setScore(score);
                selectedItems.add(progressInfo);
            }
        } else {
			// 多选模式
            if (selectedItems.size() < 3) {
                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.setTitle(title);
                progressInfo.setCount(count);
                progressInfo.setTotal(total);
                progressInfo.setScore(score);
                selectedItems.add(progressInfo);
            } else {
                ToastUtil.show(context,
                        context.getString(R.string.select_three));
            }
        }
    }

    public void insertItem(String title, int total, int score, int count) {
        ProgressInfo progressInfo = new ProgressInfo();
        progressInfo.setTitle(title);
        progressInfo.setCount(count);
        progressInfo.setTotal(total);
        progressInfo.setScore(score);
        // total is also the list index, capped at size() so add does not throw
        // IndexOutOfBoundsException.
        selectedItems.add(Math.min(total, selectedItems.size()), progressInfo);
    }

    /**
     * Looks only at the first entry whose total matches. It returns true when that entry's score
     * also matches. On a score mismatch it calls removeByClassify for that total and returns
     * false. When no entry has that total, it also returns false.
     */
    public boolean isSelected(int total, int score) {
        boolean selected = false;
        boolean selected2 = false;
        boolean selected3 = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getTotal() == total) {
                selected = true;
                if (selectedItems.get(i).getScore() == score) {
                    LogUtil.debug("data", "data in true");
                    selected2 = true;
                } else {
                    removeByClassify(total);
                    LogUtil.debug("data", "data in false");
                }
                break;
            }
            selected = false;
        }
        if (selected) {
            return selected2;
        }
        LogUtil.debug("data", "data false");
        return selected;
    }

    /**
     * Drops the selections stored for the given row position.
     */
    public void removeByClassify(int total) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getTotal() == total) {
                selectedItems.remove(i);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers read and change this adapter's own
     * state.
     */
    public List<ProgressInfo> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public int getCount() {
        // Reports zero rows when no data list was given.
        return classifyData != null ? classifyData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return classifyData != null ? classifyData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        // The number of sub-classifications in this row decides which label slots and whether the
        // bottom layout are shown.
        int size = classifyData.get(position).getClassifyList().size();
        final ClassifyData data = classifyData.get(position);
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_career_planning_char, null);
            holder = new ViewHolder();
            holder.topLayout = (LinearLayout) view
                    .findViewById(R.id.linearlayout_top);
            holder.bottomLayout = (LinearLayout) view
                    .findViewById(R.id.linearlayout_bottom);
            holder.item1 = (TextView) view.findViewById(R.id.classify_item_1);
            holder.item2 = (TextView) view.findViewById(R.id.classify_item_2);
            holder.item3 = (TextView) view.findViewById(R.id.classify_item_3);
            holder.item4 = (TextView) view.findViewById(R.id.classify_item_4);
            holder.item5 = (TextView) view.findViewById(R.id.classify_item_5);
            holder.item6 = (TextView) view.findViewById(R.id.classify_item_6);
            holder.mainClassifyName = (TextView) view
                    .findViewById(R.id.main_classify_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // A recycled view keeps the visibility and colours of the row it showed before. So before
        // this row is bound, every label except item1 is hidden and item1 to item5 go back to the
        // default colour.
        resetItemViews(holder);
        // Up to three labels fit in the top layout. Four or five labels show the bottom layout
        // with item6 hidden, and six or more show item6 too. For example, size 4 shows item1 to
        // item4, while item5 and item6 stay invisible from the reset.
        if (size <= 3) {
            holder.bottomLayout.setVisibility(View.GONE);
        } else if (size > 3 && size < 6) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
			// 隐藏item6
            holder.item6.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.item6.setVisibility(View.VISIBLE);
        }
        // Only the first five sub-classifications get a label. The switch skips any entry past the
        // fifth, and item6 receives no text here.
        for (int i = 0; i < size; i++) {
            switch (i + 1) {
                case 1:
                    holder.item1.setText(data.getClassifyList().get(0).getName());
                    break;
                case 2:
                    holder.item2.setVisibility(View.VISIBLE);
                    holder.item2.setText(data.getClassifyList().get(1).getName());
                    break;
                case 3:
                    holder.item3.setVisibility(View.VISIBLE);
                    holder.item3.setText(data.getClassifyList().get(2).getName());
                    break;
                case 4:
                    holder.item4.setVisibility(View.VISIBLE);
                    holder.item4.setText(data.getClassifyList().get(3).getName());
                    break;
                case 5:
                    holder.item5.setVisibility(View.VISIBLE);
                    holder.item5.setText(data.getClassifyList().get(4).getName());
                    break;
            }
        }
        // Clearing drops the four constructor placeholders. After that, only mode 0 with a
        // non-empty saved string adds anything back.
        if (firstLoad) {
            // 首次加载第一项时，恢复已保存的选择
            if (position == 0) {
                selectedItems.clear();
                if (mode == 0 && !TextUtils.isEmpty(savedIds)) {
                    // Each saved id is compared with every sub-classify's count; == compares the
                    // unboxed values. A non-numeric part makes Integer.valueOf throw
                    // NumberFormatException. total is the row j holding the id and score is k +
                    // 1, so "12,40" with 12 at k = 2 of row 0 inserts total 0, score 3 and colours
                    // item3 of row 0.
                    String[] ids = savedIds.split(",");
                    for (int i = 0; i < ids.length; i++) {
                        for (int j = 0; j < classifyData.size(); j++) {
                            ClassifyData _data = classifyData.get(j);
                            for (int k = 0; k < _data.getClassifyList().size(); k++) {
                                if (Integer.valueOf(ids[i]) == _data.getClassifyList().get(k).getCount()) {
                                    insertItem(_data.getClassifyList().get(k).getName(), j, k + 1, _data.getClassifyList().get(k).getCount());
                                }
                            }
                        }
                    }

                }
                // This is set only inside the position 0 branch, so drawing other rows first
                // leaves the restore pending.
                firstLoad = false;
            }
        }
		// 更新选中项的文字颜色
        for (int i = 0; i < selectedItems.size(); i++) {
            // Only entries stored for this row count. The score picks label 1 to 5, and any other
            // score colours nothing. For example, an entry with total 4 and score 2 turns item2 of
            // row 4 holo_blue.
            if (selectedItems.get(i).getTotal() == position) {
                switch (selectedItems.get(i).getScore()) {
                    case 1:
                        holder.item1.setTextColor(context.getResources()
                                .getColor(R.color.holo_blue));
                        break;
                    case 2:
                        holder.item2.setTextColor(context.getResources()
                                .getColor(R.color.holo_blue));
                        break;
                    case 3:
                        holder.item3.setTextColor(context.getResources()
                                .getColor(R.color.holo_blue));
                        break;
                    case 4:
                        holder.item4.setTextColor(context.getResources()
                                .getColor(R.color.holo_blue));
                        break;
                    case 5:
                        holder.item5.setTextColor(context.getResources()
                                .getColor(R.color.holo_blue));
                        break;
                }
            }
        }
        // New listeners are built on every bind, each capturing this row's data and position, so a
        // recycled view does not report the row it showed before.
        holder.item1.setOnClickListener(new ClassifyFirstItemClickListener(this, data, position));
        holder.item2.setOnClickListener(new ClassifySecondItemClickListener(this, data, position));
        holder.item3.setOnClickListener(new ClassifyThirdItemClickListener(this, data, position));
        holder.item4.setOnClickListener(new ClassifyFourthItemClickListener(this, data, position));
        holder.item5.setOnClickListener(new ClassifyFifthItemClickListener(this, data, position));
        // item6 gets a listener that carries only the adapter, with no row data or position.
        holder.item6.setOnClickListener(new EmptyClickListener(this));
        holder.mainClassifyName.setText(data.getMainClassifyName());
        return view;
    }

    private void resetItemViews(ViewHolder holder) {
        holder.item2.setVisibility(View.INVISIBLE);
        holder.item3.setVisibility(View.INVISIBLE);
        holder.item4.setVisibility(View.INVISIBLE);
        holder.item5.setVisibility(View.INVISIBLE);
        holder.item6.setVisibility(View.INVISIBLE);
        holder.item1.setTextColor(context.getResources().getColor(R.color.black_drak));
        holder.item2.setTextColor(context.getResources().getColor(R.color.black_drak));
        holder.item3.setTextColor(context.getResources().getColor(R.color.black_drak));
        holder.item4.setTextColor(context.getResources().getColor(R.color.black_drak));
        holder.item5.setTextColor(context.getResources().getColor(R.color.black_drak));
    }

	/**
	 * 添加选项并刷新列表
	 */
    public void addSelection(String title, int total, int score, int count) {

        addItem(title, total, score, count);
        // Redrawing the visible rows lets the colour loop in getView show the change. In mode 0
        // this also returns a replaced choice to the default colour.
        notifyDataSetChanged();
    }
    /**
     * Matches on count, which holds the sub-classification value passed to insertItem or addItem.
     * It returns true on the first hit and false for an empty list.
     */
    final boolean containsClassifyId(int subClassifyId) {
        boolean contains = false;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getCount() == subClassifyId) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    /**
     * Views looked up once per inflated row and kept as that view's tag, so recycled rows skip
     * findViewById.
     */
    private static class ViewHolder {
        private LinearLayout topLayout;
        private LinearLayout bottomLayout;
        private TextView item1, item2, item3, item4, item5, item6,
                mainClassifyName;
    }
}
