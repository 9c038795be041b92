// Stand-in for the TRTC calling demo's UserModel (as the app extended it): one call participant, with the app's
// interview fields (resume, position and group ids).
package com.tencent.liteav.login;

import java.io.Serializable;
import java.util.HashMap;

public class UserModel implements Serializable {
    public String userId;
    public String userName;
    public String userAvatar;
    public String userSig;
    public HashMap<String, byte[]> customInfo;
    public int organ_id;
    public int resume_id;
    public int company_resume_id;
    public int positionid;
    public String group_id;
    public String extGroupId;
    public boolean not_require_group;
}
