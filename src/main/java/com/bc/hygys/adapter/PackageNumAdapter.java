/*
 * Lists package units as text rows: TextRowAdapter fills the add-product row layout's text view
 * with each ProductPackage's name, the same layout the brand and category lists use.
 */
package com.bc.hygys.adapter;

import android.content.Context;

import com.bc.hygys.R;
import com.bc.hygys.model.ProductPackage;

import java.util.List;

/**
 * 包装单位条目
 */
public class PackageNumAdapter extends TextRowAdapter<ProductPackage> {

	public PackageNumAdapter(Context context, List<ProductPackage> list) {
		super(context, list, R.layout.item_add_product, R.id.tvAddProduct);
	}

	@Override
	protected String getText(ProductPackage item) {
		return item.getPackageName();
	}

}
