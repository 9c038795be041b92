/*
 * Parcelable carrying one search string: writeToParcel writes it, and the package-private Parcel
 * constructor, called by SearchCompanyJobListEventCreator through CREATOR, reads it back.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchCompanyJobListEvent implements Parcelable {

	public static final Parcelable.Creator<SearchCompanyJobListEvent> CREATOR = new SearchCompanyJobListEventCreator();

	private String searchStr;

	public String getSearchStr() {
		return searchStr;
	}

	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}

	public static Parcelable.Creator<SearchCompanyJobListEvent> getCREATOR() {
		return CREATOR;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only searchStr is written, so the single readString in the Parcel constructor must stay
		// in step with this.
		dest.writeString(searchStr);
	}

	public SearchCompanyJobListEvent() {
		super();
	}

	SearchCompanyJobListEvent(Parcel in) {
		this.searchStr = in.readString();
	}
}
