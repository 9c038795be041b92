/*
 * Fills SimpleSelectActivity's items list from the ClassData the server returns, turning each
 * entry into a SimpleSelect with its id and name; error handling is inherited from
 * ApiCallbackAdapter.
 */
package com.lanvinex.flyapp.activity.impl;

import com.lanvinex.flyapp.api.ApiCallbackAdapter;
import com.lanvinex.flyapp.model.ClassData;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.model.SimpleSelect;

class SimpleSelectCallback extends ApiCallbackAdapter {
    final SimpleSelectActivity target;

    SimpleSelectCallback(SimpleSelectActivity target) {
        this.target = target;
    }

    @Override
    public void onSuccess(Result<Object> result) {
        // When the activity's listView is null, nothing is added and the adapter is not refreshed.
        if (target.listView != null) {
            if (result != null && result.getClassData() != null) {
                for (ClassData classData : result.getClassData()) {
                    SimpleSelect select = new SimpleSelect();
                    select.setnId(classData.getNid());
                    select.setStrName(classData.getName());
                    target.items.add(select);
                }
            }
            if (target.adapter != null) {
                target.adapter.notifyDataSetChanged();
            }
        }
    }
}
