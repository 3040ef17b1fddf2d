/*
 * Hosts three order lists as child activities inside a ViewPager, with a radio group acting as
 * tabs. initView starts OrderWaitingActivity, OrderDeliveryActivity and OrderAllActivity through a
 * LocalActivityManager and wraps their decor views as pages 0, 1 and 2. The pager and the radio
 * buttons each update the other. Starting the children sets their static instance fields, which
 * onResume then uses to reload all three lists. onDestroy clears the shared filter in Constants.
 */
package com.bc.hygys.ui.shoporder;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bc.hygys.R;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.supplier.SearchActivity;
import com.bc.hygys.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderInHandActivity extends BaseActivity {
	private ViewPager viewpager;
	LocalActivityManager manager = null;
	RadioGroup group;
	RadioButton one, two, three;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_in_hand);
		// The manager has to exist and be told of creation before initView, because getView starts
		// the child activities through it.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		initTopbar();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.e("onResume");
		// The child lists fetch nothing in their own onCreate, so this call is also their first
		// load. Each later resume reloads them from page 1 with whatever filter Constants holds at
		// that moment.
		OrderWaitingActivity.instance.onRefresh();
		OrderDeliveryActivity.instance.onRefresh();
		OrderAllActivity.instance.onRefresh();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The filter is static and read by each list's getOrderShop, so it is cleared here to keep
		// it off lists opened later.
		Constants.isSelect = false;
		Constants.params = null;
		manager.dispatchDestroy(isFinishing());
		LogUtil.e("destroy");
	}

	private void initView() {
		tvRight.setText("筛选");
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderInHandActivity.this,
						SearchActivity.class);
				startActivity(intent);
			}
		});
		tvCenter.setText("处理中订单");
		reback.setVisibility(View.VISIBLE);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		ArrayList<View> views = new ArrayList<>();
		Intent waitingIntent = new Intent(OrderInHandActivity.this, OrderWaitingActivity.class);
		// The order of these adds fixes the page indexes the radio cases rely on: A is 0, B is 1,
		// C is 2.
		views.add(getView("A", waitingIntent));
		Intent deliveredIntent = new Intent(OrderInHandActivity.this, OrderDeliveryActivity.class);
		views.add(getView("B", deliveredIntent));
		Intent allIntent = new Intent(OrderInHandActivity.this, OrderAllActivity.class);
		views.add(getView("C", allIntent));
		viewpager.setAdapter(new MyViewPagerAdapter(views));
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					// setChecked fires the group listener, which asks for the page already shown,
					// so ViewPager reports no new selection and the two listeners do not loop.
					one.setChecked(true);
					break;

				case 1:
					two.setChecked(true);
					break;

				case 2:
					three.setChecked(true);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		group = (RadioGroup) findViewById(R.id.radioGroup);

		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.undelivered_order_button:
					viewpager.setCurrentItem(0);// 板块一
					break;

				case R.id.delivered_order_button:
					viewpager.setCurrentItem(1);// 板块二
					break;

				case R.id.all_order_button:
					viewpager.setCurrentItem(2);// 板块三
					break;

				}
			}
		});
		// The buttons are looked up after the listeners are set; the listeners only reach them
		// once a page or check changes.
		this.one = (RadioButton) findViewById(R.id.undelivered_order_button);
		this.two = (RadioButton) findViewById(R.id.delivered_order_button);
		this.three = (RadioButton) findViewById(R.id.all_order_button);

		// 默认显示第一页
		this.one.setChecked(true);
	}

	private View getView(String id, Intent intent) {
		return manager.startActivity(id, intent).getDecorView();
	}

	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> mListViews;

		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;// 构造方法，参数是页卡
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// A removed view stays in mListViews and is reattached by instantiateItem when its
			// page comes back.
			container.removeView(mListViews.get(position));// 删除页卡
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) { // 这个方法用来实例化页卡
			// Each page is a fixed view built once; it is returned as its own key, which
			// isViewFromObject matches by identity.
			container.addView(mListViews.get(position), 0);// 添加页卡
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();// 返回页卡的数量
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

}
