/*
 * Binds the worker names TextView and the container LinearLayout to a WorkContentViewHolder, and
 * routes taps on the container to its onClickWorkContentContainer method. unbind clears both
 * fields and detaches the click listener, so the container no longer calls back into the holder.
 */
package com.melrivel.personnel.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class WorkContentViewHolder_ViewBinding implements Unbinder {
  private WorkContentViewHolder target;

  private View containerView;

  public WorkContentViewHolder_ViewBinding(WorkContentViewHolder target, View source) {
    this.target = target;

    target.mWorkerNamesTextView = Utils.findRequiredViewAsType(source, R.id.worker_names, "field 'mWorkerNamesTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.work_content_container, "field 'mWorkContentContainer' and method 'onClickWorkContentContainer'");
    target.mWorkContentContainer = Utils.castView(view, R.id.work_content_container, "field 'mWorkContentContainer'", LinearLayout.class);
    // The container is kept here so unbind can remove its listener after the holder's field is
    // nulled.
    containerView = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickWorkContentContainer(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WorkContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWorkerNamesTextView = null;
    target.mWorkContentContainer = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
