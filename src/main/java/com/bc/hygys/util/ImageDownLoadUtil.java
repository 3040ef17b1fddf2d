/*
 * Downloads an image on a new background thread for each call and posts the decoded Bitmap to the
 * given Handler as msg.obj, where BgImageHandler can show it.
 */
package com.bc.hygys.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

/**
 * 图片下载：后台线程下载，Bitmap 作为 msg.obj 发给 Handler
 */
public class ImageDownLoadUtil {

	private static ImageDownLoadUtil instance = new ImageDownLoadUtil();

	public static ImageDownLoadUtil getInstance() {
		return instance;
	}

	public void getIconBitmap(Context context, final String url, final Handler handler) {
		// A fresh Thread is started per request with no pool or queue, so many calls mean as many
		// downloads running at once.
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					InputStream is = conn.getInputStream();
					// decodeStream returns null when the data is not a decodable image, and that
					// null is still sent as msg.obj.
					Bitmap bitmap = BitmapFactory.decodeStream(is);
					is.close();
					conn.disconnect();
					// obtainMessage takes a pooled Message bound to this handler, so sendMessage
					// delivers it on the handler's own looper thread.
					Message msg = handler.obtainMessage();
					msg.obj = bitmap;
					handler.sendMessage(msg);
				} catch (Exception e) {
					// Any failure is logged only and no message is sent, so the handler receives
					// nothing for that request.
					e.printStackTrace();
				}
			}
		}.start();
	}
}
