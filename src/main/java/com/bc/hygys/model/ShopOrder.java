/*
 * Read-only shop order record: order id, state, return or exchange state, payment type, coin
 * count, amounts, receiver and address details, remark, and the ordered lines as ShopOrderProduct.
 * Amounts are long while coinNum is an int, and nothing here ties payedAmount or totalAmount to
 * the coins or to the lines.
 */
package com.bc.hygys.model;

import java.util.List;

/**
 * 
 * 
 * @comment: ShopOrder实体定义
 */
public class ShopOrder{

	/**
	 * 订单Id
	 */
	protected long shopOrderId;
	/**
	 * 状态：1-新订单，2-已发货
	 */
	protected short state;
	/**
	 * 退换货状态：11-17 退货，21-27 换货
	 */
	protected Short exchangeState;
	/**
	 * 支付方式：1-货到付款，2-支付宝，3-微信
	 */
	protected short payType;
	/**
	 * 金币数
	 */
	protected int coinNum;
	/**
	 * 实付金额
	 */
	protected long payedAmount;
	/**
	 * 总金额
	 */
	protected long totalAmount;
	/**
	 * 创建时间
	 */
	protected int createdTimestamp;
	/**
	 * 收货人手机
	 */
	protected String receiverMobile;
	/**
	 * 店铺名称
	 */
	protected String shopName;
	/**
	 * 收货人
	 */
	protected String receiverName;
	/**
	 * 省
	 */
	protected String province;
	/**
	 * 市
	 */
	protected String city;
	/**
	 * 区
	 */
	protected String locationDistrict;
	/**
	 * 收货地址
	 */
	protected String receiveAddress;
	/**
	 * 备注
	 */
	protected String remark;
	/**
	 * 订单商品
	 */
	protected List<ShopOrderProduct> shopOrderProductList;

	public long getShopOrderId() {
		return shopOrderId;
	}
	public short getState() {
		return state;
	}
	/**
	 * Boxed Short, so an order with no return or exchange can hold null; check for null before
	 * unboxing. Per the field note, 13 falls in the return range and 23 in the exchange range.
	 */
	public Short getExchangeState() {
		return exchangeState;
	}
	public short getPayType() {
		return payType;
	}
	public int getCoinNum() {
		return coinNum;
	}
	public long getPayedAmount() {
		return payedAmount;
	}
	public long getTotalAmount() {
		return totalAmount;
	}
	/**
	 * Creation time is an int, unlike the long amounts.
	 */
	public int getCreatedTimestamp() {
		return createdTimestamp;
	}
	public String getReceiverMobile() {
		return receiverMobile;
	}
	public String getShopName() {
		return shopName;
	}
	public String getReceiverName() {
		return receiverName;
	}
	public String getProvince() {
		return province;
	}
	public String getCity() {
		return city;
	}
	public String getLocationDistrict() {
		return locationDistrict;
	}
	public String getReceiveAddress() {
		return receiveAddress;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Returns the stored list itself, so changes through it change this order.
	 */
	public List<ShopOrderProduct> getShopOrderProductList() {
		return shopOrderProductList;
	}
}
