package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.Bulletin;

import java.util.List;

/**
 * 公告列表条目
 */
public class BulletinAdapter extends BaseAdapter {

	/** 上下文 */
	private Context mContext;
	/** 公告数据 */
	private List<Bulletin> mList;

	public BulletinAdapter(Context context, List<Bulletin> list) {
		this.mContext = context;
		this.mList = list;
	}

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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.item_message_activity, null);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.item_message_text);
		tv.setText(mList.get(position).getBulletinContent());
		return convertView;
	}

}
