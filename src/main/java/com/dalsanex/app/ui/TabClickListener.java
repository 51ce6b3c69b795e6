/*
 * Shared click handler for the tab buttons: it updates every tab's selected look, sets the title
 * text, then asks MainFragment to show the tapped tab.
 */
package com.dalsanex.app.ui;

import android.view.View;

/**
 * Selects the tapped tab, shows its label in the title bar and opens its body.
 */
class TabClickListener implements View.OnClickListener {
	final MainFragment owner;
	public TabClickListener(MainFragment owner) {
		this.owner=owner;
	}

	@Override
	public void onClick(View v) {
		TabItemView tab=(TabItemView)v;
		for(int i=0;i<owner.tabHead.getChildCount();i++) {
			TabItemView item=(TabItemView)owner.tabHead.getChildAt(i);
			item.setSelectedState(item==tab,i);
		}
		owner.titleView.setText(tab.text);
		owner.showTab(tab);
	}
}
