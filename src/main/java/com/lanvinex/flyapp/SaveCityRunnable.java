/*
 * Packages the activity's saveCity call with its index and two string arguments so it can be run
 * later as a Runnable.
 */
package com.lanvinex.flyapp;

class SaveCityRunnable implements Runnable {
    final MainActivity_ activity;
    final int number;
    final String text;
    final String extra;
    SaveCityRunnable(MainActivity_ act,int index,String data,String experience){
        this.activity=act;
        this.text=data;
        this.extra=experience;
        this.number=index;
    }
    @Override
    public void run() {
        activity.saveCity(number,text,extra);
    }
}
