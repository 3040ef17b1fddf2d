/*
 * Builds the order filter screen and turns the user's choices into query parameters for other
 * screens to read. Each filter row opens a panel or a date popup; confirming a panel copies its
 * value into a summary label (tv1 to tv6). The confirm button in the top bar reads only those
 * labels, so a label that is showing is what turns its filter on. The date popup rebuilds its
 * three wheels on each open, and date_sure reads them back and stores the day as a seconds
 * timestamp. On confirm the parameters go into the static Constants.params map, Constants.isSelect
 * is set, and the screen closes.
 */
package com.bc.hygys.ui.supplier;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	
	EditText et_shopname,et_shopOrderId,et_receiveAddress;
	TextView cancel,tv_money,tv_ali,tv_wx,tv1,tv2,tv3,tv4,tv5,tv6;
	LinearLayout ll_1,ll_3,ll_4;
	RelativeLayout rl_shopname,rl_paytype,rl_shopOrderId,rl_receiveAddress,rl_minTime,rl_maxTime;
	Button btn_sure_1,btn_sure_3,btn_sure_4;
	RelativeLayout ll_2;
	private LayoutInflater inflater;
	WheelView year,month,day;
	DataAdapter yearadapter,monthadapter,dayadapter;
	private PopupWindow datePw;
	
	/**
	 * Last confirmed text from each input panel. The confirm button reads the labels, not these
	 * fields.
	 */
	String shopname,shopOrderId,receiveAddress;
	/**
	 * payType is 1, 2 or 3, set by the three payment rows. dateRow is 1 or 2 and records which date
	 * row opened the picker, so date_sure knows whether to fill the start date or the end date.
	 */
	int payType,dateRow;
	
	/**
	 * Start and end of the date range as strings of seconds since the epoch. They are set only by
	 * date_sure and are read only when tv5 or tv6 is not empty.
	 */
	String TimestampMin,TimestampMax;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initTopbar();
		initView();
	}
	/**
	 * Needs setContentView and initTopbar to have run first, because tvRight, tvCenter and reback
	 * come from the top bar. Every clickable view here sends its clicks to this activity's
	 * onClick, which tells them apart by view id.
	 */
	private void initView() {
		inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("确定");
		tvRight.setOnClickListener(this);
		tvCenter.setText("筛选");
		cancel=(TextView) findViewById(R.id.rightTv1);
		cancel.setVisibility(View.VISIBLE);
		reback.setVisibility(View.VISIBLE);
		
		rl_shopname=(RelativeLayout) findViewById(R.id.rl_shopname);
		rl_paytype=(RelativeLayout) findViewById(R.id.rl_paytype);
		rl_shopOrderId=(RelativeLayout) findViewById(R.id.rl_shopOrderId);
		rl_receiveAddress=(RelativeLayout) findViewById(R.id.rl_receiveAddress);
		rl_minTime=(RelativeLayout) findViewById(R.id.rl_minTime);
		rl_maxTime=(RelativeLayout) findViewById(R.id.rl_maxTime);
		cancel.setOnClickListener(this);
		rl_shopname.setOnClickListener(this);
		rl_paytype.setOnClickListener(this);
		rl_shopOrderId.setOnClickListener(this);
		rl_receiveAddress.setOnClickListener(this);
		rl_minTime.setOnClickListener(this);
		rl_maxTime.setOnClickListener(this);
		
		ll_1=(LinearLayout) findViewById(R.id.ll_1);
		ll_2=(RelativeLayout) findViewById(R.id.ll_2);
		ll_3=(LinearLayout) findViewById(R.id.ll_3);
		ll_4=(LinearLayout) findViewById(R.id.ll_4);
		et_shopname=(EditText) findViewById(R.id.et_shopname);
		et_shopOrderId=(EditText) findViewById(R.id.et_shopOrderId);
		et_receiveAddress=(EditText) findViewById(R.id.et_receiveAddress);
		btn_sure_1=(Button) findViewById(R.id.btn_sure_1);
		btn_sure_3=(Button) findViewById(R.id.btn_sure_3);
		btn_sure_4=(Button) findViewById(R.id.btn_sure_4);
		btn_sure_1.setOnClickListener(this);
		btn_sure_3.setOnClickListener(this);
		btn_sure_4.setOnClickListener(this);
		tv1=(TextView) findViewById(R.id.tv_1);
		tv2=(TextView) findViewById(R.id.tv_2);
		tv3=(TextView) findViewById(R.id.tv_3);
		tv4=(TextView) findViewById(R.id.tv_4);
		tv5=(TextView) findViewById(R.id.tv_5);
		tv6=(TextView) findViewById(R.id.tv_6);
		tv_money=(TextView) findViewById(R.id.tv_payType_money);
		tv_ali=(TextView) findViewById(R.id.tv_payType_ali);
		tv_wx=(TextView) findViewById(R.id.tv_payType_wx);
		tv_money.setOnClickListener(this);
		tv_ali.setOnClickListener(this);
		tv_wx.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View mview) {
		switch (mview.getId()) {
		// Clears the labels and inputs but not payType or the timestamps. That is enough to drop
		// every filter, because the confirm button checks the labels before it reads those fields.
		case R.id.rightTv1:
			tv1.setText("");
			tv2.setText("");
			tv3.setText("");
			tv4.setText("");
			tv5.setText("");
			tv6.setText("");
			et_receiveAddress.setText("");
			et_shopname.setText("");
			et_shopOrderId.setText("");
			break;
		case R.id.rl_shopname:
			// Opens and closes the panel. Any state other than GONE, including INVISIBLE, counts
			// as open and closes it.
			if(ll_1.getVisibility()==View.GONE){
				ll_1.setVisibility(View.VISIBLE);
			}else{
				ll_1.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_paytype:
			if(ll_2.getVisibility()==View.GONE){
				ll_2.setVisibility(View.VISIBLE);
			}else{
				ll_2.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_shopOrderId:
			if(ll_3.getVisibility()==View.GONE){
				ll_3.setVisibility(View.VISIBLE);
			}else{
				ll_3.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_receiveAddress:
			if(ll_4.getVisibility()==View.GONE){
				ll_4.setVisibility(View.VISIBLE);
			}else{
				ll_4.setVisibility(View.GONE);
			}
			break;
			
		case R.id.btn_sure_1:
			// On empty input this shows a toast and returns, so the panel stays open and the label
			// keeps its earlier value. The value is stored as typed and is trimmed only when it is
			// confirmed.
			shopname=et_shopname.getText().toString();
			if(StringUtils.isEmpty(shopname)){
				ToastUtil.showShort(this, "请输入商家名称");
				return;
			}
			tv1.setText(shopname);
			ll_1.setVisibility(View.GONE);
			hideKeyBoard();
			break;
		case R.id.btn_sure_3:
			shopOrderId=et_shopOrderId.getText().toString();
			if(StringUtils.isEmpty(shopOrderId)){
				ToastUtil.showShort(this, "请输入订单号");
				return;
			}
			tv3.setText(shopOrderId);
			ll_3.setVisibility(View.GONE);
			hideKeyBoard();
			break;
		case R.id.btn_sure_4:
			receiveAddress=et_receiveAddress.getText().toString();
			if(StringUtils.isEmpty(receiveAddress)){
				ToastUtil.showShort(this, "请输入收货地址");
				return;
			}
			tv4.setText(receiveAddress);
			ll_4.setVisibility(View.GONE);
			hideKeyBoard();
			break;
		case R.id.tv_payType_money:
			// Tapping a payment option sets the label, closes the panel and picks the code: 1, 2
			// or 3 for the three options in this order.
			tv2.setText("货到付款");
			ll_2.setVisibility(View.GONE);
			payType=1;
			break;
		case R.id.tv_payType_ali:
			tv2.setText("支付宝支付");
			ll_2.setVisibility(View.GONE);
			payType=2;
			break;
		case R.id.tv_payType_wx:
			tv2.setText("微信支付");
			ll_2.setVisibility(View.GONE);
			payType=3;
			break;
			
		// dateRow is read only when date_sure is tapped later, so setting it after opening the popup
		// is enough.
		case R.id.rl_minTime:
			showDatePop(1);
			dateRow=1;
			break;
		case R.id.rl_maxTime:
			showDatePop(2);
			dateRow=2;
			break;
			
		case R.id.date_cancel:
			dismissDateWindow();
			break;
		case R.id.date_sure:
			dismissDateWindow();
			// These are the wheels and adapters made by the most recent showDatePop call, because
			// each open replaces them.
			String nian = yearadapter.getItemText(year.getCurrentItem()).toString();
			String yue = monthadapter.getItemText(month.getCurrentItem()).toString();
			String ri = dayadapter.getItemText(day.getCurrentItem()).toString();
			String date = "";
			// Month and day items are unpadded, so this pads them to two digits. Year "2015",
			// month "3", day "7" gives "2015-03-07", which the yyyy-MM-dd pattern reads as a
			// single day.
			if(yue.length()==1){
				yue="0"+yue;
			}
			if(ri.length()==1){
				ri="0"+ri;
			}
			String simpleDate=nian + "-" + yue + "-" + ri;
			// Parsing uses the device's default time zone, so the value is local midnight of that
			// day. The day wheel offers 31 days for every month, and the parser is lenient by
			// default, so "2015-02-31" rolls over into March, and that parsed day is the one shown.
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
			try {
				// Formatting the parsed time again turns the chosen text into the day that was
				// actually parsed, so the label and the timestamp agree.
				long time = s.parse(simpleDate).getTime();
				simpleDate = s.format(time);
				Log.e("time", "time==="+time);
				date=date+time;
				Log.e("time", "date==="+date);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			// milliseconds to seconds by dropping the last three digits
			if(dateRow==1){
				tv5.setText(simpleDate);
				// For example, a date string "1425657600000" becomes "1425657600", because
				// midnight milliseconds always end in three zeros.
				TimestampMin=(String) date.subSequence(0, date.length()-3);
			}else if(dateRow==2){
				tv6.setText(simpleDate);
				TimestampMax=(String) date.subSequence(0, date.length()-3);
			}
			break;
		case R.id.rightTv:
			//确定
			Constants.params = new HashMap<String, String>();
			if (!StringUtils.isEmpty(tv1.getText().toString())) {
				Constants.params.put("shopNameLike", tv1.getText().toString().trim());
			}
			if (!StringUtils.isEmpty(tv2.getText().toString())) {	
				// Sends the numeric code set by the payment rows, not the label text.
				Constants.params.put("payType", String.valueOf(payType));
			}
			if (!StringUtils.isEmpty(tv3.getText().toString())) {	
				Constants.params.put("shopOrderId", tv3.getText().toString().trim());
			}
			if (!StringUtils.isEmpty(tv4.getText().toString())) {	
				Constants.params.put("receiveAddressLike", tv4.getText().toString().trim());
			}
			if (!StringUtils.isEmpty(tv5.getText().toString())) {	
				Constants.params.put("createdTimestampMin", TimestampMin);
			}
			if (!StringUtils.isEmpty(tv6.getText().toString())) {	
				Constants.params.put("createdTimestampMax", TimestampMax);
			}
			
			// isSelect is set to true only when at least one filter was added, and nothing here
			// sets it back to false.
			if (!Constants.params.isEmpty()) {
				Constants.isSelect=true;
			}			
			// Closes the screen even when no filter is set. In that case the map is left empty.
			finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Setting datePw to null makes a second call do nothing, so both date_cancel and date_sure can
	 * call this without checking first.
	 */
	private void dismissDateWindow() {
		if (datePw != null) {
			datePw.dismiss();
			datePw = null;
		}
	}
	
	/**
	 * A wheel adapter that shows a list of strings through the R.id.date_content text view in each
	 * qingke_wheel row. It is an inner class, so it can reach the activity's datePw.
	 */
	public class DataAdapter extends AbstractWheelTextAdapter {
		private List<String> datas;

		public DataAdapter(Context context) {
			super(context, R.layout.qingke_wheel, 0);
			setItemTextResource(R.id.date_content);
		}

		public void setData(List<String> data) {
			this.datas = data;
		}

		/**
		 * Does the same as the activity's own dismissDateWindow and works on the same popup field.
		 */
		public void dismissDateWindow() {
			if (datePw != null) {
				datePw.dismiss();
				datePw = null;
			}
		}

		@Override
		public int getItemsCount() {
			// setData must be called before the adapter is given to a wheel, because the count and
			// the item text both read datas.
			return datas.size();
		}

		@Override
		public CharSequence getItemText(int index) {
			return datas.get(index);
		}
	}
	
	/**
	 * Each call inflates a new popup, so the wheel positions start fresh every time. tag only
	 * picks the title; the caller records which row it is for in dateRow.
	 */
	public void showDatePop(int tag) {
		View v = inflater.inflate(R.layout.date_selector, null);
		year = (WheelView) v.findViewById(R.id.year);
		month = (WheelView) v.findViewById(R.id.month);
		day = (WheelView) v.findViewById(R.id.day);
		TextView title= (TextView) v.findViewById(R.id.title);
		switch (tag) {
		case 1:
			title.setText("起始日期");
			break;
		case 2:
			title.setText("结束日期");
			break;
		default:
			break;
		}
		// The years run from 2000 up to and including the current year on the device, so the list
		// grows by one entry each calendar year.
		List<String> years = new ArrayList<String>();
		int maxYear = getCurrentYear();
		for (int i = 2000; i <= maxYear; i++) {
			years.add(String.valueOf(i));
		}
		yearadapter = new DataAdapter(this);
		yearadapter.setData(years);
		year.setViewAdapter(yearadapter);
		year.setWheelForeground(R.drawable.test_heng);
		year.setWheelBackground(android.R.color.transparent);
		year.setShadowColor(0x88FFFFFF, 0x88FFFFFF, 0x88FFFFFF);
		year.setCyclic(true);
		// Starts at index 15, which is "2015" in a list that starts at 2000. The month and day
		// wheels start at their first item.
		year.setCurrentItem(15);

		List<String> months = new ArrayList<String>();
		for (int i = 1; i < 13; i++) {
			months.add(String.valueOf(i));
		}
		monthadapter = new DataAdapter(this);
		monthadapter.setData(months);
		month.setViewAdapter(monthadapter);
		month.setWheelForeground(R.drawable.test_heng);
		month.setWheelBackground(android.R.color.transparent);
		month.setShadowColor(0x88FFFFFF, 0x88FFFFFF, 0x88FFFFFF);
		month.setCyclic(true);

		List<String> days = new ArrayList<String>();
		// Every month gets 31 days here, so date_sure may receive a day that is not valid for that
		// month.
		for (int i = 1; i < 32; i++) {
			days.add(String.valueOf(i));
		}
		dayadapter = new DataAdapter(this);
		dayadapter.setData(days);
		day.setViewAdapter(dayadapter);
		day.setWheelForeground(R.drawable.test_heng);
		day.setWheelBackground(android.R.color.transparent);
		day.setShadowColor(0x88FFFFFF, 0x88FFFFFF, 0x88FFFFFF);
		day.setCyclic(true);
		TextView cancel = (TextView) v.findViewById(R.id.date_cancel);
		TextView sure = (TextView) v.findViewById(R.id.date_sure);
		cancel.setOnClickListener(this);
		sure.setOnClickListener(this);
		// Fills the whole window, and being focusable lets it take input away from the screen
		// behind it. Anchoring it to the decor view at 0,0 lays it over the full activity.
		datePw = new PopupWindow(v, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		datePw.setFocusable(true);
		datePw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}
	
	public int getCurrentYear() {
		// Uses the device clock in its default time zone.
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	

}
