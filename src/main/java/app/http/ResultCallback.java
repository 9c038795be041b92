/*
 * Receives a parsed Result<Object> through its single method, onResult.
 */
package app.http;

import com.lanvinex.flyapp.httprequest.Result;

public abstract interface ResultCallback {

    public void onResult(Result<Object> result);
}
