/*
 * The app's extras carried by a call: the interview group id, the company resume id and whether the call needs no
 * group.
 */
package com.tencent.liteav.model;

public class CallModel {
    public String extGroupId = "";
    public int companyResumeId = 0;
    public boolean not_require_group = false;
}
