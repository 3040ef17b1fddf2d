// Stand-in for the JPush client: the push service is not reachable here, so nothing is
// registered; the alias is only kept, and setAlias answers 0 (success) on the main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {

	/** The alias last given to setAlias. */
	public static String alias;

	/**
	 * Does nothing here, whereas JPush's init starts its push service.
	 */
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
		JPushInterface.alias = alias;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.gotResult(0, alias, null);
			}
		});
	}
}
