/*
 * Covers the Messages tab: `messagesTab` logs in, opens `MainActivity` on the messages button and
 * waits until both pager pages, messages and bulletins, hold their three seeded rows. The tests
 * then reach each page through its static `instance`. They read rows by building adapter views
 * directly, open details with `performItemClick` and `next`, and control the server through
 * `stored` tables and `seed`/`restart`. The `main` field keeps the main screen so a test can
 * switch tabs away and back.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.ui.maintabs.MessageActivity;
import com.bc.hygys.ui.message.BulletinDeatilActivity;
import com.bc.hygys.ui.message.BulletinListActivity;
import com.bc.hygys.ui.message.MessageDeatilActivity;
import com.bc.hygys.ui.message.MessageListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;

/** The Messages tab, its two pages and their detail screens. */
public class MessageTest extends AppTest {

	/**
	 * Set by `messagesTab` and by the load-more test; `returningToTabReloadsWithoutDuplicates`
	 * uses it to switch tabs after the first load.
	 */
	private MainActivity main;

	private MessageActivity messagesTab() {
		loggedIn(PHONE);
		main = start(MainActivity.class);
		click(main, R.id.message_button);
		MessageActivity tab = (MessageActivity) main.getCurrentActivity();
		// Three rows plus header and footer give 5; both pages load on their own, so both are
		// awaited before any test reads rows.
		waitFor(() -> list(MessageListActivity.instance).getCount() == 3 + 2
				&& list(BulletinListActivity.instance).getCount() == 3 + 2);
		return tab;
	}

	private static ListView list(android.app.Activity page) {
		return page.findViewById(R.id.clv);
	}

	private static String rowText(ListView list, int position, int id) {
		// Builds a fresh view for the position instead of reading on-screen children, so rows
		// outside the visible area can be read too.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	// Messages newest first with unread mark, order number and 24-hour time, each opening its detail;
	// a reused row shows only its own message's mark and order number.
	@Test
	public void messagesPageOpensMessageDetail() {
		// An afternoon time checks the 24-hour clock: 15:30 must show as "15:30:00", not as a
		// 12-hour value.
		long afternoon = LocalDateTime.parse("2025-03-02T15:30").atZone(ZoneId.systemDefault()).toEpochSecond();
		stored("messages").get(0).getAsJsonObject().addProperty("createdTimestamp", afternoon);
		messagesTab();
		MessageListActivity page = MessageListActivity.instance;
		ListView list = list(page);
		assertEquals("您有一笔新订单待发货", rowText(list, 1, R.id.item_message_text));
		assertEquals("2025-03-02 15:30:00", rowText(list, 1, R.id.item_message_date));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("订单号:202501000001", ((TextView) row.findViewById(R.id.tvLinkParams)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.item_message_redcircle).getVisibility());
		// Row 1's view is reused for row 3, a read message with no order. Its mark and order
		// number must be reset, not carried over from row 1.
		list.getAdapter().getView(3, row, list);
		assertEquals("", ((TextView) row.findViewById(R.id.tvLinkParams)).getText().toString());
		assertEquals(View.INVISIBLE, row.findViewById(R.id.item_message_redcircle).getVisibility());
		list.performItemClick(null, 1, 1);
		MessageDeatilActivity detail = next(page, MessageDeatilActivity.class);
		assertEquals("新订单", text(detail, R.id.tvMessageTitle));
		assertEquals("您有一笔新订单待发货", text(detail, R.id.tvMessageContent));
		// The first message is unread and the third is read, so the detail's read field differs
		// between the two.
		assertEquals("否", text(detail, R.id.tvIsReaded));
		list.performItemClick(null, 3, 3);
		assertEquals("是", text(next(page, MessageDeatilActivity.class), R.id.tvIsReaded));
	}

	// The bulletin page of the supplier's city, each bulletin opening its detail with its type.
	@Test
	public void bulletinsPageOpensBulletinDetail() {
		MessageActivity tab = messagesTab();
		click(tab, R.id.radiobtn_bulletion);
		// The bulletins button moves the pager to its second page, index 1.
		assertEquals(1, ((ViewPager) tab.findViewById(R.id.viewpager)).getCurrentItem());
		BulletinListActivity page = BulletinListActivity.instance;
		ListView list = list(page);
		assertEquals("平台将于周日凌晨进行系统维护", rowText(list, 1, R.id.item_message_text));
		list.performItemClick(null, 1, 1);
		BulletinDeatilActivity detail = next(page, BulletinDeatilActivity.class);
		assertEquals("平台将于周日凌晨进行系统维护", text(detail, R.id.tvBulletinContent));
		// The two bulletins are of different types, so the detail's type text is checked for each.
		assertEquals("系统公告", text(detail, R.id.tvBulletinType));
		list.performItemClick(null, 2, 2);
		detail = next(page, BulletinDeatilActivity.class);
		assertEquals("春节期间配送时间调整为上午9点至下午5点", text(detail, R.id.tvBulletinContent));
		assertEquals("分站公告", text(detail, R.id.tvBulletinType));
	}

	// Rule: coming back to the tab reloads both pages, replacing their rows rather than appending.
	@Test
	public void returningToTabReloadsWithoutDuplicates() {
		messagesTab();
		click(main, R.id.order_button);
		click(main, R.id.message_button);
		// Right after coming back, only header and footer remain: the old rows are cleared before
		// the reload, and the reload then fills 3 again, not 6.
		assertEquals(2, list(MessageListActivity.instance).getCount());
		waitFor(() -> list(MessageListActivity.instance).getCount() == 3 + 2
				&& list(BulletinListActivity.instance).getCount() == 3 + 2);
	}

	// Rule: a load-more that fails leaves its page to the next load-more, for messages and for bulletins.
	@Test
	public void failedLoadMoreIsAskedForAgain() throws Exception {
		JsonObject seed = seed();
		for (String name : new String[] { "messages", "bulletins" })
			for (int i = 0; i < 30; i++)
				seed.getAsJsonArray(name).add(seed.getAsJsonArray(name).get(i % 3));
		restart(seed);
		loggedIn(PHONE);
		main = start(MainActivity.class);
		click(main, R.id.message_button);
		for (Activity page : new Activity[] { MessageListActivity.instance, BulletinListActivity.instance }) {
			waitFor(() -> list(page).getCount() == 30 + 2);
			JsonArray rows = stored(page == MessageListActivity.instance ? "messages" : "bulletins");
			// A bare number appended to the stored table makes the next page request fail;
			// removing it lets the retry return the same page.
			rows.add(0);
			OrderListTest.more(page).performClick();
			waitFor(() -> OrderListTest.footer(page).equals("点击加载更多"));
			rows.remove(rows.size() - 1);
			OrderListTest.more(page).performClick();
			// 33 + 2 shows the retried page was the missing one, with no rows repeated and none
			// skipped.
			waitFor(() -> list(page).getCount() == 33 + 2 && OrderListTest.footer(page).equals(OrderListTest.NO_MORE));
		}
	}
}
