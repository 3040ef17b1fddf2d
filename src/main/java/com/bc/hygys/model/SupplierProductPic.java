/*
 * Holds one picture entry for a supplier product: the picture's own id, the id of the product it
 * belongs to, the picture string and an ordering number. The accessors only store and return
 * values, so sorting by orderNo or linking a picture to its product is left to callers.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: SupplierProductPic实体定义
 */
public class SupplierProductPic{

	/**
	 * 供应商产品图片Id
	 */
	protected long supplierProductPicId;
	/**
	 * 供应商产品Id
	 */
	protected long supplierProductId;
	/**
	 * 图片
	 */
	protected String pic;
	/**
	 * 排序
	 */
	protected int orderNo;
	
	
	public long getSupplierProductPicId() {
		return supplierProductPicId;
	}
	public void setSupplierProductPicId(long supplierProductPicId) {
		this.supplierProductPicId = supplierProductPicId;
	}
	public long getSupplierProductId() {
		return supplierProductId;
	}
	public void setSupplierProductId(long supplierProductId) {
		this.supplierProductId = supplierProductId;
	}
	public String getPic() {
		return pic;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public int getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}



}
