/*
 * Shows a full-width square QR code image for downloading the app, under a top bar with a visible
 * back icon.
 */
package com.bc.hygys.ui.supplier;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bc.hygys.R;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.ScreenUtil;

public class DownLoadAppActivity extends BaseActivity implements View.OnClickListener {
	private ImageView ivQrCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_down_load_app);
		initView();
	}

	private void initView() {
		initTopbar();
		reback.setVisibility(View.VISIBLE);
		tvCenter.setText("扫描下载");
		ivQrCode = (ImageView) findViewById(R.id.ivQrCode);
		// square QR code as wide as the screen
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivQrCode.getLayoutParams();
		// Width and height both take the screen width in pixels. This forces a square box whatever
		// size the layout declares. The cast needs the image's parent to be a RelativeLayout.
		params.width = ScreenUtil.ScreenWidth(DownLoadAppActivity.this);
		params.height = ScreenUtil.ScreenWidth(DownLoadAppActivity.this);
		ivQrCode.setLayoutParams(params);
	}

	/**
	 * No view in this class registers this listener, so the method ignores every click.
	 */
	@Override
	public void onClick(View v) {

	}

}
