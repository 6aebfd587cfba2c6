/*
 * Wires the title, status, date, time and container views of a history row into a
 * CTOTListAdapter.MyViewHolder, and clears them on unbind so the holder stops referencing the
 * row's views.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class CTOTListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CTOTListAdapter.MyViewHolder target;

  public CTOTListAdapter$MyViewHolder_ViewBinding(CTOTListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or has the
    // wrong widget class, so the row layout must supply all five.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CTOTListAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
    target.date = null;
    target.time = null;
    target.layout = null;
  }
}
