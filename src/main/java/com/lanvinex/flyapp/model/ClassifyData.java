/*
 * Holds a main category id and name with a list of SimpleItem sub-entries, parcelled as id, name,
 * then list. The Parcel constructor reads in that same order and creates a fresh list before
 * filling it.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ClassifyData implements Parcelable {
	private List<SimpleItem> classifyList;
	private String mainClassifyName;
	private int mainClassifyId;
	
	public ClassifyData() {
	}

	public List<SimpleItem> getClassifyList() {
		return classifyList;
	}

	public void setClassifyList(List<SimpleItem> classifyList) {
		this.classifyList = classifyList;
	}

	public String getMainClassifyName() {
		return mainClassifyName;
	}

	public void setMainClassifyName(String mainClassifyName) {
		this.mainClassifyName = mainClassifyName;
	}

	public int getMainClassifyId() {
		return mainClassifyId;
	}

	public void setMainClassifyId(int mainClassifyId) {
		this.mainClassifyId = mainClassifyId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mainClassifyId);
		dest.writeString(mainClassifyName);
		// writeList writes the size and then each element, so every SimpleItem must be a value
		// Parcel can write.
		dest.writeList(classifyList);
	}

	public static final Creator<ClassifyData> CREATOR = new ClassifyDataCreator();

	protected ClassifyData(Parcel in) {
		mainClassifyId = in.readInt();
		mainClassifyName = in.readString();
		// Reading into a new ArrayList with SimpleItem's class loader leaves classifyList non-null
		// after unparceling, and lets readList resolve the element class.
		classifyList = new ArrayList<SimpleItem>();
		in.readList(classifyList, SimpleItem.class.getClassLoader());
	}
}
