/*
 * Holds one cooperation entry: id, name, title, deadline and creation times, detail text, image,
 * link, topic id and name, a show flag, and a list of content pieces. It is sent through Java
 * serialization, so the whole object graph, including the list and its elements, is written.
 */
package com.lanvinex.flyapp.model;

import java.io.Serializable;
import java.util.List;

public class CooperationDetailData implements Serializable {
	
	/**
	 * The concrete list assigned here must itself be serializable, because List does not extend
	 * Serializable; the element class already is.
	 */
	private List<CooperationDetailContentList> listData;
	private int nId;
	private String strName;
	private String strTitle;
	/**
	 * Times are plain strings, with no parsing in this class.
	 */
	private String strDeadlinetime;
	
	private String strCreatetime;//合作创建时间
	public String getStrCreatetime() {
		return strCreatetime;
	}
	public void setStrCreatetime(String strCreatetime) {
		this.strCreatetime = strCreatetime;
	}
	private String strDetail;//合作内容补充
	private String strImg;//合作项目图片
	private String strUrl;//合作项目链接
	private int nTopicId;// 合作专题ID
	private String strTopicName;// 合作专题名称
	/**
	 * Held as an int; this class only stores it and never interprets it.
	 */
	private int nIsshow;
	public int getnIsshow() {
		return nIsshow;
	}
	public void setnIsshow(int nIsshow) {
		this.nIsshow = nIsshow;
	}
	public int getnTopicId() {
		return nTopicId;
	}
	public void setnTopicId(int nTopicId) {
		this.nTopicId = nTopicId;
	}
	public String getStrUrl() {
		return strUrl;
	}
	public void setStrUrl(String strUrl) {
		this.strUrl = strUrl;
	}
	public String getStrImg() {
		return strImg;
	}
	public void setStrImg(String strImg) {
		this.strImg = strImg;
	}
	public String getStrDetail() {
		return strDetail;
	}
	public void setStrDetail(String strDetail) {
		this.strDetail = strDetail;
	}

	public String getStrDeadlinetime() {
		return strDeadlinetime;
	}
	public void setStrDeadlinetime(String strDeadlinetime) {
		this.strDeadlinetime = strDeadlinetime;
	}
	public int getnId() {
		return nId;
	}
	public void setnId(int nId) {
		this.nId = nId;
	}
	public String getStrName() {
		return strName;
	}
	public void setStrName(String strName) {
		this.strName = strName;
	}
	public String getStrTitle() {
		return strTitle;
	}
	public void setStrTitle(String strTitle) {
		this.strTitle = strTitle;
	}
	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<CooperationDetailContentList> getListData() {
		return listData;
	}
	public void setListData(List<CooperationDetailContentList> listData) {
		this.listData = listData;
	}
	public String getStrTopicName() {
		return strTopicName;
	}
	public void setStrTopicName(String strTopicName) {
		this.strTopicName = strTopicName;
	}

}
