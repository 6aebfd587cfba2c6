/*
 * Binds the four views of MainActivity's tab bar into its fields. Clicks on the calendar, history
 * and profile tabs are routed to selectTab through debouncing listeners. The three clickable views
 * are also kept here, so unbind can detach their listeners after clearing the activity's fields. A
 * second unbind throws.
 */
package com.melrivel.personnel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View calendarView;
  private View historyView;
  private View profileView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.textView_mainActivity_calendar, "field 'textViewCalendar' and method 'selectTab'");
    target.textViewCalendar = Utils.castView(view, R.id.textView_mainActivity_calendar, "field 'textViewCalendar'", TextView.class);
    calendarView = view;
    // All three tabs share one handler, and selectTab tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_mainActivity_history, "field 'textViewHistory' and method 'selectTab'");
    target.textViewHistory = Utils.castView(view, R.id.textView_mainActivity_history, "field 'textViewHistory'", TextView.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_mainActivity_profile, "field 'textViewProfile' and method 'selectTab'");
    target.textViewProfile = Utils.castView(view, R.id.textView_mainActivity_profile, "field 'textViewProfile'", TextView.class);
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTab(p0);
      }
    });
    // The date label is bound but gets no listener.
    target.textViewCalendarDate = Utils.findRequiredViewAsType(source, R.id.textView_mainActivity_calendar_date, "field 'textViewCalendarDate'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call fail the check above.
    this.target = null;

    target.textViewCalendar = null;
    target.textViewHistory = null;
    target.textViewProfile = null;
    target.textViewCalendarDate = null;

    // Removing the listeners stops taps from reaching the activity after unbind.
    calendarView.setOnClickListener(null);
    calendarView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    profileView.setOnClickListener(null);
    profileView = null;
  }
}
