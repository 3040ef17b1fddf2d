/*
 * Carries one API error: an integer error id, a URL and a result code stored as text. The int
 * constants name the server's codes: SUCCESS_CODE is 0 and every failure is negative, ranging from
 * -1 to -13 plus -99 for a server exception.
 */
package com.bc.hygys.model;

/**
 * 接口Error错误
 */
public class Error
{
	/**
	 * partnerCode错误
	 */
	public static final int ERROR_PARTNER_CODE = -1;

	/**
	 * inputCharset错误
	 **/
	public static final int ERROR_INPUTCHARSET_CODE = -2;

	/**
	 * 签名错误
	 */
	public static final int ERROR_SIGN_CODE = -3;

	/**
	 * 用户名或密码错误
	 */
	public static final int ERROR_LOGIN_FAILURE = -4;

	/**
	 * 操作不允许
	 */
	public static final int ERROR_OPERATION_NOTALLOWED = -5;

	/**
	 * 数据不存在
	 */
	public static final int ERROR_NO_DATA = -6;

	/**
	 * 调用接口失败
	 */
	public static final int ERROR_CALLING_FAIL = -7;

	/**
	 * 发送短信失败
	 */
	public static final int ERROR_SENDSMSFAIL = -8;

	/**
	 * 手机号已存在
	 */
	public static final int ERROR_MOBILE_EXISTED = -9;

	/**
	 * 服务器程序异常
	 */
	public static final int ERROR_SERVER_EXCEPTION = -99;

	/**
	 * 请求无错误
	 */
	public static final int SUCCESS_CODE = 0;

	/**
	 * 登录名称不存在
	 */
	public static final int ERROR_LOGIN_NOT_EXIST = -11;

	/**
	 * 为空或者已审核
	 */
	public static final int ERROR_LOGIN_VERIFING = -12;

	/**
	 * 原密码错误
	 */
	public static final int ERROR_OLD_PASSWORD = -13;

	/**
	 * Meant to be compared with the int constants above, for example ERROR_LOGIN_FAILURE (-4) for
	 * a wrong user name or password.
	 */
	private int errorId;

	private String url;

	/**
	 * Stored as a String while the constants are ints, so a comparison against them needs the text
	 * parsed first.
	 */
	private String resultCode;

	public int  getErrorId() {
		return errorId;
	}

	public void setErrorId(int errorId) {
		this.errorId = errorId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

}
