/*
 * Single app-wide list of activities: pushActivity records one, and finishActivities finishes
 * every recorded activity still running, then empties the list.
 */
package com.bc.hygys.util;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/**
 * Activity 栈
 */
public class ActivityStack {

	private static ActivityStack instance = new ActivityStack();

	private List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void pushActivity(Activity activity) {
		activities.add(activity);
	}

	/** 关闭所有仍打开的 Activity */
	public void finishActivities() {
		for (Activity activity : activities) {
			// Activities already finishing are skipped, so finish is not called on them again.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// The list is cleared after the loop rather than inside it, so the iteration never
		// modifies the list it is walking.
		activities.clear();
	}
}
