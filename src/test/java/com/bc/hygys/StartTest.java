package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TabHost;

import com.bc.hygys.R;
import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.ui.SplashActivity;
import com.bc.hygys.ui.maintabs.OrderActivity;
import com.bc.hygys.ui.supplier.LoginActivity;

import org.junit.Test;

/** Job 1: the launcher screen. */
public class StartTest extends AppTest {

	@Test
	public void withoutSavedSupplierGoesToLogin() {
		SplashActivity splash = start(SplashActivity.class);
		click(splash, R.id.welcome);
		assertNotNull(next(splash, LoginActivity.class));
	}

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
}
