/*
 * Data holder for one business-scope entry, with an id, the scope text, a display order and a
 * state. STATE_NEW (0) and STATE_DELETED (9) are the named values for state. Each field has a
 * plain getter and setter.
 */
package com.bc.hygys.model;

/**
 * 企业经营范围
 */
public class BizScope {
	/** 新建 */
	public static final short STATE_NEW = 0;

	/** 已废弃 */
	public static final short STATE_DELETED = 9;

	/**
	 * 经营范围id
	 */
	protected int bizScopeId;

	/**
	 * 状态
	 */
	protected short state;

	protected String bizScope;

	/**
	 * 显示顺序
	 */
	protected int orderNo;

	public int getBizScopeId() {
		return this.bizScopeId;
	}

	public void setBizScopeId(int bizScopeId) {
		this.bizScopeId = bizScopeId;
	}

	public short getState() {
		return this.state;
	}

	public void setState(short state) {
		this.state = state;
	}

	public String getBizScope() {
		return this.bizScope;
	}

	public void setBizScope(String bizScope) {
		this.bizScope = bizScope;
	}

	public int getOrderNo() {
		return this.orderNo;
	}

	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}

}
