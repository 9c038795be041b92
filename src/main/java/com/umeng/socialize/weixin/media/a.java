package com.umeng.socialize.weixin.media;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * {@link CircleShareContent}的一个创建器，用于产生如之相关的对象
 * @see CircleShareContent
 */
final class a implements Parcelable.Creator {
    /**
     * 从parcel(包裹)中创建 CircleShareContent
     * @param parcel 包裹对象
     * @return {@link CircleShareContent}对象
     */
    public CircleShareContent a(Parcel parcel) {
        return new CircleShareContent(parcel);
    }

    /**
     * 新建一个 CircleShareContent数组
     * @param size 数组大小
     * @return 数组对象
     */
    public CircleShareContent[] a(int size) {
        // Elements start as null, and nothing here fills them.
        return new CircleShareContent[size];
    }

    /**
     * 从一个包裹中生成 CircleShareContent
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // The untyped interface methods only forward to the typed overloads, so any change in
        // behaviour belongs in those overloads.
        return a(parcel);
    }

    /**
     *
     * 新建一个CircleShareContent数组
     */
    @Override
    public Object[] newArray(int size) {
        return a(size);
    }

}
