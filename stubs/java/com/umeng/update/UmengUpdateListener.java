// Stand-in for the Umeng update SDK's listener: the update service is not reachable here.
package com.umeng.update;

public interface UmengUpdateListener {
	/** updateStatus: 0 a newer version, 1 no update. */
	void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
