/*
 * Connects the holiday row's text view to its HolidayViewHolder field on construction and clears
 * it on unbind. The lookup throws if the layout has no holiday_name view of type TextView.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class HolidayViewHolder_ViewBinding implements Unbinder {
  private HolidayViewHolder target;

  public HolidayViewHolder_ViewBinding(HolidayViewHolder target, View source) {
    this.target = target;

    target.mHolidayTextView = Utils.findRequiredViewAsType(source, R.id.holiday_name, "field 'mHolidayTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HolidayViewHolder target = this.target;
    // A second unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHolidayTextView = null;
  }
}
