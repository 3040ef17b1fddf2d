/*
 * Scans a barcode from the camera preview and opens AddProductActivity with the decoded text in
 * the "scanResult" extra. The camera is opened in onResume and released in onPause, while the
 * preview surface arrives through its own callback. The hasSurface flag and the camera null check
 * let whichever of the two comes second start the preview. Every preview frame is decoded with
 * ZXing until one succeeds.
 */
package com.bc.hygys.ui.personal;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.bc.hygys.R;
import com.bc.hygys.ui.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫描商品条码，识别后打开添加商品
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback,
		Camera.PreviewCallback {
	private Camera camera;
	private SurfaceHolder holder;
	/**
	 * Tracks whether the surface exists, since it can be created before or after the camera is
	 * opened.
	 */
	private boolean hasSurface = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		initTopbar();
		reback.setVisibility(View.VISIBLE);
		tvCenter.setText("扫一扫");
		holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		camera.setPreviewCallback(this);
		// When the screen comes back the surface may already exist, so the preview starts here; on
		// first launch surfaceCreated starts it instead.
		if (hasSurface) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 释放相机
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		// Null marks the camera as closed, which surfaceCreated checks before starting a preview.
		camera = null;
	}

	private void startPreview() {
		try {
			// The surface is attached before startPreview; an IOException here is only logged and
			// no preview runs.
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		hasSurface = true;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	// 每一帧预览（NV21）直接在这里解码
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The whole preview frame is the scan area; NV21 puts the luminance plane first, so the
		// source reads the Y values straight from data.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		Result result;
		try {
			result = new MultiFormatReader().decode(bitmap);
		} catch (NotFoundException e) {
			// No barcode found in this frame, so the method returns and the next frame is tried.
			return;
		}
		// 识别到一次即停止解码，之后的帧不再打开添加商品
		camera.setPreviewCallback(null);
		Intent intent = new Intent(CaptureActivity.this, AddProductActivity.class);
		intent.putExtra("scanResult", result.getText());
		startActivity(intent);
		// Finishing means pressing back in AddProductActivity does not return to the scanner.
		finish();
	}

}
