/*
 * Holds one price entry for a supplier product, keyed by shop type: a price with a minimum order
 * count, service text, a refund amount and a suggested sell price. It is a plain holder whose
 * setters store values without checking them.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: SupplierProductPrice实体定义
 */
public class SupplierProductPrice{

	/**
	 * 供应商产品价格Id
	 */
	protected long supplierProductPriceId;
	/**
	 * 供应商产品Id
	 */
	protected long supplierProductId;
	/**
	 * 店铺类型
	 */
	protected short shopType;
	/**
	 * 价格
	 */
	protected int price;
	/**
	 * 最低订货量
	 */
	protected int minOrderNum;
	/**
	 * 服务
	 */
	protected String service;
	/**
	 * 返利额度
	 */
	protected int refound;
	/**
	 * 建议售价
	 */
	protected Integer suggestSellPrice;
	
	
	public long getSupplierProductPriceId() {
		return supplierProductPriceId;
	}
	public void setSupplierProductPriceId(long supplierProductPriceId) {
		this.supplierProductPriceId = supplierProductPriceId;
	}
	public long getSupplierProductId() {
		return supplierProductId;
	}
	public void setSupplierProductId(long supplierProductId) {
		this.supplierProductId = supplierProductId;
	}
	public short getShopType() {
		return shopType;
	}
	public void setShopType(short shopType) {
		this.shopType = shopType;
	}
	/**
	 * price is an int and defaults to 0 until set, while suggestSellPrice is a nullable Integer;
	 * reading an unset suggested price into an int throws NullPointerException.
	 */
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	/**
	 * minOrderNum is stored as given, so 0 or a negative value passes through unchanged.
	 */
	public int getMinOrderNum() {
		return minOrderNum;
	}
	public void setMinOrderNum(int minOrderNum) {
		this.minOrderNum = minOrderNum;
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
	public int getRefound() {
		return refound;
	}
	public void setRefound(int refound) {
		this.refound = refound;
	}
	public Integer getSuggestSellPrice() {
		return suggestSellPrice;
	}
	public void setSuggestSellPrice(Integer suggestSellPrice) {
		this.suggestSellPrice = suggestSellPrice;
	}
	
}
