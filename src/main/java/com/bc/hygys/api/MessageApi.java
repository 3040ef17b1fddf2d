/*
 * Builds full URLs for the message-list and bulletin-list endpoints. Each getter formats a
 * template into the shared url field and returns it prefixed with Config.WEBSERVICE_URL.
 */
package com.bc.hygys.api;

public class MessageApi {
	
	/**  消息列表数据 ***/
	public static final int API_LIST_MESSAGE = 0x3001;
	/**
	 * The 1 after listMessages is fixed in the template. For example, receiverId 7, pageNo 2 and
	 * pageSize 20 give message/listMessages/1/7/2/20.
	 */
	public static final String ACTION_LIST_MESSAGE = "message/listMessages/1/%s/%s/%s";
	
	public static final int API_LIST_NEWS_BULLETINS = 0x3002;
	public static final String ACTION_LIST_NEWS_BULLETINS = "bulletin/listAllBulletins/%s/%s/%s/%s";

	public static String url;
	
	public static String getListMessagesUrl(int receiverId, int pageNo, int pageSize){
		 url = String.format(ACTION_LIST_MESSAGE, receiverId,pageNo,pageSize);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
	
	public static String getListBulletinsUrl(int cityId, int pageNo, int pageSize){
		 // The second segment is always 1. For example, cityId 3, pageNo 2 and pageSize 10 give
		 // bulletin/listAllBulletins/3/1/2/10.
		 url = String.format(ACTION_LIST_NEWS_BULLETINS, cityId,1,pageNo,pageSize);
		return new StringBuffer().append(Config.WEBSERVICE_URL).append(
				url).toString();
	}
}
