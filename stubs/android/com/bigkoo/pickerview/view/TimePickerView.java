/*
 * Stand-in for Android-PickerView (com.contrarywind:Android-PickerView, not served): a small
 * month/year picker. A dialog at the bottom of the screen holds a year and a month NumberPicker
 * (each shown when its type flag is set) kept inside the range; "确定" reports the first day of
 * the chosen month to the OnTimeSelectListener. Day and time columns are not supported.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar start;
    private final Calendar end;
    private final String[] labels;
    private final String title;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date,
                          Calendar start, Calendar end, String[] labels, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.start = start;
        this.end = end;
        this.labels = labels;
        this.title = title;
        Calendar selected = date != null ? date : Calendar.getInstance();
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(start != null ? start.get(Calendar.YEAR) : 1900);
        yearPicker.setMaxValue(end != null ? end.get(Calendar.YEAR) : 2100);
        yearPicker.setFormatter(value -> value + labels[0]);
        yearPicker.setValue(selected.get(Calendar.YEAR));
        monthPicker = new NumberPicker(context);
        monthPicker.setFormatter(value -> value + labels[1]);
        updateMonthRange();
        monthPicker.setValue(selected.get(Calendar.MONTH) + 1);
        yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> updateMonthRange());
    }

    /** Months before the start or after the end of the range cannot be chosen in its first and last year. */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(start != null && year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(end != null && year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12);
    }

    public void show() {
        if (dialog == null) {
            LinearLayout columns = new LinearLayout(context);
            columns.setOrientation(LinearLayout.HORIZONTAL);
            columns.setGravity(Gravity.CENTER);
            if (type.length > 0 && type[0]) {
                columns.addView(yearPicker);
            }
            if (type.length > 1 && type[1]) {
                columns.addView(monthPicker);
            }
            dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(columns)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (d, which) -> listener.onTimeSelect(getSelectedDate(), null))
                    .create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        }
        dialog.show();
    }

    private Date getSelectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        return c.getTime();
    }
}
