/*
 * Static help screen: it shows its layout with a visible back button and a title in the top bar.
 */
package com.bc.hygys.ui.supplier;

import android.os.Bundle;
import android.view.View;

import com.bc.hygys.R;
import com.bc.hygys.ui.BaseActivity;

/**
 * 帮助
 */
public class HelpfulActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_helpful);
		initTopbar();
		reback.setVisibility(View.VISIBLE);
		tvCenter.setText("帮助");
	}

}
