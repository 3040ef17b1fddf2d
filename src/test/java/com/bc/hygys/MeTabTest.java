/*
 * Exercises the main screen's tab buttons and every row of the Me tab: balance and version,
 * account history with paging, the supplier's details with a logo change and log off, the update
 * check, and the help, about and download screens. Most tests start from `me()`, which opens the
 * Me tab as the main phone's supplier and waits until the balance has arrived. They then click a
 * row and pick up the started activity with `next`. Server data is checked through `stored`
 * tables, `post` requests and `seed`/`restart` for larger data sets.
 */
package com.bc.hygys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.MainActivity;
import com.bc.hygys.ui.image.CropImageActivity;
import com.bc.hygys.ui.maintabs.MessageActivity;
import com.bc.hygys.ui.maintabs.OrderActivity;
import com.bc.hygys.ui.maintabs.PersonCenterActivity;
import com.bc.hygys.ui.supplier.AboutUsActivity;
import com.bc.hygys.ui.supplier.AccountHistoryActivity;
import com.bc.hygys.ui.supplier.DownLoadAppActivity;
import com.bc.hygys.ui.supplier.HelpfulActivity;
import com.bc.hygys.ui.supplier.LoginActivity;
import com.bc.hygys.ui.supplier.PersonInformationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.update.UmengUpdateAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The main tabs and the Me tab's rows. */
public class MeTabTest extends AppTest {

	/**
	 * Tab buttons switch the activity hosted inside `MainActivity`, so the tab is read back from
	 * `getCurrentActivity` after the click.
	 */
	private static Activity tab(MainActivity main, int button) {
		click(main, button);
		return main.getCurrentActivity();
	}

	/**
	 * The balance is filled by a server reply, so waiting for non-empty text ensures the Me tab's
	 * data has loaded before a test clicks rows.
	 */
	private PersonCenterActivity me() {
		PersonCenterActivity me = (PersonCenterActivity) meTab(PHONE);
		waitFor(() -> !text(me, R.id.person_center_balance).isEmpty());
		return me;
	}

	// The radio buttons switch the tabs (the staff tab: StaffTest).
	@Test
	public void radioButtonsSwitchTabs() {
		loggedIn(PHONE);
		MainActivity main = start(MainActivity.class);
		assertEquals(MessageActivity.class, tab(main, R.id.message_button).getClass());
		assertEquals(PersonCenterActivity.class, tab(main, R.id.me_button).getClass());
		assertEquals(OrderActivity.class, tab(main, R.id.order_button).getClass());
	}

	// Balance from the server in hundredths, version number "V_" + versionName.
	@Test
	public void meTabShowsBalanceAndVersion() {
		PersonCenterActivity me = me();
		// The server sends hundredths: 159000 is shown as "1590.00".
		assertEquals("1590.00", text(me, R.id.person_center_balance));
		assertEquals("V_1.0", text(me, R.id.tvVersionNumber));
	}

	// Account history shows the balance passed on and the server's rows, newest first.
	@Test
	public void accountHistoryShowsServerRows() {
		PersonCenterActivity me = me();
		click(me, R.id.rl_account_balance);
		AccountHistoryActivity history = next(me, AccountHistoryActivity.class);
		// The history screen shows the balance it receives from the Me tab, not a value from a new
		// request.
		assertEquals("1590.00", text(history, R.id.person_center_balance));
		ListView list = history.findViewById(R.id.clv);
		// The count includes a header at position 0 and the load-more footer at the end, so five
		// server rows give 7 and the first row sits at position 1.
		waitFor(() -> list.getAdapter().getCount() == 5 + 2);
		TextView[] first = rowTexts(list, 1), second = rowTexts(list, 2);
		assertEquals("流水号5005", first[0].getText().toString());
		assertEquals("-68.00元", first[1].getText().toString());
		// The seed's seconds are turned into milliseconds and formatted with the same local-zone
		// pattern, so the check holds in any time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1735516800000L)), first[2].getText().toString());
		assertEquals("+890.00元", second[1].getText().toString());
		// Each row shows the balance after its change, newest first: the second row's 1658.00
		// minus the first row's 68.00 gives 1590.00.
		assertEquals("余额¥1590.00元", first[3].getText().toString());
		assertEquals("余额¥1658.00元", second[3].getText().toString());
	}

	// Rule: with more rows than a page (20), a load-more that the server fails is asked for again by the next one.
	@Test
	public void accountHistoryFailedLoadMoreIsAskedForAgain() throws Exception {
		// Twenty copies of the first row are added, with timestamps older than the seed rows. That
		// gives 25 rows, one full page of 20 plus 5 for a load-more.
		JsonObject seed = seed();
		JsonArray rows = seed.getAsJsonArray("accountHistory");
		for (int i = 1; i <= 20; i++) {
			JsonObject h = rows.get(0).getAsJsonObject().deepCopy();
			h.addProperty("supplierAccountHistoryId", 6000 + i);
			h.addProperty("createdTimestamp", 1700000000 + i);
			rows.add(h);
		}
		restart(seed);
		PersonCenterActivity me = me();
		click(me, R.id.rl_account_balance);
		AccountHistoryActivity history = next(me, AccountHistoryActivity.class);
		ListView list = history.findViewById(R.id.clv);
		waitFor(() -> list.getAdapter().getCount() == 20 + 2);
		// Appending a bare number to the stored table makes the server's next page request fail;
		// removing it afterwards restores the table for the retry.
		JsonArray table = stored("accountHistory");
		table.add(0);
		OrderListTest.more(history).performClick();
		waitFor(() -> OrderListTest.footer(history).equals("点击加载更多"));
		table.remove(table.size() - 1);
		OrderListTest.more(history).performClick();
		waitFor(() -> list.getAdapter().getCount() == 25 + 2 && OrderListTest.footer(history).equals(OrderListTest.NO_MORE));
		// Row 6001 has the smallest timestamp, 1700000001, so newest-first ordering puts it last,
		// at position 25.
		assertEquals("流水号6001", rowTexts(list, 25)[0].getText().toString());
	}

	/**
	 * Builds a fresh view for the given adapter position and returns its number, change, date and
	 * balance texts in that order.
	 */
	private static TextView[] rowTexts(ListView list, int position) {
		android.view.View v = list.getAdapter().getView(position, null, list);
		return new TextView[] { v.findViewById(R.id.item_acount_number), v.findViewById(R.id.item_account_variation),
				v.findViewById(R.id.item_acount_date), v.findViewById(R.id.item_account_balance) };
	}

	// Details shown; a new logo from the album is cropped and uploaded; log off.
	@Test
	public void basicInformationNewLogoAndLogOff() throws Exception {
		PersonCenterActivity me = me();
		click(me, R.id.rl_basedata);
		PersonInformationActivity info = next(me, PersonInformationActivity.class);
		waitFor(() -> text(info, R.id.baseinformation_supplierName).equals("鲜达食品供应"));
		assertEquals("13800000000", text(info, R.id.baseinformation_loginname));
		assertEquals("浙江省杭州市西湖区文三路100号", text(info, R.id.baseinformation_Supplieraddress));
		assertEquals("粮油,饮料,调味品", text(info, R.id.baseinformation_bizScopes));
		assertEquals("¥500.00", text(info, R.id.baseinformation_triggerPrice));
		assertEquals("浙江省杭州市西湖区,拱墅区,上城区,滨江区", text(info, R.id.tvDeliverRange));
		// The details are read from the stored supplier row, so removing these two fields here
		// affects a newly started details screen.
		JsonObject row = stored("suppliers").get(0).getAsJsonObject();
		row.remove("bizScopes");
		row.remove("deliverLocationDistricts");
		PersonInformationActivity bare = start(PersonInformationActivity.class);
		waitFor(() -> text(bare, R.id.baseinformation_supplierName).equals("鲜达食品供应"));
		// Concatenating the two texts checks that both are empty when their source fields are
		// missing.
		assertEquals("", text(bare, R.id.baseinformation_bizScopes) + text(bare, R.id.tvDeliverRange));

		// Storage is reported as mounted before the logo flow starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(info, R.id.ivShopLogo);
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.take_picture_btn).performClick();
		IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		File picked = new File(info.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A 40×20 PNG stands in for the picked album image; its result is fed back to the
			// details screen as the pick's answer.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
		// The crop request the details screen started is run in a real `CropImageActivity`, and
		// its result code and intent are passed back to the details screen.
		CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
		click(cropper, R.id.tvCommit);
		shadowOf(info).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
		waitFor(() -> "头像保存成功".equals(toast()));
		String logo = JsonParser.parseString(post("supplier/getSupplier/1001", null)).getAsJsonObject().get("shopLogo").getAsString();
		try (InputStream in = new URL(logo).openStream()) {
			// The bytes behind the server's new `shopLogo` URL must equal the cropped file saved
			// as image.png, which proves the cropped image is the one uploaded.
			assertArrayEquals(Files.readAllBytes(new File(Constants.SD_SAVEDIR, "image.png").toPath()), in.readAllBytes());
		}

		click(info, R.id.btn_log_off);
		next(info, LoginActivity.class);
		assertNull(Constants.getSupplier(info));
		// Log off must close both the details screen and the Me tab, so pressing back cannot
		// return to a logged-in screen.
		assertTrue(info.isFinishing() && me.isFinishing());
	}

	// The version row asks the update service and tells there is no update.
	@Test
	public void versionRowToastsNoUpdate() {
		PersonCenterActivity me = me();
		click(me, R.id.rl_version_record);
		waitFor(() -> "已经是最新版本了".equals(toast()));
	}

	// A published version newer than the app's shows the update dialog at MainActivity's start
	// (auto popup) and from the Me and staff tabs' version rows; an equal one is no update.
	@Test
	public void newerVersionShowsUpdateDialog() {
		// A new process's state, which an earlier Me tab in this one changed.
		UmengUpdateAgent.setUpdateAutoPopup(true);
		// The versionCode 2 set next is newer than the app's own version; later in the test, 1
		// counts as equal.
		UmengUpdateAgent.setUpdateListener(null);
		System.setProperty("umeng.versionCode", "2");
		System.setProperty("umeng.version", "1.1");
		System.setProperty("umeng.updateLog", "新增扫码添加商品");
		try {
			Activity me = meTab(PHONE);
			// The first dialog is the automatic popup shown when `MainActivity` starts; passing
			// null accepts any dialog.
			AlertDialog atStart = updateDialogAfter(null);
			click(me, R.id.rl_version_record);
			updateDialogAfter(atStart);
			// A second main screen, logged in as staff, opens the staff tab, whose version row has
			// a different id.
			Activity staff = meTab(STAFF_PHONE);
			waitFor(() -> true);
			click(staff, R.id.rlVersion);
			// The staff main screen's own start popup is the latest dialog at this point, so only
			// a dialog shown after it counts as the row's dialog.
			AlertDialog fromStaff = updateDialogAfter(ShadowAlertDialog.getLatestAlertDialog());
			System.setProperty("umeng.versionCode", "1");
			click(staff, R.id.rlVersion);
			waitFor(() -> "已经是最新版本了".equals(toast()));
			// An equal version gives only the toast: the latest dialog is still the staff row's
			// dialog.
			assertSame(fromStaff, ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			// The properties are cleared even when an assertion fails, so later tests see no
			// published version.
			System.clearProperty("umeng.versionCode");
			System.clearProperty("umeng.version");
			System.clearProperty("umeng.updateLog");
		}
	}

	/** Waits for an update dialog shown after the given one, and checks that it shows the published version and log. */
	private static AlertDialog updateDialogAfter(AlertDialog before) {
		// Dialogs are compared by reference, so a repeat of the same dialog object does not count
		// as new.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		// The title carries the published version and the message carries the update log.
		assertEquals("1.1 新增扫码添加商品", shadowOf(d).getTitle() + " " + shadowOf(d).getMessage());
		return d;
	}

	// Help, about us and download screens open from their rows.
	@Test
	public void helpAboutAndDownloadOpen() {
		PersonCenterActivity me = me();
		click(me, R.id.rl_helpful);
		assertEquals("帮助", text(next(me, HelpfulActivity.class), R.id.centerTv));
		click(me, R.id.rl_about_us);
		assertEquals("关于我们", text(next(me, AboutUsActivity.class), R.id.centerTv));
		click(me, R.id.rlDownLoadForApp);
		DownLoadAppActivity download = next(me, DownLoadAppActivity.class);
		ImageView qr = download.findViewById(R.id.ivQrCode);
		assertEquals(R.drawable.ic_qr_code_for_down_load, shadowOf(qr.getDrawable()).getCreatedFromResId());
		// The QR image's height is set to the screen width.
		assertEquals(download.getResources().getDisplayMetrics().widthPixels, qr.getLayoutParams().height);
	}
}
