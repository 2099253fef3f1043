/*
 * Binds a transfer-target row holder's text and delete-icon views to views found by id, and clears
 * them again on unbind, which may run only once.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class TransferTargetAdapter$TransferTargetViewHolder_ViewBinding implements Unbinder {
	private TransferTargetAdapter.TransferTargetViewHolder target;

	@UiThread
	public TransferTargetAdapter$TransferTargetViewHolder_ViewBinding(TransferTargetAdapter.TransferTargetViewHolder target,
			View source) {
		// Kept so that unbind can later clear the same holder.
		this.target = target;

		// The lookup fails at bind time if the layout lacks this id or holds a view of another
		// type.
		target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tvTarget'", TextView.class);
		target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TransferTargetAdapter.TransferTargetViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the reference before the fields means a second unbind reaches the null check
		// and throws.
		this.target = null;

		target.tvTarget = null;
		target.ivDelete = null;
	}
}
