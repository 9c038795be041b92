/*
 * Holds a guide image's address, its display order and an int code, and is Serializable so it can
 * be passed as a whole.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

public class GuideImage implements Serializable{
	private int nCode;//服务器标识
	private int nOrder;//图片的顺序
	private String strImage;//导航栏图片地址
	public String getStrImage() {
		return strImage;
	}
	public void setStrImage(String strImage) {
		this.strImage = strImage;
	}
	public int getnOrder() {
		return nOrder;
	}
	public void setnOrder(int nOrder) {
		this.nOrder = nOrder;
	}
	public int getnCode() {
		return nCode;
	}
	public void setnCode(int nCode) {
		this.nCode = nCode;
	}
	
 
}
