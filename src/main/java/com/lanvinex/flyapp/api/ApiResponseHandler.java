package com.lanvinex.flyapp.api;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.lanvinex.flyapp.R;
import com.lanvinex.flyapp.model.Result;
import com.lanvinex.flyapp.util.LogUtil;

import cz.msebera.android.httpclient.Header;

/**
 * 
 * <ul>
 * <li>Description: 网络请求响应处理类</li>
 * </ul>
 *
 */
final class ApiResponseHandler extends AsyncHttpResponseHandler {
	final ApiCallbackAdapter callback;
	final Context context;

	ApiResponseHandler(Context context, ApiCallbackAdapter callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	/**
	 * A failure with a body goes to onFailure, with the body appended to the base error text. A
	 * failure without a body goes to onError with the base text only.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {
		String errorMsg = context.getString(R.string.web_service_error);

		if (responseBody != null) {
			if (responseBody != null && responseBody.length > 0) {
				errorMsg += new String(responseBody);
			}

			if (error != null) {
				LogUtil.debug("AsyncHttpRequest", "e = " + error.getMessage());
			}
			if (callback != null) {
				callback.onFailure(statusCode, errorMsg);
			}
		} else if (callback != null) {
			callback.onError(errorMsg);
		}
		LogUtil.debug("AsyncHttpRequest", errorMsg + error.getMessage());
	}

	/**
	 * Only status 200 with a non-empty body is handled. Other status codes and empty bodies
	 * trigger no callback at all.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		if (statusCode == 200) {
			String errorMsg = context.getString(R.string.web_service_error);
			if (responseBody != null && responseBody.length > 0) {
				Result<Object> result;
				try {
					errorMsg = new String(responseBody);
					LogUtil.debug("AsyncHttpRequest", "before change json:::"
							+ errorMsg);
					result = JsonParser.parseResult(errorMsg);
					// log
					LogUtil.debug("AsyncHttpRequest", "onSuccess:::" + errorMsg);

					if (result == null) {
						return;
					}
				} catch (Exception e) {
					if (callback != null) {
						callback.onFailure(statusCode, errorMsg);
					}
					return;
				}
				// nFlag 1 means success. Both 0 and -1 go to onError with the server's error
				// string. Any other value goes to onFailure with that string and the HTTP status.
				switch (result.getnFlag()) {
				case 1:
					if (callback != null) {
						callback.onSuccess(result);
					}
					break;
				case 0:
					if (callback != null) {
						callback.onError(result.getStrError());
					}
					break;
				case -1:
					if (callback != null) {
						callback.onError(result.getStrError());
					}
					break;
				default:
					errorMsg = context
							.getString(R.string.web_service_error);
					if (callback != null) {
						callback.onFailure(statusCode, result.getStrError());
					}
					break;
				}
			}
		}
	}

	@Override
	public void onCancel() {
		Log.i("HttpRequest", "onCancel");
		if (callback != null) {
			callback.onCancel();
		}
		super.onCancel();
	}

	@Override
	public void onFinish() {
		if (callback != null) {
			callback.onFinish();
		}
		Log.i("HttpRequest", "onFinish");
		super.onFinish();
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		if (callback != null) {
			// Byte counts are cast to int, so totals above Integer.MAX_VALUE (about 2 GB) wrap.
			callback.onProgress((int) bytesWritten, (int) totalSize);
		}
		super.onProgress(bytesWritten, totalSize);
	}

	@Override
	public void onRetry(int retryNo) {
		Log.i("HttpRequest", "onRetry");
		if (callback != null) {
			callback.onRetry(retryNo);
		}
		super.onRetry(retryNo);
	}

	@Override
	public void onStart() {
		Log.i("HttpRequest", "onStart");
		if (callback != null) {
			callback.onStart();
		}
		super.onStart();

	}
}
