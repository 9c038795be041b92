/*
 * Holds a download's total size, completed bytes and URL as returned by prepareLoadInfo, along
 * with a percentage helper.
 */
package com.lanvinex.flyapp.service.download;

public class LoadInfo {
	public int fileSize;// 文件大小

	private int complete;// 完成度

	private String urlString;// 下载器的网址

	public LoadInfo(int fileSize, int complete, String urlString) {
		this.fileSize = fileSize;
		this.complete = complete;
		this.urlString = urlString;
	}

	public LoadInfo() {

	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int finished) {
		this.fileSize = finished;
	}

	public int getComplete() {
		return complete;
	}

	public void setComplete(int complete) {
		this.complete = complete;
	}

	public String getUrlString() {
		return urlString;
	}

	public void setUrlString(String urlstring) {
		this.urlString = urlstring;
	}

	@Override
	public String toString() {
		return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete + ", urlstring=" + urlString + "]";
	}

	/**
	 * The multiplication is done in long so large sizes do not overflow int, and a zero size
	 * returns 0; for example, 250 of 1000 gives 25.
	 */
	public int getPercent() {
		return fileSize == 0 ? 0 : (int) (complete * 100L / fileSize);
	}

}
