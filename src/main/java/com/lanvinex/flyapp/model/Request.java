/*
 * Describes one friend request: request and user IDs, nickname, user name, photo and status. It is
 * passed only through Java serialization, since it does not implement Parcelable.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

/**
 *好友申请返回实体类
 */
public class Request implements Serializable {

	/**
	 * An explicit serialVersionUID keeps the serialized form readable across recompiles, as long
	 * as field changes stay compatible.
	 */
	private static final long serialVersionUID = 5639008909690086648L;

	private int nRequestID;
	private int nUserID;
	private String strNickName;
	/**
	 * Stored as a raw int; the class attaches no meaning to particular values and does not check
	 * them.
	 */
	private int nStatus;
	private String strUserName;
	private String strPhoto;

	public int getnStatus() {
		return nStatus;
	}

	public void setnStatus(int nStatus) {
		this.nStatus = nStatus;
	}

	public String getStrUserName() {
		return strUserName;
	}

	public void setStrUserName(String strUserName) {
		this.strUserName = strUserName;
	}

	public String getStrPhoto() {
		return strPhoto;
	}

	public void setStrPhoto(String strPhoto) {
		this.strPhoto = strPhoto;
	}

	public int getnRequestID() {
		return nRequestID;
	}

	public void setnRequestID(int nRequestID) {
		this.nRequestID = nRequestID;
	}

	public int getnUserID() {
		return nUserID;
	}

	public void setnUserID(int nUserID) {
		this.nUserID = nUserID;
	}

	public String getStrNickName() {
		return strNickName;
	}

	public void setStrNickName(String strNickName) {
		this.strNickName = strNickName;
	}
}
