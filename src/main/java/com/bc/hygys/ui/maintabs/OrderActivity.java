/*
 * Shows the order tab: a title, three rows that open the in-progress, history and return/exchange
 * order screens, a row that opens the phone dialer, and an auto-scrolling advertisement banner.
 * onCreate builds the views and sends one Volley request for ads. The response pads the ad list
 * with a copy of the last ad in front and of the first ad behind, then builds page views, dot
 * indicators and the pager adapter from that padded list. MyPageChangeListener snaps the pager
 * from a padding page to the matching real page so swiping seems endless, while mHandler advances
 * one page every PHOTO_CHANGE_TIME ms until onDestroy.
 */
package com.bc.hygys.ui.maintabs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.Config;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.Advertisement;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.shoporder.OrderHistoryActivity;
import com.bc.hygys.ui.shoporder.OrderInHandActivity;
import com.bc.hygys.ui.shoporder.OrderRebackOrReplacementActivity;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.PortraitLoad;
import com.bc.hygys.util.ScreenUtil;
import com.bc.hygys.widget.JazzyViewPager;
import com.bc.hygys.widget.OutlineContainer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity implements View.OnClickListener {

    TextView centerTV;
    RelativeLayout rl_order_doing;
    RelativeLayout rlPhone, rl_order_history, rl_order_exchange;
    private JazzyViewPager mViewPager = null;
    /**
     * Holds one placeholder drawable URI per page; only its size is read, by the auto-advance
     * handler, to find the last page.
     */
    private List<String> mImageUrls = new ArrayList<String>();
    private String mImageUrl = null;
    private LinearLayout mIndicator = null;
    /**
     * Dot views, one per padded page, so a pager position indexes this array directly; the first
     * and last dots stay hidden.
     */
    private ImageView[] mIndicators;
    private int screenWidth = 0;
    private int imageHeight = 0;
    private DisplayImageOptions displayImageOptions;
    private ImageView imageView;
    private MyAdapter myAdapter;
    /**
     * Page views indexed by pager position; MyAdapter hands the entry at each position to the
     * pager.
     */
    private ImageView[] mImageViews;
    /**
     * Page count of the padded list ADlist, e.g. 3 ads give 5; read by the adapter, fillData and
     * fillImageData.
     */
    private int totalNum = 0;
    private static final int MSG_CHANGE_PHOTO = 1;
    private static final int PHOTO_CHANGE_TIME = 3000;
    private RelativeLayout rlAdvertise;
    /**
     * Ads as parsed from the server, in server order, without padding.
     */
    private List<Advertisement> data = new ArrayList<Advertisement>();
    /**
     * data padded for wrap-around: with ads A, B, C it is C, A, B, C, A; with one ad it is just
     * that ad.
     */
    private List<Advertisement> ADlist = new ArrayList<Advertisement>();

    private Handler mHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    mrequestQueue = Volley.newRequestQueue(this);
        setContentView(R.layout.activity_order);

        // Runs on the main looper because it moves the pager. Each MSG_CHANGE_PHOTO advances one
        // page and posts itself again after PHOTO_CHANGE_TIME ms, so once initAdvertisement starts
        // it the loop keeps going until onDestroy removes it.
        mHandler = new Handler(getMainLooper()){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case MSG_CHANGE_PHOTO:
                        if(mViewPager != null){
                            int current = mViewPager.getCurrentItem();
                            int totalCount = mImageUrls.size();
                            // Wraps from the last page to page 0. With 5 pages, position 4 maps to
                            // -1, so the next page is 0; from position 3 the pager moves to 4,
                            // which onPageSelected then swaps for page 1.
                            current = (current == totalCount - 1) ? -1 : current;

                            mViewPager.setCurrentItem(current + 1);
                            mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);//继续发消息
                        }
                        break;

                    default:
                        break;
                }
            }

        };
        
        screenWidth = ScreenUtil.ScreenWidth(this);
        // Banner is half as tall as the screen is wide, e.g. 1080 px wide gives 540 px.
        imageHeight = screenWidth * 1 / 2;

        initView();
        // The request is asynchronous; the banner stays empty and no auto-advance runs until a
        // response with ads arrives.
        getAdvertisement();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the auto-advance loop; without this the handler would keep reposting itself and
        // moving the pager after the activity is gone.
        mHandler.removeMessages(MSG_CHANGE_PHOTO);
    }

    private void initView() {
        centerTV = (TextView) findViewById(R.id.centerTv);
        centerTV.setText("订单");
        rl_order_doing = (RelativeLayout) findViewById(R.id.rl_order_doing);
        rl_order_doing.setOnClickListener(this);

        rl_order_history = (RelativeLayout) findViewById(R.id.rl_order_history);
        rl_order_history.setOnClickListener(this);

        rl_order_exchange = (RelativeLayout) findViewById(R.id.rl_order_exchange);
        rl_order_exchange.setOnClickListener(this);

        rlPhone = (RelativeLayout) findViewById(R.id.rlPhone);
        rlPhone.setOnClickListener(this);
    }

    private void getAdvertisement() {

        // The three %s segments are filled with the city id and the two fixed numbers passed
        // below.
        String url = Config.WEBSERVICE_URL + "advertisement/listRandomActiveAds/%s/%s/%s";
        StringRequest adlistRequest = new StringRequest(String.format(url, Constants.CITY_ID,60,4),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("listRandomActiveAds====" + s);
                        // A body containing errorId is treated as a server error and ignored,
                        // leaving the banner unbuilt.
                        if (!s.contains("errorId")) {
                            data = new Gson().fromJson(s,new TypeToken<List<Advertisement>>() {}.getType());

                            // Cleared first so a repeated response does not stack a second copy of
                            // the padding.
                            ADlist.clear();
                            //加载滚动列表
                            if(data.size() > 1){
                            	// Padding is added only with at least two ads: swiping left from
                            	// the first real ad or right from the last lands on a matching
                            	// picture before the listener jumps.
                            	ADlist.add(data.get(data.size()-1));
                            	ADlist.addAll(data);
                            	ADlist.add(data.get(0));
                            }else{
                            	ADlist.addAll(data);
                            }
                            totalNum = ADlist.size();
                            LogUtil.e(ADlist.size());

                            // Order matters: initAdvertisement finds the pager and indicator views
                            // that fillImageData then sizes and fills, and it starts the
                            // auto-advance loop. fillImageData also replaces the page views that
                            // fillData made.
                            if (ADlist.size() > 0) {
                                fillData();
                                initAdvertisement();
                                fillImageData();
                            	// Page 1 is the first real ad when the list is padded; a single ad
                            	// sits at page 0.
                            	if(data.size() > 1){
                            		mViewPager.setCurrentItem(1);
                            	}else{
                            		mViewPager.setCurrentItem(0);
                            	}
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Failures are dropped: no banner is built and no auto-advance starts.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
        mrequestQueue.add(adlistRequest);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_order_doing:
                intent = new Intent(OrderActivity.this, OrderInHandActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_order_history:
                intent = new Intent(OrderActivity.this, OrderHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_order_exchange:
                intent = new Intent(OrderActivity.this, OrderRebackOrReplacementActivity.class);
                startActivity(intent);
                break;
            case R.id.rlPhone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                startActivity(intent);
                break;

        }

    }
    
    /**
     * Looks up the banner views, installs the adapter and page listener, and sizes the banner
     * container to screen width by half of that. It also sends the first delayed MSG_CHANGE_PHOTO.
     * It runs once per ad response and has to come before fillImageData, which reads mViewPager
     * and mIndicator set here.
     */
    private void initAdvertisement() {
        rlAdvertise = (RelativeLayout) findViewById(R.id.rlAdvertise);
        mIndicator = (LinearLayout) findViewById(R.id.llIndicator);
        mViewPager = (JazzyViewPager) findViewById(R.id.jvpHome);
        mViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Standard);
        myAdapter = new MyAdapter();
        mViewPager.setAdapter(myAdapter);
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
        if (mrequestQueue == null) mrequestQueue = Volley.newRequestQueue(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)rlAdvertise.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth/2;
        rlAdvertise.setLayoutParams(params);
        mHandler.sendEmptyMessageDelayed(MSG_CHANGE_PHOTO, PHOTO_CHANGE_TIME);

    }
    
    /**
     * Marks the dot at selectItemsIndex as checked and every other dot unchecked; the index is a
     * padded pager position and must be below mIndicators.length.
     */
    private void setImageBackground(int selectItemsIndex) {
        for (int i = 0; i < mIndicators.length; i++) {
            if (i == selectItemsIndex) {
                mIndicators[i].setBackgroundResource(R.drawable.main_checked);
            } else {
                mIndicators[i].setBackgroundResource(R.drawable.main_uncheck);
            }
        }
    }
    
    public void fillData(){
    	// Builds CENTER_CROP page views for the totalNum pages; fillImageData later swaps in a new
    	// array of length totalNum.
    	mImageViews = new ImageView[20];
    	for (int i = 0; i < totalNum; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageViews[i] = imageView;
        }
    }

    // 填充 Image的页面的数据
    public void fillImageData() {
        mIndicator.removeAllViews();
        
        mIndicators = new ImageView[0];
        mImageUrls.clear();
        
        for (int i = 0; i < totalNum; i++) {
            // Every page gets the same default drawable URI; only the count is used later.
            mImageUrl = "drawable://" + R.drawable.default_bg;
            mImageUrls.add(mImageUrl);
        }

        mIndicators = new ImageView[totalNum];
    	// With zero or one page the whole dot row is hidden.
    	if(totalNum<=1){
    		mIndicator.setVisibility(View.GONE);
    	}
        for (int i = 0; i < totalNum; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            if (i != 0) {
                // Dots share the row width equally, with a 25 px gap before each dot except the
                // first.
                params.leftMargin = 25;
            }
            imageView.setLayoutParams(params);
            mIndicators[i] = imageView;
            if (i == 0) {
                mIndicators[i].setBackgroundResource(R.drawable.main_checked);
            } else {
                mIndicators[i].setBackgroundResource(R.drawable.main_uncheck);
            }
            mIndicator.addView(imageView);
        }
        
        // The first and last dots stand for the padding pages, so they are hidden and only real
        // ads show dots; e.g. 5 pages show dots 1 to 3.
        if(mIndicators.length >= 1){
            mIndicators[0].setVisibility(View.GONE);
            mIndicators[mIndicators.length-1].setVisibility(View.GONE);
        }
        
        // Fresh page views replace those from fillData, and the pager is sized to screen width by
        // imageHeight.
        mImageViews = new ImageView[totalNum];
        ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
        params.width = screenWidth;
        params.height = imageHeight;
        mViewPager.setLayoutParams(params);
        
        for (int i = 0; i < totalNum; i++) {
            imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageViews[i] = imageView;
            
            // The tag stores the page's position in the padded list.
            imageView.setTag(i);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            
        }
        
    }
    
    
    
    /**
     * Adapter over the padded list: one page per ADlist entry, each backed by the ImageView at the
     * same index in mImageViews.
     */
    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return totalNum;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            boolean result;
            // When a page view is an OutlineContainer, the key object is compared with its first
            // child rather than with the container itself.
            if (view instanceof OutlineContainer) {
                result = (((OutlineContainer) view).getChildAt(0) == object);
            } else {
                result = (view == object);
            }
            return result;
        }

        /**
         * Removes the view that instantiateItem registered for this position through
         * setObjectForPosition.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViewPager.findViewFromObject(position));
        }

        @Override
        public Object instantiateItem(View view, int position) {

            // Loads this ad's image into the page's prebuilt view, adds it at index 0 of the
            // pager, records it for destroyItem, and returns the view itself as the page key.
            PortraitLoad.RoundImage(ADlist.get(position).getAdImg(), mImageViews[position], OrderActivity.this, 0);
            ((ViewPager) view).addView(mImageViews[position], 0);
            mViewPager.setObjectForPosition(mImageViews[position], position);
            return mImageViews[position];
        }

    }
    
    
    
    static class ViewHolder {
        ImageView ivHotProductImg;
        TextView tvHotProductPrice;
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int pagerPosition) {
            // 表示您当前看到的是第几页面
            if(ADlist.size()>3){
            	// Padding pages are swapped without animation only for a padded list of more than
            	// three pages, i.e. at least two ads. Page 0 goes to the last real ad at
            	// data.size(), and page data.size()+1 goes to page 1; with ads A, B, C, landing on
            	// page 4 moves to page 1.
            	if(pagerPosition < 1){
            		pagerPosition = data.size();
            		mViewPager.setCurrentItem(pagerPosition, false);
            	}else if(pagerPosition > data.size()){
            		pagerPosition = 1;
            		mViewPager.setCurrentItem(pagerPosition, false);
            	}
            }
            // The dot that is updated matches the final page after any jump.
            setImageBackground(pagerPosition);

        }

    }



}
