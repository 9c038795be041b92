package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link WeiXinShareContent}的一个创建器，用于产生如之相关的对象
 * @see WeiXinShareContent
 */
final class b implements Parcelable.Creator {
    /**
     * 从parcel(包裹)中创建 WeiXinShareContent
     * @param parcel 包裹对象
     * @return {@link WeiXinShareContent}对象
     */
    public WeiXinShareContent a(Parcel parcel) {
        return new WeiXinShareContent(parcel);
    }

    /**
     * 新建一个 WeiXinShareContent数组
     * @param size 数组大小
     * @return 数组对象
     */
    public WeiXinShareContent[] a(int size) {
        // Elements start as null, and nothing here fills them.
        return new WeiXinShareContent[size];
    }

    /**
     * 从一个包裹中生成 WeiXinShareContent
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The untyped interface methods only forward to the typed overloads, so any change in
        // behaviour belongs in those overloads.
        return a(parcel);
    }

    /**
     *
     * 新建一个WeiXinShareContent数组
     */
    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

}
