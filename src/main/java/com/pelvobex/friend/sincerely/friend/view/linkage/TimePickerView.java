/*
 * Builds a year, month and day wheel picker as an overlay view on a parent layout, and reports the
 * confirmed date to a listener. Builder collects the options, and build runs the constructor,
 * which lays out the pickers once from them, so setters belong before build. show attaches the
 * overlay and dismiss removes it; the mask, the cancel button and the confirm button all dismiss
 * it. Year and month changes recompute the day range. Both the initial date and the confirmed date
 * are clamped to the builder's start and end.
 */
package com.pelvobex.friend.sincerely.friend.view.linkage;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.pelvobex.friend.sincerely.friend.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器：年、月、日滚轮，盖在页面之上，点"确定"回调选中的日期
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final ViewGroup decorView;
    private final View rootView;
    /**
     * Year, month and day, in that order; each index matches the same index in type and labels.
     */
    private final NumberPicker[] pickers = new NumberPicker[3];
    /**
     * The control passed to show, returned unchanged with the callback.
     */
    private View clickView;

    private TimePickerView(final Builder builder) {
        this.builder = builder;
        // Without a decor view, the context must be an Activity, and its content view hosts the
        // overlay.
        decorView = builder.decorView != null ? builder.decorView
                : (ViewGroup) ((Activity) builder.context).findViewById(android.R.id.content);
        // Inflated without attaching; show adds it to decorView.
        rootView = LayoutInflater.from(builder.context).inflate(R.layout.pickerview_time, decorView, false);
        //外部遮罩，点击关闭
        rootView.setBackgroundColor(builder.backgroundId);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.v_time_picker_divider).setBackgroundColor(builder.dividerColor);
        int[] ids = {R.id.year, R.id.month, R.id.day};
        for (int i = 0; i < pickers.length; i++) {
            pickers[i] = rootView.findViewById(ids[i]);
            // Only the first three type flags are read.
            pickers[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            // NumberPicker.setTextSize exists only from Android Q on, so older devices keep the
            // default text size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                pickers[i].setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                        builder.context.getResources().getDisplayMetrics()));
            }
            if (builder.centerLabel) {
                //单位只显示在选中行旁边
                TextView tvLabel = new TextView(builder.context);
                tvLabel.setText(builder.labels[i]);
                tvLabel.setTextSize(builder.contentSize);
                LinearLayout row = (LinearLayout) pickers[i].getParent();
                // The label is inserted right after the picker in its parent, which the layout
                // must provide as a LinearLayout.
                row.addView(tvLabel, row.indexOfChild(pickers[i]) + 1);
            }
        }
        setRange(0, builder.startDate.get(Calendar.YEAR), builder.endDate.get(Calendar.YEAR));
        // Months are shown as 1 to 12 while Calendar counts 0 to 11, hence the +1 and -1
        // conversions below.
        setRange(1, 1, 12);
        // A start date outside the range snaps to the nearer end.
        Calendar date = clamp(builder.date);
        pickers[0].setValue(date.get(Calendar.YEAR));
        pickers[1].setValue(date.get(Calendar.MONTH) + 1);
        // The day range is set for the chosen month before the day value, so the value lands
        // within that month's length.
        updateDays();
        pickers[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        // Shared by year and month because the year decides February's length: 2024 gives 29 days,
        // 2023 gives 28.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        pickers[0].setOnValueChangedListener(monthChanged);
        pickers[1].setOnValueChangedListener(monthChanged);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selected = Calendar.getInstance();
                // clear zeroes the time fields, so the result is midnight of the chosen day.
                selected.clear();
                selected.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
                // The day is capped at the month's length: 31 picked in April becomes 30.
                selected.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(),
                        selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
                // Dismissing before the callback lets the listener show the picker again.
                dismiss();
                // Clamping may return the builder's own start or end Calendar.
                builder.listener.onTimeSelect(clamp(selected).getTime(), clickView);
            }
        });
    }

    //当月天数
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        // Day 1 is used so that setting a month never rolls over into the next month.
        month.set(pickers[0].getValue(), pickers[1].getValue() - 1, 1);
        setRange(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    //可选范围；isCenterLabel(false) 时每一行都带单位
    private void setRange(int column, int min, int max) {
        NumberPicker picker = pickers[column];
        // Displayed values are cleared before min and max change, so an array sized for the old
        // range is never used with the new one.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        if (!builder.centerLabel) {
            // With labels on every row, the values become text: min 1, max 3 and label d give 1d,
            // 2d, 3d.
            String[] values = new String[max - min + 1];
            for (int value = min; value <= max; value++) {
                values[value - min] = value + builder.labels[column];
            }
            picker.setDisplayedValues(values);
        }
    }

    //限制在可选范围内
    private Calendar clamp(Calendar date) {
        // Compares full timestamps, including the time of day.
        if (date.before(builder.startDate)) {
            return builder.startDate;
        }
        return date.after(builder.endDate) ? builder.endDate : date;
    }

    /**
     * 显示选择器，v 为触发的控件，回调时原样带回
     */
    public void show(View v) {
        clickView = v;
        // Skips adding when the overlay is already attached, because a view that has a parent
        // cannot be added again.
        if (rootView.getParent() == null) {
            decorView.addView(rootView);
        }
    }

    public void dismiss() {
        // Does nothing if the overlay is not attached.
        decorView.removeView(rootView);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Six flags, for year through seconds; only the first three are used.
         */
        private boolean[] type = {true, true, true, false, false, false};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        /**
         * Initial selection; it defaults to now.
         */
        private Calendar date = Calendar.getInstance();
        private Calendar startDate;
        private Calendar endDate;
        /**
         * Color of the mask behind the picker.
         */
        private int backgroundId = 0x66000000;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
            startDate = Calendar.getInstance();
            // Calendar months are 0-based, so the range runs from January of the first year to
            // December of the last. set changes only the date, so both bounds keep the current
            // time of day.
            startDate.set(1900, 0, 1);
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31);
        }

        /**
         * 显示哪些列：年、月、日、时、分、秒（本选择器只有年月日）
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /**
         * true：单位只显示在选中行；false：每一行都带单位
         */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            // Read only when build runs, where it is clamped to the range.
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            // Start must not be after end; the year picker spans their years.
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /**
         * 外部遮罩颜色
         */
        public Builder setBackgroundId(int backgroundId) {
            this.backgroundId = backgroundId;
            return this;
        }

        /**
         * 选择器盖在哪个控件上，null 为当前页面
         */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            // Each call creates a new overlay from the current settings.
            return new TimePickerView(this);
        }
    }
}
