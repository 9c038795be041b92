// Stand-in for the Tencent LBS search SDK's HttpResponseListener: receives the answer of a TencentSearch request, or
// its failure (code, message, cause).
package com.tencent.lbssearch.httpresponse;

public abstract class HttpResponseListener<T> {

    public abstract void onSuccess(int statusCode, T object);

    public abstract void onFailure(int statusCode, String responseString, Throwable throwable);
}
