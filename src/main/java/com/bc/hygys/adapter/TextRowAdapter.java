/*
 * Base list adapter that turns a list of any item type into rows with one text view each; a
 * subclass supplies only the row layout, the text view id and how to get the text from an item.
 * getView reuses a recycled row when the list hands one in, then looks up the text view and sets
 * its text for the item at that position.
 */
package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 一行一段文字的条目：布局 layout 里的 textId 显示 getText(条目)
 */
public abstract class TextRowAdapter<T> extends BaseAdapter {
	/** 上下文 */
	private Context mContext;
	/**
	 * The caller's list is kept as the same reference, so changes made to it, or through getList,
	 * show once the adapter is told the data changed.
	 */
	private List<T> mList;
	private int layout, textId;

	public TextRowAdapter(Context context, List<T> list, int layout, int textId) {
		this.mContext = context;
		this.mList = list;
		this.layout = layout;
		this.textId = textId;
	}

	protected abstract String getText(T item);

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only a missing row is inflated; a recycled convertView keeps its old text until the
			// next lines overwrite it.
			convertView = LayoutInflater.from(this.mContext).inflate(layout, null);
		}
		TextView tv = (TextView) convertView.findViewById(textId);
		tv.setText(getText(mList.get(position)));
		return convertView;
	}

	public List<T> getList() {
		return mList;
	}

}
