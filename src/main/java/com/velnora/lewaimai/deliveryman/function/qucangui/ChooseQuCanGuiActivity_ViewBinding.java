/*
 * Connects ChooseQuCanGuiActivity's annotated fields to views found under a source view and wires
 * the tappable ones to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as the source, so the activity's content view must already be set. Each
 * required lookup fails with an exception naming the field when the id is missing or the view has
 * the wrong type. unbind nulls every field and removes every listener set here, and it can run
 * only once per binding.
 */
package com.velnora.lewaimai.deliveryman.function.qucangui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class ChooseQuCanGuiActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can null the activity's fields. Once it is null, the binding counts as
     * cleared.
     */
    private ChooseQuCanGuiActivity target;

    /**
     * The seven views that got click listeners, kept so that unbind can remove those listeners.
     */
    private View rlBackView;
    private View smallGuiView;
    private View bigGuiView;
    private View midGuiView;
    private View openView;
    private View jiareYesView;
    private View jiareNoView;

    @UiThread
    public ChooseQuCanGuiActivity_ViewBinding(ChooseQuCanGuiActivity target) {
        // Looks views up under the decor view, so any view with a matching id anywhere in the
        // window can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseQuCanGuiActivity_ViewBinding(final ChooseQuCanGuiActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        // The view is checked for the declared type before it is assigned, and it is saved so the
        // listener can be removed later.
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances. After one
        // tap, further taps on any debounced view are dropped until the posted re-enable runs.
        // This keeps a quick double tap on tv_open from sending two open requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view to the same onClick, which switches on
                // the view id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_xiaogui, "field 'll_xiaogui' and method 'onClick'");
        target.ll_xiaogui = Utils.castView(view, R.id.ll_xiaogui, "field 'll_xiaogui'", LinearLayout.class);
        smallGuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dagui, "field 'll_dagui' and method 'onClick'");
        target.ll_dagui = Utils.castView(view, R.id.ll_dagui, "field 'll_dagui'", LinearLayout.class);
        bigGuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mid, "field 'll_mid' and method 'onClick'");
        target.ll_mid = Utils.castView(view, R.id.ll_mid, "field 'll_mid'", LinearLayout.class);
        midGuiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views only display state and get no click listeners, so they are looked up and
        // cast in one step.
        target.tv_xiao_num = Utils.findRequiredViewAsType(source, R.id.tv_xiao_num, "field 'tv_xiao_num'", TextView.class);
        target.tv_mid_num = Utils.findRequiredViewAsType(source, R.id.tv_mid_num, "field 'tv_mid_num'", TextView.class);
        target.tv_da_num = Utils.findRequiredViewAsType(source, R.id.tv_da_num, "field 'tv_da_num'", TextView.class);
        target.tv_dagui = Utils.findRequiredViewAsType(source, R.id.tv_dagui, "field 'tv_dagui'", TextView.class);
        target.tv_midgui = Utils.findRequiredViewAsType(source, R.id.tv_midgui, "field 'tv_midgui'", TextView.class);
        target.tv_xiaogui = Utils.findRequiredViewAsType(source, R.id.tv_xiaogui, "field 'tv_xiaogui'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
        target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_jiare = Utils.findRequiredViewAsType(source, R.id.ll_jiare, "field 'll_jiare'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_jiare_yes, "field 'll_jiare_yes' and method 'onClick'");
        target.ll_jiare_yes = Utils.castView(view, R.id.ll_jiare_yes, "field 'll_jiare_yes'", LinearLayout.class);
        jiareYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_jiare = Utils.findRequiredViewAsType(source, R.id.iv_jiare, "field 'iv_jiare'", ImageView.class);
        target.tv_jiare = Utils.findRequiredViewAsType(source, R.id.tv_jiare, "field 'tv_jiare'", TextView.class);
        target.iv_jiare_no = Utils.findRequiredViewAsType(source, R.id.iv_jiare_no, "field 'iv_jiare_no'", ImageView.class);
        target.tv_jiare_no = Utils.findRequiredViewAsType(source, R.id.tv_jiare_no, "field 'tv_jiare_no'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jiare_no, "field 'll_jiare_no' and method 'onClick'");
        target.ll_jiare_no = Utils.castView(view, R.id.ll_jiare_no, "field 'll_jiare_no'", LinearLayout.class);
        jiareNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseQuCanGuiActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so a failure partway through still
        // leaves the binding marked as cleared.
        this.target = null;

        target.rl_back = null;
        target.ll_xiaogui = null;
        target.ll_dagui = null;
        target.ll_mid = null;
        target.tv_xiao_num = null;
        target.tv_mid_num = null;
        target.tv_da_num = null;
        target.tv_dagui = null;
        target.tv_midgui = null;
        target.tv_xiaogui = null;
        target.tv_open = null;
        target.ll_jiare = null;
        target.ll_jiare_yes = null;
        target.iv_jiare = null;
        target.tv_jiare = null;
        target.iv_jiare_no = null;
        target.tv_jiare_no = null;
        target.ll_jiare_no = null;
        target.ll_root = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        smallGuiView.setOnClickListener(null);
        smallGuiView = null;
        bigGuiView.setOnClickListener(null);
        bigGuiView = null;
        midGuiView.setOnClickListener(null);
        midGuiView = null;
        openView.setOnClickListener(null);
        openView = null;
        jiareYesView.setOnClickListener(null);
        jiareYesView = null;
        jiareNoView.setOnClickListener(null);
        jiareNoView = null;
    }
}
