/*
 * Rebuilds AddFairEvent objects from a Parcel through its package-private constructor and makes
 * typed arrays, with both Creator methods forwarding to parseEvent and newEventArray.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

final class AddFairEventCreator implements Parcelable.Creator {
	@Override
	public AddFairEvent createFromParcel(Parcel source) {
		return parseEvent(source);
	}

	@Override
	public AddFairEvent[] newArray(int size) {
		return newEventArray(size);
	}

	public AddFairEvent parseEvent(Parcel source) {
		return new AddFairEvent(source);
	}

	public AddFairEvent[] newEventArray(int size) {
		return new AddFairEvent[size];
	}
}
