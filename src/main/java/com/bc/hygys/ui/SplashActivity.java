/*
 * Shows the splash layout fading in over two seconds, then decides where the user goes. The fade's
 * end or a tap on the welcome layout calls IsLogin, which runs once: with a stored supplier it
 * posts the saved mobile and password for automatic login, otherwise it opens LoginActivity. A
 * login reply without errorId opens MainActivity, a server error opens LoginActivity, and a failed
 * request leaves the user here to tap again.
 */
package com.bc.hygys.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.supplier.LoginActivity;
import com.bc.hygys.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {
	private View view;
	private AlphaAnimation start_anima;
	private RelativeLayout welcome;
	// Set by the first of the tap and the fade's end, so that the next step starts once.
	private boolean started;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = View.inflate(this, R.layout.splash_layout, null);
		setContentView(view);
		// Created before any request so login passes a live queue and httpPostRequest uses it
		// instead of the base class fallback.
		mrequestQueue = Volley.newRequestQueue(SplashActivity.this);
		initView();
	}

	private void initView() {
		start_anima = new AlphaAnimation(0.3f, 1.0f);
		start_anima.setDuration(2000);
		view.startAnimation(start_anima);
		start_anima.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				IsLogin();
			}
		});
		welcome = (RelativeLayout) findViewById(R.id.welcome);
		welcome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IsLogin();
			}
		});
	}

	// 自动登陆
	private void login() {
		Map<String,String> params = new HashMap<>();
		params.put("legalPersonMobile", Constants.getSupplier(this).getLegalPersonMobile());
		params.put("password", Constants.getSupplier(this).getPassword());
		httpPostRequest(this, mrequestQueue, BaseApi.getLoginUrl(), params, BaseApi.API_LOGIN);
		Log.e("log", "login_url==" + BaseApi.getLoginUrl());
		// Logs only the parameter names, not the password.
		Log.e("log", "login_params==" + params.keySet());
	}

	@Override
	protected void httpOnResponse(String response, int action) {
		// Only the login reply is handled; other actions are ignored.
		switch (action) {
		case BaseApi.API_LOGIN:
			Intent intent = new Intent(SplashActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}
	
	@Override
	protected void httpErrorHandler(int code, Throwable error, int action) {
		super.httpErrorHandler(code, error, action);
		// A login that did not reach the server stays on this screen, whose tap tries again.
		started = false;
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		// The base class shows the toast for the specific errorId first, then this adds the expiry
		// notice and leaves for the login screen.
		super.httpOnError(error, action);
		switch (action) {
		case BaseApi.API_LOGIN:
			Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
			startActivity(intent);
			ToastUtil.showShort(this, "登录过期请重新登录");
			finish();
			break;
		default:
			break;
		}
	}

	// 判断是否登陆过的
	private void IsLogin() {
		// For example, the fade ends and sets the flag, so a later tap returns at once; after a
		// network failure resets it, a tap retries the login.
		if (started) return;
		started = true;
		if (Constants.getSupplier(this) != null) {
			login();
		} else {
			Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	}
}
