/*
 * Plain Serializable bean for one area record: an id, a name, the ids topid and parentid, and a
 * child count, with getters, setters and a toString that prints every field.
 */
package com.lanvinex.flyapp.model.db;

import java.io.Serializable;

public class Area implements Serializable {
	/**
	 * Fixed value so serialized Area objects stay readable while the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 4250465739002139002L;
	/**
	 * Stays -1 until the two-argument constructor or setId assigns an id.
	 */
	private int id = -1;
	private int topid;
	private int parentid;
	private String name;
	/**
	 * Starts at zero until setChildCount is called.
	 */
	private int childCount = 0;

	public Area() {
		super();
	}

	public Area(int id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTopid() {
		return topid;
	}

	public void setTopid(int topid) {
		this.topid = topid;
	}

	public int getParentid() {
		return parentid;
	}

	public void setParentid(int parentid) {
		this.parentid = parentid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getChildCount() {
		return childCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	@Override
	public String toString() {
		return "Area [id=" + id + ", topid=" + topid + ", parentid=" + parentid
				+ ", name=" + name + ", childCount=" + childCount + "]";
	}
}
