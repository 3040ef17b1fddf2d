/*
 * Shows shop orders as rows with serial number, shop name, total amount and creation time. getView
 * recycles rows: it inflates the layout and finds the four text views only when no old row is
 * passed in, caching them in a Holder set as the row's tag. The backing list is the caller's own
 * object; swapping it through setmList or changing it does not refresh the list view by itself.
 * Amounts are kept in cents and turned into yuan when shown.
 */
package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.ShopOrder;
import com.bc.hygys.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单条目
 */
public class ShopOrderAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ShopOrder> mList;

	public ShopOrderAdapter(Context context, ArrayList<ShopOrder> list) {
		this.mContext = context;
		this.mList = list;

	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.item_order_activity, null);
			holder = new Holder();
			// 订单编号
			holder.order_number = (TextView) convertView
					.findViewById(R.id.item_order_number);
			// 店名
			holder.order_ShopName = (TextView) convertView
					.findViewById(R.id.item_order_address);
			holder.order_totalAmount = (TextView) convertView
					.findViewById(R.id.item_order_totalAmount);
			holder.order_date = (TextView) convertView
					.findViewById(R.id.item_order_date);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The pattern always shows at least one integer digit and exactly two decimals, without
		// grouping separators.
		DecimalFormat df = new DecimalFormat("######0.00");
		ShopOrder order = (ShopOrder) getItem(position);
		// 店名
		holder.order_ShopName.setText(order.getShopName() + "");
		// The total is in cents, so 12345 becomes "123.45元".
		holder.order_totalAmount.setText(df.format(order.getTotalAmount() * 0.01) + "元");
		holder.order_number.setText("流水号" + order.getShopOrderId());
		// Seconds are turned into milliseconds by appending "000" as text, e.g. 1600000000 becomes
		// 1600000000000; a non-numeric value makes parseLong throw.
		holder.order_date.setText(TimeUtil.getFormatTimeFromTimestamp(Long.parseLong(order.getCreatedTimestamp()+"000"), "yyyy-MM-dd HH:mm:ss"));
		return convertView;
	}

	static class Holder {
		TextView order_number;// 编号
		TextView order_ShopName;// 店名
		TextView order_totalAmount; // 订单金额
		TextView order_date; // 日期
	}

	public List<ShopOrder> getmList() {
		return mList;
	}

	public void setmList(ArrayList<ShopOrder> mList) {
		this.mList = mList;
	}

}
