/*
 * Resets a supplier's password in two steps using an SMS code. The send button checks the phone,
 * requests a code and starts a countdown. A Timer task posts ticks to MyHandler, which updates the
 * button on the main thread and calls cancelTimer at zero; isRunning blocks a resend while the
 * countdown runs. The send reply stores verifyCode in get_code. The reset button compares the
 * typed code against it locally before posting the phone, new password, code and an uppercase MD5
 * sign. Reset success arrives through httpOnError and closes the screen.
 */
package com.bc.hygys.ui.supplier;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.thread.CountDownThread;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.MD5Util;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.ToastUtil;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	EditText et_phone, et_code, et_newpassword;
	TextView tvCenter;
	Button sendcode, get_newpassword;
	/**
	 * phone is captured when the code is sent and reused by the reset, so editing the phone field
	 * afterwards does not change which account is reset.
	 */
	String phone = "", code = "", get_code = "", new_password = "";
	boolean test = false;
	RequestQueue mrequestQueue;
	ImageView reback, image_phone, image_password;
	private Timer timer;
	private CountDownThread task;
	private MyHandler handler;
	// 是否倒计时
	private boolean isRunning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		handler = new MyHandler();
		initView();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen stops the countdown and restores the button, so a new code can be
		// requested on return.
		cancelTimer();
	}

	private void initView() {
		mrequestQueue = Volley.newRequestQueue(this);
		tvCenter = (TextView) findViewById(R.id.centerTv);
		tvCenter.setText("重置密码");

		reback = (ImageView) findViewById(R.id.leftIv);
		reback.setVisibility(View.VISIBLE);
		image_phone = (ImageView) findViewById(R.id.registr_ok_image_phone);
		image_password = (ImageView) findViewById(R.id.registr_ok_image_newpassword);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_code = (EditText) findViewById(R.id.et_code);
		et_newpassword = (EditText) findViewById(R.id.et_newpassword);
		sendcode = (Button) findViewById(R.id.btn_send_code);
		sendcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				phone = et_phone.getText().toString().trim();
				if (StringUtils.isPhone(phone)) {
					if (!isRunning) {
						RequestParams params = new RequestParams();
						params.put("phone", phone + "");
						// The phone travels inside the URL itself.
						httpGetRequest(mrequestQueue,
								BaseApi.getSendResetPwdSmsCodeUrl(phone),
								BaseApi.API_SUPPLIER_SENDRESETPWDSMSCODE);
						// The countdown starts as soon as the request is queued, before any reply.
						// An error reply on this action cancels it again.
						startTimerTask();
					}
				} else {
					ToastUtil.showShort(ForgetPasswordActivity.this, "账号输入错误");
				}
			}
		});
		get_newpassword = (Button) findViewById(R.id.button_getpassword);
		get_newpassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				code = et_code.getText().toString().trim();
				new_password = et_newpassword.getText().toString();
				// The code must be exactly 6 characters after trimming. The new password is not
				// trimmed, so spaces count toward it.
				if (code.length() != 6) {
					ToastUtil.showShort(ForgetPasswordActivity.this, "请输入正确的验证码");
				} else if (new_password.length() == 0) {
					ToastUtil.showShort(ForgetPasswordActivity.this, "请输入新密码");
				} else if (MD5Util.getMD5String(code).equals(get_code)) {
					// the server returns the MD5 of the SMS code
					HashMap<String, String> params = new HashMap<String, String>();
					// The sign concatenates, in this fixed order, the mobile key and phone, the
					// password key and new password, and a fixed partner suffix. It is then
					// MD5-hashed and uppercased. Changing the order or any text changes the sign.
					String sign = "legalPersonMobile" + phone + "newPwd"
							+ new_password + "partner1003";
					sign = MD5Util.getMD5String(sign);
					sign = sign.toUpperCase();
					params.put("legalPersonMobile", phone + "");
					params.put("newPassword", new_password + "");
					params.put("verifyCode", code);
					params.put("sign", sign + "");
					httpPostRequest(ForgetPasswordActivity.this, mrequestQueue,
							BaseApi.getResetPasswordUrl(), params,
							BaseApi.API_SUPPLIER_RESETPASSWORD);
					Log.e("log", "sign===" + params.keySet());
				} else {
					ToastUtil.showShort(ForgetPasswordActivity.this, "验证码错误");
				}
			}
		});
		reback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftIv:
			finish();
			break;
		}
	}

	@Override
	protected void httpOnResponse(String json, int action) {
		Log.e("log", "json===" + json);
		switch (action) {
		case BaseApi.API_SUPPLIER_SENDRESETPWDSMSCODE:
			try {
				JSONObject jsonObject = new JSONObject(json);
				// optString returns an empty string when verifyCode is absent rather than
				// throwing.
				get_code = jsonObject.optString("verifyCode");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		super.httpOnError(error, action);
		switch (action) {
		case BaseApi.API_SUPPLIER_SENDRESETPWDSMSCODE:
			ToastUtil.showShort(ForgetPasswordActivity.this, "账号不存在");
			// Cancelling here frees the button at once, so the user can try another number.
			cancelTimer();
			break;
		case BaseApi.API_SUPPLIER_RESETPASSWORD:
			int errorId = error.getErrorId();
			switch (errorId) {
			case com.bc.hygys.model.Error.SUCCESS_CODE:
				ToastUtil.showShort(ForgetPasswordActivity.this, "重置密码成功");
				finish();
				break;

			default:
				break;
			}
			break;
		}
	}

	/**
	 * This method can run when nothing is scheduled: the null checks skip the cancels. It always
	 * clears isRunning and restores the button text.
	 */
	private void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			if (task != null)
				task.cancel();
		}
		isRunning = false;
		sendcode.setText("发送验证码");
	}

	private void startTimerTask() {
		timer = new Timer();
		task = new CountDownThread(handler, 60, 1);
		// The task runs at once and then every 1000 ms. MyHandler expects messages with what 1 and
		// the remaining count in arg1.
		timer.schedule(task, 0, 1000);
		isRunning = true;
	}

	/**
	 * The handler is created in onCreate on the main thread, so handleMessage runs there and can
	 * change sendcode, which the Timer thread may not touch.
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				int numberSms = msg.arg1;
				// Example: arg1 45 shows "45秒后重发". Any value of 0 or below calls cancelTimer,
				// which restores the original label.
				if (numberSms > 0) {
					sendcode.setText(numberSms + "秒后重发");
				} else {
					cancelTimer();
				}
				break;
			}
		}
	}
}
