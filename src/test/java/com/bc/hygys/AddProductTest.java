package com.bc.hygys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.hygys.application.MainApplication;
import com.bc.hygys.model.Supplier;
import com.bc.hygys.ui.personal.AddProductActivity;
import com.bc.hygys.ui.personal.CaptureActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Set;

/** Scan a barcode, add the product. */
public class AddProductTest extends AppTest {
	static final String CODE = "6901234567892", STORED = "/img/sp3006.png";

	@Test // The Me tab's scan row; a frame without a code opens nothing, the product's barcode opens Add product
	public void scanningTheBarcodeOpensAddProduct() {
		Activity me = meTab(PHONE);
		click(me, R.id.rlScanProduct);
		CaptureActivity capture = next(me, CaptureActivity.class);
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		Arrays.fill(frame, (byte) 128);
		Arrays.fill(frame, 0, size.width * size.height, (byte) 255);
		shadowOf(camera).invokePreviewCallback(frame.clone());
		assertNull(shadowOf(capture).getNextStartedActivity());
		BitMatrix code = new EAN13Writer().encode(CODE, BarcodeFormat.EAN_13, size.width - 80, size.height / 3);
		for (int y = 0; y < code.getHeight(); y++)
			for (int x = 0; x < code.getWidth(); x++)
				if (code.get(x, y)) frame[(y + size.height / 3) * size.width + x + 40] = 0;
		shadowOf(camera).invokePreviewCallback(frame);
		AddProductActivity add = next(capture, AddProductActivity.class);
		assertTrue(capture.isFinishing());
		assertEquals(CODE, add.getIntent().getStringExtra("scanResult"));
		shadowOf(camera).invokePreviewCallback(frame);
		assertNull(shadowOf(capture).getNextStartedActivity());
		waitFor(() -> text(add, R.id.etProductName).equals("农夫山泉饮用天然水550ml"));
	}

	@Test // Lookup fills the form, the pickers choose, a picture is picked, the submit stores the product, its rounded price and its picture
	public void fullFormWithAPictureIsStored() throws Exception {
		Supplier supplier = loggedIn(PHONE);
		// The lists and the product answer in any order: every lookup shows the product's brand, package and picture.
		for (int i = 0; i < 7; i++) lookedUp();
		AddProductActivity add = lookedUp();
		assertEquals("农夫山泉饮用天然水550ml", text(add, R.id.etProductName));
		assertEquals("550", text(add, R.id.etPackageX));
		assertEquals("24", text(add, R.id.etPackageY));
		assertEquals("酒水饮料饮用水矿泉水", text(add, R.id.tvBrandCategory1) + text(add, R.id.tvBrandCategory2)
				+ text(add, R.id.tvBrandCategory3));
		pick(add, R.id.tvBrandCategory1, "粮油调味");
		assertEquals("", text(add, R.id.tvBrandCategory2) + text(add, R.id.tvBrandCategory3));
		fill(add);
		assertEquals("酒水饮料饮用水纯净水农夫山泉瓶箱", text(add, R.id.tvBrandCategory1) + text(add, R.id.tvBrandCategory2)
				+ text(add, R.id.tvBrandCategory3) + text(add, R.id.tvAllBrands) + text(add, R.id.tvProductPackage)
				+ text(add, R.id.tvPackageNum));
		photo(add);
		assertEquals(View.VISIBLE, add.findViewById(R.id.ivMainPic).getVisibility());
		click(add, R.id.tvCommit);
		waitFor(() -> "上传成功".equals(toast()));
		assertTrue(add.isFinishing());
		assertArrayEquals(Files.readAllBytes(new File(MainApplication.SD_SAVEDIR, "mainImage.png").toPath()), image(STORED));
		JsonArray products = stored("supplierProducts");
		JsonObject product = products.get(products.size() - 1).getAsJsonObject();
		assertEquals(230, product.get("unitPrice").getAsInt());
		assertEquals(supplier.getSupplierName(), product.get("lastModifierName").getAsString());
	}

	@Test // Rules: an unknown code finds nothing; the first missing field, a missing picture or a bad number stops the submit, nothing sent; an album answer without a file path does not crash
	public void firstMissingFieldStopsTheSubmit() throws Exception {
		loggedIn(PHONE);
		AddProductActivity add = open("6900000000000");
		waitFor(() -> "暂未该商品数据".equals(toast()));
		click(add, R.id.tvCommit);
		assertEquals("请选择商品一级分类", toast());
		fill(add);
		type(add, R.id.etStockNum, "");
		type(add, R.id.etShopService, "");
		click(add, R.id.tvOnlySave);
		assertEquals("请输入库存", toast());
		type(add, R.id.etStockNum, "100");
		click(add, R.id.tvOnlySave);
		assertEquals("请输入服务", toast());
		type(add, R.id.etShopService, "送货上门");
		click(add, R.id.tvOnlySave);
		assertEquals("请上传主图", toast());
		RoboCursor noPath = new RoboCursor();
		noPath.setColumnNames(Arrays.asList("_display_name"));
		noPath.setResults(new Object[][] { { "a.png" } });
		shadowOf(add.getContentResolver()).setCursor(noPath);
		shadowOf(add).receiveResult(album(add), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));
		assertTrue(noPath.isClosed());
		photo(add);
		type(add, R.id.etPackageNum, "2.5");
		click(add, R.id.tvOnlySave);
		assertEquals("填写数据有误", toast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(image(STORED));
	}

	@Test // Rule: brand, package and category lists that fail with nothing cached leave their pickers empty
	public void failedListsWithoutCacheLeaveEmptyPickers() throws Exception {
		JsonObject seed = seed();
		seed.remove("brands");
		seed.remove("packages");
		seed.remove("categories");
		restart(seed);
		loggedIn(PHONE);
		AddProductActivity add = start(AddProductActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AddProductActivity.class).putExtra("scanResult", CODE));
		Set<?> pending = ReflectionHelpers.getField(ReflectionHelpers.getField(add, "requestQueue"), "mCurrentRequests");
		waitFor(pending::isEmpty);
		assertEquals("农夫山泉饮用天然水550ml", text(add, R.id.etProductName));
		for (int id : new int[] { R.id.tvAllBrands, R.id.tvProductPackage, R.id.tvBrandCategory1 }) {
			click(add, id);
			assertEquals(0, ((ListView) popup().getContentView().findViewById(R.id.mlvAddProduct)).getAdapter().getCount());
		}
	}

	/** Opens Add product as the scan does, and waits until the category, brand and package lists are loaded. */
	private static AddProductActivity open(String code) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProductActivity.class);
		AddProductActivity add = start(AddProductActivity.class, intent.putExtra("scanResult", code));
		SharedPreferences sp = MainApplication.getSharedPreferences();
		waitFor(() -> sp.contains("categoryTree") && sp.contains("allBrands") && sp.contains("productPackage"));
		return add;
	}

	/** Opens Add product for CODE and waits until its lookup shows the brand, the package and the stand-in's 64x32 picture. */
	private static AddProductActivity lookedUp() {
		AddProductActivity add = open(CODE);
		ImageView picture = add.findViewById(R.id.ivMainPic);
		waitFor(() -> text(add, R.id.tvAllBrands).equals("农夫山泉") && text(add, R.id.tvProductPackage).equals("瓶")
				&& picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);
		return add;
	}

	/** Fills every field: the pickers through their popup rows, the rest typed. */
	private static void fill(AddProductActivity add) {
		pick(add, R.id.tvBrandCategory1, "酒水饮料");
		pick(add, R.id.tvBrandCategory2, "饮用水");
		pick(add, R.id.tvBrandCategory3, "纯净水");
		pick(add, R.id.tvAllBrands, "农夫山泉");
		pick(add, R.id.tvProductPackage, "瓶");
		pick(add, R.id.tvPackageNum, "箱");
		String[] typed = { "农夫山泉饮用天然水550ml", "550", "24", "24", CODE, "100", "10", "2.3", "0", "1.8", "5", "1",
				"送货上门", "1.9", "5", "1", "送货上门" };
		int[] ids = { R.id.etProductName, R.id.etPackageX, R.id.etPackageY, R.id.etPackageNum, R.id.etProductCode,
				R.id.etStockNum, R.id.etStockAlarmNum, R.id.etUnitPrice, R.id.etCoinNum, R.id.etShopPrice,
				R.id.etShopMinOrderNum, R.id.etShopRefound, R.id.etShopService, R.id.etRestaurantPrice,
				R.id.etRestaurantMinOrderNum, R.id.etRestaurantRefound, R.id.etRestaurantService };
		for (int i = 0; i < ids.length; i++) type(add, ids[i], typed[i]);
	}

	/** Taps the picker and, in its popup, the row showing the given name. */
	private static void pick(Activity a, int id, String name) {
		click(a, id);
		PopupWindow popup = popup();
		ListView list = popup.getContentView().findViewById(R.id.mlvAddProduct);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.tvAddProduct)).getText().toString().equals(name)) {
				list.performItemClick(row, i, i);
				assertFalse(popup.isShowing());
				return;
			}
		}
		throw new AssertionError("no row " + name);
	}

	/** Opens the album through the picture dialog; returns the album's intent. */
	private static Intent album(Activity add) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(add, R.id.tvUploadPic);
		popup().getContentView().findViewById(R.id.take_picture_btn).performClick();
		Intent album = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, album.getAction());
		return album;
	}

	/** Picks a picture from the album, whose file stays as it was. */
	private static void photo(Activity add) throws Exception {
		File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
		try (FileOutputStream f = new FileOutputStream(picked)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		byte[] original = Files.readAllBytes(picked.toPath());
		shadowOf(add).receiveResult(album(add), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertArrayEquals(original, Files.readAllBytes(picked.toPath()));
	}

	private static PopupWindow popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** The picture the server serves at the path, or null when it has none. */
	private static byte[] image(String path) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + path).openConnection();
		if (c.getResponseCode() != 200) return null;
		try (InputStream in = c.getInputStream()) {
			return in.readAllBytes();
		}
	}
}
