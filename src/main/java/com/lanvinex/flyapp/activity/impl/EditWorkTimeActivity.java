/*
 * Screen for entering a work-time number, or marking it unlimited, and returning it to the caller.
 * Tapping the label toggles unlimited mode, which recolours the label and enables or disables the
 * input. Confirm sends back a "bundle" extra holding an int "worktime", which is 0 when unlimited,
 * with RESULT_OK.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseUMActivity;
import com.lanvinex.flyapp.util.ToastUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_worktime_layout)
public class EditWorkTimeActivity extends BaseUMActivity{

    @ViewById(R.id.bt_top_bar_right)
    public Button confirmButton;

    @ViewById(R.id.ibt_top_bar_back)
    public ImageButton backButton;

    @ViewById(R.id.tv_top_bar_title)
    public TextView titleText;

    @ViewById(R.id.work_time_value)
    public EditText workTimeInput;

    @ViewById(R.id.iam_new_tv)
    public TextView unlimitedLabel;

    /**
     * When true, the typed value is ignored and 0 is returned.
     */
    private boolean isUnlimited = false;

    @AfterViews
    public void initViews(){
        titleText.setText(getString(R.string.resume_edit_work_time));
        confirmButton.setText(getString(R.string.resume_sure));
    }

    @Click(R.id.bt_top_bar_right)
    public void onConfirmClick(){
        // An empty input is rejected only when not in unlimited mode; in unlimited mode it is
        // accepted.
        if(workTimeInput.getText().toString().isEmpty() && !isUnlimited ){
            ToastUtil.show(this,getString(R.string.input_work_time));
        }else{
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            if(!isUnlimited){
                try{
                    // Text that isn't a valid int, such as "1.5" or a value beyond the int range,
                    // is caught; the screen shows the same prompt and stays open.
                    bundle.putInt("worktime", Integer.valueOf(workTimeInput.getText().toString()));
                }catch(NumberFormatException e){
                    ToastUtil.show(this,getString(R.string.input_work_time));
                    return;
                }
            }else{
                // 0 stands for unlimited in the returned result.
                bundle.putInt("worktime",0);
            }
            // The value is nested in a bundle under "bundle", so the caller has to read that
            // bundle first and then "worktime" from it.
            intent.putExtra("bundle",bundle);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }

    }

    @Click(R.id.iam_new_tv)
    public void onUnlimitedClick(){
        // Each tap flips the mode; disabling the input keeps it from being edited while unlimited.
        if(!isUnlimited){
            unlimitedLabel.setTextColor(getResources().getColor(R.color.holo_blue));
            workTimeInput.setEnabled(false);
            isUnlimited = true;
        }else{
            unlimitedLabel.setTextColor(getResources().getColor(R.color.black));
            workTimeInput.setEnabled(true);
            isUnlimited = false;
        }
    }

    @Click(R.id.ibt_top_bar_back)
    public void onBackClick(){
        finish();
    }

}
