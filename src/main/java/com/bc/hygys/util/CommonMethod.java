/*
 * Ends both the pull-to-refresh and the load-more state of a CustomListView in one call, whichever
 * of the two was running.
 */
package com.bc.hygys.util;

import com.bc.hygys.widget.CustomListView;

/**
 * 公共方法
 */
public class CommonMethod {

	/** 结束列表的刷新和加载更多 */
	public static void onLoad(CustomListView listView) {
		listView.onRefreshComplete();
		listView.onLoadMoreComplete();
	}
}
