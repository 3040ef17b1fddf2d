/*
 * A category node with an id, a name and its own child categories, so categories form a tree of
 * any depth; BrandCategoryAdapter shows one level's names.
 */
package com.bc.hygys.model;

import java.util.List;

/**
 * 
 * 
 * @comment: ProductCategory实体定义
 */
public class ProductCategory{

	/**
	 * 类别id
	 */
	protected int productCategoryId;
	/**
	 * 类别名称
	 */
	protected String categoryName;
	/**
	 * 子类别
	 */
	protected List<ProductCategory> productCategories;

	public int getProductCategoryId() {
		return productCategoryId;
	}
	public String getCategoryName() {
		return categoryName;
	}
	/**
	 * The field has no initializer and nothing here sets it, so it stays null unless it is filled
	 * from outside; check it before walking the children.
	 */
	public List<ProductCategory> getProductCategories() {
		return productCategories;
	}
}
