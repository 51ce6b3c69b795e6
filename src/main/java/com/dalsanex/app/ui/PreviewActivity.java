/*
 * Shows the launching intent's items as a list built in code rather than from a layout, with
 * PreviewAdapter turning each item into a row.
 */
package com.dalsanex.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

/**
 * Shows the intent's extra "items", a list of maps holding "moduleText" and "value", one row each.
 */
public class PreviewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView=new ListView(this);
		// The extra is cast to a raw List without a check, and with no "items" extra the adapter
		// receives null.
		listView.setAdapter(new PreviewAdapter(this,this,(List)getIntent().getSerializableExtra("items")));
		setContentView(listView);
	}
}
