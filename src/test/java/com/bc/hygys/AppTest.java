package com.bc.hygys;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bc.hygys.application.Constants;
import com.bc.hygys.model.Supplier;
import com.bc.hygys.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.WebServiceStub;

/**
 * Runs the app in Robolectric against a fresh backend stand-in on 127.0.0.1, to which the
 * "hygys.server" and "hygys.images" settings point the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String PHONE = "13800000000", PASSWORD = "123456", STAFF_PHONE = "13800000001";
	static final int PORT = port();
	protected WebServiceStub server;

	private static int port() {
		String set = System.getProperty("hygys.server");
		if (set != null) return Integer.parseInt(set.substring(set.lastIndexOf(':') + 1));
		try (ServerSocket s = new ServerSocket(0)) {
			System.setProperty("hygys.server", "http://127.0.0.1:" + s.getLocalPort());
			System.setProperty("hygys.images", "http://127.0.0.1:" + s.getLocalPort() + "/");
			return s.getLocalPort();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Before
	public void startServer() {
		// Robolectric's device has no id; a phone has one, which a login registers for pushes.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		server = WebServiceStub.start(PORT);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds, while the app's requests are answered. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		fail("timed out");
	}

	protected static <A extends Activity> A start(Class<A> type) {
		return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
	}

	protected static <A extends Activity> A start(Class<A> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that the intent names. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected static Activity start(Intent intent) {
		try {
			return start((Class) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until the activity starts another one, and starts that one as Android would. */
	@SuppressWarnings("unchecked")
	protected static <A extends Activity> A next(Activity from, Class<A> type) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		if (!started[0].getComponent().getClassName().equals(type.getName()))
			fail("started " + started[0].getComponent().getClassName());
		return start(type, started[0]);
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static String text(Activity a, int id) {
		View v = a.findViewById(id);
		assertNotNull(v);
		return ((TextView) v).getText().toString();
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** Types text into the activity's field. */
	protected static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Saves the supplier that the server answers for a login, as LoginActivity does. */
	protected Supplier loggedIn(String phone) {
		Supplier s = new Gson().fromJson(post("supplier/loginV2", "legalPersonMobile=" + phone + "&password=" + PASSWORD), Supplier.class);
		s.setPassword(PASSWORD);
		Constants.saveSupplier(RuntimeEnvironment.getApplication(), s);
		return Constants.getSupplier(RuntimeEnvironment.getApplication());
	}

	/** Logs the account in, opens MainActivity and taps its Me tab; returns the tab's screen. */
	protected Activity meTab(String phone) {
		loggedIn(phone);
		MainActivity main = start(MainActivity.class);
		click(main, R.id.me_button);
		return main.getCurrentActivity();
	}

	/** The rows that the backend stand-in keeps under the name, e.g. "devices" or "feedbacks". */
	protected JsonArray stored(String name) {
		try {
			Field db = WebServiceStub.class.getDeclaredField("db");
			db.setAccessible(true);
			return ((JsonObject) db.get(server)).getAsJsonArray(name);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stand-in's seed (stubs/seed.json), for a test to change and hand to {@link #restart}. */
	protected static JsonObject seed() throws Exception {
		return JsonParser.parseString(Files.readString(Paths.get("stubs/seed.json"))).getAsJsonObject();
	}

	/** Restarts the backend stand-in seeded with the test's own seed. */
	protected void restart(JsonObject seed) throws Exception {
		File f = File.createTempFile("seed", ".json");
		f.deleteOnExit();
		Files.write(f.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		server.stop();
		server = WebServiceStub.start(PORT, f.getPath());
	}

	/** A request to the backend stand-in from outside the app, e.g. to read its state. */
	protected static String post(String path, String form) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/api/webService/" + path).openConnection();
			if (form != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				try (OutputStream o = c.getOutputStream()) {
					o.write(form.getBytes(StandardCharsets.UTF_8));
				}
			}
			try (InputStream in = c.getInputStream()) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				in.transferTo(b);
				return b.toString(StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
