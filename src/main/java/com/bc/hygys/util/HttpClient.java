/*
 * Static wrapper over one shared loopj AsyncHttpClient for GET and POST; requests run
 * asynchronously and their results arrive through the given response handler.
 */
package com.bc.hygys.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 异步 HTTP 请求（loopj）
 */
public class HttpClient {

	/**
	 * One client serves the whole app, so any setting applied to it affects every request.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.get(url, params, handler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}
}
