/*
 * Records one change to a supplier's account balance: the supplier, the amount of the change, a
 * type code, a free-text reason, the balances before and after, and a creation time. The class is
 * a passive holder. The three constants name type codes, but setChangeType stores any short it is
 * given.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: SupplierAccountHistory实体定义
 */
public class SupplierAccountHistory{

	/*
	 * 合作商品订单
	 */
	public static final short CHANGE_TYPE_SHOP_ORDER = 1;
	/*
	 * 提现
	 */
	public static final short CHANGE_TYPE_WITHDRAW_CASH = 3;
	/*
	 * 退现
	 */
	public static final short CHANGE_TYPE_RETURN_CASH = 4;
	/**
	 * 主键
	 */
	protected long supplierAccountHistoryId;
	/**
	 * 供应商Id
	 */
	protected int supplierId;
	/**
	 * 变化量
	 */
	protected long variation;
	/**
	 * 变化类型
	 */
	protected short changeType;
	/**
	 * 变换原因
	 */
	protected String reason;
	/**
	 * 之前余额
	 */
	protected long formerBalance;
	/**
	 * 余额
	 */
	protected long balance;
	/**
	 * 创建时间
	 */
	protected int createdTimestamp;
	
	
	public long getSupplierAccountHistoryId() {
		return supplierAccountHistoryId;
	}
	public void setSupplierAccountHistoryId(long supplierAccountHistoryId) {
		this.supplierAccountHistoryId = supplierAccountHistoryId;
	}
	public int getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public long getVariation() {
		return variation;
	}
	public void setVariation(long variation) {
		this.variation = variation;
	}
	public short getChangeType() {
		return changeType;
	}
	/**
	 * Codes 1, 3 and 4 have constants here; a value such as 7 would be stored just the same, since
	 * no check is made.
	 */
	public void setChangeType(short changeType) {
		this.changeType = changeType;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public long getFormerBalance() {
		return formerBalance;
	}
	public void setFormerBalance(long formerBalance) {
		this.formerBalance = formerBalance;
	}
	public long getBalance() {
		return balance;
	}
	/**
	 * formerBalance, variation and balance are set separately and never checked against each
	 * other; for example, 100, 30 and 150 would all be kept as given.
	 */
	public void setBalance(long balance) {
		this.balance = balance;
	}
	public int getCreatedTimestamp() {
		return createdTimestamp;
	}
	public void setCreatedTimestamp(int createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}
}
