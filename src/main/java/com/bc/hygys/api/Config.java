/*
 * Holds the base addresses that the URL builders prepend. The server and product-image bases come
 * from the hygys.server and hygys.images system properties, read once when the class loads.
 */
package com.bc.hygys.api;

public class Config {

	public static final String BIG_PIC_URL = "http://img3.pictures.example/";
	public static final String PRODUCT_IMAGE_URL = System.getProperty("hygys.images", "http://img3.shop.example/");
	
	public static final String HTTP = System.getProperty("hygys.server", "https://203.0.113.10");
	public static final String HTTP_URL = HTTP + "/api";
	public static final String HTTP_IMGE = "http://203.0.113.20";
	public static final String WEBSERVICE_URL = HTTP_URL + "/webService/";
}
