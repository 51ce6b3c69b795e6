/*
 * Builds the main screen: a bottom bar of five tabs and one web page for each tab, created the
 * first time that tab is shown. onCreateView inflates the layout, builds a map of label, icon and
 * name for each tab, and turns each map into a TabItemView with a click listener. It then clicks
 * the first tab before returning the view. showTab switches the shown page when the network is
 * available. Each tab keeps its page layout in its own tag, so later visits reuse the page that
 * was already loaded.
 */
package com.dalsanex.app.ui;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsanex.base.android.util.SystemUtils;
import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.cjcpzs.ui.view.ContentWebView;
import com.dalsanex.cjcpzs.util.DialogUtils;
import com.dalsanex.cjcpzs.util.NetworkUtils;
import com.dalsanex.tbk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MainFragment extends Fragment{
	
    private View rootView;
    TextView titleView;
    LinearLayout tabHead;
    private FrameLayout tabBody;
    ProgressDialog progressDialog;
    
    private  final Handler handler = new UiHandler(this);
	Handler mainHandler = new Handler();
    
    /**
     * Does nothing if there is no network; the page shown before stays visible. Otherwise it hides
     * the pages of the other tabs, sets the title bar and settings button for this tab, and then
     * shows this tab's page.
     */
    void showTab(TabItemView tab) {
		
		if(!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), "当前网络不可用！", Toast.LENGTH_SHORT).show();
		}else {
    	for(int i=0;i<tabHead.getChildCount();i++) {
			// Every child of tabHead must be a TabItemView, or this cast throws; onCreateView adds
			// only TabItemViews. A tab whose tag is still null has no page yet, so there is
			// nothing to hide.
			TabItemView item=(TabItemView)tabHead.getChildAt(i);
			if(item!=tab) {
				Object tag=item.getTag();
				if(tag!=null) {
					View view=(View)tag;
					view.setVisibility(View.INVISIBLE);
				}
			}
		}
			String tabName=tab.tabName;
			ImageView settingButton=rootView.findViewById(R.id.settingImgButton);
			// Only the "more" tab shows the settings button, and it gets a new listener each time
			// that tab is shown.
			if("more".equals(tabName)) {
				settingButton.setVisibility(View.VISIBLE);
				settingButton.setOnClickListener(new SettingClickListener(this));
			}else {
				settingButton.setVisibility(View.INVISIBLE);
			}
			RelativeLayout titleBar=rootView.findViewById(R.id.titleBar);
			// The home page is shown without the title bar.
			if("home".equals(tabName)) titleBar.setVisibility(View.GONE);
			else titleBar.setVisibility(View.VISIBLE);
			
			if("home".equals(tabName)) {
				// A null tag means this is the first visit. The page is built once and its layout
				// is stored in the tag, so the next visit only makes it visible again.
				LinearLayout tabLayout=(LinearLayout) tab.getTag();
				if(tabLayout==null) {
					tabLayout=rootView.findViewById(R.id.home);
					WebView webView = new ContentWebView(getActivity());
					// The URL carries the app's version name. For example, version 1.2 gives base
					// URL + "?from=android_app&os=android&appVersion=1.2&appName=Android_tbk"; the
					// other tabs put a page path such as "/fenlei.html" before the "?".
					webView.loadUrl(AppConfig.getBaseUrl()+ "?"
							+ "from=android_app&os=android&appVersion="
							+ SystemUtils.getPackageInfo(getActivity()).versionName
							+ "&appName="
							+ "Android_tbk");
					// The web view is added only while the layout is empty, so the layout never
					// holds two web views.
					if(tabLayout.getChildCount()==0) {
						tabLayout.addView(webView);
					}
					tab.setTag(tabLayout);
				}
				tabLayout.setVisibility(View.VISIBLE);
			}else if("hangQing".equals(tabName)) {
				LinearLayout tabLayout=(LinearLayout) tab.getTag();
				if(tabLayout==null) {
					tabLayout=rootView.findViewById(R.id.hangQing);
					WebView webView = new ContentWebView(getActivity());
					webView.loadUrl(AppConfig.getBaseUrl()+ "/fenlei.html"+"?"
							+ "from=android_app&os=android&appVersion="
							+ SystemUtils.getPackageInfo(getActivity()).versionName
							+ "&appName="
							+ "Android_tbk");
					if(tabLayout.getChildCount()==0) {
						tabLayout.addView(webView);
					}
					tab.setTag(tabLayout);
				}
				tabLayout.setVisibility(View.VISIBLE);
			}else if("tools".equals(tabName)) {
				LinearLayout tabLayout=(LinearLayout) tab.getTag();
				if(tabLayout==null) {
					tabLayout=rootView.findViewById(R.id.tools);
					WebView webView = new ContentWebView(getActivity());
					webView.loadUrl(AppConfig.getBaseUrl()+ "/sj.html"+"?"
							+ "from=android_app&os=android&appVersion="
							+ SystemUtils.getPackageInfo(getActivity()).versionName
							+ "&appName="
							+ "Android_tbk");
					if(tabLayout.getChildCount()==0) {
						tabLayout.addView(webView);
					}
					tab.setTag(tabLayout);
				}
				tabLayout.setVisibility(View.VISIBLE);
			}else if("ziXun".equals(tabName)) {
				LinearLayout tabLayout=(LinearLayout) tab.getTag();
				if(tabLayout==null) {
					tabLayout=rootView.findViewById(R.id.ziXun);
					WebView webView = new ContentWebView(getActivity());
					webView.loadUrl(AppConfig.getBaseUrl()+ "/zhekou.html"+"?"
							+ "from=android_app&os=android&appVersion="
							+ SystemUtils.getPackageInfo(getActivity()).versionName
							+ "&appName="
							+ "Android_tbk");
					if(tabLayout.getChildCount()==0) {
						tabLayout.addView(webView);
					}
					tab.setTag(tabLayout);
				}
				tabLayout.setVisibility(View.VISIBLE);
			}else {
				// Any tab name not matched above ends here, including "more", and uses the
				// userCenter layout with "/user.html".
				LinearLayout tabLayout=(LinearLayout) tab.getTag();
				if(tabLayout==null) {
					tabLayout=rootView.findViewById(R.id.userCenter);
					WebView webView = new ContentWebView(getActivity());
					webView.loadUrl(AppConfig.getBaseUrl()+ "/user.html"+"?"
							+ "from=android_app&os=android&appVersion="
							+ SystemUtils.getPackageInfo(getActivity()).versionName
							+ "&appName="
							+ "Android_tbk");
					if(tabLayout.getChildCount()==0) {
						tabLayout.addView(webView);
					}
					tab.setTag(tabLayout);
				}
				tabLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Shows a toast only when the response is null; a non-null response is ignored.
	 */
	void showNetworkError(JSONObject jsonObject) {
		if(jsonObject==null) {
			Toast.makeText(getActivity(), "网络不给力！", Toast.LENGTH_SHORT).show();
		}
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstance) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        rootView = inflater.inflate(R.layout.l_fragment_main, viewGroup, false);
        titleView = rootView.findViewById(R.id.tabTitle);
        tabHead = rootView.findViewById(R.id.MainUiTabHead);

    	tabBody = rootView.findViewById(R.id.MainUiTabBody);
        
        progressDialog=DialogUtils.createProgressDialog(getActivity());
        
        // Each tab is described by a map holding "tabName", "img" (an Integer drawable id) and
        // "text". The loop below reads all three keys, so a missing key throws.
        Map<String, Object> tabHomeMap=new HashMap<String, Object>();
        tabHomeMap.put("tabName", "home");
        tabHomeMap.put("img", R.drawable.tab_home_red);
        tabHomeMap.put("text", "首页");
        
        Map<String, Object> tabHangQingMap=new HashMap<String, Object>();
        tabHangQingMap.put("tabName", "hangQing");
        tabHangQingMap.put("img", R.drawable.tab_zoushi_red);
        // Both sides of each test are fixed literals that differ, so only the final else runs and
        // the label is 分类.
        if("Android_gphqfx".equals("Android_tbk")) {
        	tabHangQingMap.put("text", "行情分析");
        }else if("Android_gprmxg".equals("Android_tbk")) {
        	tabHangQingMap.put("text", "行情");
        }else tabHangQingMap.put("text", "分类");
        
        Map<String, Object> tabToolsMap=new HashMap<String, Object>();
        tabToolsMap.put("tabName", "tools");
        tabToolsMap.put("img", R.drawable.tab_kaijiang_red);//kaijiang
        // As above, only the final else runs here, and the label is 爆款.
        if("Android_gphqfx".equals("Android_tbk")) {
        	tabToolsMap.put("text", "助手");
        }else if("Android_dxgs".equals("Android_tbk")||"Android_gpdxgs".equals("Android_tbk")) {
        	tabToolsMap.put("text", "工具箱");
        }else if("Android_gprmxg".equals("Android_tbk")) {
        	tabToolsMap.put("text", "智能工具");
        }else if("Android_gpxgq".equals("Android_tbk")) {
        	tabToolsMap.put("text", "功能");
        }else tabToolsMap.put("text", "爆款");
        
        Map<String, Object> tabZiXunMap=new HashMap<String, Object>();
        tabZiXunMap.put("tabName", "ziXun");
        tabZiXunMap.put("img", R.drawable.tab_zj_red);
        tabZiXunMap.put("text", "消息");
        
        Map<String, Object> tabGongJuMap=new HashMap<String, Object>();
        tabGongJuMap.put("tabName", "gongJu");
        tabGongJuMap.put("img", R.drawable.tab_found_red);
        tabGongJuMap.put("text", "助手");
        
        Map<String, Object> tabMoreMap=new HashMap<String, Object>();
        tabMoreMap.put("tabName", "more");
        tabMoreMap.put("img", R.drawable.tab_more_red);
        // Only the final else applies, which gives 我的.
        if("Android_gphqfx".equals("Android_tbk")) {
    		tabMoreMap.put("text", "我的");
    	}else if("Android_dxgs".equals("Android_tbk")) {
    		tabMoreMap.put("text", "用户中心");
    	}else if("Android_gprmxg".equals("Android_tbk")) {
    		tabMoreMap.put("text", "更多");
    	}else tabMoreMap.put("text", "我的");
    	
    	
    	tabHead.setBackgroundColor(Color.rgb(235, 235, 235));
    	List<Map<String,Object>> myTabs=new ArrayList<Map<String,Object>>();
    	
    	// The literals differ, so this block is skipped and the maps keep their red icons.
    	if("Android_gphqfx".equals("Android_tbk")) {
    		tabHomeMap.put("img", R.drawable.tab_home);
    		tabHangQingMap.put("img", R.drawable.tab_zoushi);
    		tabToolsMap.put("img", R.drawable.tab_kaijiang);
    		tabZiXunMap.put("img", R.drawable.tab_zj);
    		tabGongJuMap.put("img", R.drawable.tab_found);
    		tabMoreMap.put("img", R.drawable.tab_more);
    	}
    	
    	
    	// The bar gets five items in this order: home, hangQing, tools, ziXun, more.
    	myTabs.add(tabHomeMap);
    	myTabs.add(tabHangQingMap);
    	myTabs.add(tabToolsMap);
    	myTabs.add(tabZiXunMap);
    	myTabs.add(tabMoreMap);
    	
    for(int i=0;i<myTabs.size();i++) {
		Map<String, Object> mapMenuTab =myTabs.get(i);
		TabItemView itemLayout = new TabItemView(this,getActivity(),mapMenuTab.get("text").toString(),(Integer)mapMenuTab.get("img"),mapMenuTab.get("tabName").toString());
		// A width of 0 with weight 1 gives each tab an equal share of the bar, one fifth each with
		// five tabs.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
		itemLayout.setOnClickListener(new TabClickListener(this));
		tabHead.addView(itemLayout, lp);
	}
    // Clicks the first tab, so its listener runs before the view is returned.
    tabHead.getChildAt(0).performClick();
        return rootView;
    }
    @Override
    public void onDestroy() {
    	super.onDestroy();
    }
}
