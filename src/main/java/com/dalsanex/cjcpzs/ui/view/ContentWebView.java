/*
 * A WebView set up for tab pages, configured entirely in its constructor.
 */
package com.dalsanex.cjcpzs.ui.view;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A tab's page: JavaScript on, links open inside the view, and it fills its tab's body.
 */
public class ContentWebView extends WebView {

	public ContentWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps clicked links inside this view instead of handing them to
		// another app.
		setWebViewClient(new WebViewClient());
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
