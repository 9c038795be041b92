/*
 * Parcelable carrying a single search string: the string is written in writeToParcel and read back
 * by the package-private Parcel constructor that SearchEventCreator calls.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchEvent implements Parcelable {
	private String searchStr;

	public String getSearchStr() {
		return searchStr;
	}

	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}

	public static final Parcelable.Creator<SearchEvent> CREATOR = new SearchEventCreator();

	public static Parcelable.Creator<SearchEvent> getCREATOR() {
		return CREATOR;
	}

	public SearchEvent() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(searchStr);
	}

	SearchEvent(Parcel in) {
		this.searchStr = in.readString();
	}

}
