/*
 * Order history screen with completed and closed order pages, built through
 * TwoPageActivity.initPages.
 */
package com.bc.hygys.ui.shoporder;

import android.os.Bundle;
import android.view.View;

import com.bc.hygys.R;
import com.bc.hygys.ui.TwoPageActivity;

/**
 * 历史订单：交易完成和交易关闭两页
 */
public class OrderHistoryActivity extends TwoPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPages(savedInstanceState, R.layout.activity_history_order, "历史订单",
				R.id.transaction_completion_order_button, R.id.transaction_close_order_button,
				OrderCompletionActivity.class, OrderCloseActivity.class);
		reback.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		// Both pages reload on every return to this screen, not only the first time, through the
		// static instance fields of the two embedded activities.
		super.onResume();
		// 两个列表只在这里加载
		OrderCompletionActivity.instance.onRefresh();
		OrderCloseActivity.instance.onRefresh();
	}
}
