/*
 * Click handler owned by MainFragment that reloads the user-center body's web view with the
 * settings page, adding the app's version name to the query.
 */
package com.dalsanex.app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.dalsanex.base.android.util.SystemUtils;
import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.tbk.R;

/**
 * Loads the site's settings page into the 我的 tab's web view.
 */
class SettingClickListener implements View.OnClickListener {
	final MainFragment owner;
	public SettingClickListener(MainFragment owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		LinearLayout userCenter=owner.getView().findViewById(R.id.userCenter);
		// Relies on the body already holding its web view as child zero, as it does once the 我的
		// tab has been opened.
		WebView webView=(WebView)userCenter.getChildAt(0);
		webView.loadUrl(AppConfig.getBaseUrl()+ "/setting.html"+"?"
				+ "from=android_app&os=android&appVersion="
				+ SystemUtils.getPackageInfo(v.getContext()).versionName
				+ "&appName="
				+ "Android_tbk");
	}
}
