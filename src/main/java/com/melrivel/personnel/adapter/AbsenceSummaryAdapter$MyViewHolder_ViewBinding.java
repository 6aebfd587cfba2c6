/*
 * Wires the month, earned, used and balance views of a summary row into an
 * AbsenceSummaryAdapter.MyViewHolder, and clears them on unbind so the holder no longer references
 * the row's views.
 */
package com.melrivel.personnel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class AbsenceSummaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AbsenceSummaryAdapter.MyViewHolder target;

  public AbsenceSummaryAdapter$MyViewHolder_ViewBinding(AbsenceSummaryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from source or is not a
    // TextView, so the row layout must provide all four.
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.list_item_summary_month, "field 'textViewMonth'", TextView.class);
    target.textViewEarned = Utils.findRequiredViewAsType(source, R.id.list_item_summary_earned, "field 'textViewEarned'", TextView.class);
    target.textViewUsed = Utils.findRequiredViewAsType(source, R.id.list_item_summary_used, "field 'textViewUsed'", TextView.class);
    target.textViewBalance = Utils.findRequiredViewAsType(source, R.id.list_item_summary_balance, "field 'textViewBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    AbsenceSummaryAdapter.MyViewHolder target = this.target;
    // A repeated unbind fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMonth = null;
    target.textViewEarned = null;
    target.textViewUsed = null;
    target.textViewBalance = null;
  }
}
