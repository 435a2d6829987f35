/*
 * Lists ContentItemList.items and reports the id of a clicked item to the hosting activity through
 * StringCallback.onResult. onAttach requires the activity to implement StringCallback, and
 * onDetach swaps in a shared fallback, so callbacks is never null. The checked row position is
 * restored from the saved bundle in onViewCreated and written back in onSaveInstanceState under
 * the key activated_position.
 */
package com.alnovio.spintrack;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alnovio.spintrack.content.ContentItem;
import com.alnovio.spintrack.content.ContentItemList;

public class ItemListFragment extends ListFragment {
    /**
     * Shared fallback held by every instance whenever no activity is attached.
     */
    private static StringCallback dummyCallbacks = new NoOpStringCallback();
    private StringCallback callbacks = dummyCallbacks;
    private int activatedPosition = ListView.INVALID_POSITION;

    public ItemListFragment() {
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails on attach, instead of on the first click, if the host lacks the interface.
        if (!(activity instanceof StringCallback)) {
            throw new IllegalStateException("Activity must implement fragment's callbacks.");
        }

        callbacks = (StringCallback) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ArrayAdapter shows each item's toString in text1; the activated layout highlights the
        // checked row.
        setListAdapter(new ArrayAdapter<ContentItem>(getActivity(), android.R.layout.simple_list_item_activated_1, android.R.id.text1, ContentItemList.items));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("activated_position")) {
            setActivatedPosition(savedInstanceState.getInt("activated_position"));
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        super.onListItemClick(listView, view, position, id);
        callbacks.onResult(ContentItemList.items.get(position).id);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the departing activity.
        callbacks = dummyCallbacks;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (activatedPosition != ListView.INVALID_POSITION) {
            outState.putInt("activated_position", activatedPosition);
        }
    }


    private void setActivatedPosition(int position) {
        // INVALID_POSITION unchecks the previously activated row instead of checking a new one.
        if (position == ListView.INVALID_POSITION) {
            getListView().setItemChecked(activatedPosition, false);
        } else {
            getListView().setItemChecked(position, true);
        }

        activatedPosition = position;
    }
}
