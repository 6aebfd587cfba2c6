/*
 * Binds the label and the two grids of LastMonthFragment's month layout into its fields, and fails
 * if a required view is missing or of another type. unbind nulls those fields and may run only
 * once.
 */
package com.melrivel.personnel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class LastMonthFragment_ViewBinding implements Unbinder {
  private LastMonthFragment target;

  public LastMonthFragment_ViewBinding(LastMonthFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_month_fragment, "field 'textView'", TextView.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recyclerView_week_month_fragment, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewDay = Utils.findRequiredViewAsType(source, R.id.recyclerView_day_month_fragment, "field 'recyclerViewDay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LastMonthFragment target = this.target;
    // Clearing target first makes a second call throw instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerViewWeek = null;
    target.recyclerViewDay = null;
  }
}
