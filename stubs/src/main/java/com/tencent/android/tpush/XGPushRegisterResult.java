// Stand-in for the Tencent TPNS/XG push SDK's XGPushRegisterResult: the outcome of registerPush,
// with the token the device got.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
