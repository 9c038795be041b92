/*
 * Turns request callbacks into RequestResultListener results that carry JSON. On failure it builds
 * an object from the code and description, logs it, and forwards it if a listener is set. On
 * success it parses the body and passes its resultCode, desc and the parsed object.
 */
package app.net.request;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseJsonParser implements RequestSender.Response {

    public final RequestHost host ;
    public final String url ;
    public final RequestResultListener listener ;


    public ResponseJsonParser(RequestHost host, String url, RequestResultListener listener){
        this.host = host ;
        this.url = url ;
        this.listener = listener ;
    }

    @Override
    public void onFailure(String resultCode, String desc) {
        // Failure data is packed as JSON so the listener gets the same three arguments as on
        // success.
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
            // Missing resultCode or desc fields come through as empty strings rather than null.
            listener.onResult(jsonObject.optString("resultCode"), jsonObject.optString("desc"), jsonObject) ;
        } catch (Exception e){
            e.printStackTrace();
            // If parsing throws, the result is sent down the failure path with a fixed code
            // instead.
            onFailure("102223", "数据解析异常");
        }
    }
}
