/*
 * Wires the four views of an absence list row into a MyViewHolder's fields, then clears them again
 * so the holder stops referencing that row's views. The constructor fills every field from the
 * given row view, and unbind nulls them all; unbind may run only once per binding.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class AbsenceListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AbsenceListAdapter.MyViewHolder target;

  public AbsenceListAdapter$MyViewHolder_ViewBinding(AbsenceListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if source lacks the id or the view
    // is not of the given class, so the row layout must contain all four ids with matching widget
    // types.
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.list_item_absence_list_type, "field 'textViewType'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.list_item_absence_list_status, "field 'textViewStatus'", TextView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.list_item_absence_list_duration, "field 'textViewDuration'", TextView.class);
    target.relativeLayoutAbsenceListItem = Utils.findRequiredViewAsType(source, R.id.absence_list_item, "field 'relativeLayoutAbsenceListItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AbsenceListAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewType = null;
    target.textViewStatus = null;
    target.textViewDuration = null;
    target.relativeLayoutAbsenceListItem = null;
  }
}
