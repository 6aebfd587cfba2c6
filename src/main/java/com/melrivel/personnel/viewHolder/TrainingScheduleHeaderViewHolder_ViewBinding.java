/*
 * Looks up the time interval TextView and the training type FontTextView in the row view, assigns
 * them to the holder's fields, and nulls both on unbind. A missing id or a view of another class
 * makes the lookup throw.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.FontTextView;

public class TrainingScheduleHeaderViewHolder_ViewBinding implements Unbinder {
  private TrainingScheduleHeaderViewHolder target;

  public TrainingScheduleHeaderViewHolder_ViewBinding(TrainingScheduleHeaderViewHolder target,
      View source) {
    this.target = target;

    target.mTimeIntervalTextView = Utils.findRequiredViewAsType(source, R.id.time_interval, "field 'mTimeIntervalTextView'", TextView.class);
    target.mTrainingTypeTextView = Utils.findRequiredViewAsType(source, R.id.training_type, "field 'mTrainingTypeTextView'", FontTextView.class);
  }

  @Override
  public void unbind() {
    TrainingScheduleHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its holder reference first, so only the first unbind call succeeds.
    this.target = null;

    target.mTimeIntervalTextView = null;
    target.mTrainingTypeTextView = null;
  }
}
