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
 * <li>Description: 网络请求响应处理类，错误时回调带有Result的详细数据</li>
 * </ul>
 *
 */
final class ApiResultResponseHandler extends AsyncHttpResponseHandler {
	final ApiCallbackAdapter callback;
	final Context context;

	ApiResultResponseHandler(Context context, ApiCallbackAdapter callback) {
		super();
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Same failure routing as ApiResponseHandler: a non-null body goes to onFailure with the body
	 * text appended, and a null body goes to onError.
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

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Non-200 statuses and empty bodies produce no callback at all.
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
					// If this point is reached, errorMsg already holds the raw body text, and that
					// text is what onFailure receives.
					if (callback != null) {
						callback.onFailure(statusCode, errorMsg);
					}
					return;
				}
				// This is the only difference from ApiResponseHandler: nFlag 0 and -1 go to
				// onErrorResult with the whole Result, so callers can read fields beyond the error
				// text.
				switch (result.getnFlag()) {
				case 1:
					if (callback != null) {
						callback.onSuccess(result);
					}
					break;
				case 0:
					if (callback != null) {
						callback.onErrorResult(result.getStrError(), result);
					}
					break;
				case -1:
					if (callback != null) {
						callback.onErrorResult(result.getStrError(), result);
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
			// Byte counts are cast to int, so totals above Integer.MAX_VALUE wrap.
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
