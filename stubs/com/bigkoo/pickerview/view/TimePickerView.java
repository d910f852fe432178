// Stand-in for Android-PickerView 4.1 (com.bigkoo.pickerview; not served): a date/time picker of
// NumberPicker wheels (year, month, day, hour, minute, second as its type says) kept within its range;
// returnData() hands the chosen time to the OnTimeSelectListener. With a custom layout the wheels go
// into its LinearLayout with id timepicker (or below it), and the layout's own buttons call
// returnData()/dismiss(); without one a cancel / confirm bar is built.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    /** year, month (1-12), day, hour, minute, second */
    private final int[] values = new int[6];

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        this.options = builder;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : of(1900, 1, 1, 0, 0, 0);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : of(2100, 12, 31, 23, 59, 59);
        View content;
        ViewGroup container;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, rootView, false);
            View found = content.findViewById(R.id.timepicker);
            if (found instanceof ViewGroup) {
                container = (ViewGroup) found;
            } else {
                // If the custom layout has no timepicker ViewGroup, the wheels go into a new
                // LinearLayout added at its end. Android-PickerView uses the timepicker view
                // without checking for it, so the layout must contain one there.
                container = new LinearLayout(context);
                ((ViewGroup) content).addView(container);
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(content);
            }
        } else {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.addView(button("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(button("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            }));
            box.addView(bar);
            container = new LinearLayout(context);
            box.addView(container);
            content = box;
        }
        content.setBackgroundColor(Color.WHITE);
        if (container instanceof LinearLayout) {
            ((LinearLayout) container).setOrientation(LinearLayout.HORIZONTAL);
            ((LinearLayout) container).setGravity(Gravity.CENTER);
        }
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSizeContent,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(builder.textColorCenter);
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (index == 0 ? String.valueOf(value) : String.format("%02d", value)) + LABELS[index];
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[index] = newVal;
                    updateWheels();
                    if (options.timeSelectChangeListener != null) {
                        options.timeSelectChangeListener.onTimeSelectChanged(getDate());
                    }
                }
            });
            wheels[i] = wheel;
            if (builder.type == null || (i < builder.type.length && builder.type[i])) {
                container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        setContent(content, builder.cancelable);
        setDate(builder.date != null ? builder.date : Calendar.getInstance());
    }

    private TextView button(String text, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(l);
        return tv;
    }

    private static Calendar of(int y, int m, int d, int h, int min, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, d, h, min, s);
        return c;
    }

    private static int get(Calendar c, int i) {
        return i == 1 ? c.get(FIELDS[i]) + 1 : c.get(FIELDS[i]);
    }

    /** Shows this time (kept within the range). */
    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            values[i] = get(date, i);
        }
        updateWheels();
    }

    /** Limits each wheel by the range and the wheels before it, and clamps the values. */
    private void updateWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int min = atStart ? get(start, i) : (i == 1 || i == 2 ? 1 : 0);
            int max;
            if (atEnd) {
                max = get(end, i);
            } else if (i == 1) {
                max = 12;
            } else if (i == 2) {
                Calendar c = of(values[0], values[1], 1, 0, 0, 0);
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else if (i == 3) {
                max = 23;
            } else {
                max = 59;
            }
            if (i == 2) {
                max = Math.min(max, of(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            values[i] = Math.max(min, Math.min(max, values[i]));
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(min, max));
            wheel.setMinValue(min);
            wheel.setValue(values[i]);
            atStart = atStart && values[i] == min;
            atEnd = atEnd && values[i] == max;
        }
    }

    public Date getDate() {
        return of(values[0], values[1], values[2], values[3], values[4], values[5]).getTime();
    }

    /** Hands the chosen time to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
