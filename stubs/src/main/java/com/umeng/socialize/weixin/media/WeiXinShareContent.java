// Stand-in for the Umeng social SDK 4.x's WeiXinShareContent: a share to a WeChat friend. Its
// Parcelable creator is the first commit's class b beside it.
package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {

    public static final Parcelable.Creator CREATOR = new b();

    public WeiXinShareContent() {
    }

    protected WeiXinShareContent(Parcel in) {
        super(in);
    }
}
