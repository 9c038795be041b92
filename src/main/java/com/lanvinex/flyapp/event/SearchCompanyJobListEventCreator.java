/*
 * Creator for SearchCompanyJobListEvent: createFromParcel forwards to parseEvent, which uses the
 * package-private Parcel constructor, and newArray forwards to newEventArray for typed arrays of
 * the requested size.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchCompanyJobListEventCreator implements Parcelable.Creator {

	@Override
	public SearchCompanyJobListEvent createFromParcel(Parcel source) {
		return parseEvent(source);
	}

	@Override
	public SearchCompanyJobListEvent[] newArray(int size) {
		return newEventArray(size);
	}

	public SearchCompanyJobListEvent parseEvent(Parcel source) {
		return new SearchCompanyJobListEvent(source);
	}

	public SearchCompanyJobListEvent[] newEventArray(int size) {
		return new SearchCompanyJobListEvent[size];
	}
}
