/*
 * Connects AddSubstituteActivity to its layout. The constructor looks up each required view under
 * source and stores it on the activity's fields. It also attaches listeners that pass spinner
 * selections, debounced month-arrow clicks and reason-text edits to the activity's handler
 * methods. Every view that gets a listener is also kept in a private field, so unbind can detach
 * exactly those listeners later. unbind nulls the activity's view fields and removes every
 * listener, and it works once per instance.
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
import com.melrivel.personnel.uiElement.LeaveScheduleContainer;

public class AddSubstituteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  private AddSubstituteActivity target;

  /**
   * Holds the department spinner so unbind can clear its item-selected listener; each View field
   * below keeps one listener-bearing view for the same reason.
   */
  private View view7f0900d2;

  private View view7f09025b;

  private View view7f09022e;

  private View view7f090074;

  private View view7f090070;

  private View view7f0901d3;

  private View view7f0901a9;

  private View view7f0901da;

  /**
   * Kept because removeTextChangedListener must receive the same watcher instance that was added;
   * a fresh watcher would match nothing.
   */
  private TextWatcher view7f0901daTextWatcher;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public AddSubstituteActivity_ViewBinding(AddSubstituteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every view; each required lookup throws if its id is absent or
   * the view has the wrong type, and the quoted field or method text goes into the message.
   */
  public AddSubstituteActivity_ViewBinding(final AddSubstituteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, and is used for views that only fill a
    // field and get no listener.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCancelImageView = Utils.findRequiredViewAsType(source, R.id.close, "field 'mCancelImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_leave_time_block, "field 'mProgressBar'", ProgressBar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.leave_time_block_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'mDateTitleTextView'", FontTextView.class);
    // Where a view both fills a field and receives a listener, it is fetched as a raw View first
    // so the same object can be cast for the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.department_spinner, "field 'mDepartmentSpinner' and method 'onItemSelectedDepartmentSpinner'");
    target.mDepartmentSpinner = Utils.castView(view, R.id.department_spinner, "field 'mDepartmentSpinner'", Spinner.class);
    view7f0900d2 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // The spinner, row view, position and row id are passed to the activity unchanged; setting
        // a spinner's selection from code also lands here.
        target.onItemSelectedDepartmentSpinner(p0, p1, p2, p3);
      }

      // Losing the selection is ignored, so the activity is never told about it.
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
    // Department, team and staff are wired independently; any dependency between the three
    // selections is left to the activity's handlers.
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
    target.mCtotTimeContainer = Utils.findRequiredViewAsType(source, R.id.ctot_time_container, "field 'mCtotTimeContainer'", LeaveScheduleContainer.class);
    target.mAddDateTime = Utils.findRequiredViewAsType(source, R.id.add_datetime, "field 'mAddDateTime'", ImageView.class);
    target.mApprovalBySection = Utils.findRequiredViewAsType(source, R.id.approval_by_section, "field 'mApprovalBySection'", RelativeLayout.class);
    // Despite the Click in the handler name, it is fired on item selection through
    // OnItemSelectedListener, not on a click.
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
    // The level-two section layout and its spinner are bound separately, so the activity can show
    // or hide the whole section apart from the spinner.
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
    // mSaveBtn only fills a field; no listener is attached to it here.
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSaveBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.previous_month_icon, "method 'onClickPreviousMonthIcon'");
    view7f0901d3 = view;
    // DebouncingOnClickListener suppresses a click that arrives before the previous debounced
    // click has been handled, so a quick double tap does not fire doClick twice.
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
    // The reason view is looked up as a plain View and cast to TextView only when the watcher is
    // attached, so the layout must use a TextView or a subclass there.
    view = Utils.findRequiredView(source, R.id.reason, "method 'afterAbsenceReasonChanged'");
    view7f0901da = view;
    // Only afterTextChanged forwards; the activity gets the Editable after each change, including
    // changes made by setText from code.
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
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    AddSubstituteActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the activity's bound view fields read null, so any handler that uses them
    // after unbind gets null.
    target.mTitle = null;
    target.mCancelImageView = null;
    target.mProgressBar = null;
    target.mViewPager = null;
    target.mDateTitleTextView = null;
    target.mDepartmentSpinner = null;
    target.mTeamSpinner = null;
    target.mStaffSpinner = null;
    target.mCtotTimeContainer = null;
    target.mAddDateTime = null;
    target.mApprovalBySection = null;
    target.mApprovalBySpinner = null;
    target.mApprovalByLevelTwoSection = null;
    target.mApprovalByLevelTwoSpinner = null;
    target.mSaveBtn = null;

    ((AdapterView<?>) view7f0900d2).setOnItemSelectedListener(null);
    // Each listener is detached before the reference is dropped, since the view would otherwise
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
    // Clearing the click listener also drops the debouncing wrapper and its link to the activity.
    view7f0901d3.setOnClickListener(null);
    view7f0901d3 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
    ((TextView) view7f0901da).removeTextChangedListener(view7f0901daTextWatcher);
    // The watcher is removed first and cleared only afterwards, because removal needs that exact
    // instance.
    view7f0901daTextWatcher = null;
    view7f0901da = null;
  }
}
