/*
 * Timer task that posts the remaining count to the handler on each run, tagged with the given what
 * code.
 */
package com.bc.hygys.thread;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * 
 * 倒计时
 *
 *PACKAGE_NAME com.bc.hygys.thread
 */
public class CountDownThread extends TimerTask{
	private Handler handler;
	private int number = 30;
	private int type = 0;
	public CountDownThread(Handler handler ,int count,int what){
		this.handler = handler;
		this.number= count;
		this.type = what;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = type;
		message.arg1 = number;
		handler.sendMessage(message);
		// Lowered after sending, so the first message carries count itself.
		number--;
	}
}
