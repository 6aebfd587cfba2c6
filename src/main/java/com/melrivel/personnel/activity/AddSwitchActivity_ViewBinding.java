/*
 * Connects AddSwitchActivity to its layout. It uses the same pattern as the substitute screen, but
 * with two parallel sets of month-navigation views: the plain ones, and the ones prefixed Other,
 * each with its own progress bar, view pager, date title and previous/next arrows sent to separate
 * handlers. The constructor looks up each required view, fills the activity's fields and attaches
 * listeners that call the activity's methods. Views that get listeners are kept in private fields
 * so unbind can detach them. unbind may run only once.
 */
package com.melrivel.personnel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.FontTextView;

public class AddSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private AddSwitchActivity target;

  /**
   * Keeps the department spinner so its selection listener can be detached in unbind; the View
   * fields that follow do the same for the other listener-bearing views.
   */
  private View view7f0900d2;

  private View view7f09025b;

  private View view7f09022e;

  private View view7f090074;

  private View view7f090070;

  private View view7f0901d3;

  private View view7f0901a9;

  /**
   * Belongs to the Other previous-month arrow, which is separate from the plain one so the two
   * month panels can be paged independently.
   */
  private View view7f0901b8;

  private View view7f0901b7;

  private View view7f0901da;

  /**
   * The same watcher object must be passed to removeTextChangedListener later, so it is stored
   * instead of created inline.
   */
  private TextWatcher view7f0901daTextWatcher;

  /**
   * Uses the window's decor view as the search root; calling this before the activity has set its
   * content would make the required lookups throw.
   */
  public AddSwitchActivity_ViewBinding(AddSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing or mistyped view throws, so later fields stay
   * unset in that case.
   */
  public AddSwitchActivity_ViewBinding(final AddSwitchActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCancelImageView = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCancelImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_leave_time_block, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.leave_time_block_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitleTextView'", FontTextView.class);
    // The Other progress bar, view pager and date title mirror the plain trio above; both trios
    // must exist in the layout because each lookup is required.
    target.mOtherProgressBar = Utils.findRequiredViewAsType(source, R.id.other_progress_bar_leave_time_block, "field 'mOtherProgressBar'", ProgressBar.class);
    target.mOtherViewPager = Utils.findRequiredViewAsType(source, R.id.other_leave_time_block_view_pager, "field 'mOtherViewPager'", ViewPager.class);
    target.mOtherDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.other_date_title, "field 'mOtherDateTitleTextView'", FontTextView.class);
    // Views that need a listener are fetched as a raw View, cast for the field, stored for unbind
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.department_spinner, "field 'mDepartmentSpinner' and method 'onItemSelectedDepartmentSpinner'");
    target.mDepartmentSpinner = Utils.castView(view, R.id.department_spinner, "field 'mDepartmentSpinner'", Spinner.class);
    view7f0900d2 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Arguments are passed through unchanged; a selection set from code also triggers this
        // call.
        target.onItemSelectedDepartmentSpinner(p0, p1, p2, p3);
      }

      // Clearing the selection is not reported to the activity.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.team_spinner, "field 'mTeamSpinner' and method 'onItemSelectedTeamSpinner'");
    target.mTeamSpinner = Utils.castView(view, R.id.team_spinner, "field 'mTeamSpinner'", Spinner.class);
    view7f09025b = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedTeamSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The staff spinner is wired like department and team; the shown code does not link the three
    // selections, so any cascade between them happens inside the activity.
    view = Utils.findRequiredView(source, R.id.staff_spinner, "field 'mStaffSpinner' and method 'onItemSelectedStaffSpinner'");
    target.mStaffSpinner = Utils.castView(view, R.id.staff_spinner, "field 'mStaffSpinner'", Spinner.class);
    view7f09022e = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedStaffSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Only the section layout is bound here, with no listener; it is a field for the activity to
    // use.
    target.mApprovalBySection = Utils.findRequiredViewAsType(source, R.id.approval_by_section, "field 'mApprovalBySection'", RelativeLayout.class);
    // Although the handler is named with Click, it runs on item selection, since it is registered
    // through OnItemSelectedListener.
    view = Utils.findRequiredView(source, R.id.approval_by_spinner, "field 'mApprovalBySpinner' and method 'onItemClickApprovalBySpinner'");
    target.mApprovalBySpinner = Utils.castView(view, R.id.approval_by_spinner, "field 'mApprovalBySpinner'", Spinner.class);
    view7f090074 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickApprovalBySpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The level-two section is bound apart from its spinner, so the section's visibility can be
    // controlled as a whole.
    target.mApprovalByLevelTwoSection = Utils.findRequiredViewAsType(source, R.id.approval_by_level_two_section, "field 'mApprovalByLevelTwoSection'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.approval_by_level_two_spinner, "field 'mApprovalByLevelTwoSpinner' and method 'onItemClickApprovalByLevelTwoSpinner'");
    target.mApprovalByLevelTwoSpinner = Utils.castView(view, R.id.approval_by_level_two_spinner, "field 'mApprovalByLevelTwoSpinner'", Spinner.class);
    view7f090070 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClickApprovalByLevelTwoSpinner(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The save button is a field only; no click handler is attached to it in this binding.
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSaveBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous_month_icon, "method 'onClickPreviousMonthIcon'");
    view7f0901d3 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap pages the plain panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPreviousMonthIcon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_month_icon, "method 'onClickNextMonthIcon'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNextMonthIcon(p0);
      }
    });
    // The Other arrows get their own handlers, so paging one panel does not call the plain panel's
    // handlers.
    view = Utils.findRequiredView(source, R.id.other_previous_month_icon, "method 'onClickOtherPreviousMonthIcon'");
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherPreviousMonthIcon(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_next_month_icon, "method 'onClickOtherNextMonthIcon'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOtherNextMonthIcon(p0);
      }
    });
    // Only the method text is given because no field receives this view; it is cast to TextView
    // when the watcher is added.
    view = Utils.findRequiredView(source, R.id.reason, "method 'afterAbsenceReasonChanged'");
    view7f0901da = view;
    // Only afterTextChanged reaches the activity; the other two callbacks are empty, so the
    // activity sees the final Editable after each change.
    view7f0901daTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterAbsenceReasonChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901daTextWatcher);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable after the field is nulled on the next lines.
    AddSwitchActivity target = this.target;
    // Guards against a second unbind, which would otherwise throw later on the already-cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field that the constructor filled is nulled, including the three Other views, so
    // nothing here keeps the layout alive.
    target.mTitle = null;
    target.mCancelImageView = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mDateTitleTextView = null;
    target.mOtherProgressBar = null;
    target.mOtherViewPager = null;
    target.mOtherDateTitleTextView = null;
    target.mDepartmentSpinner = null;
    target.mTeamSpinner = null;
    target.mStaffSpinner = null;
    target.mApprovalBySection = null;
    target.mApprovalBySpinner = null;
    target.mApprovalByLevelTwoSection = null;
    target.mApprovalByLevelTwoSpinner = null;
    target.mSaveBtn = null;

    ((AdapterView<?>) view7f0900d2).setOnItemSelectedListener(null);
    // The listener is cleared before the stored view is dropped, because the view would otherwise
    // keep the anonymous listener and, through it, the activity.
    view7f0900d2 = null;
    ((AdapterView<?>) view7f09025b).setOnItemSelectedListener(null);
    view7f09025b = null;
    ((AdapterView<?>) view7f09022e).setOnItemSelectedListener(null);
    view7f09022e = null;
    ((AdapterView<?>) view7f090074).setOnItemSelectedListener(null);
    view7f090074 = null;
    ((AdapterView<?>) view7f090070).setOnItemSelectedListener(null);
    view7f090070 = null;
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    // Both Other arrows are released the same way as the plain arrows.
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    ((TextView) view7f0901da).removeTextChangedListener(view7f0901daTextWatcher);
    // Removal above needed this instance, so the watcher is nulled only afterwards.
    view7f0901daTextWatcher = null;
    view7f0901da = null;
  }
}
