/*
 * Carries only a district name; Supplier keeps a list of these as its delivery districts.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: LocationDistrict实体定义
 */
public class LocationDistrict{

	/**
	 * 区名称
	 */
	protected String districtName;

	public String getDistrictName() {
		return districtName;
	}
}
