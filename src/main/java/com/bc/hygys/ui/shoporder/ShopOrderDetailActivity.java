/*
 * Shows one shop order to the supplier and offers the action that fits its state. onCreate reads
 * the order id from the launching intent, looks up the views and posts a detail request on the
 * Volley queue. The reply arrives in httpOnResponse, is parsed with Gson into shopOrder, and
 * setData fills the views and wires bt1 and bt2. Clicking a button posts the matching OrderApi
 * action, and its outcome is read in httpOnError by comparing the error id with
 * Error.SUCCESS_CODE. Ship, finish and close end the screen on success, while exchange and return
 * steps call getShopOrder again so setData redraws the buttons for the new state.
 */
package com.bc.hygys.ui.shoporder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.ShopOrderProductAdapter;
import com.bc.hygys.api.OrderApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.ShopOrder;
import com.bc.hygys.model.ShopOrderProduct;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.TimeUtil;
import com.bc.hygys.util.ToastUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopOrderDetailActivity extends BaseActivity {

	/**
	 * Shared by every order state: setData relabels them and replaces their listeners on each
	 * detail reply.
	 */
	Button bt1,bt2;
	TextView payType, shopName, totalAmount, createdTime, receiverName,
			tvReceiverMobile, tvCoinNum, tvPayedAmount, remark, address;
	ListView listView;
	ShopOrderProductAdapter adapter;
	RelativeLayout rl_bottom;
	
	RequestQueue mrequestQueue;
	
	/**
	 * Taken from the intent and sent with the detail load and with the ship and finish actions.
	 */
	String shopOrderId;
	
	/**
	 * Null until the first detail reply; the click listeners read this field when clicked, so they
	 * use whatever order the latest reply stored.
	 */
	ShopOrder shopOrder;
	/**
	 * Always prints two decimals and at least one integer digit; amounts are multiplied by 0.01
	 * first, so a stored 12345 shows as 123.45 and 5 as 0.05.
	 */
	DecimalFormat df = new DecimalFormat("#############0.00");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoporder_detail);
		
		
		// 初始化RequestQueue
		mrequestQueue = Volley.newRequestQueue(this);
		
		

		// getStringExtra returns null when the launching intent has no "ShopOrderId" extra, and
		// that null is then what the requests send.
		shopOrderId = getIntent().getStringExtra("ShopOrderId");

		// 初始化顶部
		initTopbar();

		initView();

		// Comes after initView because the reply leads to setData, which writes into the views
		// found there; the request is asynchronous, so the layout defaults show until it returns.
		getShopOrder();

	}



	/**
	 * tvCenter and reback are not declared here and are inherited from BaseActivity.
	 */
	private void initView() {

		tvCenter.setText("订单详情");
		reback.setVisibility(View.VISIBLE);
		listView = (ListView) findViewById(R.id.lv_shoporder_detail);

		payType = (TextView) findViewById(R.id.tv_paytype);
		shopName = (TextView) findViewById(R.id.tv_shopname);
		totalAmount = (TextView) findViewById(R.id.tv_totalamount);
		createdTime = (TextView) findViewById(R.id.tv_createdtime);
		receiverName = (TextView) findViewById(R.id.tv_receivername);
		remark = (TextView) findViewById(R.id.tv_remark);
		address = (TextView) findViewById(R.id.tv_address);
		tvPayedAmount = (TextView) findViewById(R.id.tvPayedAmount);
		tvCoinNum = (TextView) findViewById(R.id.tvCoinNum);
		tvReceiverMobile = (TextView) findViewById(R.id.tvReceiverMobile);

		rl_bottom = (RelativeLayout) findViewById(R.id.rl_shoporder_detail_bottom);
		bt1 = (Button) findViewById(R.id.bt_shoporder_detail_1);
		bt2 = (Button) findViewById(R.id.bt_shoporder_detail_2);
		
	}
	
	
	/**
	 * Runs on every detail reply, so it can run several times on one screen; it redraws from the
	 * current shopOrder and needs that field to be non-null.
	 */
	private void setData(){
		// Clearing first keeps a button from holding the previous state's action after a refresh;
		// states below that wire nothing leave the buttons with no action.
		bt1.setOnClickListener(null);
		bt2.setOnClickListener(null);
		// Only codes 1, 2 and 3 have labels; any other code leaves payType with its earlier or
		// layout text.
		short type = shopOrder.getPayType();
		if (type == 1) {
			payType.setText("货到付款");
		} else if (type == 2) {
			payType.setText("支付宝付款");
		} else if (type == 3) {
			payType.setText("微信付款");
		}
		tvCoinNum.setText(shopOrder.getCoinNum() + "");
		tvPayedAmount.setText("¥ "
				+ df.format(shopOrder.getPayedAmount() * 0.01));
		// Optional fields are written only when present, so a missing value keeps whatever text
		// the view already had.
		if (!StringUtils.isEmpty(shopOrder.getReceiverMobile())) {
			tvReceiverMobile.setText(shopOrder.getReceiverMobile());
		}

		if (shopOrder.getShopName() != null ) {
			shopName.setText("" + shopOrder.getShopName());
		}
		// Same cent conversion as the paid amount. Below, "000" is appended as text before
		// parsing, so a creation time of 1500000000 seconds becomes 1500000000000 milliseconds.
		totalAmount.setText("¥ "
				+ df.format(shopOrder.getTotalAmount() * 0.01));
		// 时间戳以秒为单位，补足毫秒
		createdTime.setText(TimeUtil.getFormatTimeFromTimestamp(
				Long.parseLong(shopOrder.getCreatedTimestamp() + "000"),
				"yyyy-MM-dd HH:mm:ss"));

		if (shopOrder.getReceiverName() != null) {
			receiverName.setText(shopOrder.getReceiverName());
		}
		// The address shows only if all four parts are non-null, and they are joined with no
		// separator between them.
		if (shopOrder.getProvince() != null && shopOrder.getCity() != null
				&& shopOrder.getLocationDistrict() != null
				&& shopOrder.getReceiveAddress() != null) {
			address.setText("" + shopOrder.getProvince() + shopOrder.getCity()
					+ shopOrder.getLocationDistrict()
					+ shopOrder.getReceiveAddress());

		}
		if (!StringUtils.isEmpty(shopOrder.getRemark())) {
			remark.setText(shopOrder.getRemark());
		}
		ArrayList<ShopOrderProduct> shopOrderProductList = new ArrayList<ShopOrderProduct>();
		// A new adapter is built on each call; the cast needs the list to be an ArrayList at
		// runtime, otherwise a ClassCastException is thrown here.
		shopOrderProductList = (ArrayList<ShopOrderProduct>) shopOrder
				.getShopOrderProductList();
		adapter = new ShopOrderProductAdapter(this, shopOrderProductList);
		listView.setAdapter(adapter);
		
		
		//根据不同的订单状态展示不同的底部
		if (shopOrder.getState() == 1) {// 新买家订单
			// The order state is tested before the exchange state, so an order in state 1 or 2
			// never reaches the exchange and return branches.
			rl_bottom.setVisibility(View.VISIBLE);
			bt1.setText("发货");
			bt1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("shopOrderId", shopOrderId);
					// Ship and finish send the intent's id plus the supplier's id and name from
					// Constants; the exchange and return actions below send only
					// shopOrder.getShopOrderId().
					params.put("operatorId", Constants.getSupplier(ShopOrderDetailActivity.this).getSupplierId()+"");
					params.put("operatorName", Constants.getSupplier(ShopOrderDetailActivity.this).getSupplierName());
					// The result returns through httpOnError as API_DELIVER_SHOP_ORDER, which
					// closes the screen on success.
					httpPostRequest(ShopOrderDetailActivity.this, mrequestQueue, OrderApi
							.getDeliverShopOrderUrl(), params,
							OrderApi.API_DELIVER_SHOP_ORDER);
				}
			});

			bt2.setVisibility(View.GONE);
		} else if (shopOrder.getState() == 2) {// 卖家已发货的订单
			// State 2 hides the bottom bar, although bt1 still receives the finish action and bt2
			// a label.
			rl_bottom.setVisibility(View.GONE);
			bt1.setText("完成");
			bt1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("shopOrderId", shopOrderId);
					params.put("operatorId", Constants.getSupplier(ShopOrderDetailActivity.this).getSupplierId()+"");
					params.put("operatorName", Constants.getSupplier(ShopOrderDetailActivity.this).getSupplierName());
					httpPostRequest(ShopOrderDetailActivity.this, mrequestQueue, OrderApi
							.getFinishShopOrderUrl(), params,
							OrderApi.API_FINISH_SHOP_ORDER);
				}
			});

			bt2.setText("关闭");
			bt2.setVisibility(View.GONE);
		} else if (shopOrder.getExchangeState() != null) {

			// Codes 21 to 27 drive the exchange flow and 11 to 17 the return flow; any other code
			// leaves both buttons without listeners, as cleared at the top.
			short state = shopOrder.getExchangeState();
			LogUtil.e("ExchangeState"+state);
			rl_bottom.setVisibility(View.GONE);
			// Only 21 and 11 wire both buttons; 23, 24, 13 and 14 wire bt2 alone, and the
			// remaining codes only label bt2, most of them also hiding bt1.
			if (state == 21) {// 刚被创建时的效果，同意和拒绝都执行
				bt1.setText("同意商家换货申请");
				bt2.setText("拒绝商家换货申请");
				bt1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						// Handled in httpOnError as API_AGREE_CHANGE_SHOP_ORDER, where success
						// reloads the order so the next exchange step is shown.
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getAgreeChangeShopOrderUrl(), params,
								OrderApi.API_AGREE_CHANGE_SHOP_ORDER);
					}
				});

				bt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getRefuseChangeShopOrderUrl(), params,
								OrderApi.API_REFUSE_CHANGE_SHOP_ORDER);
					}
				});
			} else if (state == 22) {
				// 已同意执行
				bt2.setText("已同意换货");
				// INVISIBLE keeps bt1's space in the layout, unlike GONE.
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 23) {
				bt2.setText("确定收到商品并检验");
				bt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getReceiveChangeShopOrderUrl(),
								params, OrderApi.API_RECEIVE_CHANGE_SHOP_ORDER);

					}
				});
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 24) {
				bt2.setText("发货");
				bt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getDeliverChangeShopOrderUrl(), params,
								OrderApi.API_DELIVER_CHANGE_SHOP_ORDER);
					}
				});
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 25) {
				bt2.setText("已发货");
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 26) {
				bt2.setText("商家收货成功");
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 27) {
				bt2.setText("已拒绝换货");
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 11) {// 退货情况
				bt1.setText("同意商家退货申请");
				bt2.setText("拒绝商家退货申请");
				bt1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getAgreeReturnShopOrderUrl(), params,
								OrderApi.API_AGREE_RETURN_SHOP_ORDER);
					}
				});

				bt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getRefushReturnShopOrderUrl(), params,
								OrderApi.API_REFUSE_RETURN_SHOP_ORDER);

					}
				});
			} else if (state == 12) {
				// 已同意执行
				bt2.setText("已同意退货");
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 13) {
				bt2.setText("确定收到商品并检验");
				bt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getReceiveReturnShopOrderUrl(),
								params, OrderApi.API_RECEIVE_RETURN_SHOP_ORDER);

					}
				});
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 14) {
				bt2.setText("退款");
				bt2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Map<String, String> params = new HashMap<String, String>();
						params.put("shopOrderId", shopOrder.getShopOrderId()
								+ "");
						httpPostRequest(ShopOrderDetailActivity.this,
								mrequestQueue, OrderApi
										.getPayReturnShopOrderUrl(), params,
								OrderApi.API_PAY_RETURN_SHOP_ORDER);

					}
				});
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 15) {
				bt2.setText("退款中");
			} else if (state == 16) {
				bt2.setText("退款成功");
				bt1.setVisibility(View.INVISIBLE);
			} else if (state == 17) {
				bt2.setText("已拒绝退货");
				bt1.setVisibility(View.INVISIBLE);
			}

		}

	}
	
	/**
	 * Fetches the order detail, and the reply comes back through httpOnResponse as OrderApi.API_GET_SHOPDER_DETAIL. Also
	 * called after each successful exchange or return action to refresh the screen.
	 */
	private void getShopOrder(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("shopOrderId", shopOrderId);
		httpPostRequest(ShopOrderDetailActivity.this, mrequestQueue, OrderApi
				.getShopOrderDetailUrl(), params,
				OrderApi.API_GET_SHOPDER_DETAIL);
		Log.e("log", "detailUrl==="+OrderApi.getShopOrderDetailUrl());
		Log.e("log", "params"+params);
	}

	@Override
	protected void httpOnResponse(String json, int action) {
		// Only the detail load (OrderApi.API_GET_SHOPDER_DETAIL) is parsed here. Each code must match the one passed to
		// httpPostRequest for that request.
		switch (action) {

		case OrderApi.API_GET_SHOPDER_DETAIL:
			Log.e("log", "detail_shoporder=="+json);
			// Replaces shopOrder wholesale before redrawing; Gson throws JsonSyntaxException from
			// here if the reply cannot be mapped to ShopOrder.
			shopOrder = new Gson().fromJson(json, ShopOrder.class);
			setData();
			
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		// The base handling runs first; this override then treats an error id equal to
		// Error.SUCCESS_CODE as success of the action, and other ids get no further handling here.
		super.httpOnError(error, action);
		switch (action) {
		// Ship, finish and close end the activity on success, while the exchange and return cases
		// below reload the detail instead.
		case OrderApi.API_FINISH_SHOP_ORDER:
			Log.e("log", "FINISH_shoporder=="+error);
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "发货完成");

				finish();
			}
			break;
		

		case OrderApi.API_CLOSE_SHOP_ORDER:
			Log.e("log", "CLOSE_shoporder=="+error);
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "取消成功");

				finish();
			}
			break;

		case OrderApi.API_AGREE_CHANGE_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "同意换货成功");
				
				// getShopOrder leads to another httpOnResponse, which calls setData and rewires
				// the buttons for the new exchange state.
				getShopOrder();
			}
			break;

		case OrderApi.API_REFUSE_CHANGE_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "拒绝换货成功");
				getShopOrder();
			}
			break;
		// Same code that the state-1 ship button sends.
		case OrderApi.API_DELIVER_SHOP_ORDER:
			Log.e("log", "DELIVER=="+error);
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "发货成功");
				
				finish();
			}
			break;

		case OrderApi.API_RECEIVE_CHANGE_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "收到换货并检验成功");

				getShopOrder();
			}
			break;

		case OrderApi.API_DELIVER_CHANGE_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "重新发货成功");
				getShopOrder();

			}
			break;

		// Return steps are handled like exchange steps: a toast, then a reload that redraws the
		// buttons.
		case OrderApi.API_AGREE_RETURN_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "同意退货成功");
				getShopOrder();
			}
			break;
		case OrderApi.API_REFUSE_RETURN_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "拒绝退货成功");
				getShopOrder();
			}
			break;
		case OrderApi.API_RECEIVE_RETURN_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "收到退货货并检验成功");

				getShopOrder();
			}
			break;

		// Refund success reloads the order, so bt2 then shows whatever label the new return state
		// maps to.
		case OrderApi.API_PAY_RETURN_SHOP_ORDER:
			if (error.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
				ToastUtil.showShort(this, "退款成功");
				getShopOrder();
			}
			break;
		// Actions not listed, including the detail load, get only the base handling.
		default:
			break;
		}

	}

}
