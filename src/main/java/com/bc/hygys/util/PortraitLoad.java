/*
 * Shows an image from a URL in an ImageView through the shared Universal Image Loader instance,
 * caching it in memory and on disk and optionally rounding its corners.
 */
package com.bc.hygys.util;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 图片加载（Universal Image Loader）
 */
public class PortraitLoad {

	/** round 为圆角像素，0 不做圆角 */
	public static void RoundImage(String url, ImageView imageView, Context context, int round) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true);
		// A round of zero or less keeps the default displayer, so the corners stay square.
		if (round > 0) {
			builder.displayer(new RoundedBitmapDisplayer(round));
		}
		// ImageLoader.getInstance must already be initialised with a configuration before this
		// call is made.
		ImageLoader.getInstance().displayImage(url, imageView, builder.build());
	}
}
