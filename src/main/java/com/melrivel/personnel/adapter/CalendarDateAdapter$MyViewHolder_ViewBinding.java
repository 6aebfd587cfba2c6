/*
 * Attaches the seven views of a calendar date row to the fields of
 * CalendarDateAdapter.MyViewHolder, and detaches them again. The constructor looks up each view by
 * id inside the row's root view and stores it on the holder. unbind releases them by setting every
 * field back to null. Each binding instance supports a single unbind after construction.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class CalendarDateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CalendarDateAdapter.MyViewHolder target;

  @UiThread
  public CalendarDateAdapter$MyViewHolder_ViewBinding(CalendarDateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing from the row layout or
    // the view has a different class. The layout and the field types therefore have to stay in
    // step.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_list_item_calendar_date, "field 'relativeLayout'", RelativeLayout.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_list_item_calendar_date, "field 'textViewDate'", TextView.class);
    target.imageViewBlackout = Utils.findRequiredViewAsType(source, R.id.imageView_list_item_calendar_date_blackout, "field 'imageViewBlackout'", ImageView.class);
    target.imageViewEvent = Utils.findRequiredViewAsType(source, R.id.imageView_list_item_calendar_date_event, "field 'imageViewEvent'", ImageView.class);
    target.imageViewHoliday = Utils.findRequiredViewAsType(source, R.id.imageView_list_item_calendar_date_holiday, "field 'imageViewHoliday'", ImageView.class);
    target.imageViewSelectedDay = Utils.findRequiredViewAsType(source, R.id.imageView_list_item_calendar_date_selected_day, "field 'imageViewSelectedDay'", ImageView.class);
    target.imageViewToday = Utils.findRequiredViewAsType(source, R.id.imageView_list_item_calendar_date_today, "field 'imageViewToday'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarDateAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.textViewDate = null;
    target.imageViewBlackout = null;
    target.imageViewEvent = null;
    target.imageViewHoliday = null;
    target.imageViewSelectedDay = null;
    target.imageViewToday = null;
  }
}
