/*
 * Attaches ItemListFragment to a host activity and checks three things. It lists the static
 * ContentItemList.items by their text, it hands the clicked item's id to the host through
 * StringCallback, and it refuses a host that lacks that interface. The items are cleared before
 * and after each test because the list is static and outlives any single test.
 */
package com.alnovio.spintrack;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;
import android.widget.TextView;

import com.alnovio.spintrack.content.ContentItem;
import com.alnovio.spintrack.content.ContentItemList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ItemListFragmentTest {

	/**
	 * Records the last id handed over through onResult, so the test can read it after a click.
	 */
	public static class Host extends FragmentActivity implements StringCallback {
		String result;

		@Override
		public void onResult(String status) {
			result = status;
		}
	}

	@Before
	@After
	public void clearItems() {
		ContentItemList.items.clear();
	}

	private static ItemListFragment attach(FragmentActivity activity) {
		ItemListFragment fragment = new ItemListFragment();
		FragmentManager manager = activity.getSupportFragmentManager();
		// executePendingTransactions attaches the fragment and creates its view at once, so
		// getListView works on return and any attach error is thrown here.
		manager.beginTransaction().add(android.R.id.content, fragment).commit();
		manager.executePendingTransactions();
		return fragment;
	}

	@Test
	public void listsItemsAndHandsClickedIdToHost() {
		ContentItemList.items.add(new ContentItem("1", "First"));
		ContentItemList.items.add(new ContentItem("2", "Second"));
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		ListView list = attach(host).getListView();

		assertEquals(2, list.getAdapter().getCount());
		String[] texts = {"First", "Second"};
		for (int i = 0; i < 2; i++) {
			// android.R.id.text1 is the text view inside the platform's simple list row.
			TextView row = list.getAdapter().getView(i, null, list).findViewById(android.R.id.text1);
			assertEquals(texts[i], row.getText().toString());
		}
		// Clicking position 1 must deliver "2", the id of the second item, not its position or its
		// text.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, list.getAdapter().getItemId(1));
		assertEquals("2", host.result);
	}

	@Test
	public void hostWithoutCallbackIsRejected() {
		FragmentActivity plain = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// The exception may arrive wrapped, so the loop walks the cause chain to the first
		// IllegalStateException. It ends at null if there is none, which fails the assertNotNull.
		Throwable thrown = assertThrows(Throwable.class, () -> attach(plain));
		while (thrown != null && !(thrown instanceof IllegalStateException)) {
			thrown = thrown.getCause();
		}
		assertNotNull(thrown);
		assertTrue(thrown.getMessage().contains("callbacks"));
	}
}
