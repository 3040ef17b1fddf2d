/*
 * Shows one bulletin handed over by the list screen as the "bulletin" intent extra: once the
 * layout and top bar are set up, the extra is read once and its content and type are written into
 * two text views.
 */
package com.bc.hygys.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.Bulletin;
import com.bc.hygys.ui.BaseActivity;

public class BulletinDeatilActivity extends BaseActivity {
	
	TextView tvBulletinContent;
	TextView tvBulletinType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bulletin_detail);
		initTopbar();
		initView();
	}

	private void initView() {
		tvCenter.setText("公告详情");
		reback.setVisibility(View.VISIBLE);
		this.tvBulletinContent = (TextView)this.findViewById(R.id.tvBulletinContent);
		this.tvBulletinType = (TextView)this.findViewById(R.id.tvBulletinType);
		if(getIntent() != null){
			// The extra comes from BulletinListActivity's row click; getExtras() is used without a
			// null check, so the intent must carry extras.
			Bulletin b = (Bulletin) getIntent().getExtras().get("bulletin");
			setData(b);
		}
			
	}

	private void setData(Bulletin b ) {
		if(b.getBulletinContent() != null){
			tvBulletinContent.setText(b.getBulletinContent());
		}
		// Only type 1 shows the system-bulletin label; 0 or any other value shows the
		// branch-station label.
		if(b.getBulletinType() == 1){
			tvBulletinType.setText("系统公告");
		}else{
			tvBulletinType.setText("分站公告");
		}
	}
	
	
	
}
