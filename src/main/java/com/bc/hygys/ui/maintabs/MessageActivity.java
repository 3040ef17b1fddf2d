package com.bc.hygys.ui.maintabs;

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
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.message.BulletinListActivity;
import com.bc.hygys.ui.message.MessageListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息标签页：消息和公告两页，每页是经 LocalActivityManager 启动的子 Activity
 */
public class MessageActivity extends BaseActivity {
	private ViewPager viewpager;
	LocalActivityManager manager = null;
	RadioGroup group;
	RadioButton one, two;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		initTopbar();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 两个列表只在这里加载
		MessageListActivity.instance.onRefresh();
		BulletinListActivity.instance.onRefresh();
	}

	private void initView() {
		tvCenter.setText("消息");
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		ArrayList<View> views = new ArrayList<>();
		views.add(getView("A", new Intent(MessageActivity.this, MessageListActivity.class)));
		views.add(getView("B", new Intent(MessageActivity.this, BulletinListActivity.class)));
		viewpager.setAdapter(new MyViewPagerAdapter(views));
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				switch (arg0) {
				case 0:
					one.setChecked(true);
					break;

				case 1:
					two.setChecked(true);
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
				case R.id.radiobtn_message:
					viewpager.setCurrentItem(0);
					break;

				case R.id.radiobtn_bulletion:
					viewpager.setCurrentItem(1);
					break;
				}
			}
		});
		one = (RadioButton) findViewById(R.id.radiobtn_message);
		two = (RadioButton) findViewById(R.id.radiobtn_bulletion);

		// 默认显示第一页
		one.setChecked(true);
	}

	private View getView(String id, Intent intent) {
		return manager.startActivity(id, intent).getDecorView();
	}

	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> mListViews;

		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

}
