// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker (year, month, day within
// the given range) in a bottom dialog. returnData() reports the chosen day, keeping the time of day
// of the date it opened on, to the select listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
                          CustomListener customListener, Calendar date, Calendar start, Calendar end) {
        this(context, listener, layoutRes, customListener, date, start, end, new DatePicker(context));
    }

    private TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes,
                           CustomListener customListener, Calendar date, Calendar start, Calendar end,
                           DatePicker datePicker) {
        super(context, layoutRes, customListener, true, datePicker);
        this.listener = listener;
        this.datePicker = datePicker;
        this.date = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        if (start != null) {
            datePicker.setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            datePicker.setMaxDate(end.getTimeInMillis());
        }
        datePicker.updateDate(this.date.get(Calendar.YEAR), this.date.get(Calendar.MONTH),
                this.date.get(Calendar.DAY_OF_MONTH));
    }

    public void returnData() {
        if (listener != null) {
            Calendar chosen = (Calendar) date.clone();
            chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            listener.onTimeSelect(chosen.getTime(), customView);
        }
    }
}
