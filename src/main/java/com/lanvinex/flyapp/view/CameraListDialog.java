/*
 * Bottom-anchored, full-width list dialog. createContentView inflates the layout, sizes and places
 * the window, and keeps the ListView. setItems wraps a list of SelectOption in a
 * CameraDialogAdapter for that list. setItems, setTitle and setOnItemClickListener all reach views
 * of that layout, so they need createContentView to have run first.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.CameraDialogAdapter;
import com.lanvinex.flyapp.model.SelectOption;

import java.util.List;

/**
 * 通用的列表对话框
 */
public class CameraListDialog extends BaseViewDialog {

	
	private ListView listView;
	private AdapterView.OnItemClickListener itemClickListener;

	public CameraListDialog(Context context) {
		super(context, R.style.OpennesDialog);
	}

	public CameraListDialog(Context context, List<SelectOption> list) {
		super(context, R.style.OpennesDialog);
		setItems(list);
	}
	
	/**
	 * A null list is ignored, which leaves any adapter already on the list in place.
	 */
	public void setItems(List<SelectOption> list) {
		if (list != null) {
			fillAdapter(list);
		}
	}

	@Override
	public View createContentView() {
		View parentView = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_camare, null);
		setContentView(parentView);

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width only takes effect once the attributes are written back with setAttributes
		// below; gravity BOTTOM pins the dialog to the lower edge of the screen.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.AnimViewshow);

		dialogWindow.setAttributes(lp);

		// Kept for fillAdapter and setOnItemClickListener; both throw a NullPointerException if
		// called before this has run.
		listView = (ListView) parentView.findViewById(R.id.dialog_camera_list);
		return parentView;
	}
	
	public void setTitle(String title) {
		// The title row is made visible on each call, so calling setTitle is what shows a title at
		// all.
		findViewById(R.id.dialog_camera_title_ln).setVisibility(View.VISIBLE);
		TextView tv = (TextView) findViewById(R.id.dialog_camera_title_tv);
		tv.setText(title);
	}
	

	@Override
	public void initViews() {

	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener li) {
		listView.setOnItemClickListener(li);
	}
	
	/**
	 * A new adapter is built on every call, replacing whatever the list showed before.
	 */
	private void fillAdapter(List<SelectOption> list) {
		CameraDialogAdapter adapter = new CameraDialogAdapter(getContext(), list);
		listView.setAdapter(adapter);
	}
	
	
}
