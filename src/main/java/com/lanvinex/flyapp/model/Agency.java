/*
 * Holds one agency record (id, name, city id) plus working fields for a distance, a first
 * character, a temporary id and a weight. Agencies sort by distance through compareTo. It is
 * Serializable, so the whole object can be written as one Java serialization stream.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;

public class Agency implements Serializable ,Comparable<Agency>{

	/**
	 * Fixed stream version: changing it makes Agency objects serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -6573126576366623261L;
	private int id;
	private String name;
	private int cityId;

	private String firstChar;
	/**
	 * A boxed Double, so it stays null until set; compareTo reads it on both sides.
	 */
	private Double nDistance;
	private int tempId;
	private int weight;
	
	public Double getnDistance() {
		return nDistance;
	}
	public void setnDistance(Double nDistance) {
		this.nDistance = nDistance;
	}
	public int getTempId() {
		return tempId;
	}
	public void setTempId(int tempId) {
		this.tempId = tempId;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public String getFirstchar() {
		return firstChar;
	}
	public void setFirstchar(String firstChar) {
		this.firstChar = firstChar;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCityid() {
		return cityId;
	}
	public void setCityid(int cityId) {
		this.cityId = cityId;
	}

	/**
	 * Sorts by nDistance ascending through Double.compareTo, so 1.5 sorts before 3.0; both
	 * agencies need a non-null distance before sorting, or a NullPointerException is thrown.
	 */
	@Override
	public int compareTo(Agency another) {
		return this.getnDistance().compareTo(another.getnDistance());
	}
}
