/*
 * When clicked, wraps the Job captured at bind time in a Message with what = 1 and sends it to the
 * adapter's handler. The handler processes it on its own looper's thread.
 */
package com.lanvinex.flyapp.adapter.impl;

import android.os.Message;
import android.view.View;

import com.lanvinex.flyapp.model.Job;

/**
 * Sends the job of the clicked item to the adapter's handler.
 */
class JobItemClickListener implements View.OnClickListener {
    final JobItemAdapter adapter;
    final Job job;

    JobItemClickListener(JobItemAdapter adapter, Job job) {
        this.adapter = adapter;
        this.job = job;
    }

    @Override
    public void onClick(View view) {
        Message msg = new Message();
        msg.what = 1;
        msg.obj = job;
        adapter.handler.sendMessage(msg);
    }
}
