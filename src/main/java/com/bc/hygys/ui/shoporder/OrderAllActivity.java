/*
 * Shows this supplier's unfinished shop orders, a page at a time, in a pull-to-refresh list.
 * onRefresh, onLoadMore and the public Select all set currentPage and call getOrderShop.
 * getOrderShop builds the POST parameters, optionally starting from the shared filter in
 * Constants.params. BaseActivity routes the reply to httpOnResponse, which appends the decoded
 * page, or to httpOnError, which steps the page back. Tapping a row opens ShopOrderDetailActivity
 * with the order id passed as a string.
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
 * 未完成订单
 */
public class OrderAllActivity extends BaseActivity implements CustomListView.OnRefreshListener, CustomListView.OnLoadMoreListener {
	/**
	 * Unfinished orders for this supplier, posted 30 per page under action code OrderApi.API_LIST_SHOP_ORDER_UNFINISHED.
	 */
	public static OrderAllActivity instance = null;
	private CustomListView clv;
	ShopOrderAdapter adapter;
	ArrayList<ShopOrder> mList;
	
	/**
	 * Current page; onLoadMore raises it, and refresh and Select reset it to 1.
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
	 * Clears the rows and refetches from page 1.
	 */
	public void Select(){
		// Select does the same as onRefresh and is public, so other code can reach it through the
		// static instance.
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
				// The row is read from the adapter's list, and position - 1 skips the list's
				// first, non-data position.
				ShopOrder shopOrder = adapter.getmList().get(position-1);
				long ShopOrderId=shopOrder.getShopOrderId();
				Intent intent = new Intent(OrderAllActivity.this, ShopOrderDetailActivity.class);
				// The id is sent as a String extra, so the detail screen must read it as a string,
				// not a long.
				intent.putExtra("ShopOrderId", ShopOrderId + "");
				startActivity(intent);
			}
		});
	}

	private void getOrderShop() {
		Map<String, String> params = null;
		// When Constants.isSelect is set, the shared Constants.params map is used directly, so the
		// keys added below are written into that shared map and stay there between calls.
		if(!Constants.isSelect) //无条件下
		{
			params = new HashMap<String, String>();
		}
		else //有条件查询
		{
			params = Constants.params;
		}
		params.put("supplierId", Constants.getSupplier(this).getSupplierId() + "");
		// Role 1 also narrows the query to this staff member's id; other roles send only
		// supplierId.
		if (Constants.getSupplier(this).getRole() ==1) {
			params.put("supplierStaffId", Constants.getSupplier(this).getSupplierStaffId() + "");
		}
		// pageNo and pageSize are put last, so they overwrite any same-named keys left in the
		// shared filter map.
		params.put("pageNo", currentPage + "");
		params.put("pageSize", PAGE_SIZE + "");
		httpPostRequest(this, mrequestQueue, OrderApi.getListShopOrderUnFinishedUrl(), params, OrderApi.API_LIST_SHOP_ORDER_UNFINISHED);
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
		if (action == OrderApi.API_LIST_SHOP_ORDER_UNFINISHED) {
			Type type = new TypeToken<DataPage<ShopOrder>>(){}.getType();
			Gson gson = new Gson();
			DataPage<ShopOrder> dataPage = gson.fromJson(parsedString, type);
			List<ShopOrder> mlist = dataPage.getData();
			mList.addAll(mlist);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Paging stops when the adapter's row count equals the server's total, such as 30 + 8
			// rows for a total of 38.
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
		// Old rows are cleared before page 1 is requested, so the reply is not appended after
		// them.
		mList.clear();
		adapter.notifyDataSetChanged();
		getOrderShop();
	}

}
