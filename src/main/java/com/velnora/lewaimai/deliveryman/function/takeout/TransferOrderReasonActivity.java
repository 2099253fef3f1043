/*
 * Collects a transfer reason for one order and hands it back to the screen that started this
 * activity for a result. initData loads the saved recent reasons, initView gives them to
 * TransferTargetAdapter and wires the text box, counter and edit toggle, and onClick either
 * toggles edit mode, leaves, or checks the text, records it as a recent reason and finishes with
 * the result. Nothing is sent to the server here.
 */
package com.velnora.lewaimai.deliveryman.function.takeout;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnora.lewaimai.deliveryman.R;
import com.velnora.lewaimai.deliveryman.base.BaseActivity;
import com.velnora.lewaimai.deliveryman.function.takeout.adapter.TransferTargetAdapter;
import com.velnora.lewaimai.deliveryman.utils.SharePreferenceUtils;
import com.velnora.lewaimai.deliveryman.utils.UIUtils;

import java.util.ArrayList;

/**
 * 转单理由: the rider types a reason or taps a recent/preset one, and "完成" returns it to the
 * caller as RESULT_OK with the "order_id" it was started with and the "reason"; the caller sends
 * the transfer request. Recent reasons are kept through TransferTargetAdapter and can be deleted in
 * edit mode.
 */
public class TransferOrderReasonActivity extends BaseActivity {
    /**
     * Cap on the reason text, enforced by the input filter and shown as the right side of the
     * counter, e.g. "12/50".
     */
    private static final int MAX_REASON_LENGTH = 50;
    private EditText editTransfer;
    private TextView tvCount;
    private TextView tvEdt;
    private TransferTargetAdapter targetAdapter;
    /**
     * Taken from the "order_id" extra and only echoed back in the result; it stays null if the
     * caller gave none.
     */
    private String orderId;
    /**
     * Recent reasons in saved order, filled in initData and handed to the adapter in initView, so
     * loading has to happen first.
     */
    private ArrayList<String> savedTargets = new ArrayList<>();

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("order_id");
        // Saved as comma-joined text; saveRecentTarget leaves an empty entry after the newest one.
        String saved = SharePreferenceUtils.getTransferTarget();
        if (!TextUtils.isEmpty(saved)) {
            // split drops trailing empty strings but not a leading one, so ",late,," yields ["",
            // "late"] and the isEmpty check below removes the blank.
            for (String target : saved.split(",")) {
                if (!TextUtils.isEmpty(target)) {
                    savedTargets.add(target);
                }
            }
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_transfer_order_reason);
        editTransfer = (EditText) findViewById(R.id.edit_transfer);
        tvCount = (TextView) findViewById(R.id.tv_count);
        tvEdt = (TextView) findViewById(R.id.tv_edt);
        RecyclerView rlTarget = (RecyclerView) findViewById(R.id.rl_target);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_edt).setOnClickListener(this);
        findViewById(R.id.tv_complete).setOnClickListener(this);

        // The filter also cuts pasted text and a tapped reason down to 50 characters.
        editTransfer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_REASON_LENGTH)});
        tvCount.setText("0/" + MAX_REASON_LENGTH);
        editTransfer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including setText from a tapped reason, so the counter
                // always matches the box.
                tvCount.setText(s.length() + "/" + MAX_REASON_LENGTH);
            }
        });

        targetAdapter = new TransferTargetAdapter(this, savedTargets);
        targetAdapter.setEditListener(new TransferTargetAdapter.TargetEditListener() {
            @Override
            public void onTargetSelected(String target) {
                // Replaces rather than appends the typed text; the cursor then goes to the end so
                // further typing continues the chosen reason.
                editTransfer.setText(target);
                editTransfer.setSelection(editTransfer.getText().length());
            }
        });
        rlTarget.setLayoutManager(new GridLayoutManager(this, 3));
        rlTarget.setAdapter(targetAdapter);
        tvEdt.setText("编辑");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_edt:
                // Leaving edit mode applies the deletions made in it.
                if (targetAdapter.getEditMode()) {
                    targetAdapter.saveTransferTargets(true);
                    targetAdapter.setEditMode(false);
                    tvEdt.setText("编辑");
                } else {
                    targetAdapter.setEditMode(true);
                    tvEdt.setText("完成");
                }
                break;
            case R.id.tv_complete:
                // Trimmed so a reason of only spaces counts as empty and is refused.
                String reason = editTransfer.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    UIUtils.showToastSafe("请输入转单理由!");
                    return;
                }
                // The reason is remembered before the result is returned, so it appears among the
                // recent reasons next time.
                targetAdapter.saveRecentTarget(reason, true);
                Intent data = new Intent();
                data.putExtra("order_id", orderId);
                data.putExtra("reason", reason);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }
}
