// Stand-in for the Tencent IM SDK's V2TIMSDKListener: told by the in-process IM when a login has
// gone through.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    /** The logged-in account has signed in on another device, which ends this login. */
    public void onKickedOffline() {
    }
}
