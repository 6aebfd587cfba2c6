/*
 * Binds an AddCTOTActivity's views to its fields, forwards spinner selections and absence-reason
 * edits to its handler methods, and undoes all of this in unbind. The constructor finds each view
 * by id under a root view and casts it to the expected type. It also keeps its own reference to
 * each view that gets a listener, so unbind can detach those listeners after the activity's fields
 * are nulled. The target reference is the shared state: unbind clears it first, so a second unbind
 * throws.
 */
package com.melrivel.personnel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.LeaveScheduleContainer;

public class AddCTOTActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, and unbind uses that to detect
   * a repeat call.
   */
  private AddCTOTActivity target;

  /**
   * This field and the view fields below it hold the views that received listeners. unbind reaches
   * the views through them because it has already nulled the matching activity fields.
   */
  private View typeSpinnerView;

  private View sourceSpinnerView;

  private View callOutSpinnerView;

  private View approvalBySpinnerView;

  private View approvalByLevelTwoSpinnerView;

  private View timeByHrsSpinnerView;

  private View absenceReasonView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher absenceReasonTextWatcher;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   * Otherwise the required-view lookups below fail.
   */
  public AddCTOTActivity_ViewBinding(AddCTOTActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCTOTActivity_ViewBinding(final AddCTOTActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the id is missing from
    // source or the view has another type.
    target.mCancelImageView = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCancelImageView'", ImageView.class);
    // The lookup and the cast are separate steps because the same view is stored as a Spinner
    // field and also used as an AdapterView to receive the listener.
    view = Utils.findRequiredView(source, R.id.type_spinner, "field 'mCTOTTypeSpinner' and method 'onItemClickCTOTTypeSpinner'");
    target.mCTOTTypeSpinner = Utils.castView(view, R.id.type_spinner, "field 'mCTOTTypeSpinner'", Spinner.class);
    typeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Forwards all four arguments unchanged, so the activity sees the same position and row id
        // the spinner reports.
        target.onItemClickCTOTTypeSpinner(p0, p1, p2, p3);
      }

      // Empty, so the activity is told only about actual selections and never when a selection is
      // cleared.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.source_spinner, "field 'mCTOTSourceSpinner' and method 'onItemClickCTOTSourceSpinner'");
    target.mCTOTSourceSpinner = Utils.castView(view, R.id.source_spinner, "field 'mCTOTSourceSpinner'", Spinner.class);
    sourceSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickCTOTSourceSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Bound as a plain field with no listener, so unbind only nulls it.
    target.mCTRateText = Utils.findRequiredViewAsType(source, R.id.ct_rate, "field 'mCTRateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.callout_spinner, "field 'mCallOutSpinner' and method 'onItemClickCallOutSpinner'");
    target.mCallOutSpinner = Utils.castView(view, R.id.callout_spinner, "field 'mCallOutSpinner'", Spinner.class);
    callOutSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickCallOutSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // LeaveScheduleContainer is a custom view type. The cast fails if the layout puts another
    // class at this id.
    target.mCtotTimeContainer = Utils.findRequiredViewAsType(source, R.id.ctot_time_container, "field 'mCtotTimeContainer'", LeaveScheduleContainer.class);
    target.mAddDateTime = Utils.findRequiredViewAsType(source, R.id.add_datetime, "field 'mAddDateTime'", ImageView.class);
    // This section and the other RelativeLayout sections are bound only as fields, with no
    // listeners attached.
    target.mApprovalBySection = Utils.findRequiredViewAsType(source, R.id.approval_by_section, "field 'mApprovalBySection'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.approval_by_spinner, "field 'mApprovalBySpinner' and method 'onItemClickApprovalBySpinner'");
    target.mApprovalBySpinner = Utils.castView(view, R.id.approval_by_spinner, "field 'mApprovalBySpinner'", Spinner.class);
    approvalBySpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickApprovalBySpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mApprovalByLevelTwoSection = Utils.findRequiredViewAsType(source, R.id.approval_by_level_two_section, "field 'mApprovalByLevelTwoSection'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.approval_by_level_two_spinner, "field 'mApprovalByLevelTwoSpinner' and method 'onItemClickApprovalByLevelTwoSpinner'");
    target.mApprovalByLevelTwoSpinner = Utils.castView(view, R.id.approval_by_level_two_spinner, "field 'mApprovalByLevelTwoSpinner'", Spinner.class);
    approvalByLevelTwoSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickApprovalByLevelTwoSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mTimeByHrsSection = Utils.findRequiredViewAsType(source, R.id.timebyhrs_section, "field 'mTimeByHrsSection'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.timebyhrs_spinner, "field 'mTimeByHrsSpinner' and method 'onItemClickTimeByHrs'");
    target.mTimeByHrsSpinner = Utils.castView(view, R.id.timebyhrs_spinner, "field 'mTimeByHrsSpinner'", Spinner.class);
    timeByHrsSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The call goes to onItemClickTimeByHrs as that method is named on the activity; renaming
        // it there requires the same change here.
        target.onItemClickTimeByHrs(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSaveBtn'", TextView.class);
    // absence_reason has no field on the activity and is bound only so its text changes can be
    // forwarded. For that reason the description names just the method.
    view = Utils.findRequiredView(source, R.id.absence_reason, "method 'afterAbsenceReasonChanged'");
    absenceReasonView = view;
    absenceReasonTextWatcher = new TextWatcher() {
      // Only afterTextChanged forwards to the activity. The other two callbacks are empty, so each
      // edit reaches the activity once, after the Editable has changed.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAbsenceReasonChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(absenceReasonTextWatcher);
  }

  /**
   * Nulls every activity field and detaches every listener. Each anonymous listener captures
   * target, so a view that is still alive would otherwise keep the activity reachable.
   */
  @Override
  public void unbind() {
    AddCTOTActivity target = this.target;
    // The guard makes a second call fail loudly rather than dereference null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the null check catches any later call.
    this.target = null;

    target.mCancelImageView = null;
    target.mCTOTTypeSpinner = null;
    target.mCTOTSourceSpinner = null;
    target.mCTRateText = null;
    target.mCallOutSpinner = null;
    target.mCtotTimeContainer = null;
    target.mAddDateTime = null;
    target.mApprovalBySection = null;
    target.mApprovalBySpinner = null;
    target.mApprovalByLevelTwoSection = null;
    target.mApprovalByLevelTwoSpinner = null;
    target.mTimeByHrsSection = null;
    target.mTimeByHrsSpinner = null;
    target.mSaveBtn = null;

    ((AdapterView<?>) typeSpinnerView).setOnItemSelectedListener(null);
    // The listener for this view was removed just above. The view reference is dropped only after
    // that, because the removal goes through this field.
    typeSpinnerView = null;
    ((AdapterView<?>) sourceSpinnerView).setOnItemSelectedListener(null);
    sourceSpinnerView = null;
    ((AdapterView<?>) callOutSpinnerView).setOnItemSelectedListener(null);
    callOutSpinnerView = null;
    ((AdapterView<?>) approvalBySpinnerView).setOnItemSelectedListener(null);
    approvalBySpinnerView = null;
    ((AdapterView<?>) approvalByLevelTwoSpinnerView).setOnItemSelectedListener(null);
    approvalByLevelTwoSpinnerView = null;
    ((AdapterView<?>) timeByHrsSpinnerView).setOnItemSelectedListener(null);
    timeByHrsSpinnerView = null;
    ((TextView) absenceReasonView).removeTextChangedListener(absenceReasonTextWatcher);
    // Nulled only after removal, which needs this exact instance. The view reference is dropped
    // last for the same reason.
    absenceReasonTextWatcher = null;
    absenceReasonView = null;
  }
}
