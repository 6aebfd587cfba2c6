/*
 * Binds the label and the two grids of NextMonthFragment's month layout into its fields, and
 * throws if a required view is absent or of the wrong type. unbind clears those fields once.
 */
package com.melrivel.personnel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class NextMonthFragment_ViewBinding implements Unbinder {
  private NextMonthFragment target;

  public NextMonthFragment_ViewBinding(NextMonthFragment target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_month_fragment, "field 'textView'", TextView.class);
    target.recyclerViewWeek = Utils.findRequiredViewAsType(source, R.id.recyclerView_week_month_fragment, "field 'recyclerViewWeek'", RecyclerView.class);
    target.recyclerViewDay = Utils.findRequiredViewAsType(source, R.id.recyclerView_day_month_fragment, "field 'recyclerViewDay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NextMonthFragment target = this.target;
    // Because target is nulled right after this check, calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.recyclerViewWeek = null;
    target.recyclerViewDay = null;
  }
}
