/*
 * Holds one advertisement's image reference; nothing in the class sets it, so it is only read.
 */
package com.bc.hygys.model;

/**
 * 
 * 
 * @comment: Advertisement实体定义
 */
public class Advertisement{

	/**
	 * 广告图片
	 */
	protected String adImg;

	public String getAdImg() {
		return adImg;
	}
}
