/*
 * Android Application subclass that sets up process-wide services when the app starts: image
 * loading, JPush, a private SharedPreferences file and a cache directory on external storage. It
 * also exposes static handles to the context, the instance and the preferences, which hold useful
 * values only after onCreate has run. sendDeviceId is called later. It posts the device id and the
 * saved supplier's id to the server through a lazily created Volley queue, and it binds the same
 * device id as the JPush alias.
 */
package com.bc.hygys.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.api.Config;
import com.bc.hygys.util.DeviceInfoUtils;
import com.bc.hygys.util.StringUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MainApplication extends Application implements TagAliasCallback{

	//设备类型
	public final static String DEVICE_TYPE="1";

	public static boolean isLogin = false;

	// Volly
	public static Context applicationContext;
	private RequestQueue requestqueue;

	// Sp
	private static SharedPreferences mSharePreference;
	public static String SHARENAME = "sharename";
	public static MainApplication instance;

	// 缓存的路径
	public static final String SD_SAVEDIR = Environment.getExternalStorageDirectory()+ "/hygys";
	public static String ImagePath="";
	
	//接收者类型
	public final static String REVICE_TYPE="1";

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that static code running during the rest of startup can already reach a
		// Context.
		applicationContext = this;
		initImageLoader(this);
		instance = this;
		initJPush();
		// getSharedPreferences() returns null until this line has run.
		mSharePreference = getSharedPreferences(SHARENAME, Context.MODE_PRIVATE);
		File PHOTO_DIR = new File(SD_SAVEDIR);
		PHOTO_DIR.mkdirs();
	}

	public static SharedPreferences getSharedPreferences() {
		return mSharePreference;
	}

	public static void initImageLoader(Context context) {
		// Image threads run two steps below normal priority. LIFO order loads the most recently
		// requested images first. Only one size of each image is kept in memory, disk cache files
		// get MD5-based names, and the memory cache may use 30% of the app's available memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 2).tasksProcessingOrder(QueueProcessingType.LIFO)
						.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()).memoryCacheSizePercentage(30).writeDebugLogs().build();
		ImageLoader.getInstance().init(config);
	}
	
	/**
	 * Jpush
	 */
	private void initJPush(){
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);		
	}

	// 程序终止方法.
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	public static MainApplication getInstance() {
		if (instance == null) {
			instance = new MainApplication();
		}
		return instance;
	}
	
	
	/**
	 * 上传DeviceId
	 */
	public void sendDeviceId(){
		// Declared final so that the getParams override below can capture it; a device id that is
		// empty or null stops the upload before any request is built.
		final String deviceId=DeviceInfoUtils.getDeviceId(this);
		//设备Id 获取失败时不上传
		if(StringUtils.isEmpty(deviceId))	return;		
		
		String url=Config.WEBSERVICE_URL + "message/setMessageDeviceInfo";
		StringRequest sendDevice=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
			
				
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				
				
			}
			
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				
				// Volley sends these entries as the form body of the POST; it calls getParams when
				// it builds the request, not at construction time.
				Map<String, String> map=new HashMap<String,String>();
				map.put("receiverType", REVICE_TYPE);
				// The supplier is read when the request body is built. A supplier must therefore
				// already have been stored with Constants.saveSupplier, because getSupplier
				// returns null when nothing is saved.
				map.put("receiverId",Constants.getSupplier(MainApplication.this).getSupplierId()+"");
				map.put("deviceType", DEVICE_TYPE);
				map.put("deviceId", deviceId);
				return map;
			}			
		};
		//绑定Alias
		JPushInterface.setAlias(MainApplication.applicationContext, deviceId, this);
		// The queue is created on the first call and reused by every later call.
		if (requestqueue == null) {
			requestqueue = Volley.newRequestQueue(this);
		}
		requestqueue.add(sendDevice);
	}

	//Alias 回调 无需启用
	@Override
	public void gotResult(int arg0, String arg1, Set<String> arg2) {
	
		
	}

}
