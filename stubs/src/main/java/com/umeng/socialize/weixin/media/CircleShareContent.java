// Stand-in for the Umeng social SDK 4.x's CircleShareContent: a share to the WeChat moments
// (circle). Its Parcelable creator is the first commit's class a beside it.
package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {

    public static final Parcelable.Creator CREATOR = new a();

    public CircleShareContent() {
    }

    protected CircleShareContent(Parcel in) {
        super(in);
    }
}
