package com.bc.hygys.util;

import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtils {

	/** null 或 "" */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** null 或只有空白 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** 11位手机号，以1开头 */
	public static boolean isPhone(String str) {
		return str != null && str.matches("1\\d{10}");
	}

	/** 控件文字，去掉首尾空白 */
	public static String getTextViewString(TextView tv) {
		return tv.getText().toString().trim();
	}
}
