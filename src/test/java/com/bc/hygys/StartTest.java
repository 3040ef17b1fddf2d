/*
 * Starts the launcher and follows where a tap on its welcome view leads, with and without a saved
 * supplier. It also checks that the Orders tab's carousel handler holds no messages once its
 * screen is destroyed.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.widget.TabHost;

import com.bc.hygys.R;
import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.ui.SplashActivity;
import com.bc.hygys.ui.maintabs.OrderActivity;
import com.bc.hygys.ui.supplier.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The launcher screen. */
public class StartTest extends AppTest {

	// A tap before the fade ends opens the next screen once, not again when the fade ends.
	@Test
	public void withoutSavedSupplierGoesToLogin() {
		SplashActivity splash = start(SplashActivity.class);
		click(splash, R.id.welcome);
		// Idles the main looper two seconds so the end of the fade, which would also open the next
		// screen, has run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertNotNull(next(splash, LoginActivity.class));
		// Nothing was started beyond the login screen, so the tap's start was the only one.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/**
	 * With a saved supplier the tap leads to the tab host with three tabs, the Orders tab showing
	 * first.
	 */
	@Test
	public void savedSupplierLogsInAgainAndOpensTheTabs() {
		loggedIn(PHONE);
		SplashActivity splash = start(SplashActivity.class);
		click(splash, R.id.welcome);
		MainActivity main = next(splash, MainActivity.class);
		TabHost tabs = main.getTabHost();
		assertEquals(3, tabs.getTabWidget().getTabCount());
		assertEquals(OrderActivity.class, main.getCurrentActivity().getClass());
	}

	// Rule: the Orders tab's carousel stops with its screen.
	@Test
	public void ordersTabCarouselEndsWithTheScreen() {
		ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class).setup();
		// The private mHandler is read by reflection; the carousel's posts carry what 1.
		Handler carousel = ReflectionHelpers.getField(c.get(), "mHandler");
		waitFor(() -> carousel.hasMessages(1));
		c.pause().stop().destroy();
		assertFalse(carousel.hasMessages(1));
	}
}
