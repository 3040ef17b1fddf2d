/*
 * Runs a form for adding a supplier product, opened with a scanned code in the intent extra
 * "scanResult". onCreate reads the cached brand, category and package JSON from shared
 * preferences, builds the views and then queues four Volley requests: all brands, the category
 * tree, a product lookup by the scanned code, and the package list. Each list request falls back
 * to the cached JSON on failure and writes the chosen JSON back to the cache. A found product
 * prefills the form and is matched against the brand and package lists whenever either one
 * arrives. The popups fill the category, brand and package fields, and the main picture comes from
 * the camera or the album and is stored as mainImage.png. On save or commit, checkInput validates
 * the form, setData2SupplierProduct builds the object, and the product JSON, image file and
 * approveFlag are posted as a multipart request.
 */
package com.bc.hygys.ui.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.adapter.BrandCategoryAdapter;
import com.bc.hygys.adapter.BrandNameAdapter;
import com.bc.hygys.adapter.PackageNumAdapter;
import com.bc.hygys.api.Config;
import com.bc.hygys.application.Constants;
import com.bc.hygys.application.MainApplication;
import com.bc.hygys.model.DataPage;
import com.bc.hygys.model.Product;
import com.bc.hygys.model.ProductBrand;
import com.bc.hygys.model.ProductCategory;
import com.bc.hygys.model.ProductPackage;
import com.bc.hygys.model.SupplierProduct;
import com.bc.hygys.model.SupplierProductPrice;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.util.BgImageHandler;
import com.bc.hygys.util.HttpClient;
import com.bc.hygys.util.ImageDownLoadUtil;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.ScreenUtil;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.TimeUtil;
import com.bc.hygys.util.ToastUtil;
import com.bc.hygys.widget.MyListView;
import com.bc.hygys.widget.PopPictureDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Silences the lint warning for inflating with a null parent, which every popup builder here does.
 */
@SuppressLint("InflateParams")
public class AddProductActivity extends BaseActivity implements
		OnClickListener {
	private TextView tvCommit, tvOnlySave, tvUploadPic;
	private EditText etProductName, etPackageX, etPackageY, etPackageNum, etProductCode,
			etStockNum, etStockAlarmNum, etShopPrice, etShopMinOrderNum,
			etShopRefound, etShopService, etRestaurantPrice, etRestaurantMinOrderNum,
			etRestaurantRefound, etRestaurantService, etCoinNum, etUnitPrice;
	private TextView tvAllBrands, tvPackageNum, tvBrandCategory1, tvBrandCategory2,
			tvBrandCategory3, tvProductPackage;
//	标记是否保存图片
	private boolean imageSaved = false;
	/**
	 * Popup height in pixels: five times what ScreenUtil.dip2px returns for 35 dp, computed once
	 * in onCreate.
	 */
	private int height = 0;
	private ImageView ivMainPic;
	/**
	 * Replaced in onCreate by the intent extra. It is shown in etProductCode and sent as
	 * productCode in the lookup.
	 */
	private String scanResult = "";
	/**
	 * Raw JSON kept under the same preference keys ("allBrands", "categoryTree",
	 * "productPackage"). initSharedData only reads these strings, and the lists below are parsed
	 * from them only in the save callbacks.
	 */
	private String allBrands = "";
	private String categoryTree = "";
	private String packageJson = "";
	/**
	 * Set only when the code lookup returns a product. While it is null, saveAllBrands and
	 * saveProductPackage skip the brand and package matching.
	 */
	private Product product;
	private SharedPreferences sp;
	private RequestQueue requestQueue;
	/**
	 * The three lists start empty so the pickers and setPackageAndBrand work before any response.
	 * Each save callback replaces its list with a new parsed one.
	 */
	private List<ProductBrand> productBrand = new ArrayList<ProductBrand>();
	private List<ProductPackage> productPackage = new ArrayList<ProductPackage>();
	private List<ProductCategory> productCategory = new ArrayList<ProductCategory>();
	/**
	 * IDs kept next to the visible text, because setData2SupplierProduct sends both. Zero means
	 * nothing has been chosen or prefilled.
	 */
	private int productCategoryId1 = 0, productCategoryId2 = 0, productCategoryId3 = 0, productBrandId = 0;
	private int productPackageId = 0;
	/**
	 * brandAdapter2 and brandAdapter3 stay null until the level above is picked from its popup,
	 * and onClick uses that null to refuse the lower popup. setData fills the category texts
	 * without creating them.
	 */
	private BrandCategoryAdapter brandAdapter1, brandAdapter2, brandAdapter3;
	/**
	 * A new window is built on each show. popPackage holds whichever of the two package pickers
	 * was opened last.
	 */
	private PopupWindow popBrand1, popBrand2, popBrand3, popBrandName, popPackage;
	private BrandNameAdapter mBrandNameAdapter;
	private PackageNumAdapter mPackageNumAdapter;
	private PopPictureDialog mPopPictureDialog;
	/**
	 * After showImage or saveImageView this points at mainImage.png in MainApplication.SD_SAVEDIR.
	 * That is the file uploadInfo attaches.
	 */
	private File imageFile;//图片本地保存地址
	private Context context;
	private SupplierProduct supplierProduct;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_product);
		// getStringExtra returns null when the extra is absent.
		scanResult = getIntent().getStringExtra("scanResult");
		requestQueue = Volley.newRequestQueue(this);
		sp = MainApplication.getSharedPreferences();
		// Computed before any popup can be opened, so every popup gets the same height.
		height = ScreenUtil.dip2px(this, 35) * 5;
		context = this;
		// scanResult must already be set when initView copies it into etProductCode. The views
		// must exist before getAllData, whose callbacks write into them.
		initSharedData();
		initView();
		getAllData();
	}
	
	private void initSharedData() {
		allBrands = sp.getString("allBrands", null);
		categoryTree = sp.getString("categoryTree", null);
		packageJson = sp.getString("productPackage", null);
	}

	/**
	 * All four requests are queued at once and answer in any order. The product's package and brand
	 * are matched again whenever their list or the product arrives, so they show in any order.
	 */
	private void getAllData() {
		getAllProductBrands();
		getProductCategoryAsTree();
		getProductInfo();
		getProductPackage();
	}

	/**
	 * Uses the GET constructor of StringRequest. A body containing "errorId" is handled like a
	 * network error: the cached tree is used instead, so an older tree survives a failed refresh.
	 */
	private void getProductCategoryAsTree() {
		String url = Config.WEBSERVICE_URL + "product/listProductCategoryAsTree";
		StringRequest getProductCategoryAsTree = new StringRequest(url,
				new Listener<String>() {
					@Override
					public void onResponse(String json) {
						// Any body that contains the substring counts as an error, wherever it
						// appears.
						if(json.contains("errorId")) {
							categoryTree = sp.getString("categoryTree", null);
						} else {
							categoryTree = json;
						}
						saveCategoryTree(categoryTree);
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						categoryTree = sp.getString("categoryTree", null);
						saveCategoryTree(categoryTree);
					}
				});
		requestQueue.add(getProductCategoryAsTree);
	}

	protected void saveCategoryTree(String tree) {
		// A failed answer with nothing cached parses to null, which keeps the list empty.
		List<ProductCategory> categories = new Gson().fromJson(tree,
				new TypeToken<List<ProductCategory>>() {}.getType());
		if(categories != null) productCategory = categories;
		// The cached value is written back even when it came from the fallback. SharedPreferences
		// treats a null string as removing the key.
		sp.edit().putString("categoryTree", tree).commit();
	}

	/**
	 * POSTs the form fields pageNo and pageSize. The brands come back wrapped in a DataPage, not
	 * as a bare list like the other two responses.
	 */
	private void getAllProductBrands() {
		String url = Config.WEBSERVICE_URL + "product/listAllProductBrands";
		StringRequest getAllProductBrands = new StringRequest(
				Method.POST, url, new Listener<String>() {
					@Override
					public void onResponse(String json) {
						if(json.contains("errorId")) {
							allBrands = sp.getString("allBrands", null);
						} else {
							allBrands = json;
						}
						saveAllBrands(allBrands);
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						allBrands = sp.getString("allBrands", null);
						saveAllBrands(allBrands);
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				map.put("pageNo", "1");
				map.put("pageSize", "-99");
				return map;
			}
		};
		requestQueue.add(getAllProductBrands);
	}

	protected void saveAllBrands(String brands) {
		DataPage<ProductBrand> data = new Gson().fromJson(brands,
				new TypeToken<DataPage<ProductBrand>>() {}.getType());
		// The brands are the page's data list.
		if(data != null) productBrand = data.getData();
		sp.edit().putString("allBrands", brands).commit();
		// Runs the match again in case the product arrived before the brands.
		if(product != null) setPackageAndBrand(product);
	}

	/**
	 * POSTs with no form fields. The response is parsed as a plain list of packages.
	 */
	private void getProductPackage() {
		String url = Config.WEBSERVICE_URL + "product/listProductPackage";
		StringRequest stringRequest = new StringRequest(Method.POST, url,
				new Listener<String>() {
					@Override
					public void onResponse(String json) {
						if(json.contains("errorId")) {
							packageJson = sp.getString("productPackage", null);
						} else {
							packageJson = json;
						}
						saveProductPackage(packageJson);
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						packageJson = sp.getString("productPackage", null);
						saveProductPackage(packageJson);
					};
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<>();
				return map;
			}
		};
		requestQueue.add(stringRequest);
	}

	protected void saveProductPackage(String json) {
		List<ProductPackage> packages = new Gson().fromJson(json,
				new TypeToken<List<ProductPackage>>() {}.getType());
		if(packages != null) productPackage = packages;
		sp.edit().putString("productPackage", json).commit();
		// Runs the match again in case the product arrived before the packages.
		if(product != null) setPackageAndBrand(product);
	}

	private void initView() {
		initTopbar();
		// tvCenter and reback are the top-bar views set up by initTopbar from BaseActivity, so
		// that call must come first.
		tvCenter.setText("添加商品");
		reback.setVisibility(View.VISIBLE);
		tvCommit = (TextView) findViewById(R.id.tvCommit);
		tvOnlySave = (TextView) findViewById(R.id.tvOnlySave);
		tvUploadPic = (TextView) findViewById(R.id.tvUploadPic);
		tvCommit.setOnClickListener(this);
		tvOnlySave.setOnClickListener(this);
		tvUploadPic.setOnClickListener(this);
		etProductName = (EditText) findViewById(R.id.etProductName);
		etPackageX = (EditText) findViewById(R.id.etPackageX);
		etPackageY = (EditText) findViewById(R.id.etPackageY);
		etPackageNum = (EditText) findViewById(R.id.etPackageNum);
		etProductCode = (EditText) findViewById(R.id.etProductCode);
		etProductCode.setText(scanResult);
		etStockNum = (EditText) findViewById(R.id.etStockNum);
		etStockAlarmNum = (EditText) findViewById(R.id.etStockAlarmNum);
		etShopPrice = (EditText) findViewById(R.id.etShopPrice);
		etShopMinOrderNum = (EditText) findViewById(R.id.etShopMinOrderNum);
		etShopRefound = (EditText) findViewById(R.id.etShopRefound);
		etShopService = (EditText) findViewById(R.id.etShopService);
		etRestaurantPrice = (EditText) findViewById(R.id.etRestaurantPrice);
		etRestaurantMinOrderNum = (EditText) findViewById(R.id.etRestaurantMinOrderNum);
		etRestaurantRefound = (EditText) findViewById(R.id.etRestaurantRefound);
		etRestaurantService = (EditText) findViewById(R.id.etRestaurantService);
		etCoinNum = (EditText) findViewById(R.id.etCoinNum);
		etUnitPrice = (EditText) findViewById(R.id.etUnitPrice);
		tvAllBrands = (TextView) findViewById(R.id.tvAllBrands);
		tvPackageNum = (TextView) findViewById(R.id.tvPackageNum);
		tvBrandCategory1 = (TextView) findViewById(R.id.tvBrandCategory1);
		tvBrandCategory2 = (TextView) findViewById(R.id.tvBrandCategory2);
		tvBrandCategory3 = (TextView) findViewById(R.id.tvBrandCategory3);
		tvProductPackage = (TextView) findViewById(R.id.tvProductPackage);
		tvAllBrands.setOnClickListener(this);
		tvPackageNum.setOnClickListener(this);
		tvProductPackage.setOnClickListener(this);
		tvBrandCategory1.setOnClickListener(this);
		tvBrandCategory2.setOnClickListener(this);
		tvBrandCategory3.setOnClickListener(this);
		// Takes the onClickListener field, not the activity. The field is set when the instance is
		// built, before onCreate, so it is not null here, and the camera and album buttons go to
		// it.
		mPopPictureDialog = new PopPictureDialog(this, onClickListener);
		ivMainPic = (ImageView) findViewById(R.id.ivMainPic);
	}

	/**
	 * POSTs productCode. An error body is parsed as an Error: ERROR_NO_DATA shows the no-data
	 * toast and any other id shows the unknown-server-error toast. In both cases product stays
	 * null, and only the scanned code is filled in.
	 */
	private void getProductInfo() {
		String url = Config.WEBSERVICE_URL + "product/searchProductByCode";
		StringRequest getProductInfo = new StringRequest(Method.POST, url,
				new Listener<String>() {
					@Override
					public void onResponse(String json) {
						if(json.contains("errorId")) {
							com.bc.hygys.model.Error error = new Gson().fromJson(json,
									com.bc.hygys.model.Error.class);
								if(error.getErrorId() == com.bc.hygys.model.Error.ERROR_NO_DATA) {
									ToastUtil.showShort(AddProductActivity.this,"暂未该商品数据");
								} else {
									ToastUtil.showShort(AddProductActivity.this,"服务器未知异常");
								}
						} else {
							// Stored before setData so that the later brand and package callbacks
							// can match against it.
							product = new Gson().fromJson(json, Product.class);
							setData(product);
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showShort(AddProductActivity.this,"网络不给力，请检查网络");
					};
				}) {
					@Override
					protected Map<String, String> getParams() throws AuthFailureError {
						Map<String, String> map = new HashMap<>();
						map.put("productCode", scanResult);
						return map;
					}
		};
		requestQueue.add(getProductInfo);
	}

	/**
	 * Only non-empty values overwrite a field, so anything the user typed remains where the server
	 * has no value. The category levels are nested: level 2 is read only when level 1 has a name,
	 * and the leaf only when level 2 has one.
	 */
	protected void setData(Product info) {
		if(!StringUtils.isEmpty(info.getProductName())) {
			etProductName.setText(info.getProductName());
		}
		if(!StringUtils.isEmpty(info.getPackageX())) {
			etPackageX.setText(info.getPackageX());
		}
		if(!StringUtils.isEmpty(info.getPackageY())) {
			etPackageY.setText(info.getPackageY());
		}
		if(!StringUtils.isEmpty(info.getCategoryName1())) {
			tvBrandCategory1.setText(info.getCategoryName1());
			productCategoryId1 = info.getProductCategoryId1();
			if(!StringUtils.isEmpty(info.getCategoryName2())) {
				tvBrandCategory2.setText(info.getCategoryName2());
				productCategoryId2 = info.getProductCategoryId2();
				if(!StringUtils.isEmpty(info.getLeafCategoryName())) {
					tvBrandCategory3.setText(info.getLeafCategoryName());
					productCategoryId3 = info.getLeafCategoryId();
				}
			}
		}
		if(!StringUtils.isEmpty(info.getMainImage())) {
			// The download runs asynchronously into ivMainPic and leaves imageSaved false.
			// checkInput then snapshots the ImageView to produce the upload file.
			ImageDownLoadUtil.getInstance().getIconBitmap(this, Config.PRODUCT_IMAGE_URL + info.getMainImage(),
					new BgImageHandler(ivMainPic));
			ivMainPic.setVisibility(View.VISIBLE);
		}
		// The brand and package lists may still be empty here. The save callbacks run the match
		// again when they arrive.
		setPackageAndBrand(info);
	}

	/**
	 * Linear scans by ID. With no match, the text and stored ID keep their values. With duplicate
	 * IDs the last match wins: for package ID 3 in the list [1, 3, 3], the third entry's name is
	 * shown.
	 */
	protected void setPackageAndBrand(Product info) {
		for(ProductPackage packageItem : productPackage) {
			if(packageItem.getProductPackageId() == info.getProductPackageId()) {
				productPackageId = info.getProductPackageId();
				tvProductPackage.setText(packageItem.getPackageName());
			}
		}
		for(ProductBrand brandItem : productBrand) {
			if(brandItem.getProductBrandId() == info.getProductBrandId()) {
				productBrandId = info.getProductBrandId();
				tvAllBrands.setText(brandItem.getBrandName());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Closes the keyboard before any popup or dialog opens over it.
		hideKeyBoard();
		switch (v.getId()) {
		case R.id.tvBrandCategory1:
			showBrandPop1();
			break;
		case R.id.tvBrandCategory2:
			if(brandAdapter2 == null) {
				ToastUtil.showShort(this, "请先选择商品的一级分类");
			} else {
				showBrandPop2();
			}
			break;
		case R.id.tvBrandCategory3:
			if(brandAdapter3 == null) {
				ToastUtil.showShort(this, "请先选择商品的二级分类");
			} else {
				showBrandPop3();
			}
			break;
		case R.id.tvAllBrands:
			showBrandName();
			break;
		case R.id.tvProductPackage:
			// The same package list serves both fields. showPackage records an ID only for
			// tvProductPackage.
			showPackage(tvProductPackage);
			break;
		case R.id.tvPackageNum:
			showPackage(tvPackageNum);
			break;
		case R.id.tvUploadPic:
			// With Gravity.BOTTOM the dialog sits at the bottom of the window. The anchor view
			// only provides the window to attach to.
			mPopPictureDialog.showAtLocation(tvBrandCategory1,
					Gravity.BOTTOM, 0, 0);
			break;
		case R.id.tvOnlySave:
			if(checkInput()) {
				// Only-save and commit differ only in the approveFlag sent: 0 for save, 1 for
				// commit.
				uploadInfo(0);
			}
			break;
		case R.id.tvCommit:
			if(checkInput()) {
				uploadInfo(1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Checks the fields in a fixed order and toasts the first empty one, so only one message shows
	 * per tap. It checks only for emptiness: text that does not parse as a number passes here and
	 * fails later in setData2SupplierProduct.
	 */
	private boolean checkInput() {
		boolean valid = false;
		if(StringUtils.isEmpty(StringUtils.getTextViewString(tvBrandCategory1))) {
			ToastUtil.showShort(context, "请选择商品一级分类");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(tvBrandCategory2))) {
			ToastUtil.showShort(context, "请选择商品二级分类");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(tvBrandCategory3))) {
			ToastUtil.showShort(context, "请选择商品三级分类");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etProductName))) {
			ToastUtil.showShort(context, "请输入商品名称");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(tvAllBrands))) {
			ToastUtil.showShort(context, "请选择商品品牌");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etPackageX))) {
			ToastUtil.showShort(context, "请输入包装规格X");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etPackageY))) {
			ToastUtil.showShort(context, "请输入包装规格Y");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(tvProductPackage))) {
			ToastUtil.showShort(context, "请选择包装规格");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etPackageNum))) {
			ToastUtil.showShort(context, "请选择包装数");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(tvPackageNum))) {
			ToastUtil.showShort(context, "请选择包装规格");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etProductCode))) {
			ToastUtil.showShort(context, "请输入条形码");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etStockNum))) {
			ToastUtil.showShort(context, "请输入库存");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etStockAlarmNum))) {
			ToastUtil.showShort(context, "请输入库存预警值");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etUnitPrice))) {
			ToastUtil.showShort(context, "请输入零售价");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etCoinNum))) {
			ToastUtil.showShort(context, "请输入可抵用金币数");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etShopPrice))) {
			ToastUtil.showShort(context, "请输入超市价");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etShopMinOrderNum))) {
			ToastUtil.showShort(context, "请输入最低起订量");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etShopRefound))) {
			ToastUtil.showShort(context, "请输入销售返利");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etShopService))) {
			ToastUtil.showShort(context, "请输入服务");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etRestaurantPrice))) {
			ToastUtil.showShort(context, "请输入饭店价");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etRestaurantMinOrderNum))) {
			ToastUtil.showShort(context, "请输入最低起订量");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etRestaurantRefound))) {
			ToastUtil.showShort(context, "请输入销售返利");
		} else if(StringUtils.isEmpty(StringUtils.getTextViewString(etRestaurantService))) {
			ToastUtil.showShort(context, "请输入服务");
		} else {
			// imageSaved is false when no picture has been picked or shot in this session, for example
			// when the image only came from the server through setData. The ImageView's current
			// content is then written out as the main image. A failed snapshot blocks the upload
			// with the main-picture toast.
			if(!imageSaved) {
				if(saveImageView()) {
					valid = true;
				} else {
					ToastUtil.showShort(this, "请上传主图");					
				}
			} else {
				valid = true;
			}
		}
		return valid;
	}

	/**
	 * The progress dialog must be dismissed on every early return as well as in both upload
	 * callbacks. A NumberFormatException from non-numeric text, for example "abc" in the stock
	 * field, lands in the first catch.
	 */
	private void uploadInfo(int approveFlag) {
		showDialog(this, "正在上传...");
		try {
			setData2SupplierProduct();
		} catch (Exception e) {
			LogUtil.e(e);
			dialog.dismiss();
			ToastUtil.showShort(this, "填写数据有误");
			return;
		}
		RequestParams params = new RequestParams();
		params.put("supplierProductJson", new Gson().toJson(supplierProduct));
		try {
			// Throws FileNotFoundException when imageFile does not exist, for example when writing
			// the image failed.
			params.put("mainImage", imageFile, "image/png");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			dialog.dismiss();
			ToastUtil.showShort(this, "请上传主图");
			return;
		}
		params.put("approveFlag", approveFlag + "");
		LogUtil.e(params);
		httpUploadRequest(params);
	}

	/**
	 * The dialog is dismissed on both paths. A 2xx body containing "errorId" still counts as a
	 * server error. Only a clean body closes the activity with finish().
	 */
	private void httpUploadRequest(RequestParams params) {
		String url = Config.WEBSERVICE_URL + "supplierProduct/addSupplierProduct";
		HttpClient.post(url, params,
				new AsyncHttpResponseHandler() { 
					@Override
					public void onSuccess(int statusCode, String json) {
						dialog.dismiss();
						LogUtil.e(json);
						if(json.contains("errorId")) {
							ToastUtil.showShort(AddProductActivity.this, "服务器未知异常");
						} else {
							ToastUtil.showShort(AddProductActivity.this, "上传成功");
							finish();
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error,
							String content) {
						LogUtil.e(error + "==" + statusCode);
						dialog.dismiss();
						ToastUtil.showShort(AddProductActivity.this, "上传失败，请检查网络");
					}
				});
	}

	/**
	 * Builds a new SupplierProduct on each call, so a retry after an error starts fresh. Each
	 * parse call can throw, and uploadInfo catches it. The supplier name, ID and city come from
	 * Constants.getSupplier.
	 */
	private void setData2SupplierProduct() {
		supplierProduct = new SupplierProduct();
		supplierProduct.setProductCategoryId1(productCategoryId1);
		supplierProduct.setCategoryName1(StringUtils
				.getTextViewString(tvBrandCategory1));
		supplierProduct.setProductCategoryId2(productCategoryId2);
		supplierProduct.setCategoryName2(StringUtils
				.getTextViewString(tvBrandCategory2));
		supplierProduct.setLastModifierName(Constants.getSupplier(this)
				.getSupplierName());
		supplierProduct.setProductCategoryId3(productCategoryId3);
		supplierProduct.setCategoryName3(StringUtils
				.getTextViewString(tvBrandCategory3));
		supplierProduct.setCityId(Constants.getSupplier(this).getCityId());
		supplierProduct.setSupplierId(Constants.getSupplier(this)
				.getSupplierId());
		supplierProduct.setSupplierName(Constants.getSupplier(this)
				.getSupplierName());
		supplierProduct.setCreatorName(Constants.getSupplier(this)
				.getSupplierName());
		supplierProduct.setProductCode(StringUtils
				.getTextViewString(etProductCode));
		supplierProduct.setProductName(StringUtils
				.getTextViewString(etProductName));
		supplierProduct.setProductBrandId(productBrandId);
		supplierProduct
				.setBrandName(StringUtils.getTextViewString(tvAllBrands));
		supplierProduct.setPackageX(StringUtils.getTextViewString(etPackageX));
		supplierProduct.setPackageY(StringUtils.getTextViewString(etPackageY));
		supplierProduct.setProductPackageId(productPackageId);
		supplierProduct.setPackageName(StringUtils
				.getTextViewString(tvProductPackage));
		// packageNum is the typed integer. unitPackage below is the text chosen in the second
		// package picker.
		supplierProduct.setPackageNum(Integer.parseInt(StringUtils
				.getTextViewString(etPackageNum)));
		supplierProduct.setUnitPackage(StringUtils
				.getTextViewString(tvPackageNum));
		supplierProduct.setStockNum(Integer.parseInt(StringUtils
				.getTextViewString(etStockNum)));
		supplierProduct.setCoinNum(Integer.parseInt(StringUtils
				.getTextViewString(etCoinNum)));
		// The unit price is multiplied by 100 and rounded to an int: "3.5" gives 350.
		supplierProduct.setUnitPrice((int) Math.round(Double.parseDouble(StringUtils
				.getTextViewString(etUnitPrice)) * 100));
		supplierProduct.setStockAlarmNum(Integer.parseInt(StringUtils
				.getTextViewString(etStockAlarmNum)));
		List<SupplierProductPrice> list = new ArrayList<>();
		// The pattern keeps at most two decimals. The default rounding mode of DecimalFormat is
		// HALF_EVEN.
		DecimalFormat df=new DecimalFormat("#####0.00");
		SupplierProductPrice shopPrice = new SupplierProductPrice();
		double shopPriceInput = Double.parseDouble(StringUtils.getTextViewString(etShopPrice));
		String shopPriceText = df.format(shopPriceInput);
		// "2.5" is formatted as "2.50", parsed back to 2.5, then multiplied by 100 and rounded to
		// 250.
		shopPrice.setPrice((int) Math.round(Double.parseDouble(shopPriceText) * 100));
		shopPrice.setRefound(Integer.parseInt(StringUtils
				.getTextViewString(etShopRefound)));
		shopPrice.setService(StringUtils.getTextViewString(etShopService));
		shopPrice.setMinOrderNum(Integer.parseInt(StringUtils
				.getTextViewString(etShopMinOrderNum)));
		// The shop price is added first with shopType 0, and the restaurant price second with
		// shopType 1.
		shopPrice.setShopType((short) 0);
		list.add(shopPrice);
		SupplierProductPrice restaurantPrice = new SupplierProductPrice();
		double restaurantPriceInput = Double.parseDouble(StringUtils.getTextViewString(etRestaurantPrice));
		String restaurantPriceText = df.format(restaurantPriceInput);
		restaurantPrice.setPrice((int) Math.round(Double.parseDouble(restaurantPriceText) * 100));
		restaurantPrice.setRefound(Integer.parseInt(StringUtils
				.getTextViewString(etRestaurantRefound)));
		restaurantPrice.setService(StringUtils
				.getTextViewString(etRestaurantService));
		restaurantPrice.setMinOrderNum(Integer.parseInt(StringUtils
				.getTextViewString(etRestaurantMinOrderNum)));
		restaurantPrice.setShopType((short) 1);
		list.add(restaurantPrice);
		supplierProduct.setSupplierProductPrices(list);
	}

	/**
	 * A new adapter over the current productCategory is built on each open, so a tree that arrived
	 * later is shown. Picking a named entry sets level 1, clears levels 2 and 3 and their IDs, and
	 * builds brandAdapter2 from that entry's children. An entry with an empty name only closes the
	 * popup.
	 */
	private void showBrandPop1() {
		View v = LayoutInflater.from(this).inflate(R.layout.popup_add_product,
				null);
		MyListView mlv = (MyListView) v.findViewById(R.id.mlvAddProduct);
		brandAdapter1 = new BrandCategoryAdapter(this, productCategory);
		mlv.setAdapter(brandAdapter1);
		mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProductCategory data = brandAdapter1.getList().get(position);
				if(!StringUtils.isEmpty(data.getCategoryName())) {
					tvBrandCategory1.setText(data.getCategoryName());
					productCategoryId1 = data.getProductCategoryId();
					tvBrandCategory2.setText("");
					productCategoryId2 = 0;
					tvBrandCategory3.setText("");
					productCategoryId3 = 0;
					brandAdapter2 = new BrandCategoryAdapter(AddProductActivity.this,
							data.getProductCategories());
				}
				disMisssPopUp(popBrand1);
			}
		});
		popBrand1 = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT,
				height, true);
		// Setting a background drawable is what lets a focusable PopupWindow close on an outside
		// touch or the back key.
		popBrand1.setBackgroundDrawable(new BitmapDrawable());
		popBrand1.showAsDropDown(tvBrandCategory1);
	}
	
	/**
	 * Reuses the brandAdapter2 built by the level-1 pick. Picking clears level 3 and builds
	 * brandAdapter3 from the chosen entry's children.
	 */
	private void showBrandPop2() {
		View v = LayoutInflater.from(this).inflate(R.layout.popup_add_product,
				null);
		MyListView mlv = (MyListView) v.findViewById(R.id.mlvAddProduct);
		mlv.setAdapter(brandAdapter2);
		mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProductCategory data = brandAdapter2.getList().get(position);
				if(!StringUtils.isEmpty(data.getCategoryName())) {
					tvBrandCategory2.setText(data.getCategoryName());
					productCategoryId2 = data.getProductCategoryId();
					tvBrandCategory3.setText("");
					productCategoryId3 = 0;
					brandAdapter3 = new BrandCategoryAdapter(AddProductActivity.this,
							data.getProductCategories());
				}
				disMisssPopUp(popBrand2);
			}
		});
		popBrand2 = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT,
				height, true);
		popBrand2.setBackgroundDrawable(new BitmapDrawable());
		popBrand2.showAsDropDown(tvBrandCategory2);
	}

	/**
	 * The leaf level: picking sets only the level-3 text and ID.
	 */
	private void showBrandPop3() {
		View v = LayoutInflater.from(this).inflate(R.layout.popup_add_product,
				null);
		MyListView mlv = (MyListView) v.findViewById(R.id.mlvAddProduct);
		mlv.setAdapter(brandAdapter3);
		mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProductCategory data = brandAdapter3.getList().get(position);
				if(!StringUtils.isEmpty(data.getCategoryName())) {
					tvBrandCategory3.setText(data.getCategoryName());
					productCategoryId3 = data.getProductCategoryId();
				}
				disMisssPopUp(popBrand3);
			}
		});
		popBrand3 = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT,
				height, true);
		popBrand3.setBackgroundDrawable(new BitmapDrawable());
		popBrand3.showAsDropDown(tvBrandCategory3);
	}

	/**
	 * A new adapter over the current productBrand is built on each open. Picking a named brand
	 * sets the text and productBrandId together.
	 */
	private void showBrandName() {
		View v = LayoutInflater.from(this).inflate(R.layout.popup_add_product,
				null);
		MyListView mlv = (MyListView) v.findViewById(R.id.mlvAddProduct);
		mBrandNameAdapter = new BrandNameAdapter(this, productBrand);
		mlv.setAdapter(mBrandNameAdapter);
		mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProductBrand data = mBrandNameAdapter.getList().get(position);
				if(!StringUtils.isEmpty(data.getBrandName())) {
					tvAllBrands.setText(data.getBrandName());
					productBrandId = data.getProductBrandId();
				}
				disMisssPopUp(popBrandName);
			}
		});
		popBrandName = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT,
				height, true);
		popBrandName.setBackgroundDrawable(new BitmapDrawable());
		popBrandName.showAsDropDown(tvAllBrands);
	}

	/**
	 * tv is the field the choice goes to. Both pickers list productPackage, but only
	 * tvProductPackage also records productPackageId. tvPackageNum only gets the name.
	 */
	private void showPackage(final TextView tv) {
		View v = LayoutInflater.from(this).inflate(R.layout.popup_add_product,
				null);
		MyListView mlv = (MyListView) v.findViewById(R.id.mlvAddProduct);
		mPackageNumAdapter = new PackageNumAdapter(this, productPackage);
		mlv.setAdapter(mPackageNumAdapter);
		mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProductPackage data = mPackageNumAdapter.getList().get(position);
				if(!StringUtils.isEmpty(data.getPackageName())) {
					// An empty name leaves the text unchanged, yet productPackageId below is still
					// updated.
					tv.setText(data.getPackageName());
				}
				if(tv == tvProductPackage) {
					productPackageId = data.getProductPackageId();
				}
				disMisssPopUp(popPackage);
			}
		});
		popPackage = new PopupWindow(v, ViewGroup.LayoutParams.FILL_PARENT,
				height, true);
		popPackage.setBackgroundDrawable(new BitmapDrawable());
		popPackage.showAsDropDown(tv);
	}

	private void disMisssPopUp(PopupWindow p) {
		if (p != null) {
			p.dismiss();
		}
	}
	
	/**
	 * Writes the compressed bytes to file and returns the same File. A write error is only
	 * printed, so callers cannot tell whether the file exists.
	 */
	protected File getImageFile(File file, ByteArrayOutputStream bao) {
		byte[] bytes = bao.toByteArray();
		try {
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(bytes);
			fos.flush();
			fos.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return file;
	}

	/**
	 * Reads in 1024-byte chunks until read returns -1, then closes both streams. An exception from
	 * read leaves the input stream open.
	 */
	public static byte[] readStream(InputStream inStream) throws Exception {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}
	
	/**
	 * Opens an image picker with request code 3000, which onActivityResult matches. An exception
	 * when starting it is swallowed and nothing is shown.
	 */
	protected void getPicture() {
		try {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, 3000);

		} catch (Exception e) {
		}
	}

	/**
	 * The file name goes into the static MainApplication.ImagePath. onActivityResult rebuilds
	 * imageFile from it when the camera returns no Intent. The camera writes to the EXTRA_OUTPUT
	 * file, and request code 2000 marks the result.
	 */
	protected void getPhoto() {
		try {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			MainApplication.ImagePath = setFileName();
			imageFile = new File(MainApplication.SD_SAVEDIR,
					MainApplication.ImagePath);
			Uri uri = Uri.fromFile(imageFile);

			intent.putExtra(Media.ORIENTATION, 0);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			startActivityForResult(intent, 2000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The name is the current time formatted by TimeUtil with the given pattern, plus ".png".
	 */
	private String setFileName() {
		Date date = new Date(System.currentTimeMillis());
		return TimeUtil.getStringFromTime(date,
						"yyyyMMdd_hhmmss") + ".png";
	}

	/**
	 * The camera and album buttons start their intents only when external storage is mounted.
	 */
	protected boolean sdCardState() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String path = "";
		// Cameras that write to EXTRA_OUTPUT often return no Intent. Only that case goes on, with
		// imageFile rebuilt from the stored name. A cancelled capture or an empty album result
		// returns here.
		if (data == null) {
			if (requestCode == 2000) {
				if (resultCode != RESULT_OK) {
					return;
				}
				imageFile = new File(MainApplication.SD_SAVEDIR,
						MainApplication.ImagePath);
			} else {
				return;
			}
		}

		switch (requestCode) {
		case 2000:
			if (resultCode == RESULT_OK) {
				// When the camera does return an Intent, imageFile is still the one set in
				// getPhoto.
				path = imageFile.getAbsolutePath();
				showImage(path);
			}
			break;
		case 3000:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					// A content URI has an authority and is resolved through the media store. A
					// URI without one is taken as a direct file path.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						// Query the selected image from the media content
						// provider
						Cursor cursor = getContentResolver().query(uri,
								new String[] { MediaStore.Images.Media.DATA },
								null, null, null);
						if (null == cursor) {
							return;
						}
						// Get the path from the first row's data column. Without either, the path
						// stays empty and showImage reports the picture as not found.
						int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (cursor.moveToFirst() && column >= 0) path = cursor.getString(column);
						cursor.close();
					} else {
						path = uri.getPath();
					}
				}
				// showImage writes its copy under this new name, never over the picked original.
				MainApplication.ImagePath = setFileName();
				showImage(path);
			}
			break;
		}
	}
	
	/**
	 * The picked or captured file is decoded, re-encoded at JPEG quality 75 and written to the file
	 * that MainApplication.ImagePath names in SD_SAVEDIR: the camera's own capture, or a new file
	 * for an album pick, whose original stays as it is. It is then renamed to mainImage.png in
	 * SD_SAVEDIR. A File object keeps its old path after renameTo, so imageFile is rebuilt from the
	 * new name. Any exception, such as a null bitmap from an undecodable path, shows the not-found
	 * toast and leaves imageSaved unchanged.
	 */
	private void showImage(String path) {
		try {
			Bitmap photo = BitmapFactory.decodeFile(path);
			imageFile = new File(MainApplication.SD_SAVEDIR, MainApplication.ImagePath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(CompressFormat.JPEG, 75, baos);
			imageFile = getImageFile(imageFile, baos);
			imageFile.renameTo(new File(MainApplication.SD_SAVEDIR
					+ File.separator + "mainImage.png"));
			imageFile = new File(MainApplication.SD_SAVEDIR + File.separator
					+ "mainImage.png");
			ivMainPic.setImageBitmap(photo);
			ivMainPic.setVisibility(View.VISIBLE);
			imageSaved = true;
		} catch (Exception e) {
			ToastUtil.showShort(AddProductActivity.this,"未找到指定图片");
		}
	}

	/**
	 * Copies the ImageView's drawing cache into a new bitmap before caching is turned off.
	 * Disabling the cache releases it, and the copy must outlive that. The result goes through the
	 * same mainImage.png path as showImage. imageSaved reports whether this succeeded.
	 */
	private boolean saveImageView() {
		try {
			ivMainPic.buildDrawingCache();
			ivMainPic.setDrawingCacheEnabled(true);
			Bitmap photo = Bitmap.createBitmap(ivMainPic.getDrawingCache());
			ivMainPic.setDrawingCacheEnabled(false);
			MainApplication.ImagePath = setFileName();
			imageFile = new File(MainApplication.SD_SAVEDIR, MainApplication.ImagePath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			photo.compress(CompressFormat.JPEG, 75, baos);
			imageFile = getImageFile(imageFile, baos);
			imageFile.renameTo(new File(MainApplication.SD_SAVEDIR
					+ File.separator + "mainImage.png"));
			imageFile = new File(MainApplication.SD_SAVEDIR + File.separator
					+ "mainImage.png");
			imageSaved = true;
		} catch (Exception e) {
			imageSaved = false;
		}
		return imageSaved;
	}
	
	/**
	 * Handles the buttons of the picture dialog. The dialog closes whether or not storage is
	 * mounted, and nothing tells the user when it is not.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.take_photo_btn:
				if (sdCardState()) {
					getPhoto();
				}
				mPopPictureDialog.dismiss();
				break;
			case R.id.take_picture_btn:
				if (sdCardState()) {
					getPicture();
				}
				mPopPictureDialog.dismiss();
				break;
			}
		}
	};
}
