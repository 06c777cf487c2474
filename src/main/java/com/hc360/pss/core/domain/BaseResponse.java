/*
 * Holds the outcome that every service response here shares: a success flag, a failure reason and
 * a prompt message. The constructors fill these three fields left to right, each longer one adding
 * the next field, and the setters change any of them afterwards, as subclasses such as
 * CategoryPIExtendsResponse rely on.
 */
package com.hc360.pss.core.domain;

/**
 * 响应基类：成功标识、失败原因和提示信息。The no-argument constructor starts successful, and
 * errorReason and message stay null unless given.
 */
public class BaseResponse {

	/**
	 * 是否成功
	 */
	private boolean success = true;

	/**
	 * 失败原因
	 */
	private String errorReason;

	/**
	 * 提示信息
	 */
	private String message;

	public BaseResponse() {
	}

	/**
	 * A false isSuccess given here leaves errorReason null, so readers of a failed response must
	 * allow a missing reason.
	 */
	public BaseResponse(boolean isSuccess) {
		this.success = isSuccess;
	}

	public BaseResponse(boolean isSuccess, String errorReason) {
		this.success = isSuccess;
		this.errorReason = errorReason;
	}

	public BaseResponse(boolean isSuccess, String errorReason, String message) {
		this.success = isSuccess;
		this.errorReason = errorReason;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public void setErrorReason(String errorReason) {
		this.errorReason = errorReason;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
