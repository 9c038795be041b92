/*
 * Adapts raw request outcomes into RequestResultListener calls that always carry a JSONObject.
 * Failures are wrapped in a small object holding resultCode and desc. Successful responses are
 * parsed as JSON, and their resultCode and desc fields are passed alongside the whole object.
 */
package app.net.request;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseJsonHandler implements RequestSender.Response {

    public final RequestHost host ;
    public final String url ;
    public final RequestResultListener listener ;


    public ResponseJsonHandler(RequestHost host, String url, RequestResultListener listener){
        this.host = host ;
        this.url = url ;
        this.listener = listener ;
    }

    @Override
    public void onFailure(String resultCode, String desc) {
        // Builds the same resultCode/desc shape a server reply has, so listeners read failures and
        // successes the same way.
        JSONObject errorResult = new JSONObject() ;
        try {
            errorResult.put("resultCode",resultCode) ;
            errorResult.put("desc", desc) ;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("Request", "request failed , url : " + url + ">>>>>errorMsg : "+errorResult.toString());
        if (null != listener) {
            listener.onResult(resultCode, desc, errorResult);
        }
    }

    @Override
    public void onSuccess(String result) {
        Log.e("Request", "request success , url : " + url + ">>>>result : " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns an empty string when a key is absent, so replies without these
            // fields still reach the listener.
            listener.onResult(jsonObject.optString("resultCode"), jsonObject.optString("desc"), jsonObject) ;
        } catch (Exception e){
            e.printStackTrace();
            // A body that is not valid JSON becomes a failure with a fixed code, so the listener
            // is still called.
            onFailure("102223", "数据解析异常");
        }
    }
}
