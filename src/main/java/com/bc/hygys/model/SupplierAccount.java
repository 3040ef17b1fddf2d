/*
 * Holds one supplier's account snapshot: a balance with running inflow and outflow totals,
 * creation and modification times, counts of the supplier's products by review state and counts of
 * its shop orders by progress. The class only stores values, and no setter checks its input or
 * updates another field. Keeping the counters and totals consistent with each other falls to
 * whoever fills the object.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: SupplierAccount实体定义
 */
public class SupplierAccount{

	/**
	 * 供应商编号
	 */
	protected int supplierId;
	/**
	 * 账户余额
	 */
	protected long accountBalance;
	/**
	 * 流入量
	 */
	protected long inSum;
	/**
	 * 流出量
	 */
	protected long outSum;
	/**
	 * 创建日期
	 */
	protected int createdTimestamp;
	/**
	 * 修改日期
	 */
	protected int lastModified;
	/**
	 * 新商品数
	 */
	protected int supplierProductNumNew;
	/**
	 * 审批中商品数
	 */
	protected int approvingSupplierProductNum;
	/**
	 * 在售商品数
	 */
	protected int sellSupplierProductNum;
	/**
	 * 下架商品数
	 */
	protected int offSupplierProductNum;
	/**
	 * 退回商品数
	 */
	protected int disapprovedSupplierProductNum;
	
	/**
	 * 待发货订单
	 */
	protected int toShipShopOrderNum;
	/**
	 * 已出单
	 */
	protected int deliveredShopOrderNum;
	/**
	 * 处理中订单 
	 */
	protected int processShopOrderNum;

	
	
	/**
	 * This and the four other product counters are named after five of the states in
	 * SupplierProduct (new, approving, sell, off, disapproved); none is named for the deleted
	 * state, and nothing here recomputes them from product rows.
	 */
	public int getDisapprovedSupplierProductNum() {
		return disapprovedSupplierProductNum;
	}
	public void setDisapprovedSupplierProductNum(int disapprovedSupplierProductNum) {
		this.disapprovedSupplierProductNum = disapprovedSupplierProductNum;
	}
	/**
	 * The three order counters are set independently. Changing one never changes another, so a
	 * caller that needs two of them to move together must set each one.
	 */
	public int getDeliveredShopOrderNum() {
		return deliveredShopOrderNum;
	}
	public void setDeliveredShopOrderNum(int deliveredShopOrderNum) {
		this.deliveredShopOrderNum = deliveredShopOrderNum;
	}
	public int getProcessShopOrderNum() {
		return processShopOrderNum;
	}
	public void setProcessShopOrderNum(int processShopOrderNum) {
		this.processShopOrderNum = processShopOrderNum;
	}
	public int getToShipShopOrderNum() {
		return toShipShopOrderNum;
	}
	public void setToShipShopOrderNum(int toShipShopOrderNum) {
		this.toShipShopOrderNum = toShipShopOrderNum;
	}
	public int getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	/**
	 * Nothing ties the balance to inSum and outSum. For example, a balance of 500 with inSum 800
	 * and outSum 200 is stored exactly as given, so any such rule must be kept by the caller.
	 */
	public long getAccountBalance() {
		return accountBalance;
	}
	public void setAccountBalance(long accountBalance) {
		this.accountBalance = accountBalance;
	}
	public long getInSum() {
		return inSum;
	}
	public void setInSum(long inSum) {
		this.inSum = inSum;
	}
	public long getOutSum() {
		return outSum;
	}
	public void setOutSum(long outSum) {
		this.outSum = outSum;
	}
	public int getCreatedTimestamp() {
		return createdTimestamp;
	}
	public void setCreatedTimestamp(int createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}
	public int getLastModified() {
		return lastModified;
	}
	public void setLastModified(int lastModified) {
		this.lastModified = lastModified;
	}
	public int getSupplierProductNumNew() {
		return supplierProductNumNew;
	}
	public void setSupplierProductNumNew(int supplierProductNumNew) {
		this.supplierProductNumNew = supplierProductNumNew;
	}
	public int getApprovingSupplierProductNum() {
		return approvingSupplierProductNum;
	}
	public void setApprovingSupplierProductNum(int approvingSupplierProductNum) {
		this.approvingSupplierProductNum = approvingSupplierProductNum;
	}
	public int getSellSupplierProductNum() {
		return sellSupplierProductNum;
	}
	public void setSellSupplierProductNum(int sellSupplierProductNum) {
		this.sellSupplierProductNum = sellSupplierProductNum;
	}
	public int getOffSupplierProductNum() {
		return offSupplierProductNum;
	}
	public void setOffSupplierProductNum(int offSupplierProductNum) {
		this.offSupplierProductNum = offSupplierProductNum;
	}

}
