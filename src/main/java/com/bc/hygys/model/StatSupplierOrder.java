/*
 * Daily order statistics for one supplier: counts and amounts of orders taken, finished,
 * unfinished and returned, together with a row id and the statistics date. Unlike the other model
 * classes it has a setter for every field, so it can be built or changed one field at a time.
 * Every getter and setter is a plain field access with no derived values.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: StatSupplierOrder实体定义
 */
public class StatSupplierOrder{

	/**
	 * 主键
	 */
	protected long statSupplierOrderDailyId;
	/**
	 * 供应商Id
	 */
	protected int supplierId;
	/**
	 * 接单数量
	 */
	protected long orderNum;
	/**
	 * 接单金额
	 */
	protected long orderAmount;
	/**
	 * 已出单数量
	 */
	protected long finishedOrderNum;
	/**
	 * 已出单金额
	 */
	protected long finishedOrderAmount;
	/**
	 * 未出单数量
	 */
	protected long unfinishedOrderNum;
	/**
	 * 未出单金额
	 */
	protected long unfinishedOrderAmount;
	/**
	 * 退货数量
	 */
	protected long returnOrderNum;
	/**
	 * 退货金额
	 */
	protected long returnOrderAmount;
	/**
	 * 统计日期
	 */
	protected int statTimestamp;
	
	/**
	 * All fields here are primitives, so a row that was never filled in reads back as zero, not
	 * null.
	 */
	public long getStatSupplierOrderDailyId() {
		return statSupplierOrderDailyId;
	}
	/**
	 * The row id is only stored; nothing here checks that it is unique.
	 */
	public void setStatSupplierOrderDailyId(long statSupplierOrderDailyId) {
		this.statSupplierOrderDailyId = statSupplierOrderDailyId;
	}
	public int getSupplierId() {
		return supplierId;
	}
	/**
	 * supplierId is an int here, like Supplier.getSupplierId, while the counters and amounts are
	 * long.
	 */
	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}
	public long getOrderNum() {
		return orderNum;
	}
	/**
	 * Each count and amount is stored as given. Nothing here keeps finishedOrderNum plus
	 * unfinishedOrderNum equal to orderNum, and nothing rejects negative values.
	 */
	public void setOrderNum(long orderNum) {
		this.orderNum = orderNum;
	}
	public long getOrderAmount() {
		return orderAmount;
	}
	/**
	 * Amounts are long integers, so any fractional part has to be scaled away before they are set.
	 */
	public void setOrderAmount(long orderAmount) {
		this.orderAmount = orderAmount;
	}
	public long getFinishedOrderNum() {
		return finishedOrderNum;
	}
	public void setFinishedOrderNum(long finishedOrderNum) {
		this.finishedOrderNum = finishedOrderNum;
	}
	public long getFinishedOrderAmount() {
		return finishedOrderAmount;
	}
	/**
	 * Finished and unfinished amounts are separate as well: finished 300 plus unfinished 200
	 * against an orderAmount of 450 is stored exactly as given.
	 */
	public void setFinishedOrderAmount(long finishedOrderAmount) {
		this.finishedOrderAmount = finishedOrderAmount;
	}
	public long getUnfinishedOrderNum() {
		return unfinishedOrderNum;
	}
	public void setUnfinishedOrderNum(long unfinishedOrderNum) {
		this.unfinishedOrderNum = unfinishedOrderNum;
	}
	public long getUnfinishedOrderAmount() {
		return unfinishedOrderAmount;
	}
	public void setUnfinishedOrderAmount(long unfinishedOrderAmount) {
		this.unfinishedOrderAmount = unfinishedOrderAmount;
	}
	/**
	 * The return figures are kept apart from the order figures, and this class does not subtract
	 * them from the order totals.
	 */
	public long getReturnOrderNum() {
		return returnOrderNum;
	}
	public void setReturnOrderNum(long returnOrderNum) {
		this.returnOrderNum = returnOrderNum;
	}
	public long getReturnOrderAmount() {
		return returnOrderAmount;
	}
	public void setReturnOrderAmount(long returnOrderAmount) {
		this.returnOrderAmount = returnOrderAmount;
	}
	public int getStatTimestamp() {
		return statTimestamp;
	}
	/**
	 * statTimestamp is an int, unlike the long counters, so it holds values up to 2147483647 only.
	 */
	public void setStatTimestamp(int statTimestamp) {
		this.statTimestamp = statTimestamp;
	}
}
