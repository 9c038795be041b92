/*
 * Shows a launch screen while a background task installs MultiDex and then runs DexLoader.load on
 * the application. When the task ends, the activity finishes and the whole process exits. The back
 * key is ignored, so the user cannot leave while loading runs.
 */
package com.lanvinex.flyapp;

import android.support.multidex.MultiDex;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import app.util.DexLoader;

public class LoadResActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same animation is used for both the enter and the exit transition.
        overridePendingTransition(R.anim.loading_anim, R.anim.loading_anim);
        setContentView(R.layout.launch_screen);
        LoadDexTask loadDexTask = new LoadDexTask();
        loadDexTask.execute();
    }

    @Override
    public void onBackPressed() {
        // back is ignored while loading
    }

    class LoadDexTask extends AsyncTask {

        public LoadDexTask() {
        }

        @Override
        public Object doInBackground(Object[] objects) {
            try {
                Log.d("FlyApp_LoadResActivity", "dex doInBackground");
                // MultiDex.install runs before DexLoader.load. An exception from either call is
                // only printed, so onPostExecute still runs and the process still exits.
                MultiDex.install(LoadResActivity.this.getApplication());
                DexLoader.load(LoadResActivity.this.getApplication());
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            Log.d("FlyApp_LoadResActivity", "dex onPostExecute");
            LoadResActivity.this.finish();
            // The process is ended right after finishing, whether loading succeeded or failed.
            System.exit(0);
        }

    }
}
