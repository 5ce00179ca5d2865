// Stand-in for Android-PickerView's time picker: a dialog with one NumberPicker per column the
// type flags turn on (year, month, day, hour, minute, second); OK hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final int submitColor, cancelColor;
    private final boolean[] type;
    private final Calendar start, end;
    private Calendar date;
    private DialogInterface.OnDismissListener dismissListener;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, int submitColor,
                          int cancelColor, boolean[] type, Calendar start, Calendar end) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.type = type;
        this.start = start;
        this.end = end;
    }

    /** The date the picker opens on; null means now. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Opens a system AlertDialog of NumberPickers, unlike the library's wheel panel.
     */
    public void show() {
        Calendar c = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        NumberPicker[] p = new NumberPicker[6];
        int[][] range = {{start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {1, 12}, {1, c.getActualMaximum(Calendar.DAY_OF_MONTH)}, {0, 23}, {0, 59}, {0, 59}};
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) continue;
            p[i] = new NumberPicker(context);
            p[i].setMinValue(range[i][0]);
            p[i].setMaxValue(range[i][1]);
            p[i].setValue(c.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            row.addView(p[i]);
        }
        // A changed year or month changes how many days the day column offers.
        NumberPicker.OnValueChangeListener days = (picker, o, n) -> {
            if (p[2] != null) p[2].setMaxValue(read(p, (Calendar) c.clone()).getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        if (p[0] != null) p[0].setOnValueChangedListener(days);
        if (p[1] != null) p[1].setOnValueChangedListener(days);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    Calendar chosen = read(p, c);
                    // Only the year column keeps to the range here, so an out-of-range date is
                    // clamped to start or end on OK, unlike the library, whose wheels stop at the
                    // range.
                    if (start != null && chosen.before(start)) chosen = (Calendar) start.clone();
                    if (end != null && chosen.after(end)) chosen = (Calendar) end.clone();
                    date = chosen;
                    listener.onTimeSelect(chosen.getTime(), null);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dismissListener)
                .show();
        if (submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        if (cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
    }

    /** Sets c to the shown columns; hidden columns keep c's values, the day is kept within the month. */
    private static Calendar read(NumberPicker[] p, Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) v[i] = p[i] != null ? p[i].getValue() - (i == 1 ? 1 : 0) : c.get(FIELDS[i]);
        c.set(v[0], v[1], 1, v[3], v[4], v[5]);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }
}
