/*
 * Shows this supplier's closed shop orders page by page in a pull-to-refresh list. onRefresh,
 * onLoadMore and the public Select adjust currentPage and call getOrderShop. getOrderShop posts
 * the supplier, paging and optional filter parameters through the inherited Volley queue.
 * BaseActivity delivers the reply to httpOnResponse, which appends the decoded rows, or to
 * httpOnError, which rolls the page back. A row tap opens ShopOrderDetailActivity with that
 * order's id as a string extra.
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
 * 物流已关闭
 */
public class OrderCloseActivity extends BaseActivity implements CustomListView.OnRefreshListener, CustomListView.OnLoadMoreListener {
	/**
	 * Closed orders for this supplier, posted 30 per page under action code OrderApi.API_LIST_SHOP_ORDER_CLOSED.
	 */
	public static OrderCloseActivity instance = null;
	private CustomListView clv;
	ShopOrderAdapter adapter;
	ArrayList<ShopOrder> mList;
	
	/**
	 * Page to request next. It begins at 1 and returns to 1 on refresh or Select.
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
	 * Clears and refetches from page 1.
	 */
	public void Select(){
		// Select behaves like onRefresh and is public, so code holding the static instance can
		// reload the list with the current filter.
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
				// The order comes from the adapter's list, and position - 1 turns list position 1
				// into index 0.
				ShopOrder shopOrder = adapter.getmList().get(position-1);
				long ShopOrderId=shopOrder.getShopOrderId();
				Intent intent = new Intent(OrderCloseActivity.this, ShopOrderDetailActivity.class);
				// The id is passed as a String, not a long, under the "ShopOrderId" key.
				intent.putExtra("ShopOrderId", ShopOrderId + "");
				startActivity(intent);
			}
		});
	}
	
	// 响应已关闭物流订单列表的API
	private void getOrderShop() {
		Map<String, String> params = null;
		// With Constants.isSelect true, the shared Constants.params map is filled in place, so the
		// supplier and paging keys remain in it afterwards.
		if(!Constants.isSelect) //无条件下
		{
			params = new HashMap<String, String>();
		}
		else //有条件查询
		{
			params = Constants.params;
		}
		params.put("supplierId", Constants.getSupplier(this).getSupplierId() + "");
		// Only role 1 adds supplierStaffId, limiting results to that staff member.
		if (Constants.getSupplier(this).getRole() ==1) {
			params.put("supplierStaffId", Constants.getSupplier(this).getSupplierStaffId() + "");
		}
		// Paging keys are put after the filter keys, so they replace any stale pageNo or pageSize
		// already in the shared map.
		params.put("pageNo", currentPage + "");
		params.put("pageSize", PAGE_SIZE + "");
		httpPostRequest(this, mrequestQueue, OrderApi.getListShopOrderClosedUrl(), params, OrderApi.API_LIST_SHOP_ORDER_CLOSED);
	}

	@Override
	protected void httpOnResponse(String parsedString, int action) {
		if (action == OrderApi.API_LIST_SHOP_ORDER_CLOSED) {
			Type type = new TypeToken<DataPage<ShopOrder>>() {
			}.getType();
			Gson gson = new Gson();
			DataPage<ShopOrder> dataPage = gson.fromJson(parsedString, type);
			List<ShopOrder> mlist = dataPage.getData();
			mList.addAll(mlist);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Once the adapter's row count matches the server's total, load-more is disabled. For
			// example, 30 rows then 5 rows against a total of 35 disables it.
			if (adapter.getCount() == dataPage.getTotalCount())
				clv.onNoLoadMore();
		}
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		CommonMethod.onLoad(clv);
		// An ERROR_NO_DATA reply disables load-more, so an empty page ends paging.
		if (error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
			clv.onNoLoadMore();
		}
		// A failed page is asked for again by the next load-more.
		if (currentPage > 1) currentPage--;
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		getOrderShop();
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		// Clearing first means the refreshed page 1 starts the list afresh.
		mList.clear();
		adapter.notifyDataSetChanged();
		getOrderShop();
	}

}
