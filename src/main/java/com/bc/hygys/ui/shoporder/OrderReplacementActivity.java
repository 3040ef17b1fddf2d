/*
 * Shows one paged list of supplier shop orders from OrderApi.getListShopOrderChangeUrl(), with
 * pull-to-refresh and load-more on a CustomListView. onRefresh, Select and onLoadMore set
 * currentPage and trigger getOrderShop. Its result returns to httpOnResponse, which appends to
 * mList and notifies the adapter, or to httpOnError, which undoes the page step. The filter comes
 * from the static Constants.isSelect and Constants.params.
 */
package com.bc.hygys.ui.shoporder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.ShopOrderAdapter;
import com.bc.hygys.api.OrderApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.model.ShopOrder;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.CommonMethod;
import com.bc.hygys.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderReplacementActivity extends BaseActivity implements
		CustomListView.OnRefreshListener, CustomListView.OnLoadMoreListener {

	/**
	 * Set to the latest instance in onCreate so code outside this activity can reach it.
	 */
	public static OrderReplacementActivity instance = null;
	private CustomListView clv;
	ShopOrderAdapter adapter;
	ArrayList<ShopOrder> mList;
	/**
	 * Page number starting at 1; it is raised before each load-more request and lowered again on
	 * error.
	 */
	private int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_base);
		instance = this;
		mrequestQueue = Volley.newRequestQueue(this);
		initView();
	}

	/**
	 * Reloads with the current filter from page 1, as onRefresh does.
	 */
	public void Select() {
		currentPage = 1;
		// Rows are cleared first because each response is appended; otherwise a reload would keep
		// the old rows above page 1.
		mList.clear();
		adapter.notifyDataSetChanged();
		getOrderShop();
	}

	private void initView() {
		clv = (CustomListView) findViewById(R.id.clv);
		clv.setOnRefreshListener(this);
		clv.setOnLoadListener(this);
		mList = new ArrayList<ShopOrder>();
		adapter = new ShopOrderAdapter(this, mList);
		clv.setAdapter(adapter);
		clv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Click positions are one ahead of list indexes, so position 1 maps to the first
				// order in the adapter's list.
				long shopOrderId = adapter.getmList().get(position - 1)
						.getShopOrderId();
				Intent intent = new Intent(OrderReplacementActivity.this,
						ShopOrderDetailActivity.class);
				intent.putExtra("ShopOrderId", shopOrderId + "");
				startActivity(intent);
			}
		});
	}

	// 获取更换的订单
	private void getOrderShop() {
		Map<String, String> params;
		// With a filter active, the shared Constants.params map is reused and written in place, so
		// the keys put below stay in it.
		if (Constants.isSelect == false) {
			params = new HashMap<String, String>();
		} else {
			params = Constants.params;
		}
		params.put("supplierId",
				Constants.getSupplier(this).getSupplierId() + "");
		// The staff id is sent only for role 1.
		if (Constants.getSupplier(this).getRole() == 1) {
			params.put("supplierStaffId",
					Constants.getSupplier(this).getSupplierStaffId() + "");
		}
		params.put("pageNo", currentPage + "");
		params.put("pageSize", PAGE_SIZE + "");
		// OrderApi.API_LIST_SHOP_ORDER_CHANGE must match the case in httpOnResponse.
		httpPostRequest(this, mrequestQueue,
				OrderApi.getListShopOrderChangeUrl(), params,
				OrderApi.API_LIST_SHOP_ORDER_CHANGE);
	}

	@Override
	protected void httpOnResponse(String result, int action) {
		switch (action) {
		case OrderApi.API_LIST_SHOP_ORDER_CHANGE:
			Type dataType = new TypeToken<DataPage<ShopOrder>>() {
			}.getType();
			DataPage<ShopOrder> data = new Gson().fromJson(result, dataType);
			List<ShopOrder> entityList = data.getData();
			mList.addAll(entityList);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Once the adapter's count equals the server's totalCount, load-more stops; for
			// example, after 10 + 10 + 3 rows against a totalCount of 23.
			if (adapter.getCount() == data.getTotalCount()) {
				clv.onNoLoadMore();
			}
			break;
		}
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		// The refresh or load indicator is closed on every error before the error kind is checked.
		CommonMethod.onLoad(clv);
		if (error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
			clv.onNoLoadMore();
		}
		// A failed page is asked for again by the next load-more.
		if (currentPage > 1) currentPage--;
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; an error answer sets it back.
		currentPage++;
		getOrderShop();
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		mList.clear();
		adapter.notifyDataSetChanged();
		getOrderShop();
	}
}
