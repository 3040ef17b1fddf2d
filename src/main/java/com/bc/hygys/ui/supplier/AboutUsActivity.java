/*
 * Static about screen: it shows its layout with a visible back button and a title in the top bar.
 */
package com.bc.hygys.ui.supplier;

import android.os.Bundle;
import android.view.View;

import com.bc.hygys.R;
import com.bc.hygys.ui.BaseActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		initTopbar();
		reback.setVisibility(View.VISIBLE);
		tvCenter.setText("关于我们");
	}

}
