/*
 * Callback that receives a request's result code, description and full JSON body.
 */
package app.net.request;

import org.json.JSONObject;

public interface RequestResultListener {

    void onResult(String resultCode, String desc, JSONObject jsonObject) ;
}
