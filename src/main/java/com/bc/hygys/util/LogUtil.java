/*
 * Logs any object at error level under one fixed tag; String.valueOf turns null into the text
 * "null" rather than throwing.
 */
package com.bc.hygys.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

	private static final String TAG = "hygys";

	public static void e(Object msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
