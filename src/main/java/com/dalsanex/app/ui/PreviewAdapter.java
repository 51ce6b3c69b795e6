/*
 * Adapter for a list that cannot be clicked. Each row shows one map from the given list as
 * "[moduleText] 已选:" followed by the map's "value".
 */
package com.dalsanex.app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalsanex.tbk.R;

import java.util.List;
import java.util.Map;

class PreviewAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Each element must be a Map with a String "moduleText" and a CharSequence "value", or the
	 * casts in getView throw.
	 */
	private List items;
	final PreviewActivity activity;
	public PreviewAdapter(PreviewActivity activity,Context context, List items) {
		super();
		this.activity=activity;
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int position) {
		return this.items.get(position);
	}

	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		// A new row is inflated on every call and convertView is never reused. For example,
		// moduleText "A" gives the title "[A] 已选:".
		convertView = inflater.inflate(R.layout.l_preview_item, null);
		Map<String,Object> map=(Map<String,Object>)this.items.get(position);
		TextView indexTitle=convertView.findViewById(R.id.indexTitle);
		indexTitle.setText("["+(String)map.get("moduleText")+"]"+" "+"已选:");
		TextView chosen=convertView.findViewById(R.id.chosen);
		chosen.setText((CharSequence)map.get("value"));
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position means no row can be clicked or selected.
		return false;
	}
}
