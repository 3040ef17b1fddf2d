/*
 * Drives `ShopOrderDetailActivity` for seeded orders: it checks what the screen shows and walks
 * the ship, return, exchange and refusal actions. `open` starts the detail for an order id and
 * waits for its data. `step` presses one action button, waits for the toast and the reloaded
 * second button, and then asks the server for the order's `exchangeState` through `state`. Each
 * action is thus checked both on screen and in the server's stored order.
 */
package com.bc.hygys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.hygys.model.ShopOrder;
import com.bc.hygys.ui.shoporder.OrderInHandActivity;
import com.bc.hygys.ui.shoporder.OrderWaitingActivity;
import com.bc.hygys.ui.shoporder.ShopOrderDetailActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The order detail and its actions. */
public class OrderDetailTest extends AppTest {

	private static ShopOrderDetailActivity open(long id) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class);
		// The detail reads the order id as a String extra, so the long is turned into text.
		i.putExtra("ShopOrderId", id + "");
		ShopOrderDetailActivity a = start(ShopOrderDetailActivity.class, i);
		waitFor(() -> !text(a, R.id.tv_shopname).isEmpty());
		return a;
	}

	private static int state(long id, String field) {
		// Queries the order from the server and returns one integer field, such as `state` or
		// `exchangeState`.
		return JsonParser.parseString(post("shoporder/getShopOrder", "shopOrderId=" + id)).getAsJsonObject().get(field).getAsInt();
	}

	/** Presses a button, waits for the step's toast and the reloaded screen, checks the server's state. */
	private static void step(ShopOrderDetailActivity a, int button, String toast, String shown, long id, int state) {
		click(a, button);
		// The second button's text changes only after the detail reloads, so waiting for it
		// ensures the server state is read after the step.
		waitFor(() -> toast.equals(toast()) && shown.equals(text(a, R.id.bt_shoporder_detail_2)));
		assertEquals(state, state(id, "exchangeState"));
	}

	// A to-ship row opens the detail with shop, receiver, amounts from hundredths and products; ship delivers it.
	@Test
	public void detailFromToShipListShowsOrderAndShips() {
		loggedIn(PHONE);
		// The second order's second product loses its image, for the view-reuse check below.
		stored("orders").get(1).getAsJsonObject().getAsJsonArray("shopOrderProductList").get(1).getAsJsonObject().remove("mainImage");
		start(OrderInHandActivity.class);
		OrderWaitingActivity list = OrderWaitingActivity.instance;
		ListView rows = (ListView) list.findViewById(R.id.clv);
		waitFor(() -> rows.getAdapter().getCount() > 4);
		int p = 0;
		// Skips non-order items such as the header until it finds the order with id 202501000002.
		while (!(rows.getAdapter().getItem(p) instanceof ShopOrder) || ((ShopOrder) rows.getAdapter().getItem(p)).getShopOrderId() != 202501000002L)
			p++;
		rows.performItemClick(rows.getChildAt(p - rows.getFirstVisiblePosition()), p, p);
		ShopOrderDetailActivity a = next(list, ShopOrderDetailActivity.class);
		waitFor(() -> !text(a, R.id.tv_shopname).isEmpty());
		assertEquals("好邻居超市", text(a, R.id.tv_shopname));
		assertEquals("支付宝付款", text(a, R.id.tv_paytype));
		// Hundredths from the server: 35100 shows as "¥ 351.00".
		assertEquals("¥ 351.00", text(a, R.id.tv_totalamount));
		assertEquals("¥ 346.00", text(a, R.id.tvPayedAmount));
		assertEquals("5", text(a, R.id.tvCoinNum));
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1735984800000L)), text(a, R.id.tv_createdtime));
		assertEquals("刘二", text(a, R.id.tv_receivername));
		assertEquals("13700000002", text(a, R.id.tvReceiverMobile));
		assertEquals("浙江省杭州市拱墅区莫干山路88号", text(a, R.id.tv_address));
		ListView products = (ListView) a.findViewById(R.id.lv_shoporder_detail);
		assertEquals(2, products.getAdapter().getCount());
		View second = products.getAdapter().getView(1, null, products);
		assertEquals("五常大米10kg", ((TextView) second.findViewById(R.id.item_shop_order_productname)).getText().toString());
		assertEquals("¥:89.00", ((TextView) second.findViewById(R.id.item_shop_order_singleprice)).getText().toString());
		assertEquals("x3", ((TextView) second.findViewById(R.id.item_shop_order_productnum)).getText().toString());
		View first = products.getAdapter().getView(0, null, products);
		ImageView picture = (ImageView) first.findViewById(R.id.item_shop_order_product_mainimage);
		// The picture loads later, so the test waits until the image from the server, 64 pixels
		// wide, is set.
		waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 64);
		Drawable loaded = picture.getDrawable();
		products.getAdapter().getView(1, first, products);
		// Reusing the first product's view for the product without an image must replace the
		// loaded picture, not leave it showing.
		assertNotSame(loaded, picture.getDrawable());
		assertEquals("发货", text(a, R.id.bt_shoporder_detail_1));
		click(a, R.id.bt_shoporder_detail_1);
		// Shipping closes the detail; the server state 2 then confirms the order was delivered.
		waitFor(a::isFinishing);
		assertEquals("发货成功", toast());
		assertEquals(2, state(202501000002L, "state"));
	}

	// Rule: each return step moves the order on and the reloaded detail shows it; the refund enters the account history.
	@Test
	public void returnStepsMoveOrderOn() {
		loggedIn(PHONE);
		ShopOrderDetailActivity a = open(202501000009L);
		assertEquals("同意商家退货申请", text(a, R.id.bt_shoporder_detail_1));
		// Agreeing to a return sets `exchangeState` to 12 and hides the first button, as there is
		// nothing more to agree to.
		step(a, R.id.bt_shoporder_detail_1, "同意退货成功", "已同意退货", 202501000009L, 12);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.bt_shoporder_detail_1).getVisibility());

		a = open(202501000011L);
		// Order 011 moves from 14 (goods received and checked) to 15 (refund under way) through
		// two presses of the same button, whose text changes after each reload.
		step(a, R.id.bt_shoporder_detail_2, "收到退货货并检验成功", "退款", 202501000011L, 14);
		step(a, R.id.bt_shoporder_detail_2, "退款成功", "退款中", 202501000011L, 15);
		String history = post("supplierAccount/listSupplierAccountHistory/1001/1/30", null);
		// The refund enters the supplier's account history as a negative change in hundredths,
		// -19900, with change type 4 and a reason naming the order.
		assertTrue(history.contains("\"variation\":-19900,\"changeType\":4,\"reason\":\"订单202501000011退款\""));
	}

	// Rule: each exchange step moves the order on and the reloaded detail shows it.
	@Test
	public void exchangeStepsMoveOrderOn() {
		loggedIn(PHONE);
		ShopOrderDetailActivity a = open(202501000016L);
		assertEquals("同意商家换货申请", text(a, R.id.bt_shoporder_detail_1));
		// Exchange states follow the same pattern as returns: 22 after agreeing, then 24 and 25
		// for the second order.
		step(a, R.id.bt_shoporder_detail_1, "同意换货成功", "已同意换货", 202501000016L, 22);

		a = open(202501000018L);
		step(a, R.id.bt_shoporder_detail_2, "收到换货并检验成功", "发货", 202501000018L, 24);
		step(a, R.id.bt_shoporder_detail_2, "重新发货成功", "已发货", 202501000018L, 25);
	}

	// Rule: refusing a return or an exchange request closes it, and the detail stops offering the request's buttons.
	@Test
	public void refusalsCloseTheRequest() {
		loggedIn(PHONE);
		ShopOrderDetailActivity a = open(202501000009L);
		// Refusing a return gives 17 and refusing an exchange gives 27; in both cases the first
		// button is hidden.
		step(a, R.id.bt_shoporder_detail_2, "拒绝退货成功", "已拒绝退货", 202501000009L, 17);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.bt_shoporder_detail_1).getVisibility());

		a = open(202501000016L);
		step(a, R.id.bt_shoporder_detail_2, "拒绝换货成功", "已拒绝换货", 202501000016L, 27);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.bt_shoporder_detail_1).getVisibility());
	}

	// Rule: a step the server refuses in the order's current state shows -5's message and leaves the order as it is.
	@Test
	public void stepInWrongStateIsRefused() {
		loggedIn(PHONE);
		ShopOrderDetailActivity a = open(202501000009L);
		// The server already moves the order to 12, while the open screen still offers the
		// refusal.
		post("shoporder/agreeReturnShopOrder", "shopOrderId=202501000009");
		click(a, R.id.bt_shoporder_detail_2);
		String refused = a.getString(R.string.error_5);
		waitFor(() -> refused.equals(toast()));
		assertEquals(12, state(202501000009L, "exchangeState"));
		// After the refusal the screen keeps its old button text, since it is not reloaded.
		assertEquals("拒绝商家退货申请", text(a, R.id.bt_shoporder_detail_2));
	}
}
