/*
 * Lets a logged-in supplier change their password. The button validates the three fields. Only
 * when every check passes does it POST the old and new password to supplier/modifyPassword through
 * a Volley queue built in onCreate. The trimmed inputs are kept in fields so the request can read
 * them when Volley builds its body, and the screen closes itself only when the server reports
 * success.
 */
package com.bc.hygys.ui.supplier;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.Config;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 供应商修改密码
 */
public class ModifyPwdActivity extends BaseActivity {
	private EditText etOldPassword, etNewPassword, etNewPasswordAgain;
	private Button btnModifyPassword;

	private String oldPassword, newPassword, newPasswordAgain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mrequestQueue = Volley.newRequestQueue(this);
		setContentView(R.layout.activity_modify_password);
		initView();
	}

	private void initView() {
		initTopbar();
		tvCenter.setText("修改密码");
		reback.setVisibility(View.VISIBLE);
		etOldPassword = (EditText) findViewById(R.id.etOldPassword);
		etNewPassword = (EditText) findViewById(R.id.etNewPassword);
		etNewPasswordAgain = (EditText) findViewById(R.id.etNewPasswordAgain);
		btnModifyPassword = (Button) findViewById(R.id.btnModifyPassword);
		btnModifyPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (inPutCheck()) {
					ModifyPwd();
				}
			}
		});

	}

	/**
	 * Checks run in order and stop at the first failure, which alone gets a toast. Inputs are
	 * trimmed first, so a field holding only spaces counts as empty. Returns true only when all
	 * three are filled and the two new entries match exactly.
	 */
	private boolean inPutCheck() {
		boolean isFull = false;
		oldPassword = etOldPassword.getText().toString().trim();
		newPassword = etNewPassword.getText().toString().trim();
		newPasswordAgain = etNewPasswordAgain.getText().toString().trim();
		if (StringUtils.isEmpty(oldPassword)) {
			ToastUtil.showShort(this, "请输入旧密码");
		} else if (StringUtils.isEmpty(newPassword)) {
			ToastUtil.showShort(this, "请输入新密码");
		} else if (StringUtils.isEmpty(newPasswordAgain)) {
			ToastUtil.showShort(this, "请再次输入新密码");
		} else if (!newPasswordAgain.equals(newPassword)) {
			ToastUtil.showShort(this, "两次新密码输入不一致");
		} else {
			isFull = true;
		}
		return isFull;
	}

	/**
	 * Volley calls getParams when it builds the form body, so it reads oldPassword and newPassword
	 * as last stored by inPutCheck. The repeated entry is only compared locally and is never sent.
	 */
	private void ModifyPwd() {
		String url = Config.WEBSERVICE_URL + "supplier/modifyPassword";
		StringRequest stringResquest = new StringRequest(Request.Method.POST,
				url, new Response.Listener<String>() {

					@Override
					public void onResponse(String json) {
						LogUtil.e("modify==========" + json);
						com.bc.hygys.model.Error mError = new Gson().fromJson(
								json, com.bc.hygys.model.Error.class);
						// Any errorId other than SUCCESS_CODE keeps the screen open with the same
						// failure toast as a transport error, so the user can try again.
						if (mError.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
							ToastUtil.showShort(ModifyPwdActivity.this,
									"密码修改成功");
							finish();
						} else {
							ToastUtil.showShort(ModifyPwdActivity.this,
									"密码修改失败");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.showShort(ModifyPwdActivity.this, "密码修改失败");
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("supplierId", Constants
						.getSupplier(ModifyPwdActivity.this).getSupplierId()
						+ "");
				// operatorId is always the literal "0", and the operator name is taken from the
				// stored supplier.
				map.put("operatorId", "0");
				map.put("oldPassword", oldPassword);
				map.put("newPassword", newPassword);
				map.put("operatorName", Constants
						.getSupplier(ModifyPwdActivity.this).getSupplierName());
				return map;
			}
		};
		mrequestQueue.add(stringResquest);
	}

}
