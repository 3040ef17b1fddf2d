/*
 * Shows a supplier's account history, each row with serial number, signed change, balance after
 * the change and date. getView inflates the layout and caches its views in a Holder only when no
 * row is passed in, and reuses the tagged Holder otherwise. Amounts are stored in cents and shown
 * in yuan with two decimals. The list belongs to the caller; setmList only swaps the reference
 * without refreshing the view.
 */
package com.bc.hygys.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.SupplierAccountHistory;
import com.bc.hygys.util.TimeUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 供货商历史明细
 */
public class SupplierAcountAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<SupplierAccountHistory> mList;

	public SupplierAcountAdapter(Context context, ArrayList<SupplierAccountHistory> list) {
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
					R.layout.item_supplieracount_activity, null);
			holder = new Holder();
			// 流水号
			holder.acount_number= (TextView) convertView
					.findViewById(R.id.item_acount_number);
			// 变化
			holder.acount_variation = (TextView) convertView
					.findViewById(R.id.item_account_variation);
			holder.acount_balance = (TextView) convertView
					.findViewById(R.id.item_account_balance);
			holder.acount_date = (TextView) convertView
					.findViewById(R.id.item_acount_date);
			
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		DecimalFormat df = new DecimalFormat("######0.00");
		SupplierAccountHistory supplieracount = (SupplierAccountHistory) getItem(position);
		
		holder.acount_number.setText("流水号"+supplieracount.getSupplierAccountHistoryId());
		// Only a change above zero gets a leading "+" and green text, e.g. 2500 cents shows
		// "+25.00元". Zero and negative values take the red branch, where a negative keeps the
		// minus sign from the format, e.g. -800 shows "-8.00元", and zero shows "0.00元".
		if(supplieracount.getVariation() > 0){
			holder.acount_variation.setText("+"+df.format(supplieracount.getVariation() * 0.01)+"元");
			// The colour is set in both branches because a recycled row may still carry the colour
			// of the other case.
			holder.acount_variation.setTextColor(Color.parseColor("#3FAF1E"));
		}else{
			holder.acount_variation.setText(df.format(supplieracount.getVariation() * 0.01)+"元");
			holder.acount_variation.setTextColor(Color.parseColor("#E86C57"));
		}		
		holder.acount_balance.setText("余额¥"+df.format(supplieracount.getBalance() * 0.01)+"元");
		// Only the date is shown; the seconds value becomes milliseconds by appending "000" as
		// text before parsing.
		holder.acount_date.setText(TimeUtil.getFormatTimeFromTimestamp(Long.parseLong(supplieracount.getCreatedTimestamp()+"000"), "yyyy-MM-dd"));
		return convertView;
	}

	static class Holder {
		TextView acount_number;// 流水号
		TextView acount_variation;// 变化
		TextView acount_balance; // 余额
		TextView acount_date; // 日期
	}

	public List<SupplierAccountHistory> getmList() {
		return mList;
	}

	public void setmList(ArrayList<SupplierAccountHistory> mList) {
		this.mList = mList;
	}

}
