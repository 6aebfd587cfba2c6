/*
 * Fills the three view fields of a ScheduleHeaderViewHolder from the row view by id and type, and
 * nulls them again on unbind so the holder stops referring to the views. Each lookup throws if its
 * id is missing or has a different view type.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class ScheduleHeaderViewHolder_ViewBinding implements Unbinder {
  private ScheduleHeaderViewHolder target;

  public ScheduleHeaderViewHolder_ViewBinding(ScheduleHeaderViewHolder target, View source) {
    this.target = target;

    target.mNumPeopleTextView = Utils.findRequiredViewAsType(source, R.id.num_people, "field 'mNumPeopleTextView'", TextView.class);
    target.mTimeIntervalTextView = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'mTimeIntervalTextView'", TextView.class);
    target.mPortraitImageView = Utils.findRequiredViewAsType(source, R.id.portrait_image, "field 'mPortraitImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScheduleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.mNumPeopleTextView = null;
    target.mTimeIntervalTextView = null;
    target.mPortraitImageView = null;
  }
}
