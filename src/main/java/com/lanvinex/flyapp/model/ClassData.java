/*
 * Holds a record with an id, a name, a year, a deleted flag, and creation and update times, moved
 * through Java serialization.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

public class ClassData implements Serializable{

    private  int nid;
	  private  String name;
	  private  int year;
	  /**
	   * Stored as an int rather than a boolean, so callers compare its numeric value.
	   */
	  private  int isDeleted;
	  /**
	   * Both times are kept as strings with no parsing here, so their format comes from whoever
	   * sets them.
	   */
	  private  String createTime;
	  private  String updateTime;
	public int getNid() {
		return nid;
	}
	public void setNid(int nid) {
		this.nid = nid;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getIsdeleted() {
		return isDeleted;
	}
	public void setIsdeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}
	public String getCreatetime() {
		return createTime;
	}
	public void setCreatetime(String createTime) {
		this.createTime = createTime;
	}
	public String getUpdatetime() {
		return updateTime;
	}
	public void setUpdatetime(String updateTime) {
		this.updateTime = updateTime;
	}

}
