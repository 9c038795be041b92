/*
 * Holds one content piece with a string value, a type string, and an integer width and height, for
 * Java serialization.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

public class CooperationDetailContentList implements Serializable {
	
	
	private String strValue;
	/**
	 * Despite the str prefix, width and height are ints.
	 */
	private int strWidth;
	private int strHeight;
	private String strType;
	
	public String getStrValue() {
		return strValue;
	}
	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}
	public int getStrWidth() {
		return strWidth;
	}
	public void setStrWidth(int strWidth) {
		this.strWidth = strWidth;
	}
	public int getStrHeight() {
		return strHeight;
	}
	public void setStrHeight(int strHeight) {
		this.strHeight = strHeight;
	}
	public String getStrType() {
		return strType;
	}
	public void setStrType(String strType) {
		this.strType = strType;
	}

}
