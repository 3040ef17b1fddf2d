/*
 * Collects free-text feedback and posts it together with the stored supplier's id, name and
 * mobile. The top-bar right text acts as the submit button and the left icon as back, and both go
 * through onClick. The result comes back through httpOnError, where SUCCESS_CODE shows a toast and
 * clears the field.
 */
package com.bc.hygys.ui.supplier;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener{

	RequestQueue mrequestQueue;
	TextView centerTV,submit;
	/**
	 * This field hides the base class's reback, so here it is looked up from leftIv directly
	 * rather than through initTopbar.
	 */
	ImageView reback;
	EditText et_feed_back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feed_back);
		initView();
	}

	private void initView() {
		mrequestQueue = Volley.newRequestQueue(this);
		centerTV = (TextView) findViewById(R.id.centerTv);
		centerTV.setText("意见反馈");
		submit = (TextView) findViewById(R.id.rightTv);
		submit.setText("提交");
		submit.setVisibility(View.VISIBLE);
		submit.setOnClickListener(this);
		reback = (ImageView) findViewById(R.id.leftIv);
		reback.setVisibility(View.VISIBLE);
		reback.setOnClickListener(this);
		et_feed_back = (EditText) findViewById(R.id.et_feed_back);
	}

	private void Submit() {
		// The text is trimmed, so input made only of whitespace counts as empty and only shows the
		// prompt, with no request.
		String feedback = et_feed_back.getText().toString().trim();
		if(StringUtils.isEmpty(feedback)){
			ToastUtil.showShort(this, "请输入意见或反馈");
		}else{
			Map<String, String> params = new HashMap<String, String>();
			// feedbackerType is always 1. All values must be Strings. Appending "" turns numbers
			// into text, and it turns a null name into the text "null". The mobile has nothing
			// appended, so a null mobile stays null.
			params.put("feedbackerType", 1+"");
			params.put("feedbackerId", Constants.getSupplier(this).getSupplierId()+"");
			params.put("feebbackerName", Constants.getSupplier(this).getSupplierName()+"");
			params.put("feedbackQuestion", feedback+"");
			params.put("feebbackerMobile", Constants.getSupplier(this).getLegalPersonMobile());
			httpPostRequest(this, mrequestQueue,
					BaseApi.getFeedbackUrl(), params, BaseApi.API_FEED_BACK);
			Log.e("log", "feedurl==="+BaseApi.getFeedbackUrl());
			Log.e("log", "feedparams==="+params);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftIv:
			finish();
			break;
		case R.id.rightTv:
			Submit();
			break;
		}
	}

	@Override
	protected void httpOnError(com.bc.hygys.model.Error error, int action) {
		super.httpOnError(error, action);
		int errorId = error.getErrorId();
		switch (errorId) {
		case com.bc.hygys.model.Error.SUCCESS_CODE://提交成功
			ToastUtil.showShort(this, "提交成功");
			// Clearing the field means a second tap on submit hits the empty check instead of
			// posting the same text again.
			et_feed_back.setText("");
			break;

		default:
			break;
		}
	}
	
}
