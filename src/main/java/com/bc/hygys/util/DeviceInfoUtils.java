/*
 * Reads the device's ANDROID_ID from the secure settings.
 */
package com.bc.hygys.util;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceInfoUtils {

	/** ANDROID_ID，没有时返回 "" */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// A missing id becomes an empty string, so callers can send or concatenate it without a
		// null check.
		return id == null ? "" : id;
	}
}
