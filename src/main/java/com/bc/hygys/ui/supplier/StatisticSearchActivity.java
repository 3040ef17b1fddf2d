/*
 * Builds the product statistics filter screen, which offers a name filter and a start and end
 * date. The name panel and the date popup put their values into the labels tv1 to tv3. The date is
 * stored as a seconds timestamp in TimestampMin or TimestampMax, depending on dateRow. When the
 * user confirms, only the labels that are showing become entries in the shared map.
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

/**
 * Filter screen for product statistics. Confirm writes productNameLike, minTime and maxTime into
 * Constants.staticProductParams and closes the screen.
 */
public class StatisticSearchActivity extends BaseActivity implements View.OnClickListener {
	
	EditText et_productname;
	TextView cancel,tv1,tv2,tv3;
	LinearLayout ll_1;
	RelativeLayout rl_productname,rl_minTime,rl_maxTime;
	Button btn_sure_1;
	private LayoutInflater inflater;
	WheelView year,month,day;
	DataAdapter yearadapter,monthadapter,dayadapter;
	private PopupWindow datePw;
	
	/**
	 * The last name confirmed in the panel. The confirm button reads tv1 instead of this field.
	 */
	String productname;
	/**
	 * dateRow is 1 for the start date and 2 for the end date, as set by the row that opened the
	 * picker.
	 */
	int payType,dateRow;
	
	/**
	 * Seconds since the epoch for the chosen days, kept as strings. Each is used only while its
	 * matching label tv2 or tv3 is showing.
	 */
	String TimestampMin,TimestampMax;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_statictis);
		initTopbar();
		initView();
	}
	/**
	 * The top-bar views tvRight, tvCenter and reback are only ready after initTopbar, which
	 * onCreate calls first. Every click listener points to this activity.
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
		
		rl_productname=(RelativeLayout) findViewById(R.id.rl_productname);
		rl_productname.setOnClickListener(this);
		rl_minTime=(RelativeLayout) findViewById(R.id.rl_minTime);
		rl_maxTime=(RelativeLayout) findViewById(R.id.rl_maxTime);
		cancel.setOnClickListener(this);
		rl_minTime.setOnClickListener(this);
		rl_maxTime.setOnClickListener(this);
		
		ll_1=(LinearLayout) findViewById(R.id.ll_1);
		et_productname=(EditText) findViewById(R.id.et_productname);
		btn_sure_1=(Button) findViewById(R.id.btn_sure_1);
		btn_sure_1.setOnClickListener(this);
		tv1=(TextView) findViewById(R.id.tv_1);
		tv2=(TextView) findViewById(R.id.tv_2);
		tv3=(TextView) findViewById(R.id.tv_3);
		
	}

	@Override
	public void onClick(View mview) {
		switch (mview.getId()) {
		// Clearing the labels is enough to drop all filters, because the confirm button checks
		// each label before it reads any stored value. The name input keeps its text.
		case R.id.rightTv1:
			tv1.setText("");
			tv2.setText("");
			tv3.setText("");
			break;
		case R.id.rl_productname:
			// Switches between GONE and VISIBLE. Any state that is not GONE counts as open and is
			// closed.
			if(ll_1.getVisibility()==View.GONE){
				ll_1.setVisibility(View.VISIBLE);
			}else{
				ll_1.setVisibility(View.GONE);
			}
			break;
			
		case R.id.btn_sure_1:
			// Empty input shows a toast and leaves the panel open, with tv1 keeping its earlier
			// value.
			productname=et_productname.getText().toString();
			if(StringUtils.isEmpty(productname)){
				ToastUtil.showShort(this, "请输入商品名称");
				return;
			}
			tv1.setText(productname);
			ll_1.setVisibility(View.GONE);
			hideKeyBoard();
			break;
		
			
		// dateRow is only read later in date_sure, so setting it after the popup opens is enough.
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
			// Reads the wheels from the most recent popup, because each call to showDatePop
			// replaces these fields.
			String nian = yearadapter.getItemText(year.getCurrentItem()).toString();
			String yue = monthadapter.getItemText(month.getCurrentItem()).toString();
			String ri = dayadapter.getItemText(day.getCurrentItem()).toString();
			String date = "";
			// Pads single-digit months and days. Month "11" stays as it is, while day "5" becomes
			// "05", which gives for example "2014-11-05".
			if(yue.length()==1){
				yue="0"+yue;
			}
			if(ri.length()==1){
				ri="0"+ri;
			}
			String simpleDate=nian + "-" + yue + "-" + ri;
			// Local-time midnight from the device's default zone. Lenient parsing rolls invalid
			// days like "2015-02-31" into the next month, and that parsed day is the one shown.
			SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
			try {
				long time = s.parse(simpleDate).getTime();
				// Formats the parsed time again, so the label shows the day that was actually
				// parsed.
				simpleDate = s.format(time);
				Log.e("time", "time==="+time);
				date=date+time;
				Log.e("time", "date==="+date);
			} catch (ParseException e) {
				e.printStackTrace();
			} 
			// milliseconds to seconds by dropping the last three digits
			if(dateRow==1){
				tv2.setText(simpleDate);
				TimestampMin=(String) date.subSequence(0, date.length()-3);
			}else if(dateRow==2){
				tv3.setText(simpleDate);
				TimestampMax=(String) date.subSequence(0, date.length()-3);
			}
			break;
		case R.id.rightTv:
			// A fresh map on each confirm, holding only the filters currently shown.
			Constants.staticProductParams = new HashMap<String, String>();
			// The name is trimmed here, even though it was stored untrimmed when its panel was
			// confirmed.
			if (!StringUtils.isEmpty(tv1.getText().toString())) {
				Constants.staticProductParams.put("productNameLike", tv1.getText().toString().trim());
			}
			if (!StringUtils.isEmpty(tv2.getText().toString())) {	
				Constants.staticProductParams.put("minTime", TimestampMin);
			}
			if (!StringUtils.isEmpty(tv3.getText().toString())) {	
				Constants.staticProductParams.put("maxTime", TimestampMax);
			}
			
			// The flag is set only when at least one filter was added, and nothing here clears it.
			if (!Constants.staticProductParams.isEmpty()) {
				Constants.isStaticProductSearch=true;
			}			
			finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Once dismissed, datePw is set to null so later calls do nothing.
	 */
	private void dismissDateWindow() {
		if (datePw != null) {
			datePw.dismiss();
			datePw = null;
		}
	}
	
	/**
	 * Shows plain strings in the R.id.date_content text view of each wheel row. Being an inner
	 * class lets it use the activity's datePw.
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
		 * Closes the same popup as the activity's own dismissDateWindow.
		 */
		public void dismissDateWindow() {
			if (datePw != null) {
				datePw.dismiss();
				datePw = null;
			}
		}

		@Override
		public int getItemsCount() {
			// The count and the item text both need setData to have been called first.
			return datas.size();
		}

		@Override
		public CharSequence getItemText(int index) {
			return datas.get(index);
		}
	}
	
	/**
	 * Inflates a fresh popup on each call. tag only picks the title text.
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
		// The years cover 2000 through the device's current year, and the wheel starts at index
		// 15, which is "2015". All three wheels are cyclic, and the day wheel always offers 31
		// days.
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
		// A focusable, full-window popup that is laid over the activity's decor view at 0,0.
		datePw = new PopupWindow(v, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		datePw.setFocusable(true);
		datePw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
	}
	
	/**
	 * Read from the device clock in the default time zone.
	 */
	public int getCurrentYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}
	

}
