/*
 * Base for screens with two swipeable pages chosen by a pair of radio buttons; a subclass calls
 * initPages from onCreate with its layout, title, the two button ids and the two activity classes.
 * initPages starts both activities inside a LocalActivityManager, puts their decor views in a
 * ViewPager, and wires the pager and the radio group to follow each other. onDestroy passes the
 * destroy on to the manager, so initPages must have run before the screen is destroyed.
 */
package com.bc.hygys.ui;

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

import java.util.ArrayList;
import java.util.List;

/**
 * 两页的界面：单选按钮和 ViewPager 互相跟随，每页是经 LocalActivityManager 启动的子 Activity
 */
public abstract class TwoPageActivity extends BaseActivity {
	private ViewPager viewpager;
	/**
	 * Owns both embedded activities; it is created in initPages and told to destroy them in
	 * onDestroy.
	 */
	LocalActivityManager manager = null;
	RadioButton one, two;

	/** 设置布局、标题和两页：按钮 oneId 显示 first，twoId 显示 second */
	protected void initPages(Bundle savedInstanceState, int layout, String title,
			final int oneId, int twoId, Class<?> first, Class<?> second) {
		setContentView(layout);
		manager = new LocalActivityManager(this, true);
		// Hands the saved state to the manager before any child is started, so the embedded
		// activities can restore theirs.
		manager.dispatchCreate(savedInstanceState);
		initTopbar();
		tvCenter.setText(title);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		one = (RadioButton) findViewById(oneId);
		two = (RadioButton) findViewById(twoId);
		List<View> views = new ArrayList<View>();
		// The ids A and B name the two embedded activities; each page is its activity's window
		// decor view, so the pager shows that activity's whole screen.
		views.add(manager.startActivity("A", new Intent(this, first)).getDecorView());
		views.add(manager.startActivity("B", new Intent(this, second)).getDecorView());
		viewpager.setAdapter(new MyViewPagerAdapter(views));
		viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			// Swiping to a page checks that page's button; the check fires the radio listener,
			// which asks for the page already shown, so the two listeners do not loop.
			@Override
			public void onPageSelected(int position) {
				(position == 0 ? one : two).setChecked(true);
			}
		});
		((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Any id other than oneId, including -1 when the group is cleared, selects page 1.
				viewpager.setCurrentItem(checkedId == oneId ? 0 : 1);
			}
		});
		// 默认显示第一页
		one.setChecked(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// isFinishing tells the manager whether the child activities are going away for good.
		manager.dispatchDestroy(isFinishing());
	}

	public class MyViewPagerAdapter extends PagerAdapter {
		private List<View> mListViews;

		public MyViewPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is removed from the container but stays in the list, so instantiateItem can
			// add the same view back later.
			container.removeView(mListViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The index in the container does not matter, because ViewPager places pages by
			// position itself.
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Each page object is its view, so an identity comparison matches the object from
			// instantiateItem to its view.
			return arg0 == arg1;
		}
	}
}
