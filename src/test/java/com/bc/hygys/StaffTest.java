/*
 * Opens the Me tab as a staff account and checks its order statistics, version check and log off.
 * Statistics rows are read with StatisticsTest.row, so each expected string is the count, a space,
 * then the amount as shown.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.maintabs.StaffActivity;
import com.bc.hygys.ui.shoporder.OrderStatisticsActivity;
import com.bc.hygys.ui.supplier.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The Me tab of a staff account (role 1). */
public class StaffTest extends AppTest {

	// Rule: a staff member's statistics count only its own orders, a zero total shows 0.00.
	@Test
	public void staffTabShowsOwnOrderStatistics() {
		Activity me = meTab(STAFF_PHONE);
		assertEquals(StaffActivity.class, me.getClass());
		assertEquals("V_1.0", text(me, R.id.tvVersionNumber));
		click(me, R.id.rlOrderStatistics);
		OrderStatisticsActivity stat = next(me, OrderStatisticsActivity.class);
		waitFor(() -> !text(stat, R.id.tvOrderNum).isEmpty());
		// These totals are below the supplier's 22 orders and 3,800.00 checked in StatisticsTest,
		// since only this staff member's orders are counted.
		assertEquals("4 914.00", StatisticsTest.row(stat, R.id.tvOrderNum, R.id.tvOrderAmount, R.id.tvOrderAmountRemainder));
		assertEquals("2 422.00", StatisticsTest.row(stat, R.id.tvFinishedOrderNum, R.id.tvFinishedOrderAmount, R.id.tvFinishedOrderAmountRemainder));
		assertEquals("2 492.00", StatisticsTest.row(stat, R.id.tvUnfinishedOrderNum, R.id.tvUnfinishedOrderAmount, R.id.tvUnfinishedOrderAmountRemainder));
		assertEquals("0 0.00", StatisticsTest.row(stat, R.id.tvReturnOrderNum, R.id.tvReturnOrderAmount, R.id.tvReturnOrderAmountRemainder));
	}

	// The version check answers with a toast; log off forgets the account and opens the login.
	@Test
	public void staffTabChecksVersionAndLogsOff() {
		Activity me = meTab(STAFF_PHONE);
		waitFor(() -> true);
		// Toasts from opening the tab are cleared so the awaited text must come from the version
		// tap.
		ShadowToast.reset();
		click(me, R.id.rlVersion);
		waitFor(() -> "已经是最新版本了".equals(toast()));
		click(me, R.id.btnLogOff);
		next(me, LoginActivity.class);
		// Log off leaves no saved supplier and finishes the tab.
		assertNull(Constants.getSupplier(RuntimeEnvironment.getApplication()));
		assertTrue(me.isFinishing());
	}
}
