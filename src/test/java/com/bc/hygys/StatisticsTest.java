/*
 * Opens order statistics, product statistics and feedback from a supplier's Me tab and compares
 * what the screens show with fixed strings. The helpers row, rows and t flatten screens to text so
 * a whole list is compared in one assertion, and pickDate turns the date wheels of the search
 * screen's popup. Product statistics run under an ActivityController, paused while the search
 * screen is open and resumed after it finishes.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.hygys.ui.shoporder.OrderStatisticsActivity;
import com.bc.hygys.ui.supplier.FeedBackActivity;
import com.bc.hygys.ui.supplier.ProductStatisticsActivity;
import com.bc.hygys.ui.supplier.StatisticSearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

/** Order and product statistics and feedback, from the supplier's Me tab. */
public class StatisticsTest extends AppTest {

	// Rule: totals split at the last two digits, grouped in thousands.
	@Test
	public void orderStatisticsShowTheServersCountsAndAmounts() {
		Activity me = meTab(PHONE);
		click(me, R.id.rl_Order_statistics);
		OrderStatisticsActivity stat = next(me, OrderStatisticsActivity.class);
		waitFor(() -> !text(stat, R.id.tvOrderNum).isEmpty());
		// Each string is the count, a space, then the amount and remainder texts joined, so 22
		// orders total 3,800.00.
		assertEquals("22 3,800.00", row(stat, R.id.tvOrderNum, R.id.tvOrderAmount, R.id.tvOrderAmountRemainder));
		assertEquals("16 2,752.00", row(stat, R.id.tvFinishedOrderNum, R.id.tvFinishedOrderAmount, R.id.tvFinishedOrderAmountRemainder));
		assertEquals("5 933.50", row(stat, R.id.tvUnfinishedOrderNum, R.id.tvUnfinishedOrderAmount, R.id.tvUnfinishedOrderAmountRemainder));
		assertEquals("7 1,174.50", row(stat, R.id.tvReturnOrderNum, R.id.tvReturnOrderAmount, R.id.tvReturnOrderAmountRemainder));
	}

	/** A statistics row as shown: the count, then the amount's yuan and its last two digits. */
	static String row(Activity stat, int num, int amount, int remainder) {
		// Amount and remainder are joined without a space, since together they make one figure
		// such as 3,800.00.
		return text(stat, num) + " " + text(stat, amount) + text(stat, remainder);
	}

	// On a phone's screen; rules: the rows that fit stay, the picked dates reach the request in seconds
	// and show from page 1, the rows show amounts in hundredths; then a confirmed product name filters alone.
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void productStatisticsFilteredByPickedDates() {
		Activity me = meTab(PHONE);
		click(me, R.id.rl_goods_statistics);
		// Built from the intent the Me tab started, so the controller can pause and resume the
		// screen around the search.
		ActivityController<ProductStatisticsActivity> c = Robolectric.buildActivity(ProductStatisticsActivity.class,
				shadowOf(me).getNextStartedActivity()).setup();
		ListView list = c.get().findViewById(R.id.clv);
		// Waits for the five products and for the no-more footer.
		waitFor(() -> rows(list).size() == 5 && OrderListTest.footer(c.get()).equals(OrderListTest.NO_MORE));
		assertEquals(Arrays.asList("金龙鱼大豆油5L 15 1,020.00", "康师傅红烧牛肉面(箱) 16 672.00", "农夫山泉550ml(箱) 14 336.00",
				"五常大米10kg 17 1,513.00", "海天酱油1.9L 14 259.00"), rows(list));

		click(c.get(), R.id.rightTv);
		// Pauses the list as the search screen covers it.
		c.pause();
		StatisticSearchActivity search = next(c.get(), StatisticSearchActivity.class);
		pickDate(search, R.id.rl_minTime, 1);
		pickDate(search, R.id.rl_maxTime, 11);
		assertEquals("2025-02-01 2025-02-11", text(search, R.id.tv_2) + " " + text(search, R.id.tv_3));
		click(search, R.id.rightTv);
		assertTrue(search.isFinishing());
		// On resume the list shows the four products sold between the picked dates, with smaller
		// counts.
		c.resume();
		waitFor(() -> rows(list).size() == 4 && OrderListTest.footer(c.get()).equals(OrderListTest.NO_MORE));
		assertEquals(Arrays.asList("金龙鱼大豆油5L 3 204.00", "康师傅红烧牛肉面(箱) 4 168.00", "农夫山泉550ml(箱) 1 24.00",
				"五常大米10kg 3 267.00"), rows(list));

		click(c.get(), R.id.rightTv);
		c.pause();
		StatisticSearchActivity byName = next(c.get(), StatisticSearchActivity.class);
		click(byName, R.id.rl_productname);
		type(byName, R.id.et_productname, "大米");
		click(byName, R.id.btn_sure_1);
		click(byName, R.id.rightTv);
		c.resume();
		// The count 17 and 1,513.00 equal the unfiltered row, so the earlier dates no longer
		// apply.
		waitFor(() -> rows(list).equals(Arrays.asList("五常大米10kg 17 1,513.00")));
		c.destroy();
	}

	// Rule: with more products than a page (30), load more adds the next page below the first, up to the total.
	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void productStatisticsLoadMoreAddsTheNextPage() throws Exception {
		JsonObject seed = seed();
		JsonArray lines = seed.getAsJsonArray("orders").get(0).getAsJsonObject().getAsJsonArray("shopOrderProductList");
		// Adds 35 deep copies of the first order's first line, with ids 9001 to 9035 and names 商品1
		// to 商品35, each keeping that line's count and amount.
		for (int i = 1; i <= 35; i++) {
			JsonObject line = lines.get(0).getAsJsonObject().deepCopy();
			line.addProperty("supplierProductId", 9000 + i);
			line.addProperty("productName", "商品" + i);
			lines.add(line);
		}
		restart(seed);
		Activity me = meTab(PHONE);
		click(me, R.id.rl_goods_statistics);
		ProductStatisticsActivity stat = next(me, ProductStatisticsActivity.class);
		ListView list = stat.findViewById(R.id.clv);
		waitFor(() -> rows(list).size() == 30);
		List<String> firstPage = rows(list);
		OrderListTest.more(stat).performClick();
		// Five seeded products plus 35 copies give 40 rows once the second page is in.
		waitFor(() -> rows(list).size() == 40 && OrderListTest.footer(stat).equals(OrderListTest.NO_MORE));
		// The first 30 rows are unchanged, so the next page is appended rather than shown instead.
		assertEquals(firstPage, rows(list).subList(0, 30));
		// The last row is the last copy, with the first line's count 1 and amount 68.00.
		assertEquals("商品35 1 68.00", rows(list).get(39));
	}

	// An empty text is refused before sending, a text is stored by the server.
	@Test
	public void feedbackIsSentAndStored() {
		Activity me = meTab(PHONE);
		click(me, R.id.rl_feed_back);
		FeedBackActivity feedback = next(me, FeedBackActivity.class);
		// An empty submit is refused at once; no waiting is needed for its toast.
		click(feedback, R.id.rightTv);
		assertEquals("请输入意见或反馈", toast());
		type(feedback, R.id.et_feed_back, "  希望增加夜间配送  ");
		click(feedback, R.id.rightTv);
		waitFor(() -> "提交成功".equals(toast()));
		assertEquals("", text(feedback, R.id.et_feed_back));
		JsonArray stored = stored("feedbacks");
		assertEquals(1, stored.size());
		JsonObject f = stored.get(0).getAsJsonObject();
		// The stored text lacks the typed leading and trailing spaces; feebbackerMobile is the
		// stored field name as spelled.
		assertEquals("希望增加夜间配送 1001 13800000000", f.get("feedbackQuestion").getAsString() + " "
				+ f.get("feedbackerId").getAsString() + " " + f.get("feebbackerMobile").getAsString());
	}

	/** Opens the date picker from its row, turns the wheels to 2025-02-day and confirms. */
	private static void pickDate(Activity search, int row, int day) {
		click(search, row);
		// The date picker is a popup, reached through the application's shadow as the latest one
		// shown.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Wheel indexes count from 0: year 25 reads as 2025, as the check after picking shows,
		// month 1 is February, and day 11 is index 10.
		View v = pop.getContentView();
		((WheelView) v.findViewById(R.id.year)).setCurrentItem(25);
		((WheelView) v.findViewById(R.id.month)).setCurrentItem(1);
		((WheelView) v.findViewById(R.id.day)).setCurrentItem(day - 1);
		v.findViewById(R.id.date_sure).performClick();
		assertTrue(!pop.isShowing());
	}

	/** The product rows the list shows (scrolled through): name, sales and amount. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is made by the adapter with no view to reuse, so rows off screen are
			// read too.
			View row = list.getAdapter().getView(i, null, list);
			// Views without a product name are skipped.
			if (row.findViewById(R.id.item_product_name) != null)
				rows.add(t(row, R.id.item_product_name) + " " + t(row, R.id.item_product_sales) + " "
						+ t(row, R.id.item_product_Transaction_amount));
		}
		return rows;
	}

	private static String t(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
