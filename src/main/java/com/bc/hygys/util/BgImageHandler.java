/*
 * Handler on the main looper that puts the Bitmap from msg.obj into one ImageView, so background
 * threads such as ImageDownLoadUtil's download thread can post images to the screen.
 */
package com.bc.hygys.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

/**
 * 把收到的 Bitmap（msg.obj）设置到 ImageView
 */
public class BgImageHandler extends Handler {

	private ImageView imageView;

	public BgImageHandler(ImageView imageView) {
		// Uses the main looper whatever thread builds the handler, because views may only be
		// changed on the UI thread.
		super(Looper.getMainLooper());
		this.imageView = imageView;
	}

	@Override
	public void handleMessage(Message msg) {
		imageView.setImageBitmap((Bitmap) msg.obj);
	}
}
