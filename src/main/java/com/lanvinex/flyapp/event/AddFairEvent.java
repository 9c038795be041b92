/*
 * Carries one item's id, list position, a boolean flag, text content and three int statuses
 * (collect, apply, type) as a Parcelable value. writeToParcel and the package-private Parcel
 * constructor form a pair, and AddFairEventCreator in CREATOR calls that constructor when an
 * instance is unparcelled.
 */
package com.lanvinex.flyapp.event;

import android.os.Parcel;
import android.os.Parcelable;

public class AddFairEvent implements Parcelable {
	private int id;
	private int position;
	private boolean flag;
	private String content;
	/**
	 * 收藏状态
	 */
	private int collectStatus;
	/**
	 * 报名状态
	 */
	private int applyStatus;

	public int getnType() {
		return type;
	}

	public void setnType(int type) {
		this.type = type;
	}

	/**
	 * 类型
	 */
	private int type;

	public int getnCollectStatus() {
		return collectStatus;
	}

	public void setnCollectStatus(int collectStatus) {
		this.collectStatus = collectStatus;
	}

	public int getnApplyStatus() {
		return applyStatus;
	}

	public void setnApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setnFlag(boolean flag) {
		this.flag = flag;
	}

	/**
	 * Android looks up the static field named CREATOR to unparcel this type; getCREATOR returns
	 * the same object.
	 */
	public static final Parcelable.Creator<AddFairEvent> CREATOR = new AddFairEventCreator();

	public static Parcelable.Creator<AddFairEvent> getCREATOR() {
		return CREATOR;
	}

	public AddFairEvent() {
		super();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is id, position, flag, content, collectStatus, applyStatus, type; the Parcel
		// constructor must read in exactly this order, or every later field lands in the wrong
		// slot.
		dest.writeInt(id);
		dest.writeInt(position);
		// The flag travels as one byte, 1 for true and 0 for false.
		dest.writeByte((byte) (flag ? 1 : 0));
		dest.writeString(content);
		dest.writeInt(collectStatus);
		dest.writeInt(applyStatus);
		dest.writeInt(type);
	}

	AddFairEvent(Parcel in) {
		this.id = in.readInt();
		this.position = in.readInt();
		// Any non-zero byte reads as true, so the 1/0 written above round-trips.
		this.flag = in.readByte() != 0;
		this.content = in.readString();
		this.collectStatus = in.readInt();
		this.applyStatus = in.readInt();
		this.type = in.readInt();
	}
}
