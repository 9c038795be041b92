// Stand-in for the Tencent IM SDK's V2TIMOfflinePushConfig: a vendor push channel's certificate id
// and the device token it gave.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    long businessID;
    String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }

    /** Plays the IM server's part (only tests read it): the business id the token was sent with. */
    public long getBusinessID() {
        return businessID;
    }

    public String getToken() {
        return token;
    }
}
