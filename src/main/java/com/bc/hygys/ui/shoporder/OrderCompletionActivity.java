/*
 * Shows this supplier's finished shop orders, a page at a time, in a pull-to-refresh list. Each
 * load path (onRefresh, onLoadMore and the public Select) sets currentPage and calls getOrderShop,
 * which posts the query with optional filter parameters. BaseActivity hands the reply to
 * httpOnResponse, which appends the decoded page and checks whether all rows are loaded, or to
 * httpOnError, which steps the page back. Selecting a row opens ShopOrderDetailActivity with the
 * chosen order's id as a string extra.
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

/**
 * 已完成订单
 */
public class OrderCompletionActivity extends BaseActivity implements CustomListView.OnRefreshListener, CustomListView.OnLoadMoreListener {
	/**
	 * Finished orders for this supplier, posted 30 per page under action code OrderApi.API_LIST_SHOP_ORDER_FINISHED.
	 */
	public static OrderCompletionActivity instance = null;
	private CustomListView clv;
	ShopOrderAdapter adapter;
	ArrayList<ShopOrder> mList;
	
	/**
	 * Page number for the next request; it is 1 after refresh or Select and grows by one per
	 * load-more.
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
	 * Empties the list and refetches from page 1.
	 */
	public void Select(){
		// Select matches onRefresh and is public, so code holding the static instance can trigger
		// a reload.
		currentPage = 1;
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
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The adapter's list supplies the order, and the position is shifted down by one
				// because list position 0 is not an order row.
				ShopOrder shopOrder = adapter.getmList().get(position-1);
				long ShopOrderId=shopOrder.getShopOrderId();
				Intent intent = new Intent(OrderCompletionActivity.this, ShopOrderDetailActivity.class);
				// The long id is sent as a String extra named "ShopOrderId".
				intent.putExtra("ShopOrderId", ShopOrderId + "");
				startActivity(intent);
			}
		});
	}
	
	// 已完成订单
	private void getOrderShop(){
		Map<String, String> params = null;
		// If Constants.isSelect is set, the shared Constants.params map is used as is and gains
		// the keys below. Otherwise a fresh empty map is used.
		if(!Constants.isSelect) //无条件下
		{
			params = new HashMap<String, String>();
		}
		else //有条件查询
		{
			params = Constants.params;
		}
		params.put("supplierId", Constants.getSupplier(this).getSupplierId() + "");
		// Role 1 also sends supplierStaffId so that only this staff member's orders come back.
		if (Constants.getSupplier(this).getRole() ==1) {
			params.put("supplierStaffId", Constants.getSupplier(this).getSupplierStaffId() + "");
		}
		// Because pageNo and pageSize are written last, they overwrite any leftover values in the
		// shared filter map.
		params.put("pageNo", currentPage + "");
		params.put("pageSize", PAGE_SIZE + "");
		httpPostRequest(this, mrequestQueue, OrderApi.getListShopOrderFinishedUrl(), params, OrderApi.API_LIST_SHOP_ORDER_FINISHED);
	}
	
	
	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		CommonMethod.onLoad(clv);
		if (error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
			// ERROR_NO_DATA disables load-more so that an empty page ends paging.
			clv.onNoLoadMore();
		}
		// A failed page is asked for again by the next load-more.
		if (currentPage > 1) currentPage--;
	}
	@Override
	protected void httpOnResponse(String parsedString, int action) {
		if (action == OrderApi.API_LIST_SHOP_ORDER_FINISHED) {
			Type type = new TypeToken<DataPage<ShopOrder>>() {
			}.getType();
			Gson gson = new Gson();
			DataPage<ShopOrder> dataPage = gson.fromJson(parsedString, type);
			List<ShopOrder> mlist = dataPage.getData();
			mList.addAll(mlist);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Load-more is disabled when the adapter's row count equals the server's total. For
			// example, 30 + 30 + 4 rows against a total of 64 disables it.
			if (adapter.getCount() == dataPage.getTotalCount())
				clv.onNoLoadMore();
		}
	}
	
	
	@Override
	public void onLoadMore() {
		currentPage++;
		getOrderShop();
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		// Rows are emptied before the request so that page 1 is not added after the old ones.
		mList.clear();
		adapter.notifyDataSetChanged();
		getOrderShop();
	}

}
