/*
 * Gives the app's list adapters a shared row count, item lookup and id over one collection handed
 * in at construction, leaving row views to subclasses.
 */
package com.velnora.lewaimai.deliveryman.base;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the app's list adapters. It holds the caller's collection by reference, so rows added to
 * or removed from that collection show after notifyDataSetChanged. Subclasses supply getView.
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    protected Collection<?> mList;

    public MyBaseAdapter(Collection<?> mList) {
        this.mList = mList;
    }

    /**
     * A null collection counts as empty.
     */
    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Reads a List by index directly; any other collection is walked in its iteration order.
     */
    @Override
    public Object getItem(int position) {
        if (mList == null || position < 0 || position >= mList.size()) {
            return null;
        }
        if (mList instanceof List) {
            return ((List<?>) mList).get(position);
        }
        // A non-List collection is copied whole on each lookup, so the cost grows with its size;
        // the range check above keeps get from throwing.
        return new ArrayList<Object>(mList).get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position is its id, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }
}
