package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid of one month's time blocks in a time block pager page. It sets its own layout manager,
 * three blocks to a row, since callers scroll it to the start of a row.
 */
public class LeaveTimeBulletin extends RecyclerView {

    /**
     * Rows start at multiples of this value: with 3, positions 0, 3 and 6 begin rows, so callers
     * scroll to such a position.
     */
    private static final int SPAN_COUNT = 3;

    public LeaveTimeBulletin(Context context) {
        super(context);
        init(context);
    }

    public LeaveTimeBulletin(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeaveTimeBulletin(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Runs after the super constructor, so it replaces any layout manager named in the XML
        // attributes.
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
    }
}
