/*
 * Signs a supplier in with mobile number and password, and opens the password-reset screen. A
 * well-formed phone and a non-empty password are posted. The reply is parsed into a Supplier,
 * given the typed password, saved through Constants and followed by sendDeviceId. This screen then
 * finishes and MainActivity starts.
 */
package com.bc.hygys.ui.supplier;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.Supplier;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	EditText et_phone, et_password;
	TextView forgetPassword;
	RequestQueue mrequestQueue;
	Button login, register;
	/**
	 * The password is kept as a field so httpOnResponse can attach the one typed at request time
	 * to the saved Supplier.
	 */
	String password = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView();

	}

	private void initView() {
		mrequestQueue = Volley.newRequestQueue(this);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_password = (EditText) findViewById(R.id.et_password);
		login = (Button) findViewById(R.id.button_login);
		login.setOnClickListener(this);
		register = (Button) findViewById(R.id.button_register);
		register.setOnClickListener(this);
		forgetPassword = (TextView) findViewById(R.id.tv_forget_password);
		forgetPassword.setOnClickListener(this);
	}

	private void login() {
		String phone = et_phone.getText().toString().trim();
		password = et_password.getText().toString().trim();
		// A bad phone and an empty password get the same message, which does not say which input
		// failed.
		if (StringUtils.isPhone(phone) && !StringUtils.isEmpty(password)) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("legalPersonMobile", phone);
			params.put("password", password);
			httpPostRequest(this, mrequestQueue, BaseApi.getLoginUrl(), params, BaseApi.API_LOGIN);
			Log.e("log", "login_url==" + BaseApi.getLoginUrl());
			Log.e("log", "login_url==" + params.keySet());
		} else {
			ToastUtil.showShort(this, "请输入正确的用户名或密码");
			Log.e("log", "onclick");
			Toast.makeText(this, "请输入正确的用户名或密码", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void httpOnResponse(String json, int action) {
		switch (action) {
		case BaseApi.API_LOGIN:// 登录
			Log.e("log", "login_json===" + json);
			Supplier supplier = new Gson().fromJson(json, Supplier.class);
			// The password is set before saveSupplier, so the stored Supplier carries it.
			supplier.setPassword(password);
			Constants.saveSupplier(this, supplier);
			// This call comes after the save, once the new supplier is stored.
			application.sendDeviceId();
			LogUtil.e("getsuppplier" + Constants.getSupplier(this));
			ToastUtil.showShort(this, "登录成功");
			// finish comes first so this screen leaves the back stack; Back from MainActivity then
			// does not return to the login form.
			finish();
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);

			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_login:
			login();
			break;
		case R.id.tv_forget_password:
			// This is the last case, so the missing break cannot fall through into anything.
			Intent intent = new Intent(this, ForgetPasswordActivity.class);
			startActivity(intent);
		}
	}
}
