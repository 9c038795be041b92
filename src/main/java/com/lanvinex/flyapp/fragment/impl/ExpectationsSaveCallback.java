/*
 * After the job expectations are saved, copies the choices held on JobExpectationsFragment into
 * the resume's want section. It then posts a RefreshResumeModuleEvent carrying that resume, closes
 * the loading dialog and calls onBackPressed. Each value is copied only when non-empty, so a
 * choice left unset keeps its earlier value. Error and failure close the loading dialog before the
 * default handling runs.
 */
package com.lanvinex.flyapp.fragment.impl;

import android.text.TextUtils;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.event.RefreshResumeModuleEvent;
import com.lanvinex.flyapp.model.Expectations;
import com.lanvinex.flyapp.model.Result;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

class ExpectationsSaveCallback extends ApiCallbackAdapter {
    final JobExpectationsFragment fragment;
    ExpectationsSaveCallback(JobExpectationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Result<Object> object) {
        if(!TextUtils.isEmpty(fragment.addressName)){
            fragment.resumeData.getWant().setAreaname(fragment.addressName);
        }
        if(!TextUtils.isEmpty(fragment.provincesName)){
            fragment.resumeData.getWant().setProvince(fragment.provincesName);
        }

        //set select
        if(!TextUtils.isEmpty(fragment.careerId) && !TextUtils.isEmpty(fragment.careerName)){
            // ids and names are parallel comma lists: careerId "3,7" with careerName "A,B" gives
            // two entries, 3/A and 7/B. Every id needs a name at the same index, or names[i]
            // throws ArrayIndexOutOfBoundsException.
            String[] ids = fragment.careerId.split(",");
            String[] names = fragment.careerName.split(",");

            List<Expectations.PositionlistEntity> positionlistEntities = new ArrayList<Expectations.PositionlistEntity>();
            for(int i = 0;i < ids.length;i++){
                Expectations.PositionlistEntity p1 = new Expectations.PositionlistEntity();
                p1.setPositionid(ids[i]);
                p1.setPositionname(names[i]);
                positionlistEntities.add(p1);
            }
            // The whole position list is replaced, not merged with the old one.
            fragment.resumeData.getWant().setPositionlist(positionlistEntities);
        }

        if(!TextUtils.isEmpty(fragment.industryId) && !TextUtils.isEmpty(fragment.industryName)){
            String[] ids = fragment.industryId.split(",");
            String[] names = fragment.industryName.split(",");

            // split drops trailing empty strings, so an id string of just "," gives an empty
            // array; this check then keeps the earlier trade list.
            if(ids.length > 0 && names.length > 0){
                List<Expectations.TradelistEntity> tradelistEntities = new ArrayList<Expectations.TradelistEntity>();
                for(int i = 0;i < ids.length;i++){
                    Expectations.TradelistEntity t1 = new Expectations.TradelistEntity();
                    t1.setTradeid(ids[i]);
                    t1.setTrade(names[i]);
                    tradelistEntities.add(t1);
                }

                fragment.resumeData.getWant().setTradelist(tradelistEntities);
            }
        }

        if(!TextUtils.isEmpty(fragment.salaryName)){
            fragment.resumeData.getWant().setStrSalaryName(fragment.salaryName);
        }

        if(!TextUtils.isEmpty(fragment.workTypeName)){
            fragment.resumeData.getWant().setStrWorkType(fragment.workTypeName);
        }


        // Subscribers receive the same resumeData object that was edited above.
        EventBus.getDefault().post(new RefreshResumeModuleEvent(fragment.resumeData));

        // The dialog is touched only while mContext is non-null; onBackPressed below runs either
        // way.
        if(fragment.mContext != null){
            fragment.mLoadingDialog.dismiss();
        }

        fragment.onBackPressed();

    }

    @Override
    public void onError(String error) {
        // Closing the dialog comes before the default error handling, which is the same order the
        // failure path uses.
        if(fragment.mContext != null){
            fragment.mLoadingDialog.dismiss();
        }

        super.onError(error);
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        if(fragment.mContext != null){
            fragment.mLoadingDialog.dismiss();
        }

        super.onFailure(errorNo, strMsg);
    }

    @Override
    public void onFinish() {
        super.onFinish();

    }
}
