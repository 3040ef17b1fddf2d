package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.ProductBrand;

import java.util.List;

/**
 * 品牌条目
 */
public class BrandNameAdapter extends BaseAdapter {
	/** 上下文 */
	private Context mContext;
	private List<ProductBrand> mList;

	public BrandNameAdapter(Context context, List<ProductBrand> list) {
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
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.item_add_product, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.tvAddProduct);
		tv.setText(mList.get(position).getBrandName());
		return convertView;
	}

	public List<ProductBrand> getList() {
		return mList;
	}

}
