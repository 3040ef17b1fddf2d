/*
 * Shows the products of one shop order, each row with name, quantity, unit price and main picture.
 * getView reuses a row when one is passed in and otherwise inflates the layout and caches its
 * views in a Holder kept as the row's tag. Because rows are reused, every field, including the
 * picture, is set again on each call so no row keeps another product's data. Prices are stored in
 * cents and shown in yuan with two decimals. The list passed in is held as is; setmList only swaps
 * the reference.
 */
package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.ShopOrderProduct;
import com.bc.hygys.util.PortraitLoad;
import com.bc.hygys.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单商品条目
 */
public class ShopOrderProductAdapter extends BaseAdapter {
	/** 上下文 */
	private Context mContext;
	private ArrayList<ShopOrderProduct> mList;

	public ShopOrderProductAdapter(Context context, ArrayList<ShopOrderProduct> list) {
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
		Holder cHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.item_shop_order_product_detail, null);
			cHolder = new Holder();
			// 产品名字
			cHolder.productName = (TextView) convertView
					.findViewById(R.id.item_shop_order_productname);
			// 产品数量
			cHolder.productNum = (TextView) convertView
					.findViewById(R.id.item_shop_order_productnum);
			// 产品单价
			cHolder.singlePrice = (TextView) convertView
					.findViewById(R.id.item_shop_order_singleprice);
			// 产品主图
			cHolder.mainImage= (ImageView) convertView
				   .findViewById(R.id.item_shop_order_product_mainimage);
			convertView.setTag(cHolder);
		} else {
			cHolder = (Holder) convertView.getTag();
		}
		// The pattern always gives one integer digit at least and two decimals, so a unit price of
		// 990 cents shows as "¥:9.90".
		DecimalFormat df = new DecimalFormat("######0.00");
		ShopOrderProduct shop = (ShopOrderProduct) getItem(position);
		// 产品名字
		cHolder.productName.setText(shop.getProductName() + "");
		// 产品数量
		cHolder.productNum.setText("x"+shop.getProductNum());		
		// 产品单价
		cHolder.singlePrice.setText("¥:" + df.format(shop.getSinglePrice() * 0.01));	
	
		// Only a non-empty main image address is passed to the loader; a reused row without one
		// drops the earlier product's picture.
		if (!StringUtils.isEmpty(shop.getMainImage())) {
			// The picture is loaded through the shared helper with 0 as its last argument.
			PortraitLoad.RoundImage(shop.getMainImage(), cHolder.mainImage,
					mContext, 0);
		} else {
			// Cancelling any pending load on this view first stops an image still being fetched
			// for an earlier product from replacing the default picture set next.
			ImageLoader.getInstance().cancelDisplayTask(cHolder.mainImage);
			cHolder.mainImage.setImageResource(R.drawable.default_bg);
		}
		return convertView;
	}

	static class Holder {
		TextView productName;// 商品名称
		TextView productNum;// 商品数量
		TextView singlePrice; // 产品价格
		ImageView mainImage; // 产品主图
	}

	public List<ShopOrderProduct> getmList() {
		return mList;
	}

	public void setmList(ArrayList<ShopOrderProduct> mList) {
		this.mList = mList;
	}

}
