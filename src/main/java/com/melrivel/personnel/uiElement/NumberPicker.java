package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel picker of the leave schedule rows, named in list_item_leave_schedule; the picker
 * listeners of listener/datePicker keep it to move the date, hour and minute wheels.
 */
public class NumberPicker extends android.widget.NumberPicker {

    /**
     * Behaves as the framework picker. The layout and listeners name this class, so moving or
     * renaming it must be matched there.
     */
    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
