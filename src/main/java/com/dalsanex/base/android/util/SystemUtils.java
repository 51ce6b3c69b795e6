/*
 * Small Android helpers for reading this app's package info and for converting density-independent
 * pixels to screen pixels.
 */
package com.dalsanex.base.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtils {

	/**
	 * This app's own package info, for its versionName.
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			// The checked exception is rethrown unchecked, so callers such as the click handlers
			// need no try block.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Converts dp to pixels at the screen's density, rounded.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to the nearest pixel: 3dp at density 1.5 gives 4.5,
		// plus 0.5 is 5.0, cast to 5.
		return (int) (dpValue * scale + 0.5f);
	}
}
