/*
 * Builds full web-service URLs for the supplier's shop-order lists, order detail,
 * deliver/finish/close actions, return and exchange handling, and order and product statistics.
 * Each API_ code is paired with the ACTION path that has the same suffix. Every getter formats its
 * path into the shared static url field and returns it prefixed with Config.WEBSERVICE_URL. Only
 * getStatSupplierOrderUrl takes arguments; every other URL is a fixed path with no order, page or
 * supplier identifier in it.
 */
package com.bc.hygys.api;

public class OrderApi {
	
	/**
	 * All getters here share this field, and each call overwrites it with its unprefixed path. It
	 * holds only the latest call's result; the returned string is the full URL.
	 */
	public static String url;
     
	/**
	 * The codes are hex. They run 0x2001 to 0x2009 and then 0x2010 to 0x2021, so 0x200A to 0x200F
	 * are never assigned in this class.
	 */
	public static final int API_LIST_SHOP_ORDER_TO_SHIP = 0x2001;
	/**
	 * The five list paths end in V2, while the detail and action paths do not. The suffix is part
	 * of the literal path sent to the server.
	 */
	public static final String ACTION_LIST_SHOP_ORDER_TO_SHIP = "shoporder/listShopOrderToShipV2";
	
	public static final int API_LIST_SHOP_ORDER_DELIVERED = 0x2002;
	public static final String ACTION_LIST_SHOP_ORDER_DELIVERED = "shoporder/listShopOrderDeliveredV2";
	
	public static final int API_LIST_SHOP_ORDER_UNFINISHED = 0x2003;
	public static final String ACTION_LIST_SHOP_ORDER_UNFINISHED = "shoporder/listShopOrderUnFinishedV2";
	
	public static final int API_LIST_SHOP_ORDER_CLOSED = 0x2004;
	public static final String ACTION_LIST_SHOP_ORDER_CLOSED = "shoporder/listShopOrderClosedV2";
	
	public static final int API_LIST_SHOP_ORDER_FINISHED = 0x2005;
	public static final String ACTION_LIST_SHOP_ORDER_FINISHED = "shoporder/listShopOrderFinishedV2";
	
//************************************订单操作*****************************************************//
	//查看订单详情
	public static final int API_GET_SHOPDER_DETAIL = 0x2006;
	/**
	 * This is a fixed path with no order-id placeholder, so getShopOrderDetailUrl returns the same
	 * URL for every order.
	 */
	public static final String ACTION_GET_SHOPDER_DETAIL = "shoporder/getShopOrder";
	
	//配送订单
	public static final int API_DELIVER_SHOP_ORDER = 0x2007;
	public static final String ACTION_DELIVER_SHOP_ORDER = "shoporder/deliverShopOrder";
	
	//完成订单
	public static final int API_FINISH_SHOP_ORDER = 0x2008;
	public static final String ACTION_FINISH_SHOP_ORDER = "shoporder/finishShopOrder";
	
	//关闭订单
	public static final int API_CLOSE_SHOP_ORDER = 0x2009;
	public static final String ACTION_CLOSE_SHOP_ORDER = "shoporder/closeShopOrder";
	
	//订单统计
	public static final int API_STAT_SUPPLIER_ORDER = 0x2010;
	/**
	 * The two %s slots are filled in order, first with supplierId and then with supplierStaffId.
	 */
	public static final String ACTION_STAT_SUPPLIER_ORDER = "stat/statSupplierOrderV2/%s/%s";
	
	//供应商商品统计
	public static final int API_STAT_SUPPLIER_PRODUCT = 0x2011;
	public static final String ACTION_STAT_SUPPLIER_PRODUCT = "stat/statSupplierProduct";
	
	
	//退货订单列表
	public static final int API_LIST_SHOP_ORDER_RETURN = 0x2012;
	public static final String ACTION_LIST_SHOP_ORDER_RETURN = "shoporder/listShopOrderReturnV2";
	
	//换货订单列表
	public static final int API_LIST_SHOP_ORDER_CHANGE = 0x2013;
	public static final String ACTION_LIST_SHOP_ORDER_CHANGE = "shoporder/listShopOrderChangeV2";
	
	//拒绝换货
	public static final int API_REFUSE_CHANGE_SHOP_ORDER = 0x2015;
	public static final String ACTION_REFUSE_CHANGE_SHOP_ORDER = "shoporder/refuseChangeShopOrder";
	
	//收到换货
	public static final int API_RECEIVE_CHANGE_SHOP_ORDER = 0x2016;
	public static final String ACTION_RECEIVE_CHANGE_SHOP_ORDER = "shoporder/receiveChangeShopOrder";
	
	//发送换货
	public static final int API_DELIVER_CHANGE_SHOP_ORDER = 0x2017;
	public static final String ACTION_DELIVER_CHANGE_SHOP_ORDER = "shoporder/deliverChangeShopOrder";
	
	//同意退货
	public static final int API_AGREE_RETURN_SHOP_ORDER = 0x2018;
	public static final String ACTION_AGREE_RETURN_SHOP_ORDER = "shoporder/agreeReturnShopOrder";
	
	//拒绝退货
	public static final int API_REFUSE_RETURN_SHOP_ORDER = 0x2019;
	public static final String ACTION_REFUSE_RETURN_SHOP_ORDER = "shoporder/refuseReturnShopOrder";
	
	//"收到退货
	public static final int API_RECEIVE_RETURN_SHOP_ORDER = 0x2020;
	public static final String ACTION_RECEIVE_RETURN_SHOP_ORDER = "shoporder/receiveReturnShopOrder";
	
	//"支付退货款
	public static final int API_PAY_RETURN_SHOP_ORDER = 0x2021;
	public static final String ACTION_PAY_RETURN_SHOP_ORDER = "shoporder/payReturnShopOrder";
	
	//"同意换货
		public static final int API_AGREE_CHANGE_SHOP_ORDER = 0x2014;
		/**
		 * This is declared last but numbered 0x2014, between the change-list code 0x2013 and the
		 * refuse-change code 0x2015.
		 */
		public static final String ACTION_AGREE_CHANGE_SHOP_ORDER = "shoporder/agreeChangeShopOrder";
	
	/**
	 * With no arguments, String.format returns the template as is. Adding a % conversion to any
	 * argument-free template here would make String.format throw.
	 */
	public static String getListShopOrderToShipUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_TO_SHIP);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getListShopOrderDeliveredUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_DELIVERED);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getListShopOrderClosedUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_CLOSED);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	public static String getListShopOrderUnFinishedUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_UNFINISHED);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getListShopOrderFinishedUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_FINISHED);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getShopOrderDetailUrl(){
		url = String.format(ACTION_GET_SHOPDER_DETAIL);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getDeliverShopOrderUrl(){
		url = String.format(ACTION_DELIVER_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getFinishShopOrderUrl(){
		url = String.format(ACTION_FINISH_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	public static String getCloseShopOrderUrl(){
		url = String.format(ACTION_CLOSE_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	public static String getStatSupplierOrderUrl(int supplierId,int supplierStaffId){
		url = String.format(ACTION_STAT_SUPPLIER_ORDER,supplierId+"",supplierStaffId+"");
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	/**
	 * Unlike the order-statistics path, this one has no id segments, so it is the same for every
	 * supplier.
	 */
	public static String getStatSupplierProductUrl(){
		url = String.format(ACTION_STAT_SUPPLIER_PRODUCT);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	/**
	 * The return and exchange list paths both carry the V2 suffix, like the other order lists.
	 */
	public static String getListShopOrderReturnUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_RETURN);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getListShopOrderChangeUrl(){
		url = String.format(ACTION_LIST_SHOP_ORDER_CHANGE);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	/**
	 * Each exchange action (agree, refuse, receive, deliver) maps to its own fixed path and code.
	 * Which order is affected is not encoded in the URL.
	 */
	public static String getRefuseChangeShopOrderUrl(){
		url = String.format(ACTION_REFUSE_CHANGE_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getReceiveChangeShopOrderUrl(){
		url = String.format(ACTION_RECEIVE_CHANGE_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	public static String getDeliverChangeShopOrderUrl(){
		url = String.format(ACTION_DELIVER_CHANGE_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	/**
	 * The return actions follow the exchange ones: agree, refuse, receive and pay, each with a
	 * separate path and code.
	 */
	public static String getAgreeReturnShopOrderUrl(){
		url = String.format(ACTION_AGREE_RETURN_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	/**
	 * Returns the URL for the refuseReturnShopOrder path, which pairs with
	 * API_REFUSE_RETURN_SHOP_ORDER.
	 */
	public static String getRefushReturnShopOrderUrl(){
		url = String.format(ACTION_REFUSE_RETURN_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getReceiveReturnShopOrderUrl(){
		url = String.format(ACTION_RECEIVE_RETURN_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	/**
	 * Code 0x2021 is the highest in this class.
	 */
	public static String getPayReturnShopOrderUrl(){
		url = String.format(ACTION_PAY_RETURN_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
	public static String getAgreeChangeShopOrderUrl(){
		url = String.format(ACTION_AGREE_CHANGE_SHOP_ORDER);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(url).toString();
	}
	
}
