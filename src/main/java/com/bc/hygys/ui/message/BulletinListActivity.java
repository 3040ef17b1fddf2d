/*
 * Lists bulletins for the signed-in supplier's city a page at a time in a pull-to-refresh list.
 * Refresh resets currentPage to 1 and load-more advances it, and both then call getBulletin, which
 * sends a GET through the inherited Volley queue. BaseActivity hands the reply to httpOnResponse,
 * which decodes the page and appends it to mList. On failure it calls httpOnError, which ends the
 * loading indicator and steps the page back. Tapping a row opens BulletinDeatilActivity with that
 * Bulletin as an extra.
 */
package com.bc.hygys.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.BulletinAdapter;
import com.bc.hygys.api.MessageApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.Bulletin;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.CommonMethod;
import com.bc.hygys.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BulletinListActivity extends BaseActivity implements
		CustomListView.OnRefreshListener, CustomListView.OnLoadMoreListener {
	/**
	 * Set to the most recently created instance in onCreate; nothing here clears it.
	 */
	public static BulletinListActivity instance = null;
	private CustomListView clv;
	BulletinAdapter adapter;
	ArrayList<Bulletin> mList;
	/**
	 * Page number sent with the next request. It starts at 1, and because httpOnError only
	 * decrements above 1, it never drops below 1.
	 */
	private int currentPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_base);
		mrequestQueue = Volley.newRequestQueue(this);
		instance = this;
		initView();
	}

	private void initView() {
		clv = (CustomListView) findViewById(R.id.clv);
		clv.setOnRefreshListener(this);
		clv.setOnLoadListener(this);
		mList = new ArrayList<Bulletin>();
		adapter = new BulletinAdapter(this, mList);
		clv.setAdapter(adapter);
		clv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Row positions are offset by one from mList, so position 1 maps to index 0 and
				// position 0 is not a data row.
				startActivity(new Intent(BulletinListActivity.this, BulletinDeatilActivity.class).putExtra("bulletin", mList.get(position - 1)));
			}
		});
	}

	
	// 响应公告列表的API
	private void getBulletin() {
		// Keyed by the supplier's city id, not the supplier id. httpOnResponse matches MessageApi.API_LIST_NEWS_BULLETINS to
		// recognise this reply.
		httpGetRequest(
				mrequestQueue,
				MessageApi.getListBulletinsUrl(
						Constants.getSupplier(BulletinListActivity.this)
								.getCityId(), currentPage, PAGE_SIZE),
				MessageApi.API_LIST_NEWS_BULLETINS);
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		CommonMethod.onLoad(clv);
		// An ERROR_NO_DATA reply also disables load-more, so an empty page does not keep
		// triggering requests.
		if (error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
			clv.onNoLoadMore();
		}
		// A failed page is asked for again by the next load-more.
		if (currentPage > 1) currentPage--;
	}

	@Override
	protected void httpOnResponse(String parsedString, int action) {
		if (action == MessageApi.API_LIST_NEWS_BULLETINS) {
			Type type = new TypeToken<DataPage<Bulletin>>() {
			}.getType();
			Gson gson = new Gson();
			DataPage<Bulletin> dataPage = gson.fromJson(parsedString, type);
			List<Bulletin> mlist = dataPage.getData();
			mList.addAll(mlist);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Load-more is disabled once the adapter's row count equals the server's total. For
			// example, pages of 20 and 5 against a total of 25 give 25 == 25.
			if (adapter.getCount() == dataPage.getTotalCount())
				clv.onNoLoadMore();
		}
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		getBulletin();
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		// Rows are cleared before the request, so the refreshed page 1 is not appended after stale
		// rows.
		mList.clear();
		adapter.notifyDataSetChanged();
		getBulletin();
	}

}
