/*
 * Tests the orders tab and its list screens: the ad carousel and hotline; the in-hand, history and
 * return/exchange screens with their pager pages; pull to refresh; load-more paging and its
 * failures; search filters; and staff-only lists. Pages are reached through their static
 * `instance` fields. Rows are read by building adapter views between header and footer, and the
 * footer view's text tells whether more rows can be loaded. The search filter lives in static
 * `Constants` fields, which the `@After` method resets so one test's filter never reaches another.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.maintabs.OrderActivity;
import com.bc.hygys.ui.shoporder.OrderAllActivity;
import com.bc.hygys.ui.shoporder.OrderCloseActivity;
import com.bc.hygys.ui.shoporder.OrderCompletionActivity;
import com.bc.hygys.ui.shoporder.OrderDeliveryActivity;
import com.bc.hygys.ui.shoporder.OrderHistoryActivity;
import com.bc.hygys.ui.shoporder.OrderInHandActivity;
import com.bc.hygys.ui.shoporder.OrderRebackActivity;
import com.bc.hygys.ui.shoporder.OrderRebackOrReplacementActivity;
import com.bc.hygys.ui.shoporder.OrderReplacementActivity;
import com.bc.hygys.ui.shoporder.OrderWaitingActivity;
import com.bc.hygys.ui.shoporder.ShopOrderDetailActivity;
import com.bc.hygys.ui.supplier.SearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

/** The Orders tab and its order lists. */
public class OrderListTest extends AppTest {
	static final String NO_MORE = "没有更多了";

	@After
	public void clearFilter() {
		// `SearchActivity` leaves its filter in these statics; without the reset, lists in later
		// tests would be filtered.
		Constants.isSelect = false;
		Constants.params = null;
	}

	/** The order numbers a list page shows, as "流水号..." row texts. */
	private static List<String> rows(Activity page) {
		ListView l = (ListView) page.findViewById(R.id.clv);
		ListAdapter a = l.getAdapter();
		List<String> r = new ArrayList<>();
		// Skips header and footer positions, so only order rows are read.
		for (int i = l.getHeaderViewsCount(); i < a.getCount() - l.getFooterViewsCount(); i++)
			r.add(((TextView) a.getView(i, null, l).findViewById(R.id.item_order_number)).getText().toString());
		return r;
	}

	/** Row texts of seed orders 2025010000NN. */
	private static List<String> orders(int... n) {
		List<String> r = new ArrayList<>();
		// For example, 3 gives "流水号202501000003"; the two-digit pad covers seed orders 1 to 22.
		for (int i : n) r.add(String.format("流水号2025010000%02d", i));
		return r;
	}

	/** The list's footer row: tapping it loads more; its text tells whether more can be loaded. */
	static View more(Activity page) {
		ListView l = (ListView) page.findViewById(R.id.clv);
		// For a ListView with a footer, the adapter's last position returns the footer view
		// itself, so clicking it and reading its text act on the live footer.
		return l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
	}

	static String footer(Activity page) {
		return ((TextView) more(page).findViewById(R.id.load_more)).getText().toString();
	}

	private static void waitRows(Activity page, List<String> expected) {
		// Waits for the exact order list and for the no-more footer, so a page that is still
		// loading cannot match early.
		waitFor(() -> rows(page).equals(expected) && footer(page).equals(NO_MORE));
	}

	private static void page(Activity screen, int button, int item) {
		click(screen, button);
		assertEquals(item, ((ViewPager) screen.findViewById(R.id.viewpager)).getCurrentItem());
	}

	/** Opens the orders in hand from the Orders tab, keeping its controller to pause and resume it. */
	private static ActivityController<OrderInHandActivity> inHand() {
		OrderActivity order = start(OrderActivity.class);
		click(order, R.id.rl_order_doing);
		Intent i = shadowOf(order).getNextStartedActivity();
		assertEquals(OrderInHandActivity.class.getName(), i.getComponent().getClassName());
		// The in-hand screen is built from the started intent through a Robolectric controller, so
		// a test can pause and resume it.
		return Robolectric.buildActivity(OrderInHandActivity.class, i).setup();
	}

	private static void pickDate(SearchActivity search, int row, int y, int m, int d) {
		click(search, row);
		View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		((WheelView) v.findViewById(R.id.year)).setCurrentItem(y - 2000);
		((WheelView) v.findViewById(R.id.month)).setCurrentItem(m - 1);
		((WheelView) v.findViewById(R.id.day)).setCurrentItem(d - 1);
		v.findViewById(R.id.date_sure).performClick();
	}

	// The carousel holds the server's three active ads (dots for those, padding pages hidden); the hotline row dials.
	@Test
	public void ordersTabShowsAdsAndDialsHotline() {
		OrderActivity order = start(OrderActivity.class);
		LinearLayout dots = (LinearLayout) order.findViewById(R.id.llIndicator);
		waitFor(() -> dots.getChildCount() > 0);
		// Five dots and five pages: three ads plus two extra pages around them, which are hidden
		// in the dots and not counted.
		assertEquals(5, dots.getChildCount());
		int shown = 0;
		for (int i = 0; i < 5; i++) shown += dots.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
		assertEquals(3, shown);
		ViewPager ads = (ViewPager) order.findViewById(R.id.jvpHome);
		assertEquals(5, ads.getAdapter().getCount());
		// Item 1 is the first real ad, after the leading extra page.
		assertEquals(1, ads.getCurrentItem());
		click(order, R.id.rlPhone);
		Intent dial = shadowOf(order).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}

	// The three pages list to-ship, delivered and unfinished orders, newest first, times on a 24-hour clock; a row opens its detail.
	@Test
	public void ordersInHandListPagesAndOpenRow() {
		loggedIn(PHONE);
		long afternoon = LocalDateTime.parse("2025-01-07T15:30").atZone(ZoneId.systemDefault()).toEpochSecond();
		// Order 3 gets an afternoon time to check the 24-hour clock on the first to-ship row.
		stored("orders").get(2).getAsJsonObject().addProperty("createdTimestamp", afternoon);
		OrderActivity order = start(OrderActivity.class);
		click(order, R.id.rl_order_doing);
		OrderInHandActivity inHand = next(order, OrderInHandActivity.class);
		assertEquals("处理中订单", text(inHand, R.id.centerTv));
		waitRows(OrderWaitingActivity.instance, orders(3, 2, 1));
		waitRows(OrderDeliveryActivity.instance, orders(5, 4));
		waitRows(OrderAllActivity.instance, orders(5, 4, 3, 2, 1));
		ListView toShip = (ListView) OrderWaitingActivity.instance.findViewById(R.id.clv);
		assertEquals("2025-01-07 15:30:00", ((TextView) toShip.getAdapter().getView(1, null, toShip).findViewById(R.id.item_order_date)).getText().toString());
		page(inHand, R.id.delivered_order_button, 1);
		ListView l = (ListView) OrderDeliveryActivity.instance.findViewById(R.id.clv);
		// Position 2 is the second row on the delivered page, which lists 5 and then 4, so the
		// opened detail is order 202501000004.
		l.performItemClick(l.getChildAt(2), 2, 2);
		ShopOrderDetailActivity detail = next(OrderDeliveryActivity.instance, ShopOrderDetailActivity.class);
		assertEquals("202501000004", detail.getIntent().getStringExtra("ShopOrderId"));
		waitFor(() -> text(detail, R.id.tv_shopname).equals("乐购生鲜"));
	}

	// Rule: a pull-to-refresh replaces the page's rows with the server's current ones instead of appending.
	@Test
	public void refreshReplacesRows() {
		loggedIn(PHONE);
		inHand();
		OrderWaitingActivity page = OrderWaitingActivity.instance;
		waitRows(page, orders(3, 2, 1));
		// Delivering order 1 on the server takes it out of to-ship; the refresh must then show 3
		// and 2 only.
		post("shoporder/deliverShopOrder", "shopOrderId=202501000001");
		ListView l = (ListView) page.findViewById(R.id.clv);
		long t = SystemClock.uptimeMillis();
		// A drag from y 10 to y 600 pulls the list down far enough to start a refresh.
		l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		l.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 600, 0));
		l.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 600, 0));
		waitRows(page, orders(3, 2));
	}

	// Rules: load more appends the next page until the total; a -6 answer ends load-more with no further request.
	@Test
	public void loadMoreAppendsAndMinusSixEndsIt() throws Exception {
		JsonObject seed = seed();
		JsonArray all = seed.getAsJsonArray("orders");
		JsonObject model = all.get(1).getAsJsonObject();
		for (int i = 0; i < 30; i++) {
			JsonObject o = model.deepCopy();
			// Thirty copies of a to-ship order get timestamps older than every seed order, so they
			// sort after the seeds: 33 to-ship rows in all, 30 on the first page.
			o.addProperty("shopOrderId", 202412000100L + i);
			o.addProperty("createdTimestamp", 1700000000 + i);
			all.add(o);
		}
		restart(seed);
		loggedIn(PHONE);
		inHand();
		OrderWaitingActivity toShip = OrderWaitingActivity.instance;
		OrderAllActivity unfinished = OrderAllActivity.instance;
		waitFor(() -> rows(toShip).size() == 30 && rows(unfinished).size() == 30);
		assertEquals("点击加载更多", footer(toShip));
		more(toShip).performClick();
		waitFor(() -> rows(toShip).size() == 33 && footer(toShip).equals(NO_MORE));
		// Index 32 is the last row, the oldest copy, whose id ends in 100.
		assertEquals("流水号202412000100", rows(toShip).get(32));
		// Closing seed orders 1 to 5 cuts the server's unfinished total from 35 to 30, so the next
		// page request gets -6.
		for (int i = 1; i <= 5; i++) post("shoporder/closeShopOrder", "shopOrderId=20250100000" + i);
		View end = more(unfinished);
		end.performClick();
		waitFor(() -> footer(unfinished).equals(NO_MORE));
		end.performClick();
		assertEquals(NO_MORE, footer(unfinished));
		// The second click sent no request: the footer still says no more and the page keeps its
		// 30 rows.
		assertEquals(30, rows(unfinished).size());
	}

	// Rule: after a load-more that the server fails, the next load-more asks for that page again, in every order list.
	@Test
	public void failedLoadMoreIsAskedForAgain() throws Exception {
		JsonObject seed = seed();
		JsonArray all = seed.getAsJsonArray("orders");
		int[][] copies = { { 1, 30 }, { 4, 30 }, { 7, 30 }, { 8, 24 }, { 16, 24 } }; // to ship, delivered, closed, return, exchange
		for (int[] c : copies)
			for (int i = 0; i < c[1]; i++) {
				JsonObject o = all.get(c[0]).getAsJsonObject().deepCopy();
				// Ids differ per source order (index × 100 + copy), so copies of different orders
				// never collide.
				o.addProperty("shopOrderId", 202412000000L + c[0] * 100 + i);
				o.addProperty("createdTimestamp", 1700000000 + i);
				all.add(o);
			}
		restart(seed);
		loggedIn(PHONE);
		inHand();
		OrderActivity order = start(OrderActivity.class);
		click(order, R.id.rl_order_history);
		next(order, OrderHistoryActivity.class);
		click(order, R.id.rl_order_exchange);
		next(order, OrderRebackOrReplacementActivity.class);
		Activity[] pages = { OrderWaitingActivity.instance, OrderDeliveryActivity.instance, OrderAllActivity.instance, OrderCompletionActivity.instance,
				OrderCloseActivity.instance, OrderRebackActivity.instance, OrderReplacementActivity.instance };
		// Expected rows after the retried load: to-ship 3+30=33 and delivered 2+30=32; unfinished,
		// 65 orders, and completed, 16+24+24=64, both fill two pages of 30, giving 60; closed
		// 1+30, returns 7+24 and exchanges 7+24 each give 31.
		int[] shown = { 33, 32, 60, 60, 31, 31, 31 };
		for (int p = 0; p < pages.length; p++) {
			Activity page = pages[p];
			waitFor(() -> rows(page).size() == 30 && footer(page).equals("点击加载更多"));
			JsonArray table = stored("orders");
			// A bare number appended to the stored orders makes the next page request fail;
			// removing it lets the retry succeed.
			table.add(0);
			more(page).performClick();
			waitFor(() -> footer(page).equals("点击加载更多"));
			table.remove(table.size() - 1);
			more(page).performClick();
			int n = shown[p];
			waitFor(() -> rows(page).size() == n);
		}
	}

	// Rule: every filter set in SearchActivity, dates by the wheel picker, reaches the requests of all three pages.
	@Test
	public void filterReachesListRequests() {
		loggedIn(PHONE);
		ActivityController<OrderInHandActivity> c = inHand();
		waitRows(OrderAllActivity.instance, orders(5, 4, 3, 2, 1));
		click(c.get(), R.id.rightTv);
		// The in-hand screen is paused while the search runs; resuming it below makes its pages
		// reload with the filter.
		c.pause();
		SearchActivity search = next(c.get(), SearchActivity.class);
		click(search, R.id.rl_shopname);
		type(search, R.id.et_shopname, "城东便利店");
		click(search, R.id.btn_sure_1);
		click(search, R.id.rl_paytype);
		click(search, R.id.tv_payType_ali);
		click(search, R.id.rl_shopOrderId);
		type(search, R.id.et_shopOrderId, "202501000005");
		click(search, R.id.btn_sure_3);
		click(search, R.id.rl_receiveAddress);
		type(search, R.id.et_receiveAddress, "文一路");
		click(search, R.id.btn_sure_4);
		pickDate(search, R.id.rl_minTime, 2025, 1, 12);
		pickDate(search, R.id.rl_maxTime, 2025, 1, 14);
		assertEquals("支付宝支付", text(search, R.id.tv_2));
		assertEquals("2025-01-12", text(search, R.id.tv_5));
		assertEquals("2025-01-14", text(search, R.id.tv_6));
		click(search, R.id.rightTv);
		assertTrue(search.isFinishing());
		c.resume();
		// Only order 5 matches every filter, and it is delivered, so to-ship is empty and the
		// other two pages show just order 5.
		waitRows(OrderWaitingActivity.instance, orders());
		waitRows(OrderDeliveryActivity.instance, orders(5));
		waitRows(OrderAllActivity.instance, orders(5));
	}

	// History shows finished and closed orders on two pages.
	@Test
	public void historyListsFinishedAndClosed() {
		loggedIn(PHONE);
		OrderActivity order = start(OrderActivity.class);
		click(order, R.id.rl_order_history);
		OrderHistoryActivity history = next(order, OrderHistoryActivity.class);
		// Completed orders include those in return and exchange steps, 9 to 22, and skip order 8,
		// which is closed.
		waitRows(OrderCompletionActivity.instance, orders(22, 21, 20, 19, 18, 17, 16, 15, 14, 13, 12, 11, 10, 9, 7, 6));
		waitRows(OrderCloseActivity.instance, orders(8));
		page(history, R.id.transaction_close_order_button, 1);
	}

	// Returns and exchanges show the orders in return and in exchange steps.
	@Test
	public void returnsAndExchangesListTheirOrders() {
		loggedIn(PHONE);
		OrderActivity order = start(OrderActivity.class);
		click(order, R.id.rl_order_exchange);
		OrderRebackOrReplacementActivity screen = next(order, OrderRebackOrReplacementActivity.class);
		waitRows(OrderRebackActivity.instance, orders(15, 14, 13, 12, 11, 10, 9));
		waitRows(OrderReplacementActivity.instance, orders(22, 21, 20, 19, 18, 17, 16));
		page(screen, R.id.replacement_order_button, 1);
	}

	// Rule: a staff account (role 1) sees only its own orders in every list.
	@Test
	public void staffSeesOnlyOwnOrders() {
		loggedIn(STAFF_PHONE);
		inHand();
		// Orders 1, 4, 7 and 16 belong to the staff account, so each list keeps only those.
		waitRows(OrderWaitingActivity.instance, orders(1));
		waitRows(OrderDeliveryActivity.instance, orders(4));
		waitRows(OrderAllActivity.instance, orders(4, 1));
		OrderActivity order = start(OrderActivity.class);
		click(order, R.id.rl_order_history);
		next(order, OrderHistoryActivity.class);
		waitRows(OrderCompletionActivity.instance, orders(16, 7));
		waitRows(OrderCloseActivity.instance, orders());
		click(order, R.id.rl_order_exchange);
		next(order, OrderRebackOrReplacementActivity.class);
		waitRows(OrderRebackActivity.instance, orders());
		waitRows(OrderReplacementActivity.instance, orders(16));
	}
}
