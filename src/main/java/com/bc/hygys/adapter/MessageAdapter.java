/*
 * Shows a list of Message objects as rows, each with an unread marker, the message text, its
 * creation time and an optional order number. The adapter keeps the caller's list itself, so after
 * setmList or any change to that list the list view must be told to refresh, since nothing here
 * notifies it. getView inflates the row layout only when no old row is handed in, and keeps the
 * looked-up views in a Holder stored as the row's tag so recycled rows skip the lookups.
 */
package com.bc.hygys.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.hygys.R;
import com.bc.hygys.model.Message;
import com.bc.hygys.util.StringUtils;
import com.bc.hygys.util.TimeUtil;

import java.util.List;

/**
 * 消息列表条目
 * 
 */
public class MessageAdapter extends BaseAdapter {

	/** 上下文 */
	private Context mContext;
	/** 消息数据 */
	private List<Message> mList;

	public MessageAdapter(Context context, List<Message> list) {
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
		// The id is just the position, so it does not follow a message when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.mContext).inflate(
					R.layout.item_message_activity, null);
			holder = new Holder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.item_message_redcircle);
			holder.msg_text = (TextView) convertView
					.findViewById(R.id.item_message_text);
			holder.msg_date = (TextView) convertView
					.findViewById(R.id.item_message_date);
			holder.tvLinkParams = (TextView) convertView
					.findViewById(R.id.tvLinkParams);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Message msg = (Message) getItem(position);
		//未读
		int isViewed = msg.getIsViewed();
		// The red circle shows only for unread messages, where isViewed is 0.
		holder.image.setVisibility(isViewed == 0 ? View.VISIBLE : View.INVISIBLE);
		holder.msg_text.setText(msg.getMessageContent());
		// The stored timestamp is in seconds; appending "000" as text turns it into milliseconds,
		// e.g. 1500000000 becomes 1500000000000. A null or non-numeric value makes parseLong
		// throw.
		holder.msg_date.setText(TimeUtil.getFormatTimeFromTimestamp(Long.parseLong(msg.getCreatedTimestamp()+"000"), "yyyy-MM-dd HH:mm:ss"));
		// Cleared first because a recycled row may still hold the previous message's order number.
		holder.tvLinkParams.setText("");
		if(!StringUtils.isEmpty(msg.getLinkParams())){
			holder.tvLinkParams.setText("订单号:"+msg.getLinkParams());
		}
		return convertView;
	}

	static class Holder {
		ImageView image;
		TextView msg_text;
		TextView msg_date;
		TextView msg_image;
		TextView tvLinkParams;
	}

	public List<Message> getmList() {
		return mList;
	}

	public void setmList(List<Message> mList) {
		this.mList = mList;
	}

}
