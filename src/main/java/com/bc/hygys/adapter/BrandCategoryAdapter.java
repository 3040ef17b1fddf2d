package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.ProductCategory;

import java.util.List;

/**
 * 商品分类条目
 */
public class BrandCategoryAdapter extends BaseAdapter {
	/** 上下文 */
	private Context mContext;
	private List<ProductCategory> mList;

	public BrandCategoryAdapter(Context context, List<ProductCategory> list) {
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
		tv.setText(mList.get(position).getCategoryName());
		return convertView;
	}

	public List<ProductCategory> getList() {
		return mList;
	}

}
