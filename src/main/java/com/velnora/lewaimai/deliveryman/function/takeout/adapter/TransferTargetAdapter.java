/*
 * Shows transfer reasons in a RecyclerView list, with the caller's saved reasons first and five
 * fixed preset reasons appended after them. In edit mode, saved rows show a delete icon. A
 * deletion removes the row at once but is only queued in removedTargets. The queued deletions
 * reach the saved list when saveTransferTargets or saveRecentTarget runs with isSave true, and
 * that list is then written to shared preferences as a comma-joined string. Outside edit mode,
 * tapping a row reports its reason to the registered TargetEditListener.
 */
package com.velnora.lewaimai.deliveryman.function.takeout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;

import java.util.ArrayList;

/**
 * 转单理由选择
 */
public class TransferTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list, held by reference, so applying deletions here also changes the
     * caller's list.
     */
    private ArrayList<String> savedTargets;
    /**
     * Deletions made in edit mode that have not yet been applied to savedTargets.
     */
    private ArrayList<String> removedTargets;
    /**
     * The displayed rows are saved reasons followed by the presets, so the last five positions are
     * the presets as long as only saved rows are removed.
     */
    private ArrayList<String> targets;
    private Context context;
    private boolean editMode;
    private static final String[] presetReasons = {"出餐太慢", "方向不对", "车故障", "车子没电", "外卖箱装不下"};
    private TargetEditListener editListener;

    public TransferTargetAdapter(Context context, ArrayList<String> targets) {
        this.savedTargets = targets;
        this.context = context;
        this.targets = new ArrayList<>();
        this.removedTargets = new ArrayList<>();
        // Example: saved [A, B] gives rows A, B and then the five presets, seven items in all,
        // with positions 0 and 1 deletable.
        this.targets.addAll(targets);
        for (int i = 0; i < presetReasons.length; i++) {
            this.targets.add(presetReasons[i]); // 预置的
        }

    }

    public boolean getEditMode() {
        return this.editMode;
    }

    public void removeTarget(String target) {
        // Only the first matching entry is removed; if none matches, nothing changes apart from
        // the refresh.
        for (int i = 0; i < targets.size(); i++) {
            if (targets.get(i).equals(target)) {
                targets.remove(target);
                removedTargets.add(target);
                break;
            }
        }

        notifyDataSetChanged();
    }

    public void saveRecentTarget(String target, boolean isSave) {
        // Null or empty targets and any preset reason are not recorded.
        if(TextUtils.isEmpty(target)){
            return;
        }
        for (String t : presetReasons) {
            if (t.equals(target)) {
                return;
            }
        }
        int count = 0;
        StringBuffer stringBuffer = new StringBuffer();
        // The new target goes first, followed by up to four saved reasons, each appended with a
        // leading comma.
        stringBuffer.append(target);
        stringBuffer.append(",");

        // Applies queued deletions to the saved list before writing; with isSave false they stay
        // queued and the deleted entries are still written.
        if (isSave) {
            for (String t : removedTargets) {
                savedTargets.remove(t);
            }
            removedTargets.clear();
        }

        for (String t : savedTargets) {
            if (count >= 4) {
                // 最多存4个子项
                break;
            }
            stringBuffer.append("," + t);
            count++;
        }
        SharePreferenceUtils.setTransferTarget(stringBuffer.toString());
    }

    public void saveTransferTargets(boolean isSave) {
        // Same deletion handling as saveRecentTarget: queued removals apply only when isSave is
        // true.
        if (isSave) {
            for (String t : removedTargets) {
                savedTargets.remove(t);
            }
            removedTargets.clear();
        }
        StringBuffer stringBuffer = new StringBuffer();
        int count = 0;
        // Writes at most the first five saved reasons, comma-joined; saved [A, B] gives "A,B", and
        // an empty list writes an empty string.
        for (String t : savedTargets) {
            if (count >= 5) {
                break;
            }
            if (count == 0) {
                stringBuffer.append(t);
            } else {
                stringBuffer.append("," + t);
            }
            count++;
        }
        SharePreferenceUtils.setTransferTarget(stringBuffer.toString());
    }


    public void setEditListener(TargetEditListener editListener) {
        this.editListener = editListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds every row so that delete icons and styles switch with the mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return targets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TransferTargetViewHolder transferTargetViewHolder = (TransferTargetViewHolder) holder;
        String target = targets.get(position);
        transferTargetViewHolder.tvTarget.setText(target);
        if (editMode) {
            // getItemCount() - 5 splits saved rows from the trailing presets; with seven rows,
            // positions 0 and 1 get delete icons and positions 2 to 6 are greyed out.
            if (position < getItemCount() - 5) {
                transferTargetViewHolder.ivDelete.setVisibility(View.VISIBLE);
                transferTargetViewHolder.tvTarget.setBackgroundResource(R.drawable.shape_tansfer_target_edt);
                transferTargetViewHolder.tvTarget.setTextColor(Color.parseColor("#333333"));
                transferTargetViewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures the row's text rather than its position, so the removal finds
                        // the right entry even after earlier rows shift.
                        removeTarget(target);
                    }
                });
            } else {
                transferTargetViewHolder.ivDelete.setVisibility(View.INVISIBLE);
                transferTargetViewHolder.tvTarget.setBackgroundResource(R.drawable.shape_tansfer_target_gray);
                transferTargetViewHolder.tvTarget.setTextColor(Color.parseColor("#BEBEBE"));
                // Cleared so that a recycled holder that once showed a saved row does not keep
                // deleting its old reason.
                transferTargetViewHolder.ivDelete.setOnClickListener(null);
            }
        } else {
            transferTargetViewHolder.ivDelete.setVisibility(View.INVISIBLE);
            // Saved and preset rows get the same normal style outside edit mode.
            if (position < getItemCount() - 5) {
                transferTargetViewHolder.tvTarget.setBackgroundResource(R.drawable.shape_tansfer_target_normal);
                transferTargetViewHolder.tvTarget.setTextColor(Color.parseColor("#666666"));
            } else {
                transferTargetViewHolder.tvTarget.setBackgroundResource(R.drawable.shape_tansfer_target_normal);
                transferTargetViewHolder.tvTarget.setTextColor(Color.parseColor("#666666"));
            }

            // Reports the chosen reason and paints this row green; the highlight lasts until the
            // row is rebound, and nothing happens while no listener is set.
            transferTargetViewHolder.tvTarget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null) {
                        editListener.onTargetSelected(target);
                        transferTargetViewHolder.tvTarget.setBackgroundResource(R.drawable.shape_tansfer_target_green);
                        transferTargetViewHolder.tvTarget.setTextColor(Color.parseColor("#4CAF50"));
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_transfer_norrmal, parent, false);
        return new TransferTargetViewHolder(view);
    }

    static
    class TransferTargetViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_target)
        TextView tvTarget;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        TransferTargetViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Receives the reason tapped while the adapter is not in edit mode.
     */
    public interface TargetEditListener {
        void onTargetSelected(String target);
    }
}
