/*
 * Binds IncomeActivity's layout views to the activity's fields, sends clicks on eight of them to
 * the activity's single onClick(View), and undoes all of it in unbind. The two-argument
 * constructor looks up each id under a given root view, casts it to the field's type and stores it
 * on the activity. The views that take clicks are also kept in this class's own fields so that
 * unbind can detach their listeners later. The activity owns the view fields, while this object
 * owns only the listener registrations. unbind may run once after construction; a second call
 * throws.
 */
package com.velnora.lewaimai.deliveryman.function.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnora.lewaimai.deliveryman.R;

public class IncomeActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
     */
    private IncomeActivity activity;
    /**
     * Clickable views are held here, apart from the activity's fields, because unbind nulls those
     * fields before it removes the listeners.
     */
    private View rlBackView;
    private View tvJiluView;
    private View tvCashView;
    private View llMoneyRecordView;
    private View llCashRecordView;
    private View llSetPassView;
    private View llSetBankView;
    private View llSetAlipayView;

    /**
     * Uses the window's decor view as the search root, so every id must already be in the
     * activity's content, meaning setContentView has run.
     */
    @UiThread
    public IncomeActivity_ViewBinding(IncomeActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public IncomeActivity_ViewBinding(final IncomeActivity activity, View source) {
        this.activity = activity;

        // findRequiredView throws IllegalStateException when the id is absent from source, and its
        // message includes the given field and method text. A layout lacking any id here therefore
        // fails at bind time rather than later with a NullPointerException.
        View rlBack = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
        // castView fails in the same way if the found view is not a RelativeLayout.
        activity.rl_back = Utils.castView(rlBack, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = rlBack;
        // The debouncing listener drops a further click that arrives before the main thread has
        // handled the first, so a double tap runs onClick once; passing the view on lets onClick
        // switch on its id.
        rlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        View tvJilu = Utils.findRequiredView(source, R.id.tv_jilu, "field 'tv_jilu' and method 'onClick'");
        activity.tv_jilu = Utils.castView(tvJilu, R.id.tv_jilu, "field 'tv_jilu'", TextView.class);
        tvJiluView = tvJilu;
        tvJilu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        // Views with no click handling are found and cast in one step and are not kept in this
        // class.
        activity.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);

        View tvCash = Utils.findRequiredView(source, R.id.tv_cash, "field 'tv_cash' and method 'onClick'");
        activity.tv_cash = Utils.castView(tvCash, R.id.tv_cash, "field 'tv_cash'", TextView.class);
        tvCashView = tvCash;
        tvCash.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        activity.tv_today_money = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tv_today_money'", TextView.class);
        activity.tv_month_money = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tv_month_money'", TextView.class);

        View llMoneyRecord = Utils.findRequiredView(source, R.id.ll_money_record, "field 'll_money_record' and method 'onClick'");
        activity.ll_money_record = Utils.castView(llMoneyRecord, R.id.ll_money_record, "field 'll_money_record'", LinearLayout.class);
        llMoneyRecordView = llMoneyRecord;
        llMoneyRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        View llCashRecord = Utils.findRequiredView(source, R.id.ll_cash_record, "field 'll_cash_record' and method 'onClick'");
        activity.ll_cash_record = Utils.castView(llCashRecord, R.id.ll_cash_record, "field 'll_cash_record'", LinearLayout.class);
        llCashRecordView = llCashRecord;
        llCashRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        View llSetPass = Utils.findRequiredView(source, R.id.ll_set_pass, "field 'll_set_pass' and method 'onClick'");
        activity.ll_set_pass = Utils.castView(llSetPass, R.id.ll_set_pass, "field 'll_set_pass'", LinearLayout.class);
        llSetPassView = llSetPass;
        llSetPass.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        activity.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);

        View llSetBank = Utils.findRequiredView(source, R.id.ll_set_bank, "field 'll_set_bank' and method 'onClick'");
        activity.ll_set_bank = Utils.castView(llSetBank, R.id.ll_set_bank, "field 'll_set_bank'", LinearLayout.class);
        llSetBankView = llSetBank;
        llSetBank.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        activity.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);

        View llSetAlipay = Utils.findRequiredView(source, R.id.ll_set_alipay, "field 'll_set_alipay' and method 'onClick'");
        activity.ll_set_alipay = Utils.castView(llSetAlipay, R.id.ll_set_alipay, "field 'll_set_alipay'", LinearLayout.class);
        llSetAlipayView = llSetAlipay;
        llSetAlipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });

        activity.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tv_alipay'", TextView.class);
        activity.tv_pass_name = Utils.findRequiredViewAsType(source, R.id.tv_pass_name, "field 'tv_pass_name'", TextView.class);
        activity.ll_jianzhi = Utils.findRequiredViewAsType(source, R.id.ll_jianzhi, "field 'll_jianzhi'", LinearLayout.class);
        activity.ll_jianzhi2 = Utils.findRequiredViewAsType(source, R.id.ll_jianzhi2, "field 'll_jianzhi2'", LinearLayout.class);
        activity.ll_cloud_account = Utils.findRequiredViewAsType(source, R.id.ll_cloud_account, "field 'll_cloud_account'", LinearLayout.class);
        activity.tv_cloud_info = Utils.findRequiredViewAsType(source, R.id.tv_cloud_info, "field 'tv_cloud_info'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local before clearing it, so the rest of the method can still
        // reach the activity.
        IncomeActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call throw instead of repeating the
        // work.
        this.activity = null;

        // Nulling the activity's fields releases the views from the activity; any code in the
        // activity that touches these fields after unbind will see null.
        activity.rl_back = null;
        activity.tv_jilu = null;
        activity.tv_money = null;
        activity.tv_cash = null;
        activity.tv_today_money = null;
        activity.tv_month_money = null;
        activity.ll_money_record = null;
        activity.ll_cash_record = null;
        activity.ll_set_pass = null;
        activity.ll_root = null;
        activity.ll_set_bank = null;
        activity.tv_bank = null;
        activity.ll_set_alipay = null;
        activity.tv_alipay = null;
        activity.tv_pass_name = null;
        activity.ll_jianzhi = null;
        activity.ll_jianzhi2 = null;
        activity.ll_cloud_account = null;
        activity.tv_cloud_info = null;

        // Removing each listener detaches the anonymous listener, which holds the activity, from
        // its view.
        rlBackView.setOnClickListener(null);
        rlBackView = null;

        tvJiluView.setOnClickListener(null);
        tvJiluView = null;

        tvCashView.setOnClickListener(null);
        tvCashView = null;

        llMoneyRecordView.setOnClickListener(null);
        llMoneyRecordView = null;

        llCashRecordView.setOnClickListener(null);
        llCashRecordView = null;

        llSetPassView.setOnClickListener(null);
        llSetPassView = null;

        llSetBankView.setOnClickListener(null);
        llSetBankView = null;

        llSetAlipayView.setOnClickListener(null);
        llSetAlipayView = null;
    }
}
