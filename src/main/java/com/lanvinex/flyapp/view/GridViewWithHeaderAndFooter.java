package com.lanvinex.flyapp.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以在末尾加 footer 的 GridView：每个 footer 占满一整行，显示在所有条目之后。
 * The adapter given to setAdapter is wrapped: its items come first, the last row is filled with
 * empty cells, then each footer takes a row of its own.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> footerViews = new ArrayList<View>();
    private ListAdapter dataAdapter;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (dataAdapter != null) {
            super.setAdapter(new FooterAdapter(dataAdapter));
        }
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        dataAdapter = adapter;
        super.setAdapter(adapter == null ? null : new FooterAdapter(adapter));
    }

    private int getColumnCount() {
        int columns = getNumColumns();
        return columns > 0 ? columns : 1;
    }

    /**
     * Lays out its footer across the whole grid width, starting at the grid's left padding.
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int realLeft = GridViewWithHeaderAndFooter.this.getPaddingLeft();
            if (realLeft != left) {
                offsetLeftAndRight(realLeft - left);
            }
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    private class FooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private final List<FullWidthLayout> footerHolders = new ArrayList<FullWidthLayout>();
        private final DataSetObserver dataObserver;
        private int observerCount;

        FooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            for (View footer : footerViews) {
                FullWidthLayout holder = new FullWidthLayout(getContext());
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                holder.addView(footer);
                footerHolders.add(holder);
            }
            dataObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            if (observerCount++ == 0) {
                adapter.registerDataSetObserver(dataObserver);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            if (--observerCount == 0) {
                adapter.unregisterDataSetObserver(dataObserver);
            }
        }

        /** Item cells plus the empty cells that complete the last row. */
        private int getDataCellCount() {
            int columns = getColumnCount();
            int count = adapter.getCount();
            return footerHolders.isEmpty() ? count : (count + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            return getDataCellCount() + footerHolders.size() * getColumnCount();
        }

        @Override
        public Object getItem(int position) {
            return position < adapter.getCount() ? adapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < adapter.getCount() ? adapter.getItemId(position) : -1;
        }

        @Override
        public boolean isEnabled(int position) {
            return position < adapter.getCount() && adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < adapter.getCount()) {
                return adapter.getItemViewType(position);
            }
            int footerCell = position - getDataCellCount();
            if (footerCell >= 0 && footerCell % getColumnCount() == 0) {
                return IGNORE_ITEM_VIEW_TYPE;
            }
            return adapter.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < adapter.getCount()) {
                return adapter.getView(position, convertView, parent);
            }
            int footerCell = position - getDataCellCount();
            if (footerCell >= 0 && footerCell % getColumnCount() == 0) {
                return footerHolders.get(footerCell / getColumnCount());
            }
            // An empty cell beside a footer, or filling the last row of items.
            View empty = convertView != null ? convertView : new View(getContext());
            empty.setVisibility(INVISIBLE);
            empty.setMinimumHeight(0);
            return empty;
        }
    }
}
