/*
 * Attaches the single weekday label of a calendar header row to CalendarWeekAdapter.MyViewHolder
 * and sets it to null on unbind. The lookup throws if the id is missing from the row layout. A
 * second unbind throws because target is cleared first.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class CalendarWeekAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CalendarWeekAdapter.MyViewHolder target;

  @UiThread
  public CalendarWeekAdapter$MyViewHolder_ViewBinding(CalendarWeekAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_list_item_calendar_week, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarWeekAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
