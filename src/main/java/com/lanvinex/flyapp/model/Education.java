package com.lanvinex.flyapp.model;

import android.os.Parcel;

/**
 * 学历：编号和名称，CREATOR 继承自 SimpleSelect
 */
public class Education extends SimpleSelect {

    public Education() {
    }

    protected Education(Parcel in) {
        super(in);
    }
}
