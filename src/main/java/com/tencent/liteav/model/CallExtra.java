/*
 * Holds three call extras (group id, company resume id, group-not-required flag), copied from a
 * user, from a call, or passed in directly; every constructor overwrites all three field
 * initializers.
 */
package com.tencent.liteav.model;

import com.tencent.liteav.login.UserModel;

/**
 * Module:   CallExtra
 * <p>
 * Function: 通话附加信息（extGroupId、companyResumeId、not_require_group）
 */
public class CallExtra {
    public String extGroupId = "";
    public int companyResumeId = 0;
    public boolean not_require_group = false;

    /**
     * A null user throws NullPointerException on the first field read.
     */
    public CallExtra(UserModel user) {
        extGroupId = user.extGroupId;
        companyResumeId = user.company_resume_id;
        not_require_group = user.not_require_group;
    }

    public CallExtra(CallModel call) {
        extGroupId = call.extGroupId;
        companyResumeId = call.companyResumeId;
        not_require_group = call.not_require_group;
    }

    /**
     * extGroupId is stored as given, so passing null replaces the empty default.
     */
    public CallExtra(String extGroupId, int companyResumeId, boolean not_require_group) {
        this.extGroupId = extGroupId;
        this.companyResumeId = companyResumeId;
        this.not_require_group = not_require_group;
    }
}
