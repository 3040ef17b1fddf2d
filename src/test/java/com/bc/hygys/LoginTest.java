/*
 * Drives the login screen end to end: `typed` opens `LoginActivity` and fills both fields, a click
 * on the login button starts the checks, and the tests then look at the screen that opens, the
 * toast, the supplier saved in `Constants` and the device list the server stores. `deviceRecorded`
 * compares that stored list with the Robolectric device's `ANDROID_ID`. Because the device is
 * recorded after the main screen is already open, the tests poll for it with `waitFor` rather than
 * asserting at once.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.bc.hygys.application.Constants;
import com.bc.hygys.model.Supplier;
import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.ui.maintabs.OrderActivity;
import com.bc.hygys.ui.supplier.LoginActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, with its checks. */
public class LoginTest extends AppTest {
	static final String WRONG_INPUT = "请输入正确的用户名或密码";

	/**
	 * Every caller gets a freshly started screen with both fields already filled, so a test only
	 * has to press the button.
	 */
	private static LoginActivity typed(String phone, String password) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_password, password);
		return login;
	}

	/**
	 * True only when one stored device entry has both the given supplier id as `receiverId` and
	 * this device's `ANDROID_ID` as `deviceId`; a matching id for a different supplier does not
	 * count.
	 */
	private boolean deviceRecorded(String supplierId) {
		String id = Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
		for (JsonElement d : stored("devices"))
			if (d.getAsJsonObject().get("receiverId").getAsString().equals(supplierId)
					&& d.getAsJsonObject().get("deviceId").getAsString().equals(id)) return true;
		return false;
	}

	// A login opens the tabs, saves the supplier and records the device.
	@Test
	public void loginOpensTabsSavesSupplierAndRecordsDevice() {
		LoginActivity login = typed(PHONE, PASSWORD);
		click(login, R.id.button_login);
		// The main screen hosts the tabs, and the tab it lands on after a login is the orders tab.
		assertEquals(OrderActivity.class, next(login, MainActivity.class).getCurrentActivity().getClass());
		assertEquals("登录成功", toast());
		Supplier saved = Constants.getSupplier(RuntimeEnvironment.getApplication());
		assertEquals(1001, saved.getSupplierId());
		assertEquals(PASSWORD, saved.getPassword());
		// Polled, not asserted, because the device entry may reach the stored list only after the
		// main screen has opened.
		waitFor(() -> deviceRecorded("1001"));
	}

	// Rule: a bad phone number or an empty password stops with a toast and sends nothing.
	@Test
	public void badPhoneOrEmptyPasswordSendsNothing() {
		// Ten digits, one short of the valid phone used elsewhere, so the phone check rejects it
		// before any request.
		LoginActivity login = typed("1380000000", PASSWORD);
		click(login, R.id.button_login);
		assertEquals(WRONG_INPUT, toast());
		type(login, R.id.et_phone, PHONE);
		// A password of a single space is handled as empty.
		type(login, R.id.et_password, " ");
		click(login, R.id.button_login);
		assertEquals(WRONG_INPUT, toast());
		type(login, R.id.et_password, PASSWORD);
		click(login, R.id.button_login);
		// The same screen accepts the corrected input, which shows that the two rejections left it
		// usable.
		next(login, MainActivity.class);
		waitFor(() -> deviceRecorded("1001"));
		// Neither server error message was ever toasted, so the rejected attempts produced no
		// server answer.
		assertFalse(ShadowToast.showedToast(login.getString(R.string.error_11)));
		assertFalse(ShadowToast.showedToast(login.getString(R.string.error_4)));
	}

	// Rule: a wrong password shows the server's error and logs nobody in.
	@Test
	public void wrongPasswordShowsServersError() {
		LoginActivity login = typed(PHONE, "654321");
		click(login, R.id.button_login);
		// The toast comes from the server's reply, so the test polls for it instead of reading it
		// right after the click.
		waitFor(() -> login.getString(R.string.error_4).equals(toast()));
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(Constants.getSupplier(login));
	}
}
