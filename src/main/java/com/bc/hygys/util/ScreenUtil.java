package com.bc.hygys.util;

import android.content.Context;

/**
 * 屏幕工具
 */
public class ScreenUtil {

	/** 屏幕宽度（像素） */
	public static int ScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** dp 转 px */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
