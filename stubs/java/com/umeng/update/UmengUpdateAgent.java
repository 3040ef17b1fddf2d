// Stand-in for the Umeng update SDK: the update service is not reachable here. The published
// version is a setting, read at each check: the system properties umeng.versionCode (an int),
// umeng.version (its name) and umeng.updateLog; with none set, nothing is published. A check
// compares umeng.versionCode with the app's versionCode: a higher one gives status 0 with its
// UpdateResponse, anything else status 1, handed to the listener on the main thread. With auto
// popup on (the default), a newer version also shows the update dialog.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

	private static final int HAS_UPDATE = 0, NO_UPDATE = 1;

	private static boolean autoPopup = true;

	private static UmengUpdateListener listener;

	public static void setUpdateAutoPopup(boolean popup) {
		autoPopup = popup;
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
		check(context);
	}

	public static void forceUpdate(Context context) {
		check(context);
	}

	private static void check(final Context context) {
		final UpdateResponse response = newerVersion(context);
		final UmengUpdateListener l = listener;
		final boolean popup = autoPopup;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (popup && response != null) showUpdateDialog(context, response);
				// Only status 0 or 1 comes from this stub; Umeng's update listener can also get 2
				// (no Wi-Fi) or 3 (timeout).
				if (l != null) l.onUpdateReturned(response != null ? HAS_UPDATE : NO_UPDATE, response);
			}
		});
	}

	/** The published version when its versionCode is higher than the app's, else null. */
	private static UpdateResponse newerVersion(Context context) {
		Integer published = Integer.getInteger("umeng.versionCode");
		if (published == null) return null;
		try {
			if (published <= context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) return null;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
		UpdateResponse response = new UpdateResponse();
		response.version = System.getProperty("umeng.version");
		response.updateLog = System.getProperty("umeng.updateLog");
		return response;
	}

	/**
	 * Only an OK button here, which neither downloads nor installs, unlike Umeng's update dialog.
	 */
	public static void showUpdateDialog(Context context, UpdateResponse response) {
		new AlertDialog.Builder(context)
				.setTitle(response.version)
				.setMessage(response.updateLog)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
