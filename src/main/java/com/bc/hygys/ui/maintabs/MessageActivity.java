/*
 * Message tab with two pages, the message list and the bulletin list, built through
 * TwoPageActivity.initPages.
 */
package com.bc.hygys.ui.maintabs;

import android.os.Bundle;

import com.bc.hygys.R;
import com.bc.hygys.ui.TwoPageActivity;
import com.bc.hygys.ui.message.BulletinListActivity;
import com.bc.hygys.ui.message.MessageListActivity;

/**
 * 消息标签页：消息和公告两页
 */
public class MessageActivity extends TwoPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// radiobtn_message selects page 0, the messages, and radiobtn_bulletion selects page 1,
		// the bulletins.
		initPages(savedInstanceState, R.layout.activity_message, "消息",
				R.id.radiobtn_message, R.id.radiobtn_bulletion,
				MessageListActivity.class, BulletinListActivity.class);
	}

	@Override
	protected void onResume() {
		// Both lists reload on every return to this screen, through the static instance fields of
		// the two embedded activities that initPages started in onCreate.
		super.onResume();
		// 两个列表只在这里加载
		MessageListActivity.instance.onRefresh();
		BulletinListActivity.instance.onRefresh();
	}
}
