package com.bc.hygys.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bc.hygys.R;

/**
 * 选择图片来源（拍照、相册）的弹出框。拍照和相册的点击交给传入的监听，取消则关闭。
 */
public class PopPictureDialog extends PopupWindow {

	public PopPictureDialog(Context context, View.OnClickListener listener) {
		super(context);
		View v = LayoutInflater.from(context).inflate(R.layout.pop_picture_dialog, null);
		v.findViewById(R.id.take_photo_btn).setOnClickListener(listener);
		v.findViewById(R.id.take_picture_btn).setOnClickListener(listener);
		v.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
		setContentView(v);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}
}
