/*
 * Holds one row of sales figures for a single supplier product: the stat row's own id, the product
 * and supplier ids, a copy of the product name, a sold count, a total amount and an int stat
 * stamp. Every accessor just stores or returns its field without checks, and the protected fields
 * can also be written directly by subclasses or by classes in the same package.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: StatSupplierProduct实体定义
 */
public class StatSupplierProduct{

	/**
	 * 主键
	 */
	protected long statSupplierProductId;
	/**
	 * 供应商产品Id
	 */
	protected long supplierProductId;
	/**
	 * 供应商Id
	 */
	protected int supplierId;
	/**
	 * 商品名称
	 */
	protected String productName;
	/**
	 * 销量
	 */
	protected long soldNum;
	/**
	 * 总额
	 */
	protected long totalAmount;
	/**
	 * 统计截至日期
	 */
	protected int statTimestamp;
	
	public int getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public long getSupplierProductId() {
		return supplierProductId;
	}
	public void setSupplierProductId(long supplierProductId) {
		this.supplierProductId = supplierProductId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	/**
	 * Both totals are long, so they are not capped at the int limit of 2147483647 that applies to
	 * supplierId and statTimestamp.
	 */
	public long getSoldNum() {
		return soldNum;
	}
	public void setSoldNum(long soldNum) {
		this.soldNum = soldNum;
	}
	public long getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(long totalAmount) {
		this.totalAmount = totalAmount;
	}
	public int getStatTimestamp() {
		return statTimestamp;
	}
	/**
	 * The field note calls this a cut-off date, so these figures cover everything up to it, not a
	 * single day.
	 */
	public void setStatTimestamp(int statTimestamp) {
		this.statTimestamp = statTimestamp;
	}
	public long getStatSupplierProductId() {
		return statSupplierProductId;
	}
	public void setStatSupplierProductId(long statSupplierProductId) {
		this.statSupplierProductId = statSupplierProductId;
	}
}
