/*
 * Binds the four text views of one fixed-point list row to a FixedListAdapter.FixedListViewHolder,
 * and later releases them. ButterKnife.bind(holder, row) in the holder's constructor reaches this
 * class, and unbind undoes the same four assignments.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class FixedListAdapter$FixedListViewHolder_ViewBinding implements Unbinder {
    private FixedListAdapter.FixedListViewHolder target;

    @UiThread
    public FixedListAdapter$FixedListViewHolder_ViewBinding(FixedListAdapter.FixedListViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the inflated row by id and casts the view to TextView. A missing id
        // makes it throw here instead of leaving the field null.
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_address_detial = Utils.findRequiredViewAsType(source, R.id.tv_address_detial, "field 'tv_address_detial'", TextView.class);
        target.tv_storage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tv_storage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FixedListAdapter.FixedListViewHolder target = this.target;
        // Clearing target first makes a second unbind throw, so each binding can be released at
        // most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_address = null;
        target.tv_distance = null;
        target.tv_address_detial = null;
        target.tv_storage = null;
    }
}
