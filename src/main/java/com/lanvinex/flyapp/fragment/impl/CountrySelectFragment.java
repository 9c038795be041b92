/*
 * Lets the user pick a country from the Mobilesn records in the local database and returns the
 * pick to the calling activity. init shows an empty list first, then queries every record on a
 * background executor. The handler swaps the result in on the thread that owns it. Tapping a row
 * puts the record's name and sn into the result intent, sets RESULT_OK and goes back.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.adapter.impl.CountrySelectAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.sql.dao.Mobilesn;
import com.lanvinex.flyapp.sql.dao.MobilesnDao;
import com.lanvinex.flyapp.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.listview)
public class CountrySelectFragment extends SubBasicFragment {
    private static String tag = "CountrySelectFragment";
    private static String msg = "";
    private static BDLocation mBdLocation;
    /**
     * Keys under which the chosen name and sn are returned in the result intent.
     */
    public static final String COUNTRY_NAME_KEY = "country_name_key";
    public static final String COUNTRY_NUM_KEY = "country_num_key";
    @ViewById(R.id.frag_location_show_top_lv)
    ListView listView;
    @ViewById(R.id.tv_top_bar_title)
    TextView titleTv;

    private Bundle bundle;
    private Intent intent;
    private LocationClient mLocationClient;
    CountrySelectAdapter mCountrySelectAdapter;
    List<Mobilesn> listMobilesn;
    List<Mobilesn> listSqlMobilesn;
    MobilesnDao mDao;
    /**
     * A Handler built without a Looper binds to the thread that constructs the fragment, so
     * handleMessage runs there rather than on the executor thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A new adapter is built around the query result instead of filling the empty list
            // from init.
            listMobilesn = listSqlMobilesn;
            mCountrySelectAdapter = new CountrySelectAdapter(getActivity(), listMobilesn, R.layout.listitem_textview);
            listView.setAdapter(mCountrySelectAdapter);
            mCountrySelectAdapter.notifyDataSetChanged();
        }
    };

    public static CountrySelectFragment getInstance(Bundle bundle){
        // Builds the generated fragment subclass with the given bundle as its arguments.
        CountrySelectFragment mCountrySelectFragment = CountrySelectFragment_.builder().arg(bundle).build();
        return mCountrySelectFragment;
    }

    @ItemClick(R.id.frag_location_show_top_lv)
    public void onItemClick(Mobilesn mMobilesn){
        // The bundle and intent come from init, and each click overwrites the same two keys.
        bundle.putString(COUNTRY_NAME_KEY, mMobilesn.getName());
        bundle.putString(COUNTRY_NUM_KEY, mMobilesn.getSn());

        intent.putExtras(bundle);
        // The result is set before going back so the calling activity receives it.
        getActivity().setResult(Activity.RESULT_OK,intent);
        onBackPressed();
    }

    @Click(2131427515)
    void back(){
        onBackPressed();
    }
    @AfterViews
    void init(){
        setPageFunction(mContext.getResources().getString(R.string.select_country));
        // An empty adapter is attached first so the list has one before the background query
        // returns.
        listMobilesn = new ArrayList<Mobilesn>();
        mCountrySelectAdapter = new CountrySelectAdapter(getActivity(), listMobilesn, R.layout.listitem_textview);
        listView.setAdapter(mCountrySelectAdapter);
        titleTv.setText(getActivity().getResources().getString(R.string.country_));
        mDao = DaoMasterManager.getInstance().getDaoSession().getMobilesnDao();
        FileUtil.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                listSqlMobilesn = new ArrayList<Mobilesn>();
                // This replaces the ArrayList on the line above with the full query result, read
                // off the main thread.
                listSqlMobilesn = mDao.queryBuilder().list();
                // The message content is not used; the message only signals that listSqlMobilesn
                // is ready.
                handler.sendEmptyMessage(0);
            }
        });
        // intent and bundle are created within the same init call, before any row can be tapped.
        intent = new Intent();
        bundle = new Bundle();
    }
}
