/*
 * Robolectric tests that start MainActivity and drive MainFragment through its views: the five
 * tabs and their icons, the title bar, each tab body's web view and the URL it loads, the offline
 * toast, and the handler's error toast. Each test builds a fresh activity in startApp. The helpers
 * reach tabs by index and bodies by layout id, and read the last URL loaded into a body's first
 * child web view. Icons are compared by the drawable resource id they were created from.
 */
package com.dalsanex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsanex.cjcpzs.config.AppConfig;
import com.dalsanex.tbk.R;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
	/**
	 * Every page URL ends with this query, and 1.2 must match the app's versionName because
	 * SettingClickListener appends it.
	 */
	private static final String QUERY = "?from=android_app&os=android&appVersion=1.2&appName=Android_tbk";
	private MainActivity activity;
	private LinearLayout tabHead;

	@Before
	public void startApp() {
		// setup runs the activity through create, start and resume, so MainFragment's views exist
		// before each test.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		tabHead = activity.findViewById(R.id.MainUiTabHead);
	}

	private TabItemView tab(int index) {
		return (TabItemView) tabHead.getChildAt(index);
	}

	private LinearLayout body(int id) {
		return activity.findViewById(id);
	}

	private String loadedUrl(int bodyId) {
		// Reads the URL most recently loaded into the body's first child, which is expected to be
		// a WebView.
		return shadowOf((WebView) body(bodyId).getChildAt(0)).getLastLoadedUrl();
	}

	private int iconOf(int index) {
		// getCreatedFromResId identifies an icon by the drawable resource it was loaded from
		// rather than by its pixels.
		return shadowOf(tab(index).icon.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mainScreenOpensHomeTab() {
		String[] labels = {"首页", "分类", "爆款", "消息", "我的"};
		assertEquals(labels.length, tabHead.getChildCount());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], tab(i).label.getText().toString());
		}
		assertEquals(R.drawable.flcp_s_home, iconOf(0));
		// On the home tab the title bar stays hidden, while other tabs show it.
		assertEquals(View.GONE, activity.findViewById(R.id.titleBar).getVisibility());
		assertEquals(View.VISIBLE, body(R.id.home).getVisibility());
		// The home page is the bare base URL plus the query, with no page path.
		assertEquals(AppConfig.getBaseUrl() + QUERY, loadedUrl(R.id.home));
	}

	@Test
	public void tapSwitchesTabAndReusesItsWebView() {
		// Kept so the test can check below that returning to home reuses this same web view rather
		// than creating another.
		WebView homePage = (WebView) body(R.id.home).getChildAt(0);
		tab(1).performClick();
		assertEquals(R.drawable.flcp_s_zs, iconOf(1));
		int[] normal = {R.drawable.flcp_home, R.drawable.flcp_zs, R.drawable.flcp_kj, R.drawable.flcp_zx, R.drawable.flcp_me};
		for (int i = 0; i < normal.length; i++) {
			// Every tab except the selected one must show its normal icon.
			if (i != 1) assertEquals(normal[i], iconOf(i));
		}
		assertEquals("分类", ((TextView) activity.findViewById(R.id.tabTitle)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.titleBar).getVisibility());
		// Off the 我的 tab, the settings button keeps its layout space but stays invisible.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.settingImgButton).getVisibility());
		assertEquals(View.INVISIBLE, body(R.id.home).getVisibility());
		assertEquals(View.VISIBLE, body(R.id.hangQing).getVisibility());
		assertEquals(AppConfig.getBaseUrl() + "/fenlei.html" + QUERY, loadedUrl(R.id.hangQing));

		tab(0).performClick();
		assertEquals(R.drawable.flcp_zs, iconOf(1));
		assertEquals(View.INVISIBLE, body(R.id.hangQing).getVisibility());
		// A single child that is the same instance proves the home body kept its first web view.
		assertEquals(1, body(R.id.home).getChildCount());
		assertTrue(homePage == body(R.id.home).getChildAt(0));
		assertEquals(View.VISIBLE, body(R.id.home).getVisibility());
	}

	@Test
	public void tapWithoutNetworkOnlyWarns() {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// An active network that is not connected counts as none, as does no active network.
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// An offline tap only shows a toast and leaves the tabs and bodies unchanged.
		tab(1).performClick();
		assertEquals("当前网络不可用！", ShadowToast.getTextOfLatestToast());
		shadowOf(manager).setActiveNetworkInfo(null);
		tab(2).performClick();
		// There are two toasts, one per offline tap, covering both the disconnected network and
		// the missing network.
		assertEquals(2, ShadowToast.shownToastCount());
		// Neither body gained a web view, so no page was loaded.
		assertEquals(0, body(R.id.hangQing).getChildCount() + body(R.id.tools).getChildCount());
		assertEquals(View.INVISIBLE, body(R.id.hangQing).getVisibility());
		assertEquals(View.VISIBLE, body(R.id.home).getVisibility());
	}

	@Test
	public void settingsButtonOnMyTabLoadsSettingsPage() {
		tab(4).performClick();
		View settings = activity.findViewById(R.id.settingImgButton);
		assertEquals(View.VISIBLE, settings.getVisibility());
		assertEquals(AppConfig.getBaseUrl() + "/user.html" + QUERY, loadedUrl(R.id.userCenter));
		// Clicking settings replaces the user page inside the same body's web view.
		settings.performClick();
		assertEquals(AppConfig.getBaseUrl() + "/setting.html" + QUERY, loadedUrl(R.id.userCenter));
	}

	@Test
	public void nullResponseShowsNetworkError() throws Exception {
		// MainActivity added only this fragment, so it sits at index zero.
		MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
		// The handler field is private, so reflection reads it in order to post messages directly.
		Field field = MainFragment.class.getDeclaredField("handler");
		field.setAccessible(true);
		Handler handler = (Handler) field.get(fragment);
		handler.obtainMessage(0, new JSONObject()).sendToTarget();
		// idle runs the posted message on the main looper before the assertion.
		shadowOf(Looper.getMainLooper()).idle();
		// A non-null response, even an empty one, raises no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		handler.obtainMessage(0, null).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		// A null obj is passed on by UiHandler as a missing response, and it produces the network
		// error toast.
		assertEquals("网络不给力！", ShadowToast.getTextOfLatestToast());
	}
}
