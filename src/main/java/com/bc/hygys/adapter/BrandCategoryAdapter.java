/*
 * Shows each product category as one text row: TextRowAdapter inflates the shared add-product row
 * layout and fills its text view with the category's name.
 */
package com.bc.hygys.adapter;

import android.content.Context;

import com.bc.hygys.R;
import com.bc.hygys.model.ProductCategory;

import java.util.List;

/**
 * 商品分类条目
 */
public class BrandCategoryAdapter extends TextRowAdapter<ProductCategory> {

	public BrandCategoryAdapter(Context context, List<ProductCategory> list) {
		super(context, list, R.layout.item_add_product, R.id.tvAddProduct);
	}

	@Override
	protected String getText(ProductCategory item) {
		return item.getCategoryName();
	}

}
