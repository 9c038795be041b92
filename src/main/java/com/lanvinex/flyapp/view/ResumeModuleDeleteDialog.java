/*
 * A dialog aligned to the bottom of the screen with delete and cancel choices for a resume module.
 * createContentView inflates the layout, sizes the window to full width at the bottom with an
 * animation, and captures the two text views. initViews then wires those views to this dialog, so
 * it depends on that earlier step. Delete calls the DeleteActionListener passed to the constructor
 * and then dismisses; cancel only dismisses.
 */
package com.lanvinex.flyapp.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;

/**
 * <p>简历模块删除对话框</p>
 */
public class ResumeModuleDeleteDialog extends BaseViewDialog implements View.OnClickListener {


    private ItemClickListener itemListener;
    public TextView deleteTextView;
    public TextView cancelTextView;
    public Button confirmButton;

    private DeleteActionListener actionListener;

    public interface ItemClickListener {
        public void onItemClick(Item item);
    }

    public interface DeleteActionListener {
        public void onDelete();
    }

    public enum Item {
        Delete, Cancle
    }

    public ResumeModuleDeleteDialog(Context context, DeleteActionListener actionListener) {
        super(context, R.style.OpennesDialog);
        this.actionListener = actionListener;
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_delete_cancel, null);
        setContentView(view);
        Window window = getWindow();
        // The width is forced to match the parent while the layout's own height is kept.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        window.setAttributes(layoutParams);
        deleteTextView = (TextView) view.findViewById(R.id.dialog_tv_delete);
        cancelTextView = (TextView) view.findViewById(R.id.dialog_tv_cancel);
        return view;
    }


    @Override
    public void initViews() {
        deleteTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * The listener runs before dismiss, so it is called while the dialog is still showing; clicks
     * on other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_delete:
                actionListener.onDelete();
                dismiss();
                break;
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
        }
    }
}
