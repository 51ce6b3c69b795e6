/*
 * Moves network results onto the main thread: messages sent from any thread run handleMessage on
 * the main looper, which passes msg.obj to the fragment.
 */
package com.dalsanex.app.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.json.JSONObject;

/**
 * Hands each message's JSON response (null when none came) to MainFragment.showNetworkError.
 */
class UiHandler extends Handler {
	final MainFragment owner;
	public UiHandler(MainFragment owner) {
		super(Looper.getMainLooper());
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.showNetworkError((JSONObject)msg.obj);
	}
}
