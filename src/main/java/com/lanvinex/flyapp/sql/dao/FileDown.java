package com.lanvinex.flyapp.sql.dao;

/**
 * Entity mapped to table "file_down".
 */
public class FileDown {

    private Long id;
    private String fileName;
    private String url;
    private int totalSize;
    private int compeleteSize;
    private int startPos;
    private int endPos;

    public FileDown() {
    }

    public FileDown(Long id, String fileName, String url, int totalSize, int compeleteSize, int startPos, int endPos) {
        this.id = id;
        this.fileName = fileName;
        this.url = url;
        this.totalSize = totalSize;
        this.compeleteSize = compeleteSize;
        this.startPos = startPos;
        this.endPos = endPos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getCompeleteSize() {
        return compeleteSize;
    }

    public void setCompeleteSize(int compeleteSize) {
        this.compeleteSize = compeleteSize;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public int getEndPos() {
        return endPos;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

}
