// Stand-in for Android-PickerView's options picker: a dialog with a NumberPicker per column (the
// second column lists the children of the first column's choice); OK hands the indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private int selected;
    private List<T> options1;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int selected) {
        this.context = context;
        this.listener = listener;
        this.selected = selected;
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
    }

    /**
     * Shows a system AlertDialog with two NumberPicker columns, unlike the library's wheel panel,
     * and always passes 0 as the third index.
     */
    public void show() {
        NumberPicker first = new NumberPicker(context);
        NumberPicker second = new NumberPicker(context);
        fill(first, options1, selected);
        fill(second, options2.get(first.getValue()), 0);
        first.setOnValueChangedListener((p, o, n) -> fill(second, options2.get(n), 0));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(first);
        row.addView(second);
        new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    selected = first.getValue();
                    listener.onOptionsSelect(selected, second.getValue(), 0, null);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private static void fill(NumberPicker picker, List<?> items, int value) {
        String[] names = new String[Math.max(1, items.size())];
        for (int i = 0; i < names.length; i++) names[i] = i < items.size() ? String.valueOf(items.get(i)) : "";
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.min(value, names.length - 1));
    }
}
