/*
 * Unmarshals Post objects: createFromParcel calls createPost, which constructs a Post from the
 * Parcel, and newArray calls newPostArray to allocate a Post array of the given size.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PostCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createPost(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newPostArray(size);
    }

    public Post createPost(Parcel in) {
        return new Post(in);
    }

    public Post[] newPostArray(int size) {
        return new Post[size];
    }

}
