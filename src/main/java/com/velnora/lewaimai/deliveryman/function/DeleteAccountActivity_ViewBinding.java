/*
 * Binds DeleteAccountActivity's annotated fields to views in a source view and routes ll_delete
 * clicks to the activity's onClick through a debouncing listener. The constructor does all the
 * lookups; unbind clears every field and the click listener and may only run once.
 */
package com.velnora.lewaimai.deliveryman.function;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.widget.CustomToolbar;

public class DeleteAccountActivity_ViewBinding implements Unbinder {
    private DeleteAccountActivity target;

    private View llDeleteView;

    @UiThread
    public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
        // Uses the window's decor view as the source, so views are found anywhere in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", CustomToolbar.class);
        target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // The view is fetched untyped first so the same reference can be cast for the field and
        // kept in llDeleteView for unbind.
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onClick'");
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", Button.class);
        llDeleteView = view;
        // The debouncing listener drops rapid repeated taps before forwarding to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeleteAccountActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.iv_person = null;
        target.tv_name = null;
        target.ll_delete = null;

        // Removing the listener drops its reference to the activity before the view reference is
        // released.
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
    }
}
