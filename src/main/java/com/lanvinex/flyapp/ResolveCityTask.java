/*
 * Background task, run by the AndroidAnnotations executor, that calls the activity's resolveCity
 * with the stored key and value.
 */
package com.lanvinex.flyapp;

import org.androidannotations.api.BackgroundExecutor;

class ResolveCityTask extends BackgroundExecutor.Task{

    final MainActivity_ activity;
    final String key;
    final String value;
    ResolveCityTask(MainActivity_ act,String id,int delay,String serial,String key,String value){
        super(id, delay, serial);
        this.activity=act;
        this.key=key;
        this.value=value;
    }
    @Override
    public void execute() {
        try {
            this.activity.resolveCity(this.key,this.value);
        } catch (Throwable throwable) {
            // Hands any failure to the default uncaught-exception handler so it is not swallowed
            // on the executor thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
