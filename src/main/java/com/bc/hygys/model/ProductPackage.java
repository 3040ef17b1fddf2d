/*
 * A package unit as an id and a name; PackageNumAdapter lists the names, and Product refers to one
 * by productPackageId.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: ProductPackage实体定义
 */
public class ProductPackage{

	/**
	 * 包装Id
	 */
	protected int productPackageId;
	/**
	 * 包装名称
	 */
	protected String packageName;

	public int getProductPackageId() {
		return productPackageId;
	}
	public String getPackageName() {
		return packageName;
	}
}
