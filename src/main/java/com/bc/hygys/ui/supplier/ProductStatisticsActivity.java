/*
 * Lists per-product sales statistics for the logged-in supplier in a paged list with
 * pull-to-refresh and load-more. Each request posts the supplier id, page number and page size.
 * While Constants.isStaticProductSearch is set, it also sends the filters held in
 * Constants.staticProductParams. Responses are appended to mList, and paging stops once the list
 * holds the reported total. The filter screen, opened from the right top-bar button, works through
 * that shared state: onResume reloads from page one when the flag is set, and onDestroy clears it.
 */
package com.bc.hygys.ui.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.StatSupplierProductAdapter;
import com.bc.hygys.api.OrderApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.model.ShopOrderProduct;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.CommonMethod;
import com.bc.hygys.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductStatisticsActivity extends BaseActivity implements View.OnClickListener,CustomListView.OnLoadMoreListener,CustomListView.OnRefreshListener{

	TextView selection;
	CustomListView clv;
	
	List<ShopOrderProduct> mList = new ArrayList<ShopOrderProduct>();
	StatSupplierProductAdapter adapter;
	/**
	 * One-based page number; onRefresh resets it to 1 and onLoadMore advances it before each
	 * request.
	 */
	int pageNo = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mrequestQueue = Volley.newRequestQueue(this);
		setContentView(R.layout.activity_goods_statistics);
		initView();
		getData();
	}
	
	private void initView(){
		
		initTopbar();
		
		//TopBar
		tvCenter.setText("商品统计");
		// 显示返回键
		reback.setVisibility(View.VISIBLE);
		tvRight.setText("筛选");
		tvRight.setVisibility(View.VISIBLE);
		
		tvRight.setOnClickListener(this);
		
		clv = (CustomListView) findViewById(R.id.clv);
		clv.setOnLoadListener(this);
		clv.setOnRefreshListener(this);
		adapter = new StatSupplierProductAdapter(this, mList);
		
		clv.setAdapter(adapter);
		
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(Constants.isStaticProductSearch){
			onRefresh();
		}
	}
	
	private void getData(){
		// Redraws first, so a list just cleared by onRefresh shows empty while the request runs.
		adapter.notifyDataSetChanged();
		Map<String, String> params = new HashMap<String, String>();
		if(Constants.isStaticProductSearch){
			// In filter mode this is the shared map itself, so supplierId, pageNo and pageSize are
			// written into Constants.staticProductParams.
			params = Constants.staticProductParams;
		}
		params.put("supplierId", Constants.getSupplier(this).getSupplierId()+"");
		params.put("pageNo", pageNo+"");
		params.put("pageSize", PAGE_SIZE + "");
		httpPostRequest(this, mrequestQueue, OrderApi.getStatSupplierProductUrl(), params, OrderApi.API_STAT_SUPPLIER_PRODUCT);
	}

	@Override
	protected void httpOnResponse(String json, int action) {
		switch (action) {
		case OrderApi.API_STAT_SUPPLIER_PRODUCT:
			
			DataPage<ShopOrderProduct> data = new Gson().fromJson(json, new TypeToken<DataPage<ShopOrderProduct>>(){}.getType());
			mList.addAll(data.getData());
			
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			
			// Load-more is turned off once the count reaches the total. With a total of 25 and
			// pages of 10, that happens after the third page brings the count to 25.
			if(adapter.getCount() == data.getTotalCount()){
				clv.onNoLoadMore();
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rightTv:
			Intent intentSearch = new Intent(ProductStatisticsActivity.this,StatisticSearchActivity.class);
			startActivity(intentSearch);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Constants.isStaticProductSearch = false;
		
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		mList.clear();
		getData();
	}

	@Override
	public void onLoadMore() {
		pageNo++;
		getData();
	}
}
