/*
 * Return and exchange orders screen with one page for returns and one for exchanges, built through
 * TwoPageActivity.initPages.
 */
package com.bc.hygys.ui.shoporder;

import android.os.Bundle;
import android.view.View;

import com.bc.hygys.R;
import com.bc.hygys.ui.TwoPageActivity;

/**
 * 退换货订单：退货和换货两页
 */
public class OrderRebackOrReplacementActivity extends TwoPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initPages(savedInstanceState, R.layout.activity_reback_or_replacement_order, "退换货订单",
				R.id.reback_order_button, R.id.replacement_order_button,
				OrderRebackActivity.class, OrderReplacementActivity.class);
		reback.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		// Both pages reload on every return to this screen, not only the first time, through the
		// static instance fields of the two embedded activities.
		super.onResume();
		// 两个列表只在这里加载
		OrderRebackActivity.instance.onRefresh();
		OrderReplacementActivity.instance.onRefresh();
	}
}
