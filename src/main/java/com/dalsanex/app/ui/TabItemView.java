/*
 * A tab cell for the bottom bar: a vertical layout with an icon of fixed height above a small
 * label, both centred horizontally. setSelectedState swaps the icon and label colour by index. The
 * five icon arrays share one order (home, zoushi/zs, kaijiang/kj, zj/zx, more/me), so one index
 * picks the matching icon in each array.
 */
package com.dalsanex.app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsanex.base.android.util.SystemUtils;
import com.dalsanex.tbk.R;

class TabItemView extends LinearLayout {
	/**
	 * The index passed to setSelectedState must be 0–4, since each array has five entries.
	 */
	private int[] flcpIcons=new int[] {R.drawable.flcp_home,R.drawable.flcp_zs,R.drawable.flcp_kj,R.drawable.flcp_zx,R.drawable.flcp_me};
	private int[] flcpSelectedIcons=new int[] {R.drawable.flcp_s_home,R.drawable.flcp_s_zs,R.drawable.flcp_s_kj,R.drawable.flcp_s_zx,R.drawable.flcp_s_me};
	private int[] tabIcons=new int[] {R.drawable.tab_home,R.drawable.tab_zoushi,R.drawable.tab_kaijiang,R.drawable.tab_zj,R.drawable.tab_more};
	private int[] tabRedIcons=new int[] {R.drawable.tab_home_red,R.drawable.tab_zoushi_red,R.drawable.tab_kaijiang_red,R.drawable.tab_zj_red,R.drawable.tab_more_red};
	private int[] tabGreenIcons=new int[] {R.drawable.tab_home_green,R.drawable.tab_zoushi_green,R.drawable.tab_kaijiang_green,R.drawable.tab_zj_green,R.drawable.tab_more_green};
	private boolean selected;//表示是否为选中状态，非选中为正常状态。
	ImageView icon;
	int normalColor=Color.WHITE;
	int backgroundColor=Color.rgb(235, 235, 235);
	TextView label;
	String tabName;
	String text;
	final MainFragment owner;
	public TabItemView(MainFragment owner,Context context,String text,int drawableId,String tabName) {
        super(context);
        this.owner=owner;
		this.tabName=tabName;
		this.text=text;
		selected=false;
		setBackgroundColor(normalColor);
		setOrientation(VERTICAL);
		
		setPadding(0, SystemUtils.dip2px(context,5.0f), 0, SystemUtils.dip2px(context,1.0f));
		
        icon = new ImageView(context);
        icon.setImageResource(drawableId);
		LinearLayout.LayoutParams icon_lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,SystemUtils.dip2px(context,25.0f));
		icon_lp.gravity=Gravity.CENTER_HORIZONTAL;
        addView(icon,icon_lp);
        
        label=new TextView(context);
        label.setTextSize(12);
        label.setText(text);
        // The negated comparison of two different literals is true, so every new label starts red
        // (200, 7, 30).
        if(!"Android_gphqfx".equals("Android_tbk")) {
            label.setTextColor(Color.rgb(200, 7, 30));
        }
        LinearLayout.LayoutParams label_lp=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        label_lp.gravity=Gravity.CENTER_HORIZONTAL;
        addView(label,label_lp);
    }
	/**
	 * 设定选中状态
	 * @param selected
	 * @param index
	 */
	public void setSelectedState(boolean selected,int index) {
		this.selected=selected;
		if(this.selected) {
			// The first test compares "Android_tbk" with itself and is always true. A selected tab
			// therefore gets the flcp_s icon for its index and the colour (253, 67, 50); the green
			// and red branches do not run.
			if("Android_tbk".equals("Android_tbk")||"Android_yx".equals("Android_tbk")||"Android_zk".equals("Android_tbk")) {
				icon.setImageResource(flcpSelectedIcons[index]);
				label.setTextColor(Color.rgb(253, 67, 50));
			}else if("Android_jrng".equals("Android_tbk")) {//绿色皮肤
				icon.setImageResource(tabGreenIcons[index]);
				label.setTextColor(Color.rgb(45, 156, 30));
			}else {
				icon.setImageResource(tabRedIcons[index]);
				label.setTextColor(Color.rgb(200, 7, 30));
			}
		}else {
			// The same test holds here, so a tab that is not selected gets the plain flcp icon,
			// and its label turns grey (60, 60, 60).
			if("Android_tbk".equals("Android_tbk")||"Android_yx".equals("Android_tbk")||"Android_zk".equals("Android_tbk")) {
				icon.setImageResource(flcpIcons[index]);
			}else {
				icon.setImageResource(tabIcons[index]);
			}
			label.setTextColor(Color.rgb(60, 60, 60));
		}
	}
}
