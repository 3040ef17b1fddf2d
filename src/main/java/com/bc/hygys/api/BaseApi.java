/*
 * Builds absolute web-service URLs for the supplier login, profile, feedback, account,
 * account-history and password-reset endpoints. Each getter fills one ACTION template with
 * String.format and stores that path in the shared static url field. It then returns the path
 * prefixed with Config.WEBSERVICE_URL. Each API_ code pairs with the ACTION template that has the
 * same suffix, but the getters never read the codes.
 */
package com.bc.hygys.api;

public class BaseApi {

	/**
	 * Every getter in this class overwrites this with its formatted path, without the base prefix.
	 * It holds only the latest call's path; callers get the full URL from the return value.
	 */
	public static String url;

	public static final int API_LOGIN = 0x3001;
	public static final String ACTION_LOGIN = "supplier/loginV2";
	
	public static final int API_SUPPLIER_INFORMATION = 0x3002;
	/**
	 * %S upper-cases its argument, but an int id has only digits, so supplierId 42 still yields
	 * supplier/getSupplier/42.
	 */
	public static final String ACTION_SUPPLIER_INFORMATION = "supplier/getSupplier/%S";
	
	public static final int API_FEED_BACK = 0x3003;
	public static final String ACTION_FEED_BACK = "feedback/addFeedback";
	
	public static final int API_SUPPLIER_ACOUNT = 0x3004;
	public static final String ACTION_SUPPLIER_ACOUNT = "supplierAccount/getSupplierAccount/%S";
	
	public static final int API_SUPPLIER_ACOUNT_HISTORY = 0x3005;
	public static final String ACTION_SUPPLIER_ACOUNT_HISTORY = "supplierAccount/listSupplierAccountHistory/%s/%s/%s";
	
	public static final int API_SUPPLIER_SENDRESETPWDSMSCODE = 0x3006;
	public static final String ACTION_SUPPLIER_SENDRESETPWDSMSCODE = "supplier/sendResetPwdSmsCode/%s";
	
	public static final int API_SUPPLIER_RESETPASSWORD = 0x3007;
	public static final String ACTION_SUPPLIER_RESETPASSWORD = "supplier/resetPassword";
	
	/**
	 * String.format with no arguments returns the template unchanged. Any template used this way
	 * must therefore contain no % conversion, or the call throws.
	 */
	public static String getLoginUrl(){
		 url = String.format(ACTION_LOGIN);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	public static String getSupplierInformationUrl(int supplierId){
		 url = String.format(ACTION_SUPPLIER_INFORMATION, supplierId);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	public static String getFeedbackUrl(){
		 url = String.format(ACTION_FEED_BACK);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	public static String getSupplierAccountUrl(int supplierId){
		 url = String.format(ACTION_SUPPLIER_ACOUNT, supplierId+"");
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	/**
	 * Each int is turned into a string before formatting. For example, supplierId 9, pageNo 2 and
	 * pageSize 20 give supplierAccount/listSupplierAccountHistory/9/2/20 after the base prefix.
	 */
	public static String getlistSupplierAccountHistoryUrl(int supplierId, int pageNo, int pageSize){
		 url = String.format(ACTION_SUPPLIER_ACOUNT_HISTORY, supplierId+"", pageNo+"", pageSize+"");
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	/**
	 * The phone value is inserted as-is, with no encoding. A null phone becomes the text null in
	 * the path.
	 */
	public static String getSendResetPwdSmsCodeUrl(String phone){
		 url = String.format(ACTION_SUPPLIER_SENDRESETPWDSMSCODE, phone);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	public static String getResetPasswordUrl(){
		 url = String.format(ACTION_SUPPLIER_RESETPASSWORD);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
}
