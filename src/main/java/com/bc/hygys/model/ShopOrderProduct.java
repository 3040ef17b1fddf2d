/*
 * One line of a shop order: supplier product id, name, quantity, unit and total price, and image.
 * Both prices are stored as sent; nothing here checks that totalPrice equals singlePrice times
 * productNum, so 3 at 250 reads 750 only if the source sent 750.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: ShopOrderProduct实体定义
 */
public class ShopOrderProduct{

	/**
	 * 供应商产品Id
	 */
	protected long supplierProductId;
	/**
	 * 商品名称
	 */
	protected String productName;
	/**
	 * 数量
	 */
	protected int productNum;
	/**
	 * 单价
	 */
	protected long singlePrice;
	/**
	 * 总价
	 */
	protected long totalPrice;
	/**
	 * 主图
	 */
	protected String mainImage;

	public long getSupplierProductId() {
		return supplierProductId;
	}
	public String getProductName() {
		return productName;
	}
	public int getProductNum() {
		return productNum;
	}
	public long getSinglePrice() {
		return singlePrice;
	}
	public long getTotalPrice() {
		return totalPrice;
	}
	public String getMainImage() {
		return mainImage;
	}
}
