// Stands in for the platform's web service (paths under /api/webService/), which cannot be had here.
package backend;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The web service's state lives in one JSON tree seeded from stubs/seed.json; each answer is computed
 * from it and the request. Errors are {"errorId": N}, a write's success is {"errorId": 0}. Order state:
 * 1 new, 2 delivered, 3 finished, 4 closed; exchangeState 11-17 return steps, 21-27 exchange steps.
 * Image paths "/img/..." are handed out as absolute URLs on this server.
 */
public class WebServiceStub implements HttpHandler {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	// step: field, the states it starts from, the state it leads to
	private static final String[] STEPS = { "deliverShopOrder state 1 2", "finishShopOrder state 2 3",
			"closeShopOrder state 1,2 4", "agreeChangeShopOrder exchangeState 21 22",
			"refuseChangeShopOrder exchangeState 21 27", "receiveChangeShopOrder exchangeState 23 24",
			"deliverChangeShopOrder exchangeState 24 25", "agreeReturnShopOrder exchangeState 11 12",
			"refuseReturnShopOrder exchangeState 11 17", "receiveReturnShopOrder exchangeState 13 14",
			"payReturnShopOrder exchangeState 14 15" };

	private final HttpServer server;
	private final JsonObject db;
	private final Map<String, byte[]> images = new HashMap<>();
	private final Map<String, String> smsCodes = new HashMap<>();
	private final Random random = new Random();

	private WebServiceStub(int port, String seedPath) throws IOException {
		db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), UTF_8)).getAsJsonObject();
		for (String k : new String[] { "feedbacks", "devices", "supplierProducts" })
			if (!db.has(k)) db.add(k, new JsonArray());
		seedImages(db);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
		server.start();
	}

	/** Starts on 127.0.0.1 (port 0: a free one), seeded from stubs/seed.json under the working directory. */
	public static WebServiceStub start(int port) {
		return start(port, "stubs/seed.json");
	}

	public static WebServiceStub start(int port, String seedPath) {
		try {
			return new WebServiceStub(port, seedPath);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The last code "sent by SMS" to phone (it is also printed to the log). */
	public String smsCode(String phone) {
		return smsCodes.get(phone);
	}

	public static void main(String[] args) {
		WebServiceStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				args.length > 1 ? args[1] : "stubs/seed.json");
		System.out.println("Web service stand-in at http://127.0.0.1:" + s.port()
				+ " (app settings: -Dhygys.server=http://127.0.0.1:" + s.port() + " -Dhygys.images=http://127.0.0.1:" + s.port() + "/)");
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes(), out = new byte[0];
		String path = ex.getRequestURI().getPath(), type = "application/json; charset=UTF-8";
		int code = 404;
		if (images.containsKey(path)) {
			code = 200;
			out = images.get(path);
			type = "image/png";
		} else if (path.startsWith("/api/webService/")) {
			JsonElement r;
			try {
				Map<String, String> p = new HashMap<>();
				Map<String, byte[]> files = new HashMap<>();
				readParams(ex, body, p, files);
				r = answer(path.substring(16).split("/"), p, files);
			} catch (RuntimeException e) {
				e.printStackTrace();
				r = err(-99);
			}
			if (r != null) {
				String host = ex.getRequestHeaders().getFirst("Host");
				code = 200;
				out = GSON.toJson(absolute(r.deepCopy(), "http://" + (host != null ? host : "127.0.0.1:" + port())))
						.getBytes(UTF_8);
			}
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private JsonElement answer(String[] a, Map<String, String> p, Map<String, byte[]> files) {
		JsonObject s, r = new JsonObject();
		List<JsonObject> l = new ArrayList<>();
		switch (a[0] + "/" + (a.length > 1 ? a[1] : "")) {
		case "supplier/loginV2": {
			String phone = p.get("legalPersonMobile");
			JsonObject staff = find("staff", "legalPersonMobile", phone), acc = staff != null ? staff : account(phone);
			if (acc == null) return err(-11);
			if (!str(acc, "password").equals(p.get("password"))) return err(-4);
			s = open(find("suppliers", "supplierId", str(acc, "supplierId")));
			if (staff != null) {
				s.addProperty("role", 1);
				s.add("supplierStaffId", staff.get("supplierStaffId"));
				s.addProperty("legalPersonMobile", phone);
			}
			return s;
		}
		case "supplier/getSupplier":
			s = find("suppliers", "supplierId", a[2]);
			return s == null ? err(-6) : open(s);
		case "supplier/sendResetPwdSmsCode": {
			if (account(a[2]) == null && find("staff", "legalPersonMobile", a[2]) == null) return err(-11);
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(a[2], code);
			System.out.println("SMS to " + a[2] + ": verify code " + code);
			r.addProperty("verifyCode", md5(code));
			return r;
		}
		case "supplier/resetPassword": {
			String phone = p.get("legalPersonMobile");
			s = find("staff", "legalPersonMobile", phone);
			s = s != null ? s : account(phone);
			if (s == null) return err(-11);
			if (!md5("legalPersonMobile" + phone + "newPwd" + p.get("newPassword") + "partner1003").toUpperCase()
					.equals(p.get("sign"))) return err(-3);
			if (!p.getOrDefault("verifyCode", "").equals(smsCodes.get(phone))) return err(-5);
			s.addProperty("password", p.get("newPassword"));
			return err(0);
		}
		case "supplier/modifyPassword":
			s = find("suppliers", "supplierId", p.get("supplierId"));
			if (s == null) return err(-6);
			if (!str(s, "password").equals(p.get("oldPassword"))) return err(-13);
			s.addProperty("password", p.get("newPassword"));
			return err(0);
		case "supplier/modifyShopLogo":
			s = find("suppliers", "supplierId", p.get("supplierId"));
			if (s == null) return err(-6);
			s.addProperty("shopLogo", store("/img/logo" + p.get("supplierId") + "-" + images.size() + ".png",
					files.get("shopLogo")));
			return err(0);
		case "supplierAccount/getSupplierAccount": {
			if (find("suppliers", "supplierId", a[2]) == null) return err(-6);
			long in = 0, outSum = 0;
			for (JsonObject h : history(a[2])) {
				long v = h.get("variation").getAsLong();
				if (v > 0) in += v; else outSum -= v;
			}
			r.addProperty("supplierId", Integer.parseInt(a[2]));
			r.addProperty("accountBalance", in - outSum);
			r.addProperty("inSum", in);
			r.addProperty("outSum", outSum);
			return r;
		}
		case "supplierAccount/listSupplierAccountHistory":
			l = history(a[2]);
			Collections.reverse(l);
			return page(l, a[3], a[4]);
		case "feedback/addFeedback":
			s = GSON.toJsonTree(p).getAsJsonObject();
			s.addProperty("createdTimestamp", now());
			db.getAsJsonArray("feedbacks").add(s);
			return err(0);
		case "message/setMessageDeviceInfo":
			db.getAsJsonArray("devices").asList().removeIf(d -> str(d.getAsJsonObject(), "receiverType").equals(p.get("receiverType"))
					&& str(d.getAsJsonObject(), "receiverId").equals(p.get("receiverId")));
			db.getAsJsonArray("devices").add(GSON.toJsonTree(p));
			return err(0);
		case "message/listMessages": // 1/{receiverId}/{pageNo}/{pageSize}
			for (JsonObject m : rows("messages"))
				if (str(m, "receiverType").equals(a[2]) && str(m, "receiverId").equals(a[3])) l.add(m);
			return page(newest(l), a[4], a[5]);
		case "bulletin/listAllBulletins": // {cityId}/1/{pageNo}/{pageSize}
			for (JsonObject b : rows("bulletins"))
				if (str(b, "cityId").equals(a[2])) l.add(b);
			return page(newest(l), a[4], a[5]);
		case "advertisement/listRandomActiveAds": { // {cityId}/{..}/{count}
			for (JsonObject ad : rows("ads"))
				if (str(ad, "cityId").equals(a[2]) && ad.get("active").getAsBoolean()) l.add(ad);
			Collections.shuffle(l, random);
			JsonArray ads = new JsonArray();
			l.stream().limit(Integer.parseInt(a[4])).forEach(ads::add);
			return ads;
		}
		case "stat/statSupplierOrderV2": { // {supplierId}/{supplierStaffId or -99}
			long[] n = new long[8];
			for (JsonObject o : orders(a[2], "-99".equals(a[3]) ? null : a[3])) {
				long amount = o.get("totalAmount").getAsLong();
				int st = num(o, "state"), ex = num(o, "exchangeState");
				boolean[] in = { true, st == 3, st == 1 || st == 2, ex >= 11 && ex <= 17 };
				for (int k = 0; k < 4; k++)
					if (in[k]) { n[2 * k]++; n[2 * k + 1] += amount; }
			}
			String[] f = { "orderNum", "orderAmount", "finishedOrderNum", "finishedOrderAmount", "unfinishedOrderNum",
					"unfinishedOrderAmount", "returnOrderNum", "returnOrderAmount" };
			r.addProperty("supplierId", Integer.parseInt(a[2]));
			for (int k = 0; k < 8; k++) r.addProperty(f[k], n[k]);
			return r;
		}
		case "stat/statSupplierProduct": {
			Map<Long, JsonObject> sum = new TreeMap<>();
			for (JsonObject o : orders(p.get("supplierId"), null)) {
				long t = o.get("createdTimestamp").getAsLong();
				if (p.containsKey("minTime") && t < Long.parseLong(p.get("minTime"))
						|| p.containsKey("maxTime") && t > Long.parseLong(p.get("maxTime"))) continue;
				for (JsonElement e : o.getAsJsonArray("shopOrderProductList")) {
					JsonObject line = e.getAsJsonObject(), x = sum.get(line.get("supplierProductId").getAsLong());
					if (p.containsKey("productNameLike") && !str(line, "productName").contains(p.get("productNameLike"))) continue;
					if (x == null) {
						sum.put(line.get("supplierProductId").getAsLong(), x = line.deepCopy());
						x.addProperty("productNum", 0);
						x.addProperty("totalPrice", 0);
					}
					x.addProperty("productNum", num(x, "productNum") + num(line, "productNum"));
					x.addProperty("totalPrice", num(x, "totalPrice") + num(line, "totalPrice"));
				}
			}
			return page(new ArrayList<>(sum.values()), p.get("pageNo"), p.get("pageSize"));
		}
		case "product/listProductCategoryAsTree":
			return db.get("categories");
		case "product/listAllProductBrands":
			return page(rows("brands"), p.get("pageNo"), p.get("pageSize"));
		case "product/listProductPackage":
			return db.get("packages");
		case "product/searchProductByCode":
			s = find("products", "productCode", p.get("productCode"));
			return s == null ? err(-6) : s;
		case "supplierProduct/addSupplierProduct": {
			s = JsonParser.parseString(p.get("supplierProductJson")).getAsJsonObject(); // unreadable: -99
			long id = 1;
			for (JsonObject x : rows("supplierProducts")) id = Math.max(id, x.get("supplierProductId").getAsLong() + 1);
			s.addProperty("supplierProductId", id);
			s.addProperty("state", "1".equals(p.get("approveFlag")) ? 1 : 0);
			s.addProperty("mainImage", store("/img/sp" + id + ".png", files.get("mainImage")));
			s.addProperty("createdTimestamp", now());
			db.getAsJsonArray("supplierProducts").add(s);
			return s;
		}
		}
		return "shoporder".equals(a[0]) && a.length == 2 ? shopOrder(a[1], p) : null;
	}

	private JsonElement shopOrder(String op, Map<String, String> p) {
		if (op.startsWith("list")) {
			List<JsonObject> l = new ArrayList<>();
			for (JsonObject o : orders(p.get("supplierId"), p.get("supplierStaffId"))) {
				int st = num(o, "state"), ex = num(o, "exchangeState");
				boolean listed = op.equals("listShopOrderToShipV2") ? st == 1
						: op.equals("listShopOrderDeliveredV2") ? st == 2
						: op.equals("listShopOrderUnFinishedV2") ? st == 1 || st == 2
						: op.equals("listShopOrderFinishedV2") ? st == 3
						: op.equals("listShopOrderClosedV2") ? st == 4
						: op.equals("listShopOrderReturnV2") ? ex >= 11 && ex <= 17
						: op.equals("listShopOrderChangeV2") && ex >= 21 && ex <= 27;
				if (listed && matches(o, p)) l.add(o);
			}
			return page(newest(l), p.get("pageNo"), p.get("pageSize"));
		}
		JsonObject o = find("orders", "shopOrderId", p.get("shopOrderId"));
		if (op.equals("getShopOrder")) return o == null ? err(-6) : o;
		for (String step : STEPS) {
			String[] t = step.split(" ");
			if (!t[0].equals(op)) continue;
			if (o == null) return err(-6);
			if (!Arrays.asList(t[2].split(",")).contains(str(o, t[1]))) return err(-5);
			o.addProperty(t[1], Integer.parseInt(t[3]));
			if (op.equals("payReturnShopOrder")) { // the refund leaves the supplier's account
				JsonObject h = new JsonObject();
				long id = 1;
				for (JsonObject x : rows("accountHistory")) id = Math.max(id, x.get("supplierAccountHistoryId").getAsLong() + 1);
				h.addProperty("supplierAccountHistoryId", id);
				h.add("supplierId", o.get("supplierId"));
				h.addProperty("variation", -o.get("payedAmount").getAsLong());
				h.addProperty("changeType", 4);
				h.addProperty("reason", "订单" + str(o, "shopOrderId") + "退款");
				h.addProperty("createdTimestamp", now());
				db.getAsJsonArray("accountHistory").add(h);
			}
			return err(0);
		}
		return null;
	}

	private static boolean matches(JsonObject o, Map<String, String> p) {
		String address = str(o, "province") + str(o, "city") + str(o, "locationDistrict") + str(o, "receiveAddress");
		long t = o.get("createdTimestamp").getAsLong();
		return (!p.containsKey("shopNameLike") || str(o, "shopName").contains(p.get("shopNameLike")))
				&& (!p.containsKey("payType") || str(o, "payType").equals(p.get("payType")))
				&& (!p.containsKey("shopOrderId") || str(o, "shopOrderId").equals(p.get("shopOrderId")))
				&& (!p.containsKey("receiveAddressLike") || address.contains(p.get("receiveAddressLike")))
				&& (!p.containsKey("createdTimestampMin") || t >= Long.parseLong(p.get("createdTimestampMin")))
				&& (!p.containsKey("createdTimestampMax") || t <= Long.parseLong(p.get("createdTimestampMax")));
	}

	/** The supplier's orders; with a staff id only that staff member's. */
	private List<JsonObject> orders(String supplierId, String staffId) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject o : rows("orders"))
			if (str(o, "supplierId").equals(supplierId) && (staffId == null || str(o, "supplierStaffId").equals(staffId)))
				l.add(o);
		return l;
	}

	/** The supplier's account history, oldest first, each with its balance before and after. */
	private List<JsonObject> history(String supplierId) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonObject h : rows("accountHistory"))
			if (str(h, "supplierId").equals(supplierId)) l.add(h.deepCopy());
		l.sort(Comparator.comparingLong((JsonObject h) -> h.get("createdTimestamp").getAsLong())
				.thenComparingLong(h -> h.get("supplierAccountHistoryId").getAsLong()));
		long balance = 0;
		for (JsonObject h : l) {
			h.addProperty("formerBalance", balance);
			balance += h.get("variation").getAsLong();
			h.addProperty("balance", balance);
		}
		return l;
	}

	private JsonObject account(String phone) {
		return find("suppliers", "legalPersonMobile", phone);
	}

	private List<JsonObject> rows(String key) {
		List<JsonObject> l = new ArrayList<>();
		for (JsonElement e : db.getAsJsonArray(key)) l.add(e.getAsJsonObject());
		return l;
	}

	private JsonObject find(String key, String field, String value) {
		for (JsonObject o : rows(key))
			if (str(o, field).equals(value)) return o;
		return null;
	}

	private String store(String path, byte[] image) {
		images.put(path, Objects.requireNonNull(image));
		return path;
	}

	/** Every image path named in the seed gets a small solid PNG. */
	private void seedImages(JsonElement e) {
		if (e.isJsonArray()) for (JsonElement c : e.getAsJsonArray()) seedImages(c);
		else if (e.isJsonObject()) for (JsonElement c : e.getAsJsonObject().asMap().values()) seedImages(c);
		else if (e.isJsonPrimitive() && e.getAsString().matches("/?img/.+")) {
			BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
			for (int i = 0; i < 64 * 32; i++) img.setRGB(i % 64, i / 64, e.getAsString().hashCode() & 0xffffff);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", png);
			} catch (IOException x) {
				throw new UncheckedIOException(x);
			}
			images.put("/" + e.getAsString().replaceFirst("^/", ""), png.toByteArray());
		}
	}

	private static JsonElement absolute(JsonElement e, String base) {
		if (e.isJsonArray()) {
			JsonArray a = e.getAsJsonArray();
			for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
		} else if (e.isJsonObject()) {
			for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
		} else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/img/")) {
			return new JsonPrimitive(base + e.getAsString());
		}
		return e;
	}

	/** Query string, then a form-urlencoded body or a multipart one (its files apart). */
	private static void readParams(HttpExchange ex, byte[] body, Map<String, String> p, Map<String, byte[]> files) {
		form(ex.getRequestURI().getRawQuery(), p);
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (!ct.startsWith("multipart/")) {
			form(new String(body, UTF_8), p);
			return;
		}
		String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			Matcher m = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
			if (!m.find()) continue;
			byte[] value = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
			if (part.substring(0, h).contains("filename=")) files.put(m.group(1), value);
			else p.put(m.group(1), new String(value, UTF_8));
		}
	}

	private static void form(String s, Map<String, String> p) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
		}
	}

	private static JsonElement page(List<JsonObject> l, String pageNo, String pageSize) {
		int size = Integer.parseInt(pageSize), from = size < 0 ? 0 : (Integer.parseInt(pageNo) - 1) * size;
		int to = size < 0 ? l.size() : Math.min(l.size(), from + size);
		if (from >= to) return err(-6);
		JsonObject r = new JsonObject();
		JsonArray data = new JsonArray();
		l.subList(from, to).forEach(data::add);
		r.add("data", data);
		r.addProperty("totalCount", l.size());
		r.addProperty("pageSize", size);
		return r;
	}

	private static List<JsonObject> newest(List<JsonObject> l) {
		l.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdTimestamp").getAsLong()).reversed());
		return l;
	}

	private static JsonObject open(JsonObject supplier) {
		JsonObject s = supplier.deepCopy();
		s.remove("password");
		return s;
	}

	private static JsonObject err(int errorId) {
		JsonObject e = new JsonObject();
		e.addProperty("errorId", errorId);
		return e;
	}

	private static String str(JsonObject o, String f) {
		return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
	}

	private static int num(JsonObject o, String f) {
		return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsInt() : 0;
	}

	private static int now() {
		return (int) (System.currentTimeMillis() / 1000);
	}

	private static String md5(String s) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
