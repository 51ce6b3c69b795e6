/*
 * Builds progress dialogs with a fixed loading message for any context.
 */
package com.dalsanex.cjcpzs.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

	/**
	 * A progress dialog with a loading message; the caller shows it.
	 */
	public static ProgressDialog createProgressDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		// Only the message is set, so every other dialog setting keeps its default.
		dialog.setMessage("加载中...");
		return dialog;
	}
}
