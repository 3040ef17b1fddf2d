/*
 * Read-only supplier profile: ids, role, login mobile and password, name, location names and city
 * id, business scopes, minimum order price, delivery area and contact, brands, and shop logo. The
 * password is the only field with a setter, so it is the one value that can be changed on an
 * existing object. Delivery districts are a list of LocationDistrict, while the supplier's own
 * district is a single name string.
 */
package com.bc.hygys.model;

import java.util.List;

/**
 * 
 * 
 * @comment: Supplier实体定义
 */
public class Supplier{

	/**
	 * 供应商Id
	 */
	protected int supplierId;
	/**
	 * 员工Id
	 */
	protected int supplierStaffId;
	/**
	 * 角色：1-员工
	 */
	protected short role;
	/**
	 * 法人手机号（登录名）
	 */
	protected String legalPersonMobile;
	/**
	 * 登录密码
	 */
	protected String password;
	/**
	 * 供应商名称
	 */
	protected String supplierName;
	/**
	 * 城市id
	 */
	protected int cityId;
	/**
	 * 法人
	 */
	protected String legalPerson;
	/**
	 * 电话
	 */
	protected String tel;
	/**
	 * 业务员
	 */
	protected String salesName;
	/**
	 * 省
	 */
	protected String provinceName;
	/**
	 * 市
	 */
	protected String cityName;
	/**
	 * 区
	 */
	protected String districtName;
	/**
	 * 地址
	 */
	protected String supplierAddress;
	/**
	 * 经营范围
	 */
	protected List<BizScope> bizScopes;
	/**
	 * 起送价
	 */
	protected long triggerPrice;
	/**
	 * 配送省
	 */
	protected String deliverProvinceName;
	/**
	 * 配送市
	 */
	protected String deliverCityName;
	/**
	 * 配送区
	 */
	protected List<LocationDistrict> deliverLocationDistricts;
	/**
	 * 品牌
	 */
	protected String brands;
	/**
	 * 配送人
	 */
	protected String deliverName;
	/**
	 * 配送人手机
	 */
	protected String deliverMobile;
	/**
	 * 店铺logo
	 */
	protected String shopLogo;

	public int getSupplierId() {
		return supplierId;
	}
	public int getSupplierStaffId() {
		return supplierStaffId;
	}
	public short getRole() {
		return role;
	}
	public String getLegalPersonMobile() {
		return legalPersonMobile;
	}
	public String getPassword() {
		return password;
	}
	/**
	 * Stores the given string unchanged; getPassword returns exactly what was set here.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	public String getSupplierName() {
		return supplierName;
	}
	public int getCityId() {
		return cityId;
	}
	public String getLegalPerson() {
		return legalPerson;
	}
	public String getTel() {
		return tel;
	}
	public String getSalesName() {
		return salesName;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public String getCityName() {
		return cityName;
	}
	public String getDistrictName() {
		return districtName;
	}
	public String getSupplierAddress() {
		return supplierAddress;
	}
	public List<BizScope> getBizScopes() {
		return bizScopes;
	}
	/**
	 * triggerPrice is a long, like the order amounts.
	 */
	public long getTriggerPrice() {
		return triggerPrice;
	}
	public String getDeliverProvinceName() {
		return deliverProvinceName;
	}
	public String getDeliverCityName() {
		return deliverCityName;
	}
	public List<LocationDistrict> getDeliverLocationDistricts() {
		return deliverLocationDistricts;
	}
	/**
	 * Brands are held as one string here, not as a list of ProductBrand.
	 */
	public String getBrands() {
		return brands;
	}
	public String getDeliverName() {
		return deliverName;
	}
	public String getDeliverMobile() {
		return deliverMobile;
	}
	public String getShopLogo() {
		return shopLogo;
	}
}
