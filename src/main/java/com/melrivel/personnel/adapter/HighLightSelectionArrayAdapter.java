/*
 * Array adapter for a Spinner that paints the currently selected entry of the open drop-down list
 * in a fixed highlight colour. Every other entry gets the theme's normal selectable background.
 * The spinner passed to the constructor is queried on each drop-down bind to find the selected
 * position.
 */
package com.melrivel.personnel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

public class HighLightSelectionArrayAdapter<T> extends ArrayAdapter<T> {

    private Spinner mSpinner;

    public HighLightSelectionArrayAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public HighLightSelectionArrayAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public HighLightSelectionArrayAdapter(Spinner spinner, Context context, int resource, @NonNull T[] objects) {
        super(context, resource, objects);
        mSpinner = spinner;
    }

    public HighLightSelectionArrayAdapter(Context context, int resource, int textViewResourceId, @NonNull T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public HighLightSelectionArrayAdapter(Spinner spinner, Context context, int resource, @NonNull List<T> objects) {
        super(context, resource, objects);
        mSpinner = spinner;
    }

    public HighLightSelectionArrayAdapter(Context context, int resource, int textViewResourceId, @NonNull List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground, so rows that are not selected keep the
        // standard pressed feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);

        // The cast assumes the root view of the drop-down layout is a TextView.
        TextView dropDownView = (TextView) super.getDropDownView(position, convertView, parent);
        // Both branches set a background, because convertView may be a recycled row that was
        // highlighted before.
        if (mSpinner.getSelectedItemPosition() == position) {
            dropDownView.setBackgroundColor(Color.parseColor("#4C4B69FF"));
        } else {
            dropDownView.setBackgroundResource(typedValue.resourceId);
        }
        return dropDownView;
    }
}
