package com.bc.hygys.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具
 */
public class TimeUtil {

	/** 毫秒时间戳按 pattern 格式化 */
	public static String getFormatTimeFromTimestamp(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/** 时间按 pattern 格式化 */
	public static String getStringFromTime(Date date, String pattern) {
		return new SimpleDateFormat(pattern).format(date);
	}
}
