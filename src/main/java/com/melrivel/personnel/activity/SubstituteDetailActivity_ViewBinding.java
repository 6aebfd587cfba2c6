/*
 * Connects SubstituteDetailActivity's annotated view fields and its back handler to views in an
 * inflated layout, and undoes that link in unbind. The constructor resolves each id to a typed
 * view and stores it on the activity, then puts a debounced click listener on the back view that
 * calls the activity's back method. unbind nulls the activity's fields, detaches that listener
 * through the view reference kept here, and throws if it is called a second time.
 */
package com.melrivel.personnel.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.FontEditText;
import com.melrivel.personnel.uiElement.FontTextView;

public class SubstituteDetailActivity_ViewBinding implements Unbinder {
  private SubstituteDetailActivity target;

  /**
   * Only the back view is kept, because it is the only view given a listener that unbind must
   * later remove.
   */
  private View view2131296383;

  public SubstituteDetailActivity_ViewBinding(SubstituteDetailActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubstituteDetailActivity_ViewBinding(final SubstituteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the stated type; the quoted
    // text appears only in that error.
    target.textViewFromDate = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'textViewFromDate'", FontTextView.class);
    target.textViewFromTime = Utils.findRequiredViewAsType(source, R.id.from_time, "field 'textViewFromTime'", FontTextView.class);
    target.textViewToDate = Utils.findRequiredViewAsType(source, R.id.to_date, "field 'textViewToDate'", FontTextView.class);
    target.textViewToTime = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'textViewToTime'", FontTextView.class);
    target.textViewDepartment = Utils.findRequiredViewAsType(source, R.id.department, "field 'textViewDepartment'", FontTextView.class);
    target.textViewTeam = Utils.findRequiredViewAsType(source, R.id.team, "field 'textViewTeam'", FontTextView.class);
    target.textViewStaff = Utils.findRequiredViewAsType(source, R.id.staff, "field 'textViewStaff'", FontTextView.class);
    target.textViewReason = Utils.findRequiredViewAsType(source, R.id.absence_reason, "field 'textViewReason'", FontEditText.class);
    target.textViewApprovalBy = Utils.findRequiredViewAsType(source, R.id.approval_by, "field 'textViewApprovalBy'", FontTextView.class);
    target.textViewApprovalByTwo = Utils.findRequiredViewAsType(source, R.id.approval_by_level_two, "field 'textViewApprovalByTwo'", FontTextView.class);
    target.layoutApprovalByTwo = Utils.findRequiredViewAsType(source, R.id.approval_by_level_two_section, "field 'layoutApprovalByTwo'", RelativeLayout.class);
    // The back view has no field on the activity, only a click method, so it is looked up but
    // never cast.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SubstituteDetailActivity target = this.target;
    // Guards against a second unbind, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewFromDate = null;
    target.textViewFromTime = null;
    target.textViewToDate = null;
    target.textViewToTime = null;
    target.textViewDepartment = null;
    target.textViewTeam = null;
    target.textViewStaff = null;
    target.textViewReason = null;
    target.textViewApprovalBy = null;
    target.textViewApprovalByTwo = null;
    target.layoutApprovalByTwo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
  }
}
