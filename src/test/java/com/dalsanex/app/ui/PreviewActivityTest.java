/*
 * Robolectric test that launches PreviewActivity with two items in its intent and checks the list
 * it builds: one row per item, each row's title and chosen text, and that no row is enabled.
 */
package com.dalsanex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dalsanex.tbk.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
	/**
	 * Builds one item map with the two keys PreviewActivity reads, and HashMap keeps it
	 * Serializable so it can travel as an intent extra.
	 */
	private static HashMap<String, String> item(String moduleText, String value) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("moduleText", moduleText);
		map.put("value", value);
		return map;
	}

	@Test
	public void showsOneDisabledRowPerItem() {
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		items.add(item("A", "01 05 09"));
		items.add(item("B", "12"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("items", items);
		PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
		// The activity set the list as its content view, so the list is the content frame's only
		// child.
		ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// populateItems lays out the adapter's rows, which a ListView otherwise creates only
		// during a layout pass.
		shadowOf(list).populateItems();
		assertEquals(2, list.getChildCount());
		// Each title wraps moduleText in brackets and adds 已选:, so A becomes [A] 已选: while the
		// value is shown unchanged.
		String[][] rows = {{"[A] 已选:", "01 05 09"}, {"[B] 已选:", "12"}};
		for (int i = 0; i < rows.length; i++) {
			View row = list.getChildAt(i);
			assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.indexTitle)).getText().toString());
			assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.chosen)).getText().toString());
			assertFalse(list.getAdapter().isEnabled(i));
		}
	}
}
