/*
 * Attaches the label, selection bar and badge views of a calendar type row to
 * CalendarTypeAdapter.MyViewHolder, and sets them back to null on unbind. Each lookup throws if
 * its id is missing from the row layout. The selection bar is fetched as a plain View because the
 * holder needs no subclass for it.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class CalendarTypeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CalendarTypeAdapter.MyViewHolder target;

  @UiThread
  public CalendarTypeAdapter$MyViewHolder_ViewBinding(CalendarTypeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView_list_item_calendar_type, "field 'textView'", TextView.class);
    target.viewSelected = Utils.findRequiredView(source, R.id.view_list_item_calendar_type, "field 'viewSelected'");
    target.badge = Utils.findRequiredViewAsType(source, R.id.textView_otct_badge, "field 'badge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarTypeAdapter.MyViewHolder target = this.target;
    // target is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.viewSelected = null;
    target.badge = null;
  }
}
