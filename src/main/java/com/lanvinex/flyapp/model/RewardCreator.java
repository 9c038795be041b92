/*
 * Creates Reward objects from Parcel data via the Reward(Parcel) constructor and allocates Reward
 * arrays; the Object-returning Creator overrides forward to these typed helpers with no extra
 * logic.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

final class RewardCreator implements Parcelable.Creator {
    @Override
    public  Object createFromParcel(Parcel in) {
        return createReward(in);
    }

    @Override
    public Object[] newArray(int size) {
        return newRewardArray(size);
    }

    public Reward createReward(Parcel in) {
        return new Reward(in);
    }

    public Reward[] newRewardArray(int size) {
        return new Reward[size];
    }

}
