// Stand-in for the Umeng social SDK 4.x's BaseShareContent: the text, title, target url and image
// of a share to one platform, parcelable so it can travel in an Intent.
package com.umeng.socialize.media;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseShareContent implements Parcelable {

    protected String shareContent;
    protected String title;
    protected String targetUrl;
    protected UMImage shareImage;

    protected BaseShareContent() {
    }

    protected BaseShareContent(Parcel in) {
        shareContent = in.readString();
        title = in.readString();
        targetUrl = in.readString();
        if (in.readInt() == 1) {
            shareImage = new UMImage(in.readString(), in.readString(), in.readInt());
            shareImage.mText = in.readString();
        }
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareContent);
        dest.writeString(title);
        dest.writeString(targetUrl);
        if (shareImage == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(shareImage.url);
            dest.writeString(shareImage.filePath);
            dest.writeInt(shareImage.resId);
            dest.writeString(shareImage.mText);
        }
    }
}
