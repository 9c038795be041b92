/*
 * Android Parcelable factory that rebuilds Annotation instances from a Parcel and allocates typed
 * arrays of them.
 */
package com.bugtags.library.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

final class AnnotationCreator implements Parcelable.Creator<Annotation> {
    @Override
    public Annotation createFromParcel(Parcel in) {
        return new Annotation(in);
    }

    @Override
    public Annotation[] newArray(int size) {
        return new Annotation[size];
    }
}
