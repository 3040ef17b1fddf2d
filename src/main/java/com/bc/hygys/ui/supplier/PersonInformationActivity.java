/*
 * Shows the logged-in supplier's profile and lets them replace the shop logo, change password or
 * log off. onCreate fetches the profile by supplier id, and httpOnResponse parses it into the
 * supplier field. setData then fills the text views; the list-valued fields are joined by helpers
 * that read that same field. A new logo goes through a popup choice, then the camera or gallery,
 * then CropImageActivity, then a re-encode and rename into a fixed image.png that uploadLoGo
 * posts. The chosen bitmap is kept and shown only after the server accepts it.
 */
package com.bc.hygys.ui.supplier;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bc.hygys.R;
import com.bc.hygys.api.BaseApi;
import com.bc.hygys.api.Config;
import com.bc.hygys.application.Constants;
import com.bc.hygys.model.BizScope;
import com.bc.hygys.model.LocationDistrict;
import com.bc.hygys.model.Supplier;
import com.bc.hygys.ui.BaseActivity;
import com.bc.hygys.ui.image.CropImageActivity;
import com.bc.hygys.util.ActivityStack;
import com.bc.hygys.util.HttpClient;
import com.bc.hygys.util.LogUtil;
import com.bc.hygys.util.PortraitLoad;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.TimeUtil;
import com.bc.hygys.util.ToastUtil;
import com.bc.hygys.widget.PopPictureDialog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

/**
 * 基本信息
 */
public class PersonInformationActivity extends BaseActivity implements
		View.OnClickListener {
	private RequestQueue mrequestQueue; // 网络请求队列
	private TextView supplierName, legalPerson, legalPersonMobile, tel,
			salesName, Supplieraddress, bizScopes, triggerPrice,
			tvDeliverRange, brands, deliverName, deliverMobile, loginName;
	private TextView centerTV; // 头部的标题
	private ImageView reback;
	private ImageView ivShopLogo;
	private Button logoff;

	/** 供应商信息实体类 */
	private Supplier supplier;

	private PopPictureDialog mPopPictureDialog; // 选择图片来源的popwindows
	private RelativeLayout rlModifyPwd;
	/**
	 * Set only when a popup button is pressed while storage is mounted; getPhoto builds its target
	 * file inside it.
	 */
	private File filepath; // 截屏时创建的应用文件夹
	private Bitmap photo; // 企业头像
	/**
	 * Reused through the whole logo flow: first the camera's output file, then the rewritten crop
	 * result, and finally the renamed image.png that getLogoParams attaches.
	 */
	private File imageFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pushed so the log-off path can ask ActivityStack to finish the screens it holds, this
		// one included.
		ActivityStack.getInstance().pushActivity(this);
		setContentView(R.layout.activity_person_information);
		initView();
		getData();
	}

	private void initView() {
		mrequestQueue = Volley.newRequestQueue(this);
		centerTV = (TextView) findViewById(R.id.centerTv);
		centerTV.setText("基本信息");
		reback = (ImageView) findViewById(R.id.leftIv);
		reback.setVisibility(View.VISIBLE);
		reback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
		ivShopLogo = (ImageView) findViewById(R.id.ivShopLogo);
		supplierName = (TextView) findViewById(R.id.baseinformation_supplierName);
		legalPerson = (TextView) findViewById(R.id.baseinformation_legalPerson);
		legalPersonMobile = (TextView) findViewById(R.id.baseinformation_legalPersonMobile);
		tel = (TextView) findViewById(R.id.baseinformation_tel);
		salesName = (TextView) findViewById(R.id.baseinformation_salesName);
		Supplieraddress = (TextView) findViewById(R.id.baseinformation_Supplieraddress);
		bizScopes = (TextView) findViewById(R.id.baseinformation_bizScopes);
		triggerPrice = (TextView) findViewById(R.id.baseinformation_triggerPrice);
		tvDeliverRange = (TextView) findViewById(R.id.tvDeliverRange);
		brands = (TextView) findViewById(R.id.baseinformation_brands);
		deliverName = (TextView) findViewById(R.id.baseinformation_deliverName);
		deliverMobile = (TextView) findViewById(R.id.baseinformation_deliverMobile);
		loginName = (TextView) findViewById(R.id.baseinformation_loginname);
		logoff = (Button) findViewById(R.id.btn_log_off);
		logoff.setOnClickListener(this);
		ivShopLogo.setOnClickListener(this);
		// The popup's buttons go to the separate onClickListener field below, not to this
		// activity's onClick.
		mPopPictureDialog = new PopPictureDialog(this, onClickListener);
		rlModifyPwd = (RelativeLayout) findViewById(R.id.rlModifyPwd);
		rlModifyPwd.setOnClickListener(this);

	}

	/** 数据请求函数 */
	private void getData() {
		httpGetRequest(
				mrequestQueue,
				BaseApi.getSupplierInformationUrl(Constants.getSupplier(this)
						.getSupplierId()), BaseApi.API_SUPPLIER_INFORMATION);
	}

	/**
	 * Must run after the supplier field is assigned, because getBizScope and getdeliverLocation
	 * read the field, not this parameter. Empty values leave the layout's own text in place,
	 * except tel and salesName, which show "未设置". The address appears only when province, city,
	 * district and street are all present.
	 */
	private void setData(Supplier supplier) {

		bizScopes.setText(getBizScope());
		LogUtil.e("bizScopes======" + getBizScope());
		DecimalFormat df = new DecimalFormat("#######0.00");
		// The stored price is scaled by 0.01, so 1250 shows "¥12.50" and 5 shows "¥0.05". The
		// pattern forces at least one integer digit and exactly two decimals.
		triggerPrice.setText("¥"
				+ df.format(supplier.getTriggerPrice() * 0.01));
		tvDeliverRange.setText(getdeliverLocation());
		if (!StringUtils.isEmpty(supplier.getSupplierName())) {
			supplierName.setText(supplier.getSupplierName());
		}
		if (!StringUtils.isEmpty(supplier.getLegalPerson())) {
			legalPerson.setText(supplier.getLegalPerson());
		}
		if (!StringUtils.isEmpty(supplier.getLegalPersonMobile())) {
			legalPersonMobile.setText(supplier.getLegalPersonMobile());
		}
		if (!StringUtils.isEmpty(supplier.getTel())) {
			tel.setText(supplier.getTel());
		} else {
			tel.setText("未设置");
		}
		if (!StringUtils.isEmpty(supplier.getSalesName())) {
			salesName.setText(supplier.getSalesName());
		} else {
			salesName.setText("未设置");
		}
		if (!StringUtils.isEmpty(supplier.getDeliverName())) {
			deliverName.setText(supplier.getDeliverName());
		}
		if (!StringUtils.isEmpty(supplier.getDeliverMobile())) {
			deliverMobile.setText(supplier.getDeliverMobile());
		}
		if (!StringUtils.isEmpty(supplier.getBrands())) {
			brands.setText(supplier.getBrands());
		}

		// The login name shown is the legal person's mobile number.
		if (!StringUtils.isEmpty(supplier.getLegalPersonMobile())) {
			loginName.setText(supplier.getLegalPersonMobile());
		}
		if (!StringUtils.isEmpty(supplier.getProvinceName())
				&& !StringUtils.isEmpty(supplier.getCityName())
				&& !StringUtils.isEmpty(supplier.getDistrictName())
				&& !StringUtils.isEmpty(supplier.getSupplierAddress())) {
			Supplieraddress.setText(supplier.getProvinceName()
					+ supplier.getCityName() + supplier.getDistrictName()
					+ supplier.getSupplierAddress());
		}
		if (!StringUtils.isEmpty(supplier.getShopLogo())) {
			PortraitLoad.RoundImage(supplier.getShopLogo(), ivShopLogo, this, 0);
		}
	}

	/**
	 * Joins district names with commas after the delivery province and city, then drops the
	 * trailing comma. For example, districts A and B give province + city + "A,B". An empty list
	 * gives just province and city, and a null list gives an empty string.
	 */
	private String getdeliverLocation() {
		String DeliverLocationDistricts = "";
		if (supplier.getDeliverLocationDistricts() != null) {
			List<LocationDistrict> mLocationDistrict = supplier
					.getDeliverLocationDistricts();
			if (mLocationDistrict.size() != 0) {
				for (int j = 0; j < mLocationDistrict.size(); j++) {
					DeliverLocationDistricts = DeliverLocationDistricts
							+ mLocationDistrict.get(j).getDistrictName() + ",";
				}
				return supplier.getDeliverProvinceName()
						+ supplier.getDeliverCityName()
						+ DeliverLocationDistricts.substring(0,
								DeliverLocationDistricts.length() - 1);
			} else {
				return supplier.getDeliverProvinceName()
						+ supplier.getDeliverCityName();
			}
		}
		return DeliverLocationDistricts;
	}

	/**
	 * Same join without a prefix: scopes X and Y give "X,Y", and a null or empty list gives "".
	 */
	private String getBizScope() {
		String BizScopes = "";
		if (supplier.getBizScopes() != null) {
			List<BizScope> mBizScope = supplier.getBizScopes();
			if (mBizScope.size() != 0) {
				for (int j = 0; j < mBizScope.size(); j++) {
					BizScopes = BizScopes + mBizScope.get(j).getBizScope()
							+ ",";
				}
				return BizScopes.substring(0, BizScopes.length() - 1);
			}
		}
		return BizScopes;
	}

	@Override
	protected void httpOnResponse(String json, int action) {
		switch (action) {
		case BaseApi.API_SUPPLIER_INFORMATION:
			Log.e("log", "API_SUPPLIER_INFORMATION_json===" + json);
			// Stored in the field before setData runs, so the join helpers can see it.
			supplier = new Gson().fromJson(json, Supplier.class);
			setData(supplier);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivShopLogo:
			hideKeyBoard();
			mPopPictureDialog.showAsDropDown(centerTV);
			break;
		case R.id.rlModifyPwd:
			Intent intentModifyPwd = new Intent(this, ModifyPwdActivity.class);
			startActivity(intentModifyPwd);
			break;
		case R.id.btn_log_off:
			// Clears the stored supplier and opens the login screen, then has ActivityStack finish
			// its activities.
			Constants.saveSupplier(this, null);
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			ActivityStack.getInstance().finishActivities();
			break;
		default:
			break;
		}
	}

	/**
	 * 点击获取照片时
	 */
	protected void getPhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Kept in the field because the camera writes to this file and onActivityResult later
		// hands its path to the cropper. filepath must already be set by the popup handler.
		imageFile = new File(filepath, setFileName());
		Uri imageUri = Uri.fromFile(imageFile);// 获取文件路径
		intent.putExtra("orientation", 0);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, Constants.REQUEST_PHOTO);
	}

	/**
	 * 点击获取图库时
	 */
	protected void getPicture() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, Constants.REQUEST_PICTURE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case Constants.REQUEST_PHOTO:// 照相
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, CropImageActivity.class);
				intent.putExtra("path", imageFile.getAbsolutePath());
				startActivityForResult(intent, Constants.REQUEST_RESULT);
			}
			break;
		case Constants.REQUEST_PICTURE:// 图库
			if (resultCode == RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData();
					// A URI with an authority is resolved to a file path through the media
					// provider's DATA column; a URI without one is taken as a plain file path. If
					// the cursor is null or empty, or lacks the column, nothing happens and no
					// crop starts.
					if (!TextUtils.isEmpty(uri.getAuthority())) {
						Cursor cursor = getContentResolver().query(uri,
								new String[] { MediaStore.Images.Media.DATA },
								null, null, null);
						if (cursor != null) {
							int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
							String path = cursor.moveToFirst() && column != -1 ? cursor
									.getString(column) : null;
							cursor.close();

							if (path != null) {
								Intent intent = new Intent(this,
										CropImageActivity.class);
								intent.putExtra("path", path);
								startActivityForResult(intent, Constants.REQUEST_RESULT);
							}
						}
					} else {
						Intent intent = new Intent(this,
								CropImageActivity.class);
						intent.putExtra("path", uri.getPath());
						startActivityForResult(intent, Constants.REQUEST_RESULT);
					}
				}
			}
			break;
		case Constants.REQUEST_RESULT:// 裁剪照片返回
			if (resultCode == RESULT_OK && data != null) {
				String path = data.getStringExtra("path");
				// The cropped image is decoded and re-encoded as PNG, which is lossless, so the 75
				// quality hint has no effect. The bytes overwrite the cropped file, and that file
				// is then renamed to image.png under SD_SAVEDIR.
				photo = BitmapFactory.decodeFile(path);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				photo.compress(Bitmap.CompressFormat.PNG, 75, baos);
				imageFile = new File(path);
				imageFile = getImageFile(imageFile, baos);
				boolean renamed = imageFile.renameTo(new File(Constants.SD_SAVEDIR
						+ File.separator + "image.png"));// 重命名
				// imageFile points at the new name whether or not the rename worked; the upload
				// runs only when it did.
				imageFile = new File(Constants.SD_SAVEDIR + File.separator
						+ "image.png");
				if (renamed) {
					uploadLoGo();
				} else {
					ToastUtil.showShort(this, "头像保存失败");
				}
			}
			break;

		default:
			break;
		}
	}

	// 文件转换
	protected File getImageFile(File imageFile, ByteArrayOutputStream baos) {
		byte[] bytes = baos.toByteArray();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imageFile);
			fos.write(bytes);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// 写了一半的文件不能当头像上传：关闭并删除，之后的重命名失败
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
				}
				imageFile.delete();
			}
		}
		return imageFile;
	}

	/** 获取sd卡目录状态 */
	protected boolean sdCardState() {
		// True only when external storage is mounted; otherwise the popup buttons just close the
		// popup.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
			// This button opens the gallery picker through getPicture, while take_photo_btn starts
			// the camera. Both first make sure the screenshot directory exists.
			case R.id.take_picture_btn:
				if (sdCardState()) {
					filepath = Constants.FILE_PIC_SCREENSHOT;
					if (!filepath.exists()) {
						filepath.mkdirs();// 创建照片的存储目录
					}
					getPicture();
				}
				mPopPictureDialog.dismiss();
				break;
			case R.id.take_photo_btn:
				if (sdCardState()) {
					filepath = Constants.FILE_PIC_SCREENSHOT;
					if (!filepath.exists()) {
						filepath.mkdirs();// 创建照片的存储目录
					}
					getPhoto();
				}
				mPopPictureDialog.dismiss();
				break;
			default:
				break;
			}
		}
	};

	/** 根据系统时间重新命名图片 */
	private String setFileName() {
		Date date = new Date(System.currentTimeMillis());
		// Builds a time-stamped name from the pattern "yyyyMMdd_hhmmss" plus a .png suffix, giving
		// each camera shot its own file in filepath.
		String fileName = TimeUtil.getStringFromTime(date, "yyyyMMdd_hhmmss")
				+ ".png";
		return fileName;
	}

	private void uploadLoGo() {
		String url = Config.WEBSERVICE_URL + "supplier/modifyShopLogo";
		// Both callbacks end in a toast. Only a parsed errorId equal to SUCCESS_CODE puts the kept
		// bitmap into the logo view; any other code, or a failure, shows the same failure toast.
		HttpClient.post(url, getLogoParams(), new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, String responseString) {
				LogUtil.e("uploadLoGo==========" + responseString);
				com.bc.hygys.model.Error mError = new Gson().fromJson(
						responseString, com.bc.hygys.model.Error.class);
				if (mError.getErrorId() == com.bc.hygys.model.Error.SUCCESS_CODE) {
					ivShopLogo.setImageBitmap(photo);
					ToastUtil.showShort(PersonInformationActivity.this, "头像保存成功");
				} else {
					ToastUtil.showShort(PersonInformationActivity.this, "头像保存失败");
				}

			}

			@Override
			public void onFailure(Throwable error, String content) {
				ToastUtil.showShort(PersonInformationActivity.this, "头像保存失败");

			}
		});
	}

	private RequestParams getLogoParams() {
		RequestParams params = new RequestParams();
		try {
			params.put(
					"supplierId",
					Constants.getSupplier(this).getSupplierId() + "");
			// The file goes under the part name shopLogo with the file name image.png. If it
			// cannot be opened, the exception is only printed, and operatorId and operatorName,
			// which are put after it, are skipped too.
			params.put("shopLogo", imageFile, "image.png");
			params.put("operatorId", "0");
			params.put("operatorName",
					Constants.getSupplier(this).getSupplierName());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return params;
	}

}
