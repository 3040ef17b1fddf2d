/*
 * Read-only bulletin record with content and a type code; it is Serializable, so a whole bulletin
 * can be written out and read back.
 */
package com.bc.hygys.model;

import java.io.Serializable;

/**
 * 
 * 
 * @comment: Bulletin实体定义
 */
public class Bulletin implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 内容
	 */
	protected String bulletinContent;
	/**
	 * 类型：1-系统公告
	 */
	protected short bulletinType;

	public String getBulletinContent() {
		return bulletinContent;
	}
	public short getBulletinType() {
		return bulletinType;
	}
}
