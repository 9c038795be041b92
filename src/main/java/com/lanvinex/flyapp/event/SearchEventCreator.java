/*
 * Creator held in SearchEvent.CREATOR; its two Creator methods forward to parseEvent and
 * newEventArray, which build a SearchEvent from the Parcel or an array of the given size.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchEventCreator implements Parcelable.Creator {

	@Override
	public SearchEvent createFromParcel(Parcel source) {
		return parseEvent(source);
	}

	@Override
	public SearchEvent[] newArray(int size) {
		return newEventArray(size);
	}

	public SearchEvent parseEvent(Parcel source) {
		return new SearchEvent(source);
	}

	public SearchEvent[] newEventArray(int size) {
		return new SearchEvent[size];
	}
}
