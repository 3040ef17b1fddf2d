/*
 * Shows per-product sales statistics, each row with quantity sold, supplier product id, product
 * name and total turnover. getView inflates and caches the row views in a Holder only for a new
 * row, and otherwise reuses the Holder found in the row's tag. The adapter keeps the caller's
 * list; setmList only replaces the reference and the list view still has to be refreshed. Turnover
 * is stored in cents and turned into yuan for display.
 */
package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.ShopOrderProduct;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 分销统计条目
 */
public class StatSupplierProductAdapter extends BaseAdapter {
	/** 上下文 */
	private Context mContext;
	private List<ShopOrderProduct> mList;

	public StatSupplierProductAdapter(Context context,
			List<ShopOrderProduct> list) {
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
					R.layout.item_product_activity, null);
			holder = new Holder();
			// 销量
			holder.sales = (TextView) convertView
					.findViewById(R.id.item_product_sales);
			// ID
			holder.ID = (TextView) convertView
					.findViewById(R.id.item_product_id);
			holder.product_name = (TextView) convertView
					.findViewById(R.id.item_product_name);
			holder.Transaction_amount = (TextView) convertView
					.findViewById(R.id.item_product_Transaction_amount);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// 对金额进行格式化
		DecimalFormat df = new DecimalFormat("##,###,##0.00");
		// The format groups the integer part by threes and keeps two decimals, so a total of
		// 123456789 cents is shown as "1,234,567.89".
		ShopOrderProduct shop = (ShopOrderProduct) getItem(position);
		// 销量
		holder.sales.setText(shop.getProductNum() + "");
		// ID
		holder.ID.setText("ID:" + shop.getSupplierProductId());
		holder.product_name.setText(shop.getProductName());
		holder.Transaction_amount.setText(df.format(shop.getTotalPrice() * 0.01)
				+ "");
		return convertView;
	}

	static class Holder {
		TextView sales;// 销量
		TextView ID;// ID
		TextView product_name; // 产品名称
		TextView Transaction_amount; // 成交额
	}

	public List<ShopOrderProduct> getmList() {
		return mList;
	}

	public void setmList(List<ShopOrderProduct> mList) {
		this.mList = mList;
	}

}
