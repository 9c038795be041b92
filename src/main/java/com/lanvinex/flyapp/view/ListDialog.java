/*
 * Shows a list of text items in a dialog pinned to the bottom of the screen at full width, with an
 * optional title row. createView inflates the layout and keeps its ListView; setItemList wraps the
 * items in a ListDialogAdapter, and setOnItemClickListener attaches the caller's handler straight
 * to that ListView, so both rely on createView having run first.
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
import com.lanvinex.flyapp.adapter.impl.ListDialogAdapter;
import com.lanvinex.flyapp.model.TextItem;

import java.util.List;

/**
 * 底部弹出列表框
 */
public class ListDialog extends BaseDialog {

    private ListView listView;

    private AdapterView.OnItemClickListener onItemClickListener;

    public ListDialog(Context context) {
        super(context, R.style.OpennesDialog);
    }

    public ListDialog(Context context, List<TextItem> itemList){
        super(context, R.style.OpennesDialog);
        setItemList(itemList);
    }

    /**
     * A null list is ignored, which leaves any adapter already set in place.
     */
    public void setItemList(List<TextItem> itemList){
        if (itemList != null){
            setAdapter(itemList);
        }
    }

    @Override
    public View createView() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_camare, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        // The width change only takes effect once the modified attributes are written back with
        // setAttributes below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.AnimViewshow);
        dialogWindow.setAttributes(lp);

        listView = (ListView) view.findViewById(R.id.dialog_camera_list);


        return view;
    }

    /**
     * The title row is shown only when this is called; it finds its views through the dialog's
     * content view, so createView must have set that view first.
     */
    public void setTitle(String title){
        findViewById(R.id.dialog_camera_title_ln).setVisibility(View.VISIBLE);
        TextView titleTv = (TextView) findViewById(R.id.dialog_camera_title_tv);
        titleTv.setText(title);
    }


    @Override
    public void setOnListener() {


    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listView.setOnItemClickListener(onItemClickListener);
    }

    private void setAdapter(List<TextItem> itemList){
        ListDialogAdapter adapter = new ListDialogAdapter(getContext(), itemList);
        listView.setAdapter(adapter);
    }

}
