package com.lanvinex.flyapp.api;

import com.lanvinex.flyapp.model.Result;

/**
 * 
 * <ul>
 * <li>Description: 网络接口回调事件类</li>
 * </ul>
 *
 */
public abstract class ApiCallbackAdapter implements ApiCallback {
	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onRetry(int retryNo) {

	}

	@Override
	public void onCancel() {

	}

	/**
	 * onSuccess stays abstract, so every subclass must handle success. All other callbacks default
	 * to doing nothing.
	 */
	@Override
	public abstract void onSuccess(Result<Object> result);

	@Override
	public void onFailure(int code, String msg) {

	}

	@Override
	public void onError(String msg) {

	}

	@Override
	public void onProgress(int current, int length) {

	}

	@Override
	public void onErrorResult(String error, Result<Object> resultObj) {

	}
}
