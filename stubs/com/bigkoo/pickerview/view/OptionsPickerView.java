// Stand-in for Android-PickerView (com.bigkoo.pickerview): a two-column option picker (the second
// column follows the first) in a bottom dialog. returnData() reports the current choice to the
// select listener.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final NumberPicker column1;
    private final NumberPicker column2;
    private List<List<T>> options2Items = Collections.emptyList();

    /**
     * Draws plain NumberPicker columns, where the library uses its own wheel views set up through
     * a PickerOptions object.
     */
    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                             CustomListener customListener, boolean outSideCancelable,
                             int textColorCenter, int contentTextSize) {
        this(context, listener, layoutRes, customListener, outSideCancelable, new LinearLayout(context));
        styleColumn(column1, textColorCenter, contentTextSize);
        styleColumn(column2, textColorCenter, contentTextSize);
    }

    private OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes,
                              CustomListener customListener, boolean outSideCancelable, LinearLayout row) {
        super(context, layoutRes, customListener, outSideCancelable, row);
        this.listener = listener;
        column1 = new NumberPicker(context);
        column2 = new NumberPicker(context);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(column1, half);
        row.addView(column2, new LinearLayout.LayoutParams(half));
        column1.setOnValueChangedListener((picker, oldVal, newVal) -> fillColumn2(newVal));
        fill(column1, Collections.<Object>emptyList());
        fill(column2, Collections.<Object>emptyList());
    }

    /**
     * Color and size reach the columns only on Android 10 and later, where NumberPicker has
     * setters for them; on older versions the columns keep the platform look.
     */
    private static void styleColumn(NumberPicker column, int textColor, int textSizeSp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (textColor != 0) {
                column.setTextColor(textColor);
            }
            if (textSizeSp > 0) {
                column.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                        column.getResources().getDisplayMetrics()));
            }
        }
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items == null ? Collections.<List<T>>emptyList() : options2Items;
        fill(column1, options1Items == null ? Collections.<T>emptyList() : options1Items);
        fillColumn2(column1.getValue());
    }

    public void returnData() {
        if (listener != null) {
            // Always passes 0 as the third index, while the library reports the position of its
            // third column.
            listener.onOptionsSelect(column1.getValue(), column2.getValue(), 0, customView);
        }
    }

    private void fillColumn2(int option1) {
        fill(column2, option1 < options2Items.size() && options2Items.get(option1) != null
                ? options2Items.get(option1) : Collections.<T>emptyList());
    }

    private static void fill(NumberPicker column, List<?> items) {
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(labels.length - 1);
        column.setDisplayedValues(labels);
        column.setValue(0);
        column.setWrapSelectorWheel(false);
    }
}
