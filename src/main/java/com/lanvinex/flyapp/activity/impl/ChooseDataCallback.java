/*
 * Handles one page of a list request for the multiselect grid activity, turning each returned job
 * or company row into a SelectMoreModel and appending it to the activity's companyList. Which kind
 * of row is read depends on activity.activityType: 1, 3 or 5 read job rows from getJaData, and any
 * other value reads company rows from getJsData. Only on a first load, when refresh is false, does
 * the job branch also seed the selected tags from the response. The success, failure and error
 * paths each stop the refresh layout's loading indicator while gridView is still set.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.Company;
import com.lanvinex.flyapp.model.Job;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SelectMoreModel;
import com.lanvinex.flyapp.util.LogUtil;
import com.lanvinex.flyapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class ChooseDataCallback extends ApiCallbackAdapter {

    /**
     * When false, the response's already selected job names are also turned into selected tags;
     * when true, only list rows are added.
     */
    final boolean refresh;
    final ChooseMultiselectGridViewActivity activity;

    ChooseDataCallback(ChooseMultiselectGridViewActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // A null gridView means the grid is no longer there, so the response is dropped without
        // touching any list.
        if (this.activity.gridView == null) {
            return;
        }
        if (this.activity.activityType == 1 || this.activity.activityType == 3 || this.activity.activityType == 5) {
            List<Job> datas2 = new ArrayList<>();
            datas2 = result.getJaData();

            this.activity.pendingList.clear();
            for (Job item : datas2) {
                SelectMoreModel model = new SelectMoreModel();
                // The position id serves as both id and sort key.
                model.setId(item.getnPositionID());
                model.setSortNum(item.getnPositionID());
                model.setName(item.getStrPositionName());
                this.activity.pendingList.add(model);
            }

            // Rows are appended, not replaced, so successive pages build up in companyList;
            // pendingList only ever holds the latest page.
            this.activity.companyList.addAll(this.activity.pendingList);

            if (!refresh) {
                List<String> tags = result.getArrSelectedJobs();
                for(String item:tags){
                    SelectMoreModel tagModel = new SelectMoreModel();
                    tagModel.setName(item);
                    // Tags built from selected names carry id 0, because the response gives only
                    // the name.
                    tagModel.setId(0);
                    // Each tag goes both into the adapter's selected list and into tagList, so it
                    // is shown as already chosen.
                    this.activity.tagAdapter.getSelectedList().add(tagModel);
                    this.activity.tagList.add(tagModel);
                }
                this.activity.tagAdapter.notifyDataSetChanged();
            }


        } else {
            List<Company> datas2 = new ArrayList<>();
            datas2 = result.getJsData();

            this.activity.pendingTagList.clear();
            for (Company item : datas2) {
                SelectMoreModel model = new SelectMoreModel();
                // Company ids arrive as strings and are parsed; a non-numeric id makes
                // Integer.valueOf throw NumberFormatException.
                model.setId(Integer.valueOf(item.getCompanyid()));
                model.setSortNum(Integer.valueOf(item.getCompanyid()));
                model.setName(item.getCompanyname());
                this.activity.pendingTagList.add(model);
            }

            this.activity.companyList.addAll(this.activity.pendingTagList);
        }
        LogUtil.verbose("data", "data size = " + this.activity.companyList.size());

        this.activity.currentPage = result.getnCurPage();
        // Loading more stays enabled only while the current page is below the max page, e.g. page
        // 2 of 3 keeps it on and page 3 of 3 turns it off.
        this.activity.refreshLayout.setLoadDataEnable(this.activity.currentPage < result.getnMaxPage());
        if (this.activity.gridAdapter != null) {
            this.activity.gridAdapter.notifyDataSetChanged();
        }
        this.activity.refreshLayout.finishLoading();
    }

    @Override
    public void onCancel() {
        super.onCancel();
        if (this.activity.gridView == null) {
            return;
        } else {
        }
    }

    @Override
    public void onFailure(int error_code, String error_msg) {
        super.onFailure(error_code, error_msg);
        if (this.activity.gridView != null) {
            // A failure shows the server message as a toast; onError below only stops the loading
            // indicator.
            ToastUtil.show(activity.context, error_msg);
            this.activity.refreshLayout.finishLoading();
        }
    }

    @Override
    public void onError(String error_msg) {
        super.onError(error_msg);
        if (this.activity.gridView != null) {
            this.activity.refreshLayout.finishLoading();
        }
    }
}
