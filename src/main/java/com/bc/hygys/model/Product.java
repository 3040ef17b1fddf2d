/*
 * Read-only product record: name, two package size parts, a first-level, second-level and leaf
 * category each stored as both id and name, the main image, and the package unit and brand stored
 * as ids only. Showing the package or brand name therefore means finding the matching entry in the
 * ProductPackage or ProductBrand lists, while category names come with the product.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: Product实体定义
 */
public class Product{

	/**
	 * 商品名称
	 */
	protected String productName;
	/**
	 * 规格X
	 */
	protected String packageX;
	/**
	 * 规格Y
	 */
	protected String packageY;
	/**
	 * 一级类别id
	 */
	protected int productCategoryId1;
	/**
	 * 一级类别名称
	 */
	protected String categoryName1;
	/**
	 * 二级类别id
	 */
	protected int productCategoryId2;
	/**
	 * 二级类别名称
	 */
	protected String categoryName2;
	/**
	 * 末级类别id
	 */
	protected int leafCategoryId;
	/**
	 * 末级类别名称
	 */
	protected String leafCategoryName;
	/**
	 * 主图
	 */
	protected String mainImage;
	/**
	 * 包装Id
	 */
	protected int productPackageId;
	/**
	 * 品牌Id
	 */
	protected int productBrandId;

	public String getProductName() {
		return productName;
	}
	public String getPackageX() {
		return packageX;
	}
	public String getPackageY() {
		return packageY;
	}
	/**
	 * The category ids are primitive ints, so an unset category reads 0, not null.
	 */
	public int getProductCategoryId1() {
		return productCategoryId1;
	}
	public String getCategoryName1() {
		return categoryName1;
	}
	public int getProductCategoryId2() {
		return productCategoryId2;
	}
	public String getCategoryName2() {
		return categoryName2;
	}
	public int getLeafCategoryId() {
		return leafCategoryId;
	}
	public String getLeafCategoryName() {
		return leafCategoryName;
	}
	public String getMainImage() {
		return mainImage;
	}
	public int getProductPackageId() {
		return productPackageId;
	}
	public int getProductBrandId() {
		return productBrandId;
	}
}
