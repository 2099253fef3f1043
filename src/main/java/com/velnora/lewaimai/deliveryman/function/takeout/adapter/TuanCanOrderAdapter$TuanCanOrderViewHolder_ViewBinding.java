/*
 * Binds the name, count, container and selection-icon views of a TuanCanOrderViewHolder row to
 * views found by id, and clears them on unbind; a binding can be unbound only once.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class TuanCanOrderAdapter$TuanCanOrderViewHolder_ViewBinding implements Unbinder {
	private TuanCanOrderAdapter.TuanCanOrderViewHolder target;

	@UiThread
	public TuanCanOrderAdapter$TuanCanOrderViewHolder_ViewBinding(TuanCanOrderAdapter.TuanCanOrderViewHolder target,
			View source) {
		this.target = target;

		// Each lookup fails at bind time if the layout lacks the id or holds a different view
		// type, so layout mismatches surface immediately rather than later.
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
		target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
		target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
		target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TuanCanOrderAdapter.TuanCanOrderViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the reference before the fields makes a repeated unbind call throw instead of
		// silently succeeding.
		this.target = null;

		target.tv_name = null;
		target.tv_num = null;
		target.fl_content = null;
		target.iv_select = null;
	}
}
