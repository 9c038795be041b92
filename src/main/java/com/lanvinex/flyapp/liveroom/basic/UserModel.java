/*
 * Serializable holder for a user's id, sign-in signature, contact and profile fields, and the kind
 * of session, which defaults to NONE.
 */
package com.lanvinex.flyapp.liveroom.basic;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String userId;
    public String phone;
    public String userSig;
    public String userAvatar;
    public String userName;
    public UserType userType = UserType.NONE;

    public enum UserType {
        NONE, MEETING, CALLING, CHAT_SALON, VOICE_ROOM, LIVE_ROOM
    }

}
