/*
 * Lets the user rotate a picture in 90-degree steps and, on confirm, cuts the largest centred
 * square from it, saves that as a JPEG and returns its path. The bitmap field is replaced on each
 * rotation, so the crop uses whatever orientation is on screen.
 */
package com.bc.hygys.ui.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bc.hygys.R;
import com.bc.hygys.application.Constants;
import com.bc.hygys.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：显示 "path" 的图片，可向右旋转，确定后裁成居中的正方形，把新文件的路径以 "path" 返回
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {
	private ImageView image;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gl_modify_avatar);
		// The caller passes the source file path in the "path" extra.
		bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
		image = (ImageView) findViewById(R.id.gl_modify_avatar_image);
		image.setImageBitmap(bitmap);
		findViewById(R.id.gl_modify_avatar_rotate_right).setOnClickListener(this);
		findViewById(R.id.tvCommit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gl_modify_avatar_rotate_right:
			Matrix matrix = new Matrix();
			matrix.postRotate(90);
			// Each tap builds a new rotated bitmap from the current one, so width and height swap:
			// 800x600 becomes 600x800.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
			image.setImageBitmap(bitmap);
			break;
		case R.id.tvCommit:
			// The side of the square is the shorter edge; for 800x600 it is 600, and the square
			// starts at x (800-600)/2 = 100, y 0.
			int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
			Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
					(bitmap.getHeight() - size) / 2, size, size);
			// 放在 SD_SAVEDIR 下，基本信息页要把它重命名到那里
			Constants.FILE_PIC_SCREENSHOT.mkdirs();
			// The file name is fixed, so each crop overwrites the previous one.
			File file = new File(Constants.FILE_PIC_SCREENSHOT, "crop.jpg");
			try {
				FileOutputStream fos = new FileOutputStream(file);
				square.compress(Bitmap.CompressFormat.JPEG, 90, fos);
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			Intent data = new Intent();
			data.putExtra("path", file.getAbsolutePath());
			// The caller gets RESULT_OK with the saved file's absolute path, under the same "path"
			// key it sent.
			setResult(RESULT_OK, data);
			finish();
			break;
		}
	}

}
