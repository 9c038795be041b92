package com.lanvinex.flyapp.api;

import com.lanvinex.flyapp.model.Result;

/**
 * <ul>
 * <li>Description: 网络接口回调处理接口</li>
 * </ul>
 * 
 */
public interface ApiCallback {
	/**
	 * @fn onSuccess
	 * @brief 服务端返回的数据正常
	 * @param result
	 */
	void onSuccess(Result<Object> result);

	/**
	 * @fn onFailure
	 * @brief 服务端返回异常
	 * @param code
	 * @param msg
	 */
	void onFailure(int code, String msg);

	/**
	 * @fn onStart
	 * @brief 请求开始
	 */
	void onStart();

	/**
	 * @fn onFinish
	 * @brief 请求结束
	 */
	void onFinish();

	/**
	 * @fn onCancel
	 * @brief 取消请求
	 */
	void onCancel();

	/**
	 * @fn onRetry
	 * @brief 请求重试
	 * @param retryNo
	 */
	void onRetry(int retryNo);

	/**
	 * Called with a message only. ApiResponseHandler uses it when a failed request has no response
	 * body, or when the server replies with nFlag 0 or -1.
	 */
	void onError(String msg);

	/**
	 * @fn onProgress
	 * @brief
	 * @param current
	 * @param length
	 */
	void onProgress(int current, int length);

	/**
	 * @fn onErrorResult
	 * @brief 返回错误，带有Result的详细数据
	 * @param error
	 * @param result
	 */
	void onErrorResult(String error, Result<Object> result);

}
