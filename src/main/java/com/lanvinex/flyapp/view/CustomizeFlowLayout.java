/*
 * Adds adapter support to FlowLayout. setAdapter registers a DataSetObserver and builds one child
 * per adapter item, and every data change rebuilds all children. Each child carries its index in a
 * view tag. The layout itself is every child's click listener, which turns a click into an index
 * for the OnFlowItemClickListener.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import com.lanvinex.flyapp.R;

/**
 * 自定义流布局，不自定义就没办法用adapter
 * 
 */
public class CustomizeFlowLayout extends FlowLayout implements View.OnClickListener {

	private boolean hasAdapter;
	private Adapter adapter;
	private OnFlowItemClickListener itemClickListener;
	private AdapterDataObserver adapterObserver;

	public CustomizeFlowLayout(Context context) {
		super(context);
		hasAdapter = false;
	}

	public CustomizeFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		hasAdapter = false;
	}

	public CustomizeFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		hasAdapter = false;
	}

	/**
	 * 设置适配器
	 * 
	 * @param adapter
	 */
	public void setAdapter(Adapter adapter) {
		// Detaches the observer from the previous adapter first, so that adapter's changes stop
		// rebuilding this layout.
		if (this.adapter != null && adapterObserver != null) {
			this.adapter.unregisterDataSetObserver(adapterObserver);
			adapterObserver = null;
		}
		this.adapter = adapter;
		// 注册观察者，观察数据源变化
		if (adapter != null) {
			adapterObserver = new AdapterDataObserver();
			adapter.registerDataSetObserver(adapterObserver);
			hasAdapter = true;
			// 刷新视图
			refreshItems();
		}
	}

	/**
	 * 刷新视图
	 */
	private void refreshItems() {
		//删除所有子视图
		removeAllViews();
		View view;
		for (int i = 0; i < adapter.getCount(); i++) {
			// There is no recycling: every refresh removes all children and asks the adapter for
			// new views with a null convertView and parent.
			view = adapter.getView(i, null, null);
			//使用tag来标记第几号item
			view.setTag(R.id.customize_flow_layout_tag, i);
			//添加至视图
			addView(view, i);
			// Replaces any click listener the adapter put on the item view.
			view.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The index is read back from the tag; for example, the third child holds 2, which is
		// passed to onItemClick.
		if (itemClickListener != null) {
			itemClickListener.onItemClick(this,
					Integer.valueOf(v.getTag(R.id.customize_flow_layout_tag)
							.toString()));
		}
	}

	public void setOnItemClickListener(OnFlowItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	private class AdapterDataObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			// Rebuilds only while an adapter is set; onInvalidated does nothing beyond the base
			// class.
			if (adapter != null) {
				refreshItems();
			}
			super.onChanged();
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
		}

		@Override
		protected Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		@Override
		public boolean equals(Object o) {
			return super.equals(o);
		}

		@Override
		protected void finalize() throws Throwable {
			super.finalize();
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}

		@Override
		public String toString() {
			return super.toString();
		}
	}

	public interface OnFlowItemClickListener {
		void onItemClick(View parent,int position);
	}


}
