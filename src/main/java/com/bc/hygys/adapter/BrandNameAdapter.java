/*
 * Lists product brands as single text rows; TextRowAdapter inflates the add-product row layout and
 * fills its text view with each brand's name.
 */
package com.bc.hygys.adapter;

import android.content.Context;

import com.bc.hygys.R;
import com.bc.hygys.model.ProductBrand;

import java.util.List;

/**
 * 品牌条目
 */
public class BrandNameAdapter extends TextRowAdapter<ProductBrand> {

	public BrandNameAdapter(Context context, List<ProductBrand> list) {
		super(context, list, R.layout.item_add_product, R.id.tvAddProduct);
	}

	@Override
	protected String getText(ProductBrand item) {
		return item.getBrandName();
	}

}
