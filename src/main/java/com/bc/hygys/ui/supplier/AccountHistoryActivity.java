/*
 * Shows the logged-in supplier's account history as a paged pull-to-refresh list, with the balance
 * passed in by the launching screen shown above it. onCreate requests page 1. onRefresh resets to
 * page 1 and empties the list before asking again, and onLoadMore advances pageNo before asking.
 * Every reply is parsed and appended to mList, which the adapter shares. Load-more is switched off
 * once the adapter holds totalCount rows or the server reports no data.
 */
package com.bc.hygys.ui.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.SupplierAcountAdapter;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.model.SupplierAccountHistory;
import com.bc.hygys.model.SupplierProduct;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.CommonMethod;
import com.bc.hygys.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AccountHistoryActivity extends BaseActivity implements View.OnClickListener,CustomListView.OnRefreshListener,CustomListView.OnLoadMoreListener{
	/**
	 * The adapter renders this same list object, so it is only ever changed in place with addAll
	 * or clear, followed by notifyDataSetChanged.
	 */
	ArrayList<SupplierAccountHistory> mList;
	SupplierAcountAdapter adapter;
	CustomListView clv;
	TextView account;
	/**
	 * The page index starts at 1. With pageSize 20, page 3 covers rows 41 to 60.
	 */
	int pageNo = 1;
	int pageSize = 20;
	RequestQueue mrequestQueue;

	List<SupplierProduct> supplierProducts;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_history);
		mrequestQueue = Volley.newRequestQueue(this);
		// initTopbar runs before initView because initView writes to the top-bar views tvCenter
		// and reback.
		initTopbar();
		initView();
		Intent intent = getIntent();
		// The launching Intent must carry an "account" extra. getExtras() returns null when the
		// Intent has no extras at all, and this line would then throw.
		account.setText(intent.getExtras().getString("account"));
		getSupplierAccountHistory();
	}

	private void initView() {
		mList = new ArrayList<SupplierAccountHistory>();
		account = (TextView) findViewById(R.id.person_center_balance);
		tvCenter.setText("账户历史记录");
		reback.setVisibility(View.VISIBLE);
		reback.setOnClickListener(this);
		clv = (CustomListView) findViewById(R.id.clv);
		adapter = new SupplierAcountAdapter(
				AccountHistoryActivity.this, mList);
		clv.setAdapter(adapter);
		clv.setOnRefreshListener(this);
		clv.setOnLoadListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftIv:
			finish();
			break;
		default:
			break;
		}
	}
	private void getSupplierAccountHistory() {
		// The URL combines the stored supplier's id with the current pageNo and pageSize. The
		// action tag lets httpOnResponse and httpOnError recognise the reply.
		httpGetRequest(
				mrequestQueue,
				BaseApi.getlistSupplierAccountHistoryUrl(Constants.getSupplier(this)
								.getSupplierId(),  pageNo,
								pageSize), BaseApi.API_SUPPLIER_ACOUNT_HISTORY);
		Log.e("log", "url==="+BaseApi.getlistSupplierAccountHistoryUrl(Constants.getSupplier(this).getSupplierId(), pageNo, pageSize));
	}
	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		super.httpOnError(error, action);
		// onLoad is called here just as on success, so the list's pending refresh or load ends the
		// same way either way.
		CommonMethod.onLoad(clv);
		// ERROR_NO_DATA is treated as the end of the data, so further load-more is switched off.
		if(error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA){
			clv.onNoLoadMore();
		}
		// A failed page is asked for again by the next load-more.
		if (pageNo > 1) pageNo--;
	}

	@Override
	protected void httpOnResponse(String json, int action) {
		DataPage<SupplierAccountHistory> dataPage;
		List<SupplierAccountHistory> list;
		Log.e("log", "json==="+json);
		switch (action) {
		case BaseApi.API_SUPPLIER_ACOUNT_HISTORY:
			// The anonymous TypeToken subclass keeps the generic argument, so Gson can build
			// SupplierAccountHistory items inside the DataPage.
			Type type = new TypeToken<DataPage<SupplierAccountHistory>>() {
			}.getType();
			dataPage = new Gson().fromJson(json, type);
			list = dataPage.getData();
			Log.e("log", "list==="+list.toString());
			// Rows are appended, so pages accumulate. Only onRefresh empties the list.
			mList.addAll(list);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Example: with totalCount 45 the count goes 20, 40, 45 over three pages, and
			// load-more stops only on the third.
			if(adapter.getCount() == dataPage.getTotalCount()){
				clv.onNoLoadMore();
			};
			break;
		}
	}

	@Override
	public void onLoadMore() {
		// pageNo is advanced before the request is sent. httpOnError steps it back on failure.
		pageNo++;
		getSupplierAccountHistory();
	}

	@Override
	public void onRefresh() {
		 pageNo=1; 
         // The list is cleared before the request, so the new page 1 does not land after the old
         // rows.
         mList.clear(); 
         adapter.notifyDataSetChanged();
         getSupplierAccountHistory();
	}
	
}
