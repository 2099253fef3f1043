/*
 * Tests of the wallet screens, starting at IncomeActivity, run against the fake server's wallet
 * data for user ids 1001 and 1002. logIn stores rider1's login before each test, and asRider2
 * overwrites it for the tests about rider2. The tests move between screens by tapping a view and
 * then passing the recorded intent to open, which turns it into a running activity. After each
 * action they check both the texts on screen and the wallet, withdrawals and password that the
 * server now holds.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.deliveryman.function.income.BalanceRecordActivity;
import com.velnora.lewaimai.deliveryman.function.income.BindAlipayActivity;
import com.velnora.lewaimai.deliveryman.function.income.BindCardActivity;
import com.velnora.lewaimai.deliveryman.function.income.CashActivity;
import com.velnora.lewaimai.deliveryman.function.income.CashRecordActivity;
import com.velnora.lewaimai.deliveryman.function.income.CashRecordDetailActivity;
import com.velnora.lewaimai.deliveryman.function.income.IncomeActivity;
import com.velnora.lewaimai.deliveryman.function.income.MoneyRecord2Activity;
import com.velnora.lewaimai.deliveryman.function.income.MoneyRecordActivity;
import com.velnora.lewaimai.deliveryman.function.income.ResetPassActivity;
import com.velnora.lewaimai.deliveryman.function.income.SelectDateActivity;
import com.velnora.lewaimai.deliveryman.function.income.SetPass2Activity;
import com.velnora.lewaimai.deliveryman.function.income.SetPassActivity;
import com.velnora.lewaimai.deliveryman.function.xieyi.SchoolActivity;
import com.velnora.lewaimai.deliveryman.utils.ButtonUtil;
import com.velnora.lewaimai.deliveryman.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Rider1 (a balance, two months of records, a bound card and password) and rider2 (none) in the wallet. */
public class IncomeJobsTest extends ServerTestBase {

    @Before
    public void logIn() throws Exception {
        seedDayFromMidnight();
        // Adds the phone, user id and admin id that the wallet screens send to the server. User id
        // 1001 is the key of rider1's wallet in the server's data, and admin_id and user_id come
        // back in the signing URL.
        loggedIn().putString("myphone", "13800000001").putString("user_id", "1001").putString("admin_id", "1").commit();
    }

    private static void asRider2() {
        // Called at the start of a test, after logIn has run. It replaces the username, password,
        // phone and courier_type with rider2's values.
        loggedIn().putString("username", "rider2").putString("password", "C4AF561A4336CE26D41717BD85B2A9EE")
                .putString("myphone", "13800000002").putString("courier_type", "2").commit();
    }

    /**
     * Kept so a test can pause and resume the income screen and then wait for its balance to be
     * shown again.
     */
    private ActivityController<IncomeActivity> incomeController;

    private IncomeActivity openIncome() throws Exception {
        incomeController = Robolectric.buildActivity(IncomeActivity.class).setup();
        IncomeActivity income = incomeController.get();
        // The balance text stays empty until the server's reply is shown, so a non-empty text
        // means the screen has loaded.
        await(() -> text(income, R.id.tv_money).length() > 0);
        return income;
    }

    /** Taps as a rider does, more than the app's three seconds after the last tap, and lets the tap settle. */
    private static void tap(View view) {
        // The shared last-click time is reset so ButtonUtil does not treat this as a repeated tap,
        // whatever the test tapped just before.
        ButtonUtil.lastClickTime = 0;
        view.performClick();
        // Idling runs the work the click posted, such as showing a dialog, before the caller looks
        // for it.
        ShadowLooper.idleMainLooper();
    }

    private static double amount(Activity screen, int id) {
        // Throws if the text is empty or not a number, so only call it after the screen has
        // loaded.
        return Double.parseDouble(text(screen, id));
    }

    private JsonObject wallet(String riderId) {
        // Works on the server's live data, so the tests see what the app changed, and changes made
        // here reach the app's next request.
        return server.data().getAsJsonObject("wallets").getAsJsonObject(riderId);
    }

    private JsonArray withdrawals(String riderId) {
        return wallet(riderId).getAsJsonArray("withdrawals");
    }

    @Test
    public void overviewShowsTodayMonthAndBalanceFromTheFinishedOrdersAndOpensTheCloudAccount() throws Exception {
        // Order 9117 is marked as finished now, so it counts toward today's and this month's
        // income. The today amount is checked with >= because other orders may add to it.
        JsonObject finished = order("9117");
        finished.addProperty("order_status", "8");
        finished.addProperty("complete_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        IncomeActivity income = openIncome();

        // 841.52 is the 835.78 balance that the other tests see with no order marked, plus the
        // 5.74 that order 9117 adds.
        assertEquals("841.52", text(income, R.id.tv_money));
        assertTrue(amount(income, R.id.tv_today_money) >= 5.74);
        assertTrue(amount(income, R.id.tv_month_money) >= amount(income, R.id.tv_today_money));
        assertEquals("修改提现密码", text(income, R.id.tv_pass_name));
        assertEquals("修改提现银行卡", text(income, R.id.tv_bank));
        assertEquals("未签约", text(income, R.id.tv_cloud_info));
        // The balance history link is hidden for rider1. Rider2's test reaches it.
        assertEquals(View.GONE, income.findViewById(R.id.tv_jilu).getVisibility());

        tap(income.findViewById(R.id.ll_cloud_account));
        Intent signing = shadowOf(income).getNextStartedActivity();
        assertEquals(SchoolActivity.class.getName(), signing.getComponent().getClassName());
        // The signing URL carries admin_id and user_id from the preferences stored in logIn.
        assertTrue(signing.getStringExtra("url").contains("account_signed?admin_id=1&type=2&user_id=1001"));
    }

    /** Types the amount, taps 提现 and enters the password in the pay dialog. */
    private void withdraw(CashActivity cash, String amount, String password) {
        ((EditText) cash.findViewById(R.id.et_cash)).setText(amount);
        tap(cash.findViewById(R.id.tv_get_cash));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog's content view is passed to text, which then searches that view tree. The
        // dialog must show the amount exactly as it was typed.
        assertEquals(amount, text(pay.findViewById(android.R.id.content), R.id.tv_price));
        ((EditText) pay.findViewById(R.id.password)).setText(password);
    }

    private CashActivity openCash(IncomeActivity income) throws Exception {
        tap(income.findViewById(R.id.tv_cash));
        // open turns the intent recorded by the tap into a running CashActivity.
        CashActivity cash = open(CashActivity.class, shadowOf(income).getNextStartedActivity());
        await(() -> text(cash, R.id.tv_money).length() > 0);
        return cash;
    }

    @Test
    public void withdrawingLowersTheBalanceAndAddsARecord() throws Exception {
        IncomeActivity income = openIncome();
        CashActivity cash = openCash(income);
        // 835.78 is rider1's stored balance before any withdrawal.
        assertEquals("835.78", text(cash, R.id.tv_money));
        assertEquals("中国工商银行", text(cash, R.id.tv_card_name));
        assertEquals("3445", text(cash, R.id.tv_card_no));

        withdraw(cash, "100", "123456");
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(cash.isFinishing());
        // Rider1 starts with six withdrawals, at indices 0 to 5, so the new record is at index 6.
        // It is stored with two decimals and status 0.
        JsonObject record = withdrawals("1001").get(6).getAsJsonObject();
        assertEquals("100.00", record.get("money").getAsString());
        assertEquals("0", record.get("withdraw_status").getAsString());

        // After pausing and resuming, the income screen shows the balance again: 835.78 − 100 =
        // 735.78.
        incomeController.pause().resume();
        await(() -> "735.78".equals(text(income, R.id.tv_money)));
    }

    @Test
    public void anAmountUnderTheMinimumOrAWrongPasswordWithdrawsNothing() throws Exception {
        CashActivity cash = openCash(openIncome());
        tap(cash.findViewById(R.id.tv_get_cash)); // no amount yet: no pay dialog
        // Either no dialog has ever been shown, or the latest one has no password field and so is
        // not the pay dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.password) == null);
        ((EditText) cash.findViewById(R.id.et_cash)).setText("5");
        // The hint under the amount field updates as soon as the text changes, before any tap.
        assertEquals("提现金额不能低于10.00元", text(cash, R.id.tv_true_money));
        tap(cash.findViewById(R.id.tv_get_cash));
        // Tapping with 5 shows a dialog that repeats the 10.00 minimum.
        assertEquals("提现金额不可低于10.00元", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_tips1));

        withdraw(cash, "100", "654321");
        await(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现密码错误，请重试", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_tips));
        // After the wrong password, the server still holds only the six stored withdrawals.
        assertEquals(6, withdrawals("1001").size());
    }

    @Test
    public void aRiderWithNoPasswordOrAccountIsLedToSetThem() throws Exception {
        asRider2();
        IncomeActivity income = openIncome();
        // 5.98 is rider2's balance. It matches the single order income shown later in this rider's
        // balance history.
        assertEquals("5.98", text(income, R.id.tv_money));
        assertEquals("设置提现密码", text(income, R.id.tv_pass_name));
        assertEquals("设置提现银行卡", text(income, R.id.tv_bank));
        tap(income.findViewById(R.id.tv_cash));
        // With no withdrawal password, tapping withdraw shows a prompt dialog and starts no
        // activity.
        assertNull(shadowOf(income).getNextStartedActivity());
        View ask = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("请先设置提现密码", text(ask, R.id.tv_tips));
        tap(ask.findViewById(R.id.tv_confirm));
        assertEquals("com.velnora.lewaimai.deliveryman.function.income.SetPassActivity",
                shadowOf(income).getNextStartedActivity().getComponent().getClassName());

        // The password is written straight into wallet 1002, without going through the password
        // screens. The income screen then shows the "change" wording, and the withdrawal screen
        // shows the panel for a missing account.
        wallet("1002").addProperty("withdraw_password", "e14fcd72fc01736928c70c08a0328de5");
        incomeController.pause().resume();
        await(() -> "修改提现密码".equals(text(income, R.id.tv_pass_name)));
        CashActivity cash = openCash(income);
        assertEquals(View.VISIBLE, cash.findViewById(R.id.fl_no_alipay).getVisibility());
        tap(cash.findViewById(R.id.fl_no_alipay));
        assertEquals("com.velnora.lewaimai.deliveryman.function.income.BindAlipayActivity",
                shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The screen that tapping the view of this screen starts. */
    private static <T extends Activity> T tapped(Activity from, int id, Class<T> type) {
        tap(from.findViewById(id));
        // open is given the intent recorded by the tap, so the view must start an activity.
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void withdrawalRecordsPageOpenTheirDetailAndAFailedOneIsRetried() throws Exception {
        CashRecordActivity records = tapped(openIncome(), R.id.ll_cash_record, CashRecordActivity.class);
        PullToRefreshListView list = records.findViewById(R.id.mylistview);
        ListView rows = list.getRefreshableView();
        // The list has one header row. The first load shows five of rider1's six records, and the
        // refresh brings all six.
        await(() -> rows.getAdapter().getCount() == 1 + 5);
        list.triggerRefresh(false);
        await(() -> rows.getAdapter().getCount() == 1 + 6);
        // Adapter position 3 is a failed withdrawal, and its row shows the error description.
        assertEquals("银行处理失败", text(rows.getAdapter().getView(3, null, rows), R.id.tv_err_des));

        // A null view is enough here. The item listener only needs position 3.
        rows.performItemClick(null, 3, 3);
        CashRecordDetailActivity detail = open(CashRecordDetailActivity.class, shadowOf(records).getNextStartedActivity());
        await(() -> "提现失败".equals(text(detail, R.id.tv_statu)));
        assertEquals("200.00元", text(detail, R.id.tv_withdrawal_amount));
        assertEquals("银行卡户名与账号不符", text(detail, R.id.tv_fail_reason));
        tap(detail.findViewById(R.id.ll_retry));
        await(() -> "平台审核中".equals(text(detail, R.id.tv_statu)));
        // The retried record's status goes back to 0 in the server's withdrawals, and the retry
        // row is hidden.
        assertEquals("0", withdrawals("1001").get(3).getAsJsonObject().get("withdraw_status").getAsString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_retry).getVisibility());
        // The retried 200.00 is taken from the balance again: 835.78 − 200 = 635.78.
        assertEquals("635.78", text(openIncome(), R.id.tv_money));
    }

    @Test
    public void aPartTimeRidersBalanceHistoryShowsTheIncomeOfItsFinishedOrder() throws Exception {
        asRider2();
        BalanceRecordActivity history = tapped(openIncome(), R.id.tv_jilu, BalanceRecordActivity.class);
        ListView rows = ((PullToRefreshListView) history.findViewById(R.id.mylistview)).getRefreshableView();
        // One header row plus one record, which is rider2's only balance change.
        await(() -> rows.getAdapter().getCount() == 1 + 1);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("订单收入", text(row, R.id.tv_info));
        assertEquals("5.98", text(row, R.id.tv_money));
        assertEquals("余额：5.98", text(row, R.id.tv_balance));
        // The row's date matches the complete_date of order 9137, so the row comes from that
        // finished order.
        assertEquals(order("9137").get("complete_date").getAsString(), text(row, R.id.tv_date));
    }

    /** The sum of a column of money in the list's rows, from the first row after the header. */
    private static double sum(ListView rows, int id) {
        // Starts at 1 to skip the header row. Each row is built fresh with getView(row, null,
        // rows), and a text that is not a number throws.
        double sum = 0;
        for (int row = 1; row < rows.getAdapter().getCount(); row++) {
            sum += Double.parseDouble(text(rows.getAdapter().getView(row, null, rows), id));
        }
        return sum;
    }

    @Test
    public void lastMonthsIncomeByDayOpensADaysOrders() throws Exception {
        MoneyRecordActivity months = tapped(openIncome(), R.id.ll_money_record, MoneyRecordActivity.class);
        await(() -> text(months, R.id.tv_money).length() > 0);
        SelectDateActivity select = tapped(months, R.id.ll_date, SelectDateActivity.class);
        LinearLayout picker = select.findViewById(R.id.alidate);
        Calendar last = Calendar.getInstance();
        // Last month by the device clock. Calendar rolls January back to December of the year
        // before.
        last.add(Calendar.MONTH, -1);
        // The picker's second row holds the year and month wheels. The year wheel's items start at
        // 2000, so year 2000 + n is at index n. The month wheel's index is Calendar's month, which
        // counts from zero.
        WheelView year = (WheelView) ((LinearLayout) picker.getChildAt(1)).getChildAt(0);
        year.setCurrentItem(last.get(Calendar.YEAR) - 2000);
        ((WheelView) ((LinearLayout) picker.getChildAt(1)).getChildAt(1)).setCurrentItem(last.get(Calendar.MONTH));
        // The third child of the picker's first row confirms the choice.
        tap(((LinearLayout) picker.getChildAt(0)).getChildAt(2));
        // Robolectric does not pass the result back by itself. The result code and intent that
        // SelectDateActivity set are handed to MoneyRecordActivity with receiveResult.
        shadowOf(months).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        // The shown month counts from one and is zero-padded. For example, Calendar month 2 gives
        // the text "-03" after the year.
        String month = String.format("%d-%02d", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        assertEquals(month, text(months, R.id.tv_date));
        ListView days = ((PullToRefreshListView) months.findViewById(R.id.mylistview)).getRefreshableView();
        // The list must be refilled for the chosen month, not just non-empty, so the first day row
        // has to start with that month.
        await(() -> days.getAdapter().getCount() > 1 && text(days.getAdapter().getView(1, null, days), R.id.tv_date).startsWith(month));
        // The month total must equal the sum of the day rows, allowing 0.001 for rounding of
        // doubles.
        assertEquals(amount(months, R.id.tv_money), sum(days, R.id.tv_money), 0.001);

        String day = text(days.getAdapter().getView(1, null, days), R.id.tv_date);
        double daySum = Double.parseDouble(text(days.getAdapter().getView(1, null, days), R.id.tv_money));
        days.performItemClick(null, 1, 1);
        MoneyRecord2Activity orders = open(MoneyRecord2Activity.class, shadowOf(months).getNextStartedActivity());
        ListView rows = ((PullToRefreshListView) orders.findViewById(R.id.mylistview)).getRefreshableView();
        await(() -> rows.getAdapter().getCount() > 1);
        // The day's orders add up to the amount in that day's row, and they are listed under that
        // same day.
        assertEquals(daySum, sum(rows, R.id.tv_money), 0.001);
        assertTrue(text(rows.getAdapter().getView(1, null, rows), R.id.tv_date).startsWith(day));
        assertTrue(text(rows.getAdapter().getView(1, null, rows), R.id.tv_order_no).startsWith("订单编号：TC"));
    }


    @Test
    public void changingTheBankCardTakesTheSmsCodeAndShowsInTheWithdrawal() throws Exception {
        IncomeActivity income = openIncome();
        // The count of handled requests before the bind screen opens. The screen then makes two
        // requests, one of which brings the bank names.
        int asked = server.handled();
        BindCardActivity bind = tapped(income, R.id.ll_set_bank, BindCardActivity.class);
        await(() -> "更换绑定".equals(text(bind, R.id.tv_toolbar)) && text(bind, R.id.et_account).length() > 0);
        // the bank names come in their own reply, which the picker needs
        await(() -> server.handled() >= asked + 2);
        // The sleep and the always-true await give the bank names time to reach the picker before
        // it is opened.
        Thread.sleep(300);
        await(() -> true);
        ((EditText) bind.findViewById(R.id.et_account)).setText("6225880012345678");
        tap(bind.findViewById(R.id.ll_choose_bank));
        Dialog banks = ShadowDialog.getLatestDialog();
        LinearLayout picker = (LinearLayout) ((ViewGroup) banks.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) picker.getChildAt(2)).setValue(4);
        // The submit button is found by its tag in the dialog's decor view.
        tap(banks.getWindow().getDecorView().findViewWithTag("submit"));
        assertEquals("招商银行", text(bind, R.id.tv_bankname));

        tap(bind.findViewById(R.id.tv_get_captcha));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_captcha)).setText("000000".equals(smsCode("1001", "13800000001")) ? "111111" : "000000");
        tap(bind.findViewById(R.id.tv_bind));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the stored bank unchanged.
        assertEquals("中国工商银行", wallet("1001").get("headbankname").getAsString());

        ((EditText) bind.findViewById(R.id.et_captcha)).setText(smsCode("1001", "13800000001"));
        tap(bind.findViewById(R.id.tv_bind));
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bind.isFinishing());
        assertEquals("6225880012345678", wallet("1001").get("bankcard_no").getAsString());
        CashActivity cash = openCash(income);
        assertEquals("招商银行", text(cash, R.id.tv_card_name));
        // The withdrawal screen now shows the new bank and the last four digits of
        // 6225880012345678.
        assertEquals("5678", text(cash, R.id.tv_card_no));
    }

    @Test
    public void changingTheAlipayAccountTakesTheSmsCode() throws Exception {
        BindAlipayActivity bind = tapped(openIncome(), R.id.ll_set_alipay, BindAlipayActivity.class);
        // The field is filled with the stored account once the screen has loaded.
        await(() -> "zhangsan@example.com".equals(text(bind, R.id.et_account)));
        assertEquals("修改支付宝提现账号", text(bind, R.id.tv_toolbar));
        ((EditText) bind.findViewById(R.id.et_account)).setText("zs2024@example.com");
        tap(bind.findViewById(R.id.tv_get_captcha));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_captcha)).setText(smsCode("1001", "13800000001"));
        tap(bind.findViewById(R.id.tv_bind));
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Only a correct code makes the server store the new account.
        assertEquals("zs2024@example.com", wallet("1001").get("alipay_account").getAsString());
    }

    /** Enters six digits in the screen's password boxes, then lets the screen's half-second pause pass. */
    private static void enterPassword(Activity screen, String digits) {
        ((EditText) screen.findViewById(R.id.password)).setText(digits);
        // 600 ms of idle time covers the half-second pause the screen takes before it acts on the
        // digits.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndTheNewOneWithdraws() throws Exception {
        IncomeActivity income = openIncome();
        SetPassActivity verify = tapped(income, R.id.ll_set_pass, SetPassActivity.class);
        assertEquals("验证身份，请输入交易密码", text(verify, R.id.tv_title));
        // A wrong old password brings an error toast and a dialog. The dialog's confirm button
        // closes it so the digits can be entered again.
        enterPassword(verify, "111111");
        await(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        View wrong = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("提现密码错误，请重试", text(wrong, R.id.tv_tips));
        tap(wrong.findViewById(R.id.tv_confirm));

        enterPassword(verify, "123456");
        // The right old password finishes SetPassActivity and starts SetPass2Activity.
        await(verify::isFinishing);
        SetPass2Activity change = open(SetPass2Activity.class, shadowOf(verify).getNextStartedActivity());
        enterPassword(change, "654321");
        // After the first six digits, the title asks for the same digits again.
        assertEquals("请再次填写确认", text(change, R.id.tv_title));
        enterPassword(change, "654321");
        tap(change.findViewById(R.id.tv_sure));
        await(change::isFinishing);
        // The exact value the server stores for the new password. The next withdrawal only
        // succeeds with it.
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1", wallet("1001").get("withdraw_password").getAsString());

        withdraw(openCash(income), "50", "654321");
        await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // Seven records: the six stored ones plus this withdrawal.
        assertEquals(7, withdrawals("1001").size());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() throws Exception {
        SetPassActivity verify = tapped(openIncome(), R.id.ll_set_pass, SetPassActivity.class);
        enterPassword(verify, "111111");
        await(() -> "提现密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // tv_quit in the wrong-password dialog leads to the reset screen instead of another try.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit));
        ResetPassActivity reset = open(ResetPassActivity.class, shadowOf(verify).getNextStartedActivity());
        // The phone number from preferences is shown with its middle digits masked.
        assertEquals("138****0001", text(reset, R.id.tv_phone));
        tap(reset.findViewById(R.id.tv_code));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.et_code)).setText("000000".equals(smsCode("1001", "13800000001")) ? "111111" : "000000");
        tap(reset.findViewById(R.id.tv_goset));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) reset.findViewById(R.id.et_code)).setText(smsCode("1001", "13800000001"));
        tap(reset.findViewById(R.id.tv_goset));
        await(reset::isFinishing);
        // Once the code is accepted, SetPassActivity opens again in its reset mode.
        SetPassActivity newPassword = open(SetPassActivity.class, shadowOf(reset).getNextStartedActivity());
        assertEquals("重置提现密码", text(newPassword, R.id.tv_menu));
        enterPassword(newPassword, "888888");
        // Entered a second time, as the confirmation.
        enterPassword(newPassword, "888888");
        tap(newPassword.findViewById(R.id.tv_sure));
        await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's stored value changes to the expected one for the new password.
        assertEquals("2121d81000784cbd8761223a18abdfeb", wallet("1001").get("withdraw_password").getAsString());
    }
}
