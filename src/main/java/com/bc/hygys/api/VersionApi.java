/*
 * Builds the version-info URL by appending the fixed path version/getVersionInfo/1 to
 * Config.WEBSERVICE_URL. The path is also left in url.
 */
package com.bc.hygys.api;

public class VersionApi {

	/**  版本 ***/
	public static final int API_VERSION = 0x1101;
	public static final String ACTION_VERSION = "version/getVersionInfo/1";

	public static String url;
	
	public static String getVersionUrl(){
		 url = String.format(ACTION_VERSION);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
}
