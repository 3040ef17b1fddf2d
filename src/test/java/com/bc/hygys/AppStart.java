package com.bc.hygys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;

import com.bc.hygys.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start (README): the manifest's launcher activity, after MainApplication, against the
 * backend stand-in. It prints each screen reached: the start with no saved supplier, the login,
 * and a second start with the saved supplier. Run alone, not among the tests.
 */
public class AppStart extends AppTest {

	@Test
	public void run() {
		Activity screen = launch();
		((EditText) screen.findViewById(R.id.et_phone)).setText(System.getProperty("phone", PHONE));
		((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", PASSWORD));
		System.out.println("  typed the phone and password, tapped login");
		click(screen, R.id.button_login);
		follow(screen);
		System.out.println("Started again, with the saved supplier:");
		launch();
	}

	private Activity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bc.hygys");
		Activity splash = start(launcher);
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		System.out.println("Screen: " + splash.getClass().getName());
		// The splash's fade-in ends after two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return follow(splash);
	}

	/** Starts the screen that the given one opens, and prints it. */
	private Activity follow(Activity from) {
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		Activity screen = start(started[0]);
		System.out.println("Screen: " + screen.getClass().getName());
		if (screen instanceof MainActivity) {
			TabHost tabs = ((MainActivity) screen).getTabHost();
			for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
				tabs.setCurrentTab(i);
				System.out.println("  tab " + tabs.getCurrentTabTag() + ": " + ((MainActivity) screen).getCurrentActivity().getClass().getName());
			}
		}
		return screen;
	}
}
