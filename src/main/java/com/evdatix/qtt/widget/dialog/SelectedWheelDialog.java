/*
 * A NumberPicker at the bottom of the screen whose values are indexes into list. setData fills
 * list and labels each index with its content, and confirm reads the picker's index back into
 * list. Cancel and confirm both dismiss. Only confirm reports, and only when a callback is set and
 * the index names a real item.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.evdatix.qtt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of choices at the bottom of the screen; confirm reports the chosen one.
 */
public class SelectedWheelDialog extends Dialog {
    private final NumberPicker picker;
    private final List<SelectData> list = new ArrayList<>();
    private OnCallback onCallback;

    public interface OnCallback {
        void onFinish(int position, SelectData data);
    }

    /** One choice: the text shown and the value it stands for. */
    public static class SelectData {
        private final String content;
        private String value;

        public SelectData(String content, String value) {
            this.content = content;
            this.value = value;
        }

        public String getContent() {
            return content;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public SelectedWheelDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.l_selected_wheel_dialog);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.bottom_to_top);
        picker = findViewById(R.id.np_selected_wheel);
        // Without wrap, scrolling stops at the first and last choice.
        picker.setWrapSelectorWheel(false);
        findViewById(R.id.tv_selected_wheel_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_selected_wheel_confirm).setOnClickListener(v -> {
            dismiss();
            int position = picker.getValue();
            // The bound check covers an empty list, where the wheel still shows one blank slot at
            // index 0.
            if (onCallback != null && position < list.size()) onCallback.onFinish(position, list.get(position));
        });
    }

    public void setData(List<SelectData> data) {
        list.clear();
        list.addAll(data);
        // There is always at least one label for the 0..0 range. An empty list gives [""]; three
        // items give three labels, and the loop overwrites the blank at index 0.
        String[] names = new String[Math.max(1, list.size())];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) names[i] = list.get(i).getContent();
        // The labels are cleared first, so the old, possibly shorter array is not indexed with the
        // new range while min and max change.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Each setData starts the wheel at the first choice.
        picker.setValue(0);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }
}
