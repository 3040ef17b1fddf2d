/*
 * Generic page of results: the current page's items plus the total count and page size, from which
 * a caller can work out how many pages exist (45 items at 20 per page span 3).
 */
package com.bc.hygys.model;

import java.util.List;

/**
 * 
 * 
 * @comment: 分页数据
 */
public class DataPage<T>{

	/**
	 * 当前页数据
	 */
	protected List<T> data;
	/**
	 * 总条数
	 */
	protected int totalCount;
	/**
	 * 每页条数
	 */
	protected int pageSize;

	public List<T> getData() {
		return data;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public int getPageSize() {
		return pageSize;
	}
}
