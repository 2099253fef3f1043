/*
 * Checks the start-time picker on the errand statistics screen. Clicking the start-time field
 * opens an AlertDialog with year, month, day, hour and minute wheels, and clicking time_ensure
 * writes the choice into the start-time text. The test picks a leap day, then reopens the picker
 * and changes only the year to one without Feb 29.
 */
package com.velnora.lewaimai.deliveryman;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.velnora.lewaimai.deliveryman.function.statistics.ErrandOrderActivity;
import com.velnora.lewaimai.deliveryman.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The errand statistics screen's start-time picker: its day wheel follows the picked year and
 * month, and "ensure" writes the pick as "yyyy-MM-dd HH:mm".
 */
@RunWith(RobolectricTestRunner.class)
public class ErrandDatePickerTest {

    /**
     * Looks the wheel up in the dialog's own views, since the wheels are not in the activity
     * layout.
     */
    private static WheelView wheel(AlertDialog picker, int id) {
        return picker.findViewById(id);
    }

    /**
     * The click shows the picker as an AlertDialog, and Robolectric keeps the latest one shown.
     */
    private static AlertDialog openStartPicker(ErrandOrderActivity screen) {
        screen.findViewById(R.id.select_order_start_time).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void leapDayBecomesTheTwentyEighthWhenTheYearIsNotLeap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrandOrderActivity.class)
                .putExtra("errand_failed", "0").putExtra("errand_success", "0").putExtra("errand_hasbean", "0");
        ErrandOrderActivity screen = Robolectric.buildActivity(ErrandOrderActivity.class, intent).setup().get();
        TextView startTime = screen.findViewById(R.id.tv_order_start_time);

        AlertDialog picker = openStartPicker(screen);
        // The year wheel's index is year minus 1990, so 2024 is item 34; month and day are
        // zero-based, so item 1 is February and item 28 is the 29th, which gives 2024-02-29 09:05.
        wheel(picker, R.id.year).setCurrentItem(2024 - 1990);
        wheel(picker, R.id.month).setCurrentItem(1);
        wheel(picker, R.id.day).setCurrentItem(28);
        wheel(picker, R.id.hour).setCurrentItem(9);
        wheel(picker, R.id.min).setCurrentItem(5);
        picker.findViewById(R.id.time_ensure).performClick();
        assertEquals("2024-02-29 09:05", startTime.getText().toString());

        // the picker opens again on the shown day, and a year without Feb 29 gives the 28th
        picker = openStartPicker(screen);
        // Only the year moves, to item 33 (2023); the shown Feb 29 does not exist there, so the
        // day becomes the 28th, and hour and minute come back as 00:00 rather than keeping 09:05.
        wheel(picker, R.id.year).setCurrentItem(2023 - 1990);
        picker.findViewById(R.id.time_ensure).performClick();
        assertEquals("2023-02-28 00:00", startTime.getText().toString());
    }
}
