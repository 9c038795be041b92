// Stand-in for the Tencent TPNS/XG push SDK's XGPushShowedResult: a notification the SDK showed.
// No message arrives here (no push server), so none is ever made.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
