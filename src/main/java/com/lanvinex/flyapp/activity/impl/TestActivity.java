/*
 * Test screen whose annotated fields and methods are wired by TestActivity_. Request code 1 comes
 * back to onResultReceived, which shows the returned string on the test button. The test1 click
 * opens SubActivity_ with a bundle carrying a FragmentID entry.
 */
package com.lanvinex.flyapp.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.SubActivity;
import com.lanvinex.flyapp.activity.base.SubActivity_;
import com.lanvinex.flyapp.util.FragmentID;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main1)
public class TestActivity extends Activity {

    @ViewById(R.id.test)
    public Button testButton;

    @ViewById(R.id.hello_world)
    TextView helloText;

    @AfterViews
    public void onViewsReady(){

    }

    @Click(R.id.test)
    public void onTestClick(){

    }

 /**
  * TestActivity_ routes only request code 1 here, and the text is set only for RESULT_OK; it is
  * read from the returned extras under the key result.
  */
 @OnActivityResult(1)
    public void onResultReceived(int resultCode, Intent intent) {
     if (resultCode == RESULT_OK) {
         Bundle result = intent.getExtras();
         testButton.setText(result.getString("result"));
     }
    }

    //打开子页面
    @Click(R.id.test1)
    public void onOpenSubPage() {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setClass(TestActivity.this, SubActivity.class);
        bundle.putInt("FragmentID", FragmentID.RESUME_BASE_INFO_FRAGMENT);
        intent.putExtras(bundle);
        SubActivity_.intentBuilder(this)
                        .withBundle(bundle).start();
    }

}
