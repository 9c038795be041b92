// Stand-in for the Tencent TPNS/XG push SDK's XGPushClickedResult: a notification the user tapped.
// No message arrives here (no push server), so none is ever made.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
