/*
 * Edits the job expectations of a resume through a three-row list: address, industry and post.
 * init fills the rows from resumeData's want entry, or with "select" placeholder text, and builds
 * comma-joined id strings; with no stored address it asks LocationUtil for a fix, which is
 * reverse-geocoded into a city and province whose area id comes from the local area table. Tapping
 * a row opens a picker with request code 24, 25 or 26, and the matching result handler updates the
 * fields and the row text; picking a new industry clears the post. submit checks the fields, sends
 * "Resume.editWant", copies the accepted values into resumeData, notifies EditBaseInfoComplete and
 * goes back.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.activity.base.BaseActivity;
import com.lanvinex.flyapp.activity.impl.ChooseMultiselectGridViewActivity;
import com.lanvinex.flyapp.activity.impl.ChooseMultiselectGridViewActivity_;
import com.lanvinex.flyapp.activity.impl.ChooseTradeActivity_;
import com.lanvinex.flyapp.adapter.impl.ResumeJobExpectationsAdapter;
import com.lanvinex.flyapp.fragment.base.SubBasicFragment;
import com.lanvinex.flyapp.listener.OnLocationSuccListener;
import com.lanvinex.flyapp.listener.OnReverseGeoSuccessListener;
import com.lanvinex.flyapp.mode.impl.EditBaseInfoComplete;
import com.lanvinex.flyapp.model.CommonSelect;
import com.lanvinex.flyapp.model.Expectations;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.ResumeData;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.nets.AsyncHttpResponseListener;
import com.lanvinex.flyapp.nets.HttpRequest;
import com.lanvinex.flyapp.sql.DaoMasterManager;
import com.lanvinex.flyapp.util.FragmentID;
import com.lanvinex.flyapp.util.LocationUtil;
import com.lanvinex.flyapp.util.ReverseGeoUtil;
import com.lanvinex.flyapp.util.ToastUtil;
import com.lanvinex.flyapp.view.LoadingDialog;
import com.lanvinex.flyapp.view.RefreshLoadLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_resume_job_expectations)
public class JobExpectationsFragment
        extends SubBasicFragment
        implements OnLocationSuccListener, OnReverseGeoSuccessListener {

    /**
     * Pull-to-refresh is switched off in init; this layout is used only to host the list.
     */
    @ViewById(R.id.rllt)
    RefreshLoadLayout mRefreshLoadLayout;
    @ViewById(R.id.common_lv)
    ListView mListView;

    /**
     * May be null, in which case every row keeps its placeholder and the location lookup starts.
     */
    @FragmentArg("resumeData")
    ResumeData resumeData;

    private ResumeJobExpectationsAdapter mResumeJobExpectationsAdapter;
    /**
     * Fixed positions: 0 is address, 1 is industry and 2 is post; init, the click handler and
     * every result handler index it directly.
     */
    private ArrayList<CommonSelect> datas;

    private Intent mIntent;

    private List<SelectMoreModel> selectMoreList;

    LoadingDialog mLoadingDialog;

    /**
     * Comma-separated trade ids, with "" meaning none chosen; the post picker and submit both
     * refuse to continue while it is empty.
     */
    String industryId = "";
    String industryName;
    /**
     * -1 means no area id is known; submit rejects a chosen addressName whose id is still -1.
     */
    private int addressId = -1;
    String addressName;
    /**
     * Comma-separated position ids; reset to "" whenever a new industry is picked.
     */
    String careerId = "";
    String careerName;
    private int provincesId = -1;
    /**
     * Starts as "" so the province-plus-city row text has no null prefix until a province is
     * known.
     */
    String provincesName = "";

    @AfterViews
    void init() {
        mLoadingDialog = new LoadingDialog(mContext);
        mRefreshLoadLayout.setEnabled(false);
        mIntent = new Intent();
        datas = new ArrayList<CommonSelect>();
        CommonSelect addressCommonSelect = new CommonSelect();
        CommonSelect industryCommonSelect = new CommonSelect();
        CommonSelect postCommonSelect = new CommonSelect();
        // Each placeholder is the "select" string followed by the row's label.
        String preStr = mContext.getResources().getString(R.string.select);
        addressCommonSelect.setName(preStr + mContext.getResources().getString(R.string.address));
        datas.add(addressCommonSelect);
        industryCommonSelect.setName(preStr + mContext.getResources().getString(R.string.industry_direction));
        datas.add(industryCommonSelect);
        postCommonSelect.setName(preStr + mContext.getResources().getString(R.string.post));
        datas.add(postCommonSelect);

        mResumeJobExpectationsAdapter = new ResumeJobExpectationsAdapter(mContext, datas, R.layout.listitem_resume_job_expectatons);
        mResumeJobExpectationsAdapter.setValueVisible(true);
        mResumeJobExpectationsAdapter.setArrowIvVisibleStyle(ResumeJobExpectationsAdapter.ArrowIvVisibleStyle.ALL);
        mResumeJobExpectationsAdapter.setArrowIvById(R.drawable.icon_gray_arrow_right_s);
        mListView.setAdapter(mResumeJobExpectationsAdapter);

        Expectations expectationslocal = new Expectations();
        String address = null;
        if(resumeData!=null) {
            // getWant() can return null, so the whole fill-in step below is skipped when the
            // resume has no expectations.
            expectationslocal = resumeData.getWant();
            if(expectationslocal!=null) {
                // The address is kept only when both province and area name are present; otherwise
                // it stays null and the location lookup runs further down.
                if (!TextUtils.isEmpty(expectationslocal.getProvince()) && !TextUtils.isEmpty(expectationslocal.getAreaname()))
                    address = expectationslocal.getProvince()+expectationslocal.getAreaname();
                String industry = "";
                String post = "";

                if (expectationslocal.getTradelist()!=null){
                    // The row shows the first trade, plus the so_on string when there are more;
                    // for trades A, B and C it shows "A" followed by that string.
                    if (expectationslocal.getTradelist().size()>0) {
                        industry = expectationslocal.getTradelist().get(0).getTrade();
                        if (expectationslocal.getTradelist().size()>1) {
                            industry += getString(R.string.so_on);
                        }
                    }

                    for (Expectations.TradelistEntity te: expectationslocal.getTradelist()) {
                        // Ids are joined with a trailing comma, which is then stripped; ids 3 and
                        // 9 give "3,9," and then "3,9". An empty list leaves "", so the strip is
                        // skipped.
                        industryId+=te.getTradeid()+",";
                    }

                    if (!TextUtils.isEmpty(industryId))
                        industryId = industryId.substring(0,industryId.length()-1);

                }

                if (expectationslocal.getPositionlist()!=null) {
                    if (expectationslocal.getPositionlist().size()>0) {
                        post = expectationslocal.getPositionlist().get(0).getPositionname();
                        if (expectationslocal.getPositionlist().size()>1) {
                            post += getString(R.string.so_on);
                        }
                    }
                    for (Expectations.PositionlistEntity pe:expectationslocal.getPositionlist()){
                        careerId+=pe.getPositionid()+",";
                    }

                    if (!TextUtils.isEmpty(careerId))
                    careerId = careerId.substring(0,careerId.length()-1);
                }


                // Each row's placeholder is replaced only when a non-empty value was found.
                if (!TextUtils.isEmpty(address))
                    datas.get(0).setName(address);
                if (!TextUtils.isEmpty(industry))
                    datas.get(1).setName(industry);
                if (!TextUtils.isEmpty(post))
                    datas.get(2).setName(post);

                mResumeJobExpectationsAdapter.notifyDataSetChanged();
            }
        }


        if (TextUtils.isEmpty(address)) {
            // No stored address, so the current position is requested; the result arrives in
            // onSuccess(BDLocation).
            LocationUtil.getInstance().getCoordinate(mContext, this);
        } else {
            if (resumeData != null && resumeData.getWant() != null) {
                String areaId = resumeData.getWant().getAreaid();
                if (!TextUtils.isEmpty(areaId)) {
                    // The stored area id is parsed as a decimal integer, so submit can send it
                    // without a new pick.
                    addressId = Integer.valueOf(areaId);
                }
            }
        }
    }

    @ItemClick(R.id.common_lv)
    void onItemClick(CommonSelect item) {
        mBundle = new Bundle();
        mIntent.setClass(mContext, BaseActivity.class);
        // The address row is matched by its display text and the other two by CommonSelect.equals,
        // so another row whose text equals the address row's text would open the address picker.
        if (item.getName().equals(datas.get(0).getName())) {
            // Opens BaseActivity hosting the address-selection fragment; request code 24 routes
            // the answer to activityForResult.
            mBundle.putInt("FragmentID", FragmentID.SELECT_ADDRESS_FRAGMENT);
            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, 24);
        } else if (item.equals(datas.get(1))) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("activityType", 2);
            bundle.putInt("saveSelectType", 2);
            intent.setClass(mContext, ChooseTradeActivity_.class);
            intent.putExtra("mBundle", bundle);
            // Request code 25 routes the chosen trades to activityIndustryForResult.
            startActivityForResult(intent, 25);
        } else if (item.equals(datas.get(2))) {
            // The post picker is filtered by the chosen trades, passed as "tradeId", so with none
            // chosen only a toast is shown.
            if(TextUtils.isEmpty(industryId)) {
                ToastUtil.showToastLong(mContext, getString(R.string.select)+getString(R.string.industry));
                return;
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            bundle.putInt("activityType", 5);
            bundle.putInt("saveSelectType", 2);
            bundle.putString("tradeId", "" + industryId);
            intent.putExtra("mBundle", bundle);
            intent.setClass(mContext, ChooseMultiselectGridViewActivity_.class);
            // Request code 26 routes the chosen posts to activityCareerForResult.
            startActivityForResult(intent, 26);
        }
    }


    @Click(R.id.io_top_bar_left)
    void back() {
        onBackPressed();
    }

    @Click(R.id.submit)
    void submit() {

        TreeMap<String,Serializable>  treeMap = new TreeMap<>();
        // areaid is sent only when addressName is set, and addressName is set only by the address
        // picker or reverse geocoding, so an address loaded from resumeData in init is not resent.
        if(!TextUtils.isEmpty(addressName)) {
            if (addressId==-1) {
                ToastUtil.showToastLong(mContext, getString(R.string.select)+getString(R.string.address));
                return;
            }
        treeMap.put("areaid",addressId);
        }

        // The post is checked before the industry, so when both are missing the user sees the post
        // message.
        if(TextUtils.isEmpty(careerId)) {
            ToastUtil.showToastLong(mContext, getString(R.string.select)+getString(R.string.post));
            return;
        }
        treeMap.put("positionid",careerId);
        if(TextUtils.isEmpty(industryId)) {
            ToastUtil.showToastLong(mContext, getString(R.string.select)+getString(R.string.industry));
            return;
        }
        treeMap.put("tradeid",industryId);

        // The dialog is shown only after validation passes; the success, failure and error
        // callbacks each dismiss it.
        mLoadingDialog.show();

        HttpRequest.AsyncHttpRequest(mContext,
                "Resume.editWant",
                treeMap,
                new AsyncHttpResponseListener() {
                    @Override
                    public void onSuccess(Result<Object> resultBean) {
                        // Writes the accepted values back into resumeData.getWant(), creating it
                        // when the resume has no expectations yet.
                        if (resumeData != null) {
                        if (resumeData.getWant() == null)
                            resumeData.setWant(new Expectations());
                        if (!TextUtils.isEmpty(addressName))
                            resumeData.getWant().setAreaname(addressName);
                        if (!TextUtils.isEmpty(provincesName))
                            resumeData.getWant().setProvince(provincesName);

                        // Ids and names are split on commas and paired by index; for example "4,8"
                        // with "Cook,Driver" gives two entries. careerName is set only by the post
                        // picker, so without a new pick the stored list is left as it was.
                        if (!TextUtils.isEmpty(careerId)&&!TextUtils.isEmpty(careerName)) {
                            String[] carerIds = careerId.split(",");
                            String[] careerNames = careerName.split(",");
                            List<Expectations.PositionlistEntity> positionlistEntities = new ArrayList<>();
                            for (int i = 0; i < carerIds.length; i++) {
                                Expectations.PositionlistEntity positionlistEntity = new Expectations.PositionlistEntity();
                                positionlistEntity.setPositionid(carerIds[i]);
                                positionlistEntity.setPositionname(careerNames[i]);
                                positionlistEntities.add(positionlistEntity);
                            }
                            resumeData.getWant().setPositionlist(positionlistEntities);
                        }

                        // Same pairing for trades; industryName too is set only by the industry
                        // picker, so the stored trades change only after a new pick.
                        if(!TextUtils.isEmpty(industryId)&&!TextUtils.isEmpty(industryName)) {
                            String[] industryIds = industryId.split(",");
                            String[] industryNames = industryName.split(",");
                            if(industryIds!=null && industryIds.length>0 && industryNames != null && industryNames.length>0) {
                                List<Expectations.TradelistEntity> tradelistEntities = new ArrayList<>();
                                for(int i=0;i<industryIds.length;i++) {
                                    Expectations.TradelistEntity tradelistEntity = new Expectations.TradelistEntity();
                                    tradelistEntity.setTradeid(industryIds[i]);
                                    tradelistEntity.setTrade(industryNames[i]);
                                    tradelistEntities.add(tradelistEntity);
                                }
                                resumeData.getWant().setTradelist(tradelistEntities);
                            }
                        }
                        }
                        // Observers get code 102 and resumeData, even when resumeData is null.
                        EditBaseInfoComplete.getInstance().notifyObserver(102, resumeData);

                        // Dismissing is skipped when mContext is null.
                        if(mContext!=null)
                            mLoadingDialog.dismiss();
                        // On success the screen closes and the previous one is shown.
                        onBackPressed();
                    }

                    @Override
                    public void onFailure(String message) {
                        if(mContext!=null)
                            mLoadingDialog.dismiss();
                        super.onFailure(message);
                    }

                    @Override
                    public void onError(int statusCode,String errorMsg) {
                        if(mContext!=null)
                            mLoadingDialog.dismiss();
                        super.onError(statusCode,errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    @OnActivityResult(24)
    void activityForResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            addressId = data.getExtras().getInt(SelectAddressFragment_.ID_KEY);
            addressName = data.getExtras().getString(SelectAddressFragment_.NAME_KEY);
            provincesId = data.getExtras().getInt(SelectAddressFragment_.PROVINCES_ID_KEY);
            provincesName = data.getExtras().getString(SelectAddressFragment_.PROVINCES_NAME_KEY);
            datas.get(0).setName(provincesName + addressName);
            mResumeJobExpectationsAdapter.notifyDataSetChanged();
        }
    }

    @OnActivityResult(25)
    void activityIndustryForResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The row shows the first picked name plus so_on when there are several; an empty id
            // or name string leaves the row blank.
            industryId = data.getExtras().getString(IndustrySelectFragment.INDUSTRY_ID_KEY);
            industryName = data.getExtras().getString(IndustrySelectFragment.INDUSTRY_NAME_KEY);
            String industryNameStr = "";
            if (!TextUtils.isEmpty(industryId) && !TextUtils.isEmpty(industryName)){
                String[] names = industryName.split(",");
                if (names != null && names.length > 0) {
                    industryNameStr = names[0];
                    if (names.length > 1) {
                        industryNameStr = industryNameStr + getString(R.string.so_on);
                    }
                }
            }

            datas.get(1).setName(industryNameStr);
            // Posts depend on the chosen trades, so the old post choice is cleared and its row is
            // set to "" instead of the placeholder.
            careerId = "";
            careerName = "";
            datas.get(2).setName("");
            mResumeJobExpectationsAdapter.notifyDataSetChanged();
        }
    }

    @OnActivityResult(26)
    void activityCareerForResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picker's keys carry post ids and names here, despite their names.
            careerId = data.getExtras().getString(ChooseMultiselectGridViewActivity.industryIdKey);
            careerName = data.getExtras().getString(ChooseMultiselectGridViewActivity.industryNameKey);
            String careerNameStr = "";
            if (!TextUtils.isEmpty(careerId) && !TextUtils.isEmpty(careerName)){
                String[] names = careerName.split(",");
                if (names != null && names.length > 0) {
                    careerNameStr = names[0];
                    if (names.length > 1) {
                        careerNameStr = careerNameStr + getString(R.string.so_on);
                    }
                }
            }
            datas.get(2).setName(careerNameStr);
            mResumeJobExpectationsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onSuccess(BDLocation location) {
        // String.valueOf on a double uses exponent form for magnitudes below 0.001 or at least
        // 10^7, so a longitude printed as something like 4.9E-324 is ignored and no reverse
        // geocoding runs.
        if (mContext != null && location != null && !String.valueOf(location.getLongitude()).contains("E")) {
            ReverseGeoUtil.getInstance().getLocationInfo(location, this);
        }
    }



    @Override
    public void onSuccess(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Results that arrive after mContext has become null are dropped.
        if (mContext == null) return;
        addressName = reverseGeoCodeResult.getAddressDetail().city;
        provincesName = reverseGeoCodeResult.getAddressDetail().province;
        datas.get(0).setName(provincesName + addressName);
        mResumeJobExpectationsAdapter.notifyDataSetChanged();

        // The area id is looked up in the local area table by city name, so submit can send areaid
        // for the located city.
        addressId = DaoMasterManager.getInstance().getDaoSession().getAreaDao().getAreasID(addressName);
    }

    @Override
    public void onDetach() {
        // Asks HttpRequest, LocationUtil and ReverseGeoUtil to drop their pending work for this
        // screen before detaching, so their callbacks do not reach a detached fragment.
        HttpRequest.clearHttpRequest(mContext);
        LocationUtil.getInstance().clearLocation();
        ReverseGeoUtil.getInstance().clearGeo();
        super.onDetach();
    }

}
