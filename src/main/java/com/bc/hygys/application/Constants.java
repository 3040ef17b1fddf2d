/*
 * Holds app-wide search state, shared-preference key names, activity request codes and storage
 * paths, and persists the current supplier. saveSupplier turns the Supplier into JSON with Gson
 * and stores it under the key "supplier" in a private "SUPPLIER" preferences file; getSupplier
 * reads that same file and key back, so both methods must keep those two names in step.
 */
package com.bc.hygys.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.bc.hygys.model.Supplier;
import com.bc.hygys.util.StringUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

/**
 * 常量类
 */
public class Constants {
	//筛选框的状态
	public static boolean isSelect = false;
	
	public static final String CITY_ID = "1";

	//商品列表和商品搜索相关的全局参数
	public static Map<String, String> params;
	//首页的搜索参数
	public static Map<String, String> staticProductParams;

	//是否是从首页搜索的
	public static boolean isStaticProductSearch = false;	
	
	//SP kEY
	/**所有运营品牌*/
	public final static String ALL_BRANDS="allBrands";
	/**类别树*/
	public final static String CATEGORY_TREE="categoryTree";
	/**商品规格*/
	public final static String PRODUCT_PACKAGE="productPackage";
	
	/**
	 * Returns null when no supplier has been saved or the stored text is blank, so callers must
	 * check for null before using the result.
	 */
	public static Supplier getSupplier(Context mContext) {
		String SP_NAME = "SUPPLIER";
		SharedPreferences sp = mContext
				.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		String supplierJson = sp.getString("supplier", null);
		if (!StringUtils.isBlank(supplierJson)) {
			return new Gson().fromJson(supplierJson, Supplier.class);
		}
		return null;
	}

	/**
	 * 存储供应商信息
	 */
	public static void saveSupplier(Context mContext, Supplier supplier) {
		String SP_NAME = "SUPPLIER";
		SharedPreferences sp = mContext
				.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		String supplierJson = new Gson().toJson(supplier);
		// commit() blocks until the write has finished, so a getSupplier call made right after
		// this one sees the new value.
		sp.edit().putString("supplier", supplierJson).commit();
	}

	public final static int REQUEST_PHOTO = 20000; // 拍照
	public final static int REQUEST_PICTURE = 30000; // 相册
	public final static int REQUEST_RESULT = 40000; // 结果返回

	/**
	 * These paths are fixed when the class loads; FILE_PIC_SCREENSHOT resolves to the external
	 * storage root plus "/hygys/icon".
	 */
	public static final String SD_SAVEDIR = Environment
			.getExternalStorageDirectory() + "/hygys/";
	public static final String MOBILE_IMAGE_PATH = "icon";
	public static final File FILE_PIC_SCREENSHOT = new File(SD_SAVEDIR,
			MOBILE_IMAGE_PATH);
}
