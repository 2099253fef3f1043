/*
 * Binds the five views of one cabinet row to a QuCanGuiListViewHolder, finding each by id under
 * the row's root view and failing if one is missing; unbind nulls them again and throws if it runs
 * twice.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class QuCanGuiListAdapter$QuCanGuiListViewHolder_ViewBinding implements Unbinder {
    private QuCanGuiListAdapter.QuCanGuiListViewHolder target;

    /**
     * Reached from the holder's constructor through ButterKnife.bind(this, view), with the newly
     * inflated row as source.
     */
    @UiThread
    public QuCanGuiListAdapter$QuCanGuiListViewHolder_ViewBinding(QuCanGuiListAdapter.QuCanGuiListViewHolder target, View source) {
        this.target = target;

        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        target.tv_guizi = Utils.findRequiredViewAsType(source, R.id.tv_guizi, "field 'tv_guizi'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // This ll_root is the row's own container, found under the row, not the activity's view
        // with the same id.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuCanGuiListAdapter.QuCanGuiListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second call hit the check above.
        this.target = null;

        target.tv_name = null;
        target.tv_distance = null;
        target.tv_guizi = null;
        target.tv_address = null;
        target.ll_root = null;
    }
}
