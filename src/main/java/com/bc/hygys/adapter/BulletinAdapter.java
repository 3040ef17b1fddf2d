/*
 * Lists bulletins as text rows, reusing the message-list row layout and showing each bulletin's
 * content, not a title, in its text view.
 */
package com.bc.hygys.adapter;

import android.content.Context;

import com.bc.hygys.R;
import com.bc.hygys.model.Bulletin;

import java.util.List;

/**
 * 公告列表条目
 */
public class BulletinAdapter extends TextRowAdapter<Bulletin> {

	public BulletinAdapter(Context context, List<Bulletin> list) {
		super(context, list, R.layout.item_message_activity, R.id.item_message_text);
	}

	@Override
	protected String getText(Bulletin item) {
		return item.getBulletinContent();
	}

}
