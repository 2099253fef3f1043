/*
 * Links TestLocationActivity's five view fields to views looked up by id under a root view, and
 * clears them again on unbind.
 */
package com.velnora.lewaimai.deliveryman;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TestLocationActivity_ViewBinding implements Unbinder {
    private TestLocationActivity target;

    @UiThread
    public TestLocationActivity_ViewBinding(TestLocationActivity target) {
        // The one-argument form uses the activity's decor view as the root, so the content view
        // must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestLocationActivity_ViewBinding(TestLocationActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestLocationActivity target = this.target;
        // A second call to unbind throws, because the next line clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
    }
}
