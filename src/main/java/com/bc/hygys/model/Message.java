/*
 * Serializable, read-only message record with a title, content, a read flag, the creation time and
 * link parameters.
 */
package com.bc.hygys.model;

import java.io.Serializable;

/**
 * 
 * 
 * @comment: Message实体定义
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 标题
	 */
	protected String messageTitle;
	/**
	 * 内容
	 */
	protected String messageContent;
	/**
	 * 是否已读：0-未读，1-已读
	 */
	protected Short isViewed;
	/**
	 * 创建时间
	 */
	protected int createdTimestamp;
	/**
	 * 链接参数
	 */
	protected String linkParams;

	public String getMessageTitle() {
		return messageTitle;
	}
	public String getMessageContent() {
		return messageContent;
	}
	/**
	 * Returns a boxed Short, so it is null when the flag was never filled in; unboxing that null
	 * straight into a short throws.
	 */
	public Short getIsViewed() {
		return isViewed;
	}
	public int getCreatedTimestamp() {
		return createdTimestamp;
	}
	public String getLinkParams() {
		return linkParams;
	}
}
