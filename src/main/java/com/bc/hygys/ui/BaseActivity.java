/*
 * Base screen for the app's activities: it locks portrait orientation, drops the title bar and
 * offers shared helpers for bitmaps, the keyboard, the top bar and a progress dialog. Requests go
 * out through either the HttpClient helper or Volley, and every reply funnels into
 * httpResponseHandler, which sends bodies containing errorId to httpOnError and all others to
 * httpOnResponse, while transport failures reach httpErrorHandler. Subclasses override these hooks
 * and tell requests apart by the action number they passed in. The dialog field is shared:
 * showDialog sets it and every reply or failure dismisses it.
 */
package com.bc.hygys.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.application.MainApplication;
import com.bc.hygys.util.HttpClient;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.ToastUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Map;

import org.apache.http.Header;

/**
 * 所有的Activity基类
 */
public class BaseActivity extends FragmentActivity {

	public static final String TAG = BaseActivity.class.getSimpleName();
	public static final int PAGE_SIZE = 30;

	protected int currentPage = 1;
	public int maxPage = 100;
	public TextView tvRight, tvCenter;
	public ImageView reback;
	public MainApplication application;
	/**
	 * Shared by showDialog and the reply handlers; any reply or failure closes whichever dialog is
	 * current, even one opened for another request.
	 */
	public ProgressDialog dialog;
	// 网络请求队列
	public RequestQueue mrequestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		application = MainApplication.getInstance();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Must run before setContentView; subclasses that call super.onCreate first, as
		// SplashActivity does, keep this order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	//设置图片背景
	public BitmapDrawable setBackgroundRes(int resid){
        // Decodes a new full-size bitmap on each call; nothing is cached, so pair it with
        // recyleBitmap when the view is done.
        Bitmap bp = BitmapFactory.decodeResource(this.getResources(),
        		resid);
        return new BitmapDrawable(this.getResources(),bp);
	}
	//释放图片资源
	public void recyleBitmap(View view){
		BitmapDrawable bd  =  (BitmapDrawable) view.getBackground();//前提是仅仅设置了该背景
        // The background is cleared before recycling so the view never draws a recycled bitmap;
        // clearing the callback then stops the drawable referring to the view.
        view.setBackgroundResource(0);
        bd.setCallback(null);
        bd.getBitmap().recycle();
	}
	

	private void httpResponseHandler(String json, final int action) {
		// 隐藏等待框
		if (null != dialog) {
			dialog.dismiss();
		}
		com.bc.hygys.model.Error error = null;
		// The errorId test is a plain substring check: for example {"errorId":3} is parsed as an
		// Error and sent to httpOnError, while {"list":[]} goes to httpOnResponse unchanged.
		if (json.contains("errorId")) {
			error = new Gson().fromJson(json, com.bc.hygys.model.Error.class);
		}
		if (error != null) {
			httpOnError(error, action);
		} else {
			httpOnResponse(json, action);
		}
	}

	protected void httpErrorHandler(final int code, Throwable error, final int action) {
		// 隐藏等待框
		if (null != dialog) {
			dialog.dismiss();
		}
		// A code of 0 means no HTTP response arrived, which the Volley paths report when
		// networkResponse is null; 404 has its own text and any other code shows the code with the
		// throwable's message.
		switch (code) {
		case 0:
			ToastUtil.showShort(this, R.string.netError);
			break;
		case 404:
			ToastUtil.showShort(this, R.string.Error_404);
			break;
		default:
			ToastUtil.showShort(this, "code = " + code + " message = "
					+ error.getMessage());
			break;
		}
	}

	/**
	 * Does nothing here; subclasses override it to read successful bodies, switching on action.
	 */
	protected void httpOnResponse(String response, final int action) {

	}

	protected void httpOnError(com.bc.hygys.model.Error error, final int action) {
		// 错误处理
		int errorId = error.getErrorId();
		if (errorId == com.bc.hygys.model.Error.ERROR_PARTNER_CODE) {
			ToastUtil.showShort(this, R.string.error_1);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_INPUTCHARSET_CODE) {
			ToastUtil.showShort(this, R.string.error_2);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_SIGN_CODE) {
			ToastUtil.showShort(this, R.string.error_3);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_LOGIN_FAILURE) {
			ToastUtil.showShort(this, R.string.error_4);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_OPERATION_NOTALLOWED) {
			ToastUtil.showShort(this, R.string.error_5);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_NO_DATA) {
			ToastUtil.showShort(this, R.string.error_6);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_CALLING_FAIL) {
			ToastUtil.showShort(this, R.string.error_7);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_SENDSMSFAIL) {
			ToastUtil.showShort(this, R.string.error_8);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_MOBILE_EXISTED) {
			ToastUtil.showShort(this, R.string.error_9);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_LOGIN_NOT_EXIST) {
			ToastUtil.showShort(this, R.string.error_11);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_LOGIN_VERIFING) {
			ToastUtil.showShort(this, R.string.error_12);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_OLD_PASSWORD) {
			ToastUtil.showShort(this, R.string.error_13);
		}
		if (errorId == com.bc.hygys.model.Error.ERROR_SERVER_EXCEPTION) {
			ToastUtil.showShort(this, R.string.error_99);
		}

	}

	protected void hideKeyBoard() {
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view there is no window token to hide the keyboard from, so nothing
		// happens.
		if (this.getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
					0);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 初始化top布局
	 * */
	public void initTopbar() {
		// Call after setContentView with a layout holding these ids; the back image closes the
		// screen through finish.
		tvRight = (TextView) findViewById(R.id.rightTv);
		tvCenter = (TextView) findViewById(R.id.centerTv);
		reback = (ImageView) findViewById(R.id.leftIv);
		reback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	// 显示ProgressDialog
	public void showDialog(Context context, String msg) {
		// Any open dialog is dismissed first, so the field tracks only the newest; an empty msg
		// falls back to the default loading text.
		if (null != dialog) {
			dialog.dismiss();
		}
		dialog = new ProgressDialog(context);
		if (StringUtils.isEmpty(msg)) {
			dialog.setMessage("正在加载");
		} else {
			dialog.setMessage(msg);
		}
		dialog.show();
	}

	// 网络请求.get
	public void httpGetRequest(String url, final int action) {
		LogUtil.e("url====" + url);
		// No query parameters are passed; both callbacks hand the action back to the shared
		// handlers so the subclass can tell the reply apart.
		HttpClient.get(url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				httpResponseHandler(content, action);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				httpErrorHandler(statusCode, error, action);
			}
		});
	}

	// 网络请求.post
	public void httpPostRequest(String url, RequestParams params,
			final int action) {
		LogUtil.e("url====" + url);
		HttpClient.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String content) {
				httpResponseHandler(content, action);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				httpErrorHandler(statusCode, error, action);
			}
		});
	}

	// 网络请求.volley_GET
	public void httpGetRequest(RequestQueue mRequestQueue, String url,
			final int action) {
		LogUtil.e("url====" + url);
		StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						httpResponseHandler(response, action);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// When Volley has no network response, as on a timeout or lost connection,
						// the code stays 0 and httpErrorHandler shows the network-error text.
						int status_code = 0;
						if (error.networkResponse != null)
							status_code = error.networkResponse.statusCode;
						httpErrorHandler(status_code, error, action);
					}
				});
		// Unlike the POST variant, this one uses the caller's queue as given, with no fallback.
		mRequestQueue.add(stringRequest);
	}

	// 网络请求.volley_POST
	public void httpPostRequest(Context mContext, RequestQueue mRequestQueue,
			String url, final Map<String, String> params, final int action) {
		LogUtil.e("url====" + url);
		RequestQueue queue = null;
		// The caller's queue wins; with none, the screen's own queue is built on first use from
		// mContext.
		if (mRequestQueue == null) {
			// Kept as this screen's queue, so that later requests reuse it.
			if (mrequestQueue == null) {
				mrequestQueue = Volley.newRequestQueue(mContext);
			}
			queue = mrequestQueue;
		} else {
			queue = mRequestQueue;
		}
		StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						httpResponseHandler(response, action);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						int status_code = 0;
						if (error.networkResponse != null)
							status_code = error.networkResponse.statusCode;
						httpErrorHandler(status_code, error, action);
					}
				}) {
			// Volley reads getParams when building a POST body, sending the map as form fields.
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		queue.add(stringRequest);
	}
}
