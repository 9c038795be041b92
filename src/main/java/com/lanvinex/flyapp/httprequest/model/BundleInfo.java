/*
 * Describes one downloadable bundle release as public fields with plain accessors: checksum, size
 * both as text and as an int length, version name and code, platform name, notes, a deletion flag,
 * an update time, and the two path parts joined by getPatchUrl. Setters store values unchanged.
 */
package com.lanvinex.flyapp.httprequest.model;

import java.io.Serializable;

public class BundleInfo implements Serializable {
    /**
     * Shares its serialVersionUID value with Data and BundleInfoData; changing it makes previously
     * serialized instances unreadable.
     */
    public static final long serialVersionUID = -3560165089499801750L;

    public String file_md5;

    public String jsurl;

    public String versionname;

    public String os_name;

    public String updateinfo;

    /**
     * Stored as an int, not a boolean; this class gives its values no meaning.
     */
    public int isdeleted;

    public String patch_file_path;

    public String file_size;

    public int id;

    /**
     * Kept as text, so ordering versions needs parsing; comparing the strings directly would put
     * "10" before "9".
     */
    public String versioncode;

    public int file_length;

    public String updatetime;

    public String getFile_md5() {
        return file_md5;
    }

    public String getJsurl() {
        return jsurl;
    }

    public String getVersionname() {
        return versionname;
    }

    public String getOs_name() {
        return os_name;
    }

    public String getUpdateinfo() {
        return updateinfo;
    }

    public int getIsdeleted() {
        return isdeleted;
    }

    public String getPatch_file_path() {
        return patch_file_path;
    }

    public String getFile_size() {
        return file_size;
    }

    public int getId() {
        return id;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public int getFile_length() {
        return file_length;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    public void setFile_length(int file_length) {
        this.file_length = file_length;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setJsurl(String jsurl) {
        this.jsurl = jsurl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOs_name(String os_name) {
        this.os_name = os_name;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUpdateinfo(String updateinfo) {
        this.updateinfo = updateinfo;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public void setIsdeleted(int isdeleted) {
        this.isdeleted = isdeleted;
    }

    public void setPatch_file_path(String patch_file_path) {
        this.patch_file_path = patch_file_path;
    }

    public String getPatchUrl() {
        return patch_file_path + jsurl;
    }
}
