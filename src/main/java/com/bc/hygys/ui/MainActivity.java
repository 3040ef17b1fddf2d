/*
 * Hosts the supplier's main screen as three tabs, each running its own activity, with a radio
 * group underneath acting as the tab switcher. On creation it checks for an app update, builds the
 * tabs and opens the order tab.
 */
package com.bc.hygys.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.bc.hygys.R;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.maintabs.MessageActivity;
import com.bc.hygys.ui.maintabs.OrderActivity;
import com.bc.hygys.ui.maintabs.PersonCenterActivity;
import com.bc.hygys.ui.maintabs.StaffActivity;
import com.umeng.update.UmengUpdateAgent;

/**
 * 商家主界面
 */
public class MainActivity extends TabActivity implements View.OnClickListener {
	/**
	 * Each tag also serves as its tab's indicator, and the radio listener switches tabs by these
	 * same strings.
	 */
	private final static String Order = "order";
	private final static String Message = "message";
	private final static String Me = "me";

	RadioGroup group;
	RadioButton orderButton, messageButton, meButton;
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initView, since initView looks up its views from it.
		setContentView(R.layout.activity_mian);
		//自动版本更新
		UmengUpdateAgent.update(this);
		initView();
	}
    /**
     * 初始化控件事件操作
     * */
	private void initView() {
		orderButton = (RadioButton)findViewById(R.id.order_button);
		messageButton = (RadioButton)findViewById(R.id.message_button);
		meButton = (RadioButton)findViewById(R.id.me_button);
		group = (RadioGroup)findViewById(R.id.radioGroup);
		tabHost = getTabHost();
		// 实例化TabHost后主要执行的是TabSpec的部分，
		// 为选项卡准备的tag以及这个选项卡所需要显示的内容
		tabHost.addTab(tabHost.newTabSpec(Order)
				.setIndicator(Order).setContent(new Intent(this,OrderActivity.class)));
		tabHost.addTab(tabHost.newTabSpec(Message)
				.setIndicator(Message).setContent(new Intent(this,MessageActivity.class)));
		// Needs a stored supplier; role 1 gets the staff screen and any other role the personal
		// centre, both under the Me tag so the third button works either way.
		if (Constants.getSupplier(this).getRole()==1) {
			//主角色为公司的状态下显示员工设置菜单
			tabHost.addTab(tabHost.newTabSpec(Me)
					.setIndicator(Me).setContent(new Intent(this,StaffActivity.class)));
		}else {
			//否者显示个人中心菜单
			tabHost.addTab(tabHost.newTabSpec(Me)
					.setIndicator(Me).setContent(new Intent(this,PersonCenterActivity.class)));
		}
		
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup,int checkedId) {
                // A checked id other than the three buttons leaves the tab unchanged.
                switch(checkedId){
                    case R.id.order_button:
                    	tabHost.setCurrentTabByTag(Order);
                        break;
                    case R.id.message_button:
                    	tabHost.setCurrentTabByTag(Message);
                        break;
                    case R.id.me_button:
                    	tabHost.setCurrentTabByTag(Me);
                        break;
                }
            }
        });
		//设置tabhost的初始按钮
		tabHost.setCurrentTabByTag(Order);
		((RadioButton)findViewById(R.id.order_button)).setChecked(true);
	}

	@Override
	public void onClick(View v) {
	}
}
