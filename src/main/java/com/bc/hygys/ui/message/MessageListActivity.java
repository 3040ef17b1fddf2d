/*
 * Lists messages for the signed-in supplier a page at a time in a pull-to-refresh list. onRefresh
 * and onLoadMore set currentPage and call getMessage, which sends a GET through the inherited
 * Volley queue. BaseActivity passes the reply to httpOnResponse, which appends the decoded page to
 * mList and refreshes the adapter. On failure it calls httpOnError, which ends the loading
 * indicator and rolls the page back. Tapping a row opens MessageDeatilActivity with that Message
 * as the "message" extra.
 */
package com.bc.hygys.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.MessageAdapter;
import com.bc.hygys.api.MessageApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.model.Message;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.CommonMethod;
import com.bc.hygys.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements CustomListView.OnRefreshListener,
		CustomListView.OnLoadMoreListener {
	/**
	 * Assigned in onCreate to the latest instance; nothing here resets it.
	 */
	public static MessageListActivity instance = null;
	private CustomListView clv;
	MessageAdapter adapter;
	ArrayList<Message> mList;
	/**
	 * Next page to request; it starts at 1 and is kept at 1 or above by the guard in httpOnError.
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
		mList = new ArrayList<Message>();
		adapter = new MessageAdapter(this, mList);
		clv.setAdapter(adapter);
		clv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Positions run one ahead of mList indexes, so position 1 maps to the first
				// message.
				startActivity(new Intent(MessageListActivity.this, MessageDeatilActivity.class).putExtra("message", mList.get(position - 1)));
			}
		});
	}

	// 响应消息列表的API
	private void getMessage() {
		
		// Unlike the bulletin list, the query here is keyed by supplier id.
		String url = MessageApi.getListMessagesUrl(Constants.getSupplier(MessageListActivity.this)
				.getSupplierId(), currentPage, PAGE_SIZE);
		
		// httpOnResponse only handles replies tagged MessageApi.API_LIST_MESSAGE.
		httpGetRequest(mrequestQueue, url, MessageApi.API_LIST_MESSAGE);
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		CommonMethod.onLoad(clv);
		if (error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
			// ERROR_NO_DATA disables load-more so that scrolling past the end stops sending
			// requests.
			clv.onNoLoadMore();
		}
		// A failed page is asked for again by the next load-more.
		if (currentPage > 1) currentPage--;
	}

	@Override
	protected void httpOnResponse(String parsedString, int action) {
		if (action == MessageApi.API_LIST_MESSAGE) {
			Type type = new TypeToken<DataPage<Message>>() {
			}.getType();
			Gson gson = new Gson();
			DataPage<Message> dataPage = gson.fromJson(parsedString, type);
			List<Message> mlist = dataPage.getData();
			mList.addAll(mlist);
			adapter.notifyDataSetChanged();
			CommonMethod.onLoad(clv);
			// Once the adapter's row count matches the server's total, load-more is disabled. For
			// example, 30 rows plus 12 rows against a total of 42 stops it.
			if (adapter.getCount() == dataPage.getTotalCount())
				clv.onNoLoadMore();
		}
	}

	@Override
	public void onLoadMore() {
		currentPage++;
		getMessage();
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		// Rows are cleared first so that page 1 replaces, rather than extends, the old rows.
		mList.clear();
		adapter.notifyDataSetChanged();
		getMessage();
	}

}
