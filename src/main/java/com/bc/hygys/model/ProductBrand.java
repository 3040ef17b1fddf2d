/*
 * A brand as an id plus its display name; BrandNameAdapter shows the name in list rows.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: ProductBrand实体定义
 */
public class ProductBrand{

	/**
	 * 品牌Id
	 */
	protected int productBrandId;
	/**
	 * 品牌名称
	 */
	protected String brandName;

	public int getProductBrandId() {
		return productBrandId;
	}
	public String getBrandName() {
		return brandName;
	}
}
