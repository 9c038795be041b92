/*
 * A dialog shown at the bottom of the screen that offers edit, delete and cancel actions for a
 * resume. createContentView inflates the layout, stretches the window to full width at the bottom
 * with an enter and exit animation, and captures the three text views. initViews then registers
 * this dialog as their click listener, so it relies on createContentView having run first. Edit
 * and delete are forwarded to the EditActionListener given to the constructor, while cancel
 * dismisses the dialog.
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
 * <p>简历编辑对话框</p>
 */
public class ResumeEditDialog extends BaseViewDialog implements View.OnClickListener {

    private ItemClickListener itemListener;
    public TextView editTextView;
    public TextView deleteTextView;
    public TextView cancelTextView;
    public Button confirmButton;

    private EditActionListener actionListener;

    public interface ItemClickListener {
        public void onItemClick(Item item);
    }

    public enum Item {
        Edit, Delete, Cancle
    }

    public interface EditActionListener{
        public void onEdit();
        public void onDelete();
    }

    public ResumeEditDialog(Context context, EditActionListener actionListener) {
        super(context, R.style.OpennesDialog);
        this.actionListener = actionListener;
    }

    @Override
    public View createContentView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_edit_delete_cancel, null);
        setContentView(view);
        Window window = getWindow();
        // The window attributes are changed here and written back with setAttributes after gravity
        // and animation are set.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimViewshow);
        window.setAttributes(layoutParams);
        editTextView = (TextView) view.findViewById(R.id.dialog_tv_edit);
        deleteTextView = (TextView) view.findViewById(R.id.dialog_tv_delete);
        cancelTextView = (TextView) view.findViewById(R.id.dialog_tv_cancel);
        return view;
    }

    @Override
    public void initViews() {
        editTextView.setOnClickListener(this);
        deleteTextView.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
    }

    public void setItemListener(ItemClickListener listener) {
        this.itemListener = listener;
    }

    /**
     * Edit and delete do not dismiss the dialog, so closing it is left to the listener. Clicks on
     * other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_tv_edit:
                actionListener.onEdit();
                break;
            case R.id.dialog_tv_delete:
                actionListener.onDelete();
                break;
            case R.id.dialog_tv_cancel:
                dismiss();
                break;
        }
    }
}
