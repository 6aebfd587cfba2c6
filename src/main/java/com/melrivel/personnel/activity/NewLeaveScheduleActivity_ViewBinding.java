/*
 * Connects NewLeaveScheduleActivity's view fields and event handlers to the views of an inflated
 * layout, and later undoes that link. The constructor looks up each required view by id, casts it
 * and stores it on the activity. For each view that takes input, it also attaches a listener that
 * forwards the event to a method on the activity, and it keeps its own reference to that view.
 * unbind then clears the activity's fields and detaches every listener through those kept
 * references, and it can succeed only once.
 */
package com.melrivel.personnel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.AlertPopup;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.uiElement.LeaveScheduleContainer;

public class NewLeaveScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private NewLeaveScheduleActivity target;

  /**
   * Kept view references, one for each view that receives a listener, so that unbind can remove
   * each listener from the same view it was set on.
   */
  private View view2131296336;

  private View view2131296329;

  private View view2131296313;

  private View view2131296310;

  /**
   * The exact watcher instance added to the reason field; removeTextChangedListener needs this
   * same object, so it is stored rather than created again.
   */
  private TextWatcher view2131296310TextWatcher;

  private View view2131296414;

  private View view2131296427;

  private View view2131296795;

  /**
   * Searches the activity's whole window decor view, so the content view must already be set or
   * the required-view lookups fail.
   */
  public NewLeaveScheduleActivity_ViewBinding(NewLeaveScheduleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. A missing id or a view of the wrong
   * type throws from the Utils calls, and any fields assigned before that point stay assigned.
   */
  public NewLeaveScheduleActivity_ViewBinding(final NewLeaveScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error thrown when the id is absent; the same view
    // backs both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.new_absence_cancel_image_view, "field 'mCancelImageView' and method 'clickCancelButton'");
    target.mCancelImageView = Utils.castView(view, R.id.new_absence_cancel_image_view, "field 'mCancelImageView'", ImageView.class);
    view2131296336 = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread after
    // the first click runs, so a fast double tap calls clickCancelButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_absence_save_button, "field 'mSaveButton' and method 'clickSaveButton'");
    target.mSaveButton = Utils.castView(view, R.id.new_absence_save_button, "field 'mSaveButton'", FontTextView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveButton();
      }
    });
    // Selections are forwarded with parent, row view, position and row id unchanged;
    // onNothingSelected is left empty, so a cleared selection never reaches the activity.
    view = Utils.findRequiredView(source, R.id.absence_type_spinner, "field 'mAbsenceTypeSpinner' and method 'onItemClickAbsenceTypeSpinner'");
    target.mAbsenceTypeSpinner = Utils.castView(view, R.id.absence_type_spinner, "field 'mAbsenceTypeSpinner'", Spinner.class);
    view2131296313 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickAbsenceTypeSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Plain bindings with no listener; the typed lookup casts to the given class itself, so no
    // separate castView step is needed.
    target.mLeaveScheduleContainer = Utils.findRequiredViewAsType(source, R.id.leave_schedule_container, "field 'mLeaveScheduleContainer'", LeaveScheduleContainer.class);
    target.mElapsedTimeTextView = Utils.findRequiredViewAsType(source, R.id.elapsed_time, "field 'mElapsedTimeTextView'", FontTextView.class);
    target.mPaidTimeOffTextView = Utils.findRequiredViewAsType(source, R.id.paid_time_off, "field 'mPaidTimeOffTextView'", FontTextView.class);
    view = Utils.findRequiredView(source, R.id.absence_reason, "field 'mAbsenceReasonEditText' and method 'afterAbsenceReasonChanged'");
    target.mAbsenceReasonEditText = Utils.castView(view, R.id.absence_reason, "field 'mAbsenceReasonEditText'", EditText.class);
    view2131296310 = view;
    // Only afterTextChanged is forwarded, so the activity receives the final Editable after each
    // edit and never the change ranges from the other two callbacks.
    view2131296310TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296310TextWatcher);
    target.mApprovalBySection = Utils.findRequiredViewAsType(source, R.id.approval_by_section, "field 'mApprovalBySection'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.approval_by_spinner, "field 'mApprovalBySpinner' and method 'onItemClickApprovalBySpinner'");
    target.mApprovalBySpinner = Utils.castView(view, R.id.approval_by_spinner, "field 'mApprovalBySpinner'", Spinner.class);
    view2131296414 = view;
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
    view2131296427 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickApprovalByLevelTwoSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.mPaidTimeOffSection = Utils.findRequiredViewAsType(source, R.id.paid_time_off_section, "field 'mPaidTimeOffSection'", RelativeLayout.class);
    // Requested without a type, so the divider is stored as a plain View with no cast.
    target.mPaidTimeOffDivider = Utils.findRequiredView(source, R.id.paid_time_off_divider, "field 'mPaidTimeOffDivider'");
    view = Utils.findRequiredView(source, R.id.alert_paid_time_off, "field 'mPaidTimeOffAlertPopup' and method 'onClickAlertPaidTimeOff'");
    target.mPaidTimeOffAlertPopup = Utils.castView(view, R.id.alert_paid_time_off, "field 'mPaidTimeOffAlertPopup'", AlertPopup.class);
    view2131296795 = view;
    // Unlike the other click handlers, this one passes the clicked view on to
    // onClickAlertPaidTimeOff.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAlertPaidTimeOff(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is nulled, so the activity's fields can
    // still be cleared; a second call finds null and throws.
    NewLeaveScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the activity no longer holds the bound views after unbind.
    target.mCancelImageView = null;
    target.mSaveButton = null;
    target.mAbsenceTypeSpinner = null;
    target.mLeaveScheduleContainer = null;
    target.mElapsedTimeTextView = null;
    target.mPaidTimeOffTextView = null;
    target.mAbsenceReasonEditText = null;
    target.mApprovalBySection = null;
    target.mApprovalBySpinner = null;
    target.mApprovalByLevelTwoSection = null;
    target.mApprovalByLevelTwoSpinner = null;
    target.mPaidTimeOffSection = null;
    target.mPaidTimeOffDivider = null;
    target.mPaidTimeOffAlertPopup = null;

    // Each listener is removed from the view it was attached to, which drops the reference that
    // each anonymous listener holds to the activity.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    ((AdapterView<?>) view2131296313).setOnItemSelectedListener(null);
    view2131296313 = null;
    ((TextView) view2131296310).removeTextChangedListener(view2131296310TextWatcher);
    // The removal just above needs this field's instance, so the field is nulled only afterwards;
    // swapping the two steps would pass null and leave the watcher attached.
    view2131296310TextWatcher = null;
    view2131296310 = null;
    ((AdapterView<?>) view2131296414).setOnItemSelectedListener(null);
    view2131296414 = null;
    ((AdapterView<?>) view2131296427).setOnItemSelectedListener(null);
    view2131296427 = null;
    view2131296795.setOnClickListener(null);
    view2131296795 = null;
  }
}
