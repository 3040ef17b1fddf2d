package com.bc.hygys.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.Message;
import com.bc.hygys.ui.BaseActivity;

/**
 * 消息详情
 */
public class MessageDeatilActivity extends BaseActivity {

	
	TextView tvMessageContent;
	TextView tvIsReaded;
	TextView tvMessageTitle;
	Message message;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		initTopbar();
		initView();
	
		// Expects a Message under the "message" extra. setData reads it without a null check.
		if(getIntent() != null){
			Message m = (Message) getIntent().getExtras().get("message");
			setData(m);
		}
			
		
	}
	
	
	
	private void initView() {
		tvCenter.setText("消息详情");
		reback.setVisibility(View.VISIBLE);
		this.tvMessageTitle = (TextView)this.findViewById(R.id.tvMessageTitle);
		this.tvMessageContent = (TextView)this.findViewById(R.id.tvMessageContent);
		this.tvIsReaded = (TextView)this.findViewById(R.id.tvIsReaded);
	}
	
	private void setData(Message m ) {
		// Title and content replace the layout text only when non-null.
		if(m.getMessageTitle() != null){
			tvMessageTitle.setText(m.getMessageTitle());
		}
		if(m.getMessageContent() != null){
			tvMessageContent.setText(m.getMessageContent());
		}
		// Compared as a short. Only 1 shows the first label; any other value shows the second.
		if(m.getIsViewed() == 1){
			tvIsReaded.setText("是");
		}else{
			tvIsReaded.setText("否");
		}
	}
}
