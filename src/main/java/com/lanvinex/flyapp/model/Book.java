/*
 * Carries a book's id, link and name as a Parcelable. writeToParcel and the Parcel constructor
 * share the order name, id, link.
 */
package com.lanvinex.flyapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Book implements Parcelable {
	
	private int id;
	private String url;
	private String bookName;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getBookName() {
		return bookName;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public Book() {
		
	}
	
	public static final Parcelable.Creator<Book> CREATOR=new BookCreator (); 
	
	public static Creator<Book> getCREATOR() {
		return CREATOR;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * The write order differs from field declaration order, and the constructor below must keep
	 * the same sequence of string, int, string.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bookName);
		dest.writeInt(id);
		dest.writeString(url);
		
	}
	/**
	 * Package-private, so only code in this package can rebuild a Book from a Parcel directly.
	 */
	Book(Parcel src){
		bookName=src.readString();
		id=src.readInt();
		url=src.readString();
		
	}
	
}
