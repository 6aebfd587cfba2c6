/*
 * Hosts the main screen: a bottom bar of calendar, history and profile tabs that swap fragments
 * into one container, plus a history popup menu opened from the middle tab. On creation it binds
 * views, observes the staff list, registers the device push token with the server, and records
 * today as the selected day in shared preferences. When the staff list arrives, the user's own
 * staff record becomes the default calendar selection, and the calendar tab is clicked
 * programmatically, which shows the first fragment. Tab highlighting, the popup and the fragment
 * container are driven from selectTab and the popup's item handlers.
 */
package com.melrivel.personnel.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.constant.Constants;
import com.melrivel.personnel.R;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.fragment.AbsenceFragment;
import com.melrivel.personnel.fragment.CalendarFragment;
import com.melrivel.personnel.fragment.HistoryFragment;
import com.melrivel.personnel.fragment.NotificationHistoryFragment;
import com.melrivel.personnel.fragment.ProfileFragment;
import com.melrivel.personnel.model.datawrapper.StaffDataWrapper;
import com.melrivel.personnel.model.submodel.StaffItem;
import com.melrivel.personnel.util.CalendarUtil;
import com.melrivel.personnel.viewModel.StaffItemsViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
  /**
   * Tab views are bound in onCreate and are null before that; all the tab logic below relies on
   * these four.
   */
  @BindView(R.id.textView_mainActivity_calendar)
  TextView textViewCalendar;

  @BindView(R.id.textView_mainActivity_history)
  TextView textViewHistory;

  @BindView(R.id.textView_mainActivity_profile)
  TextView textViewProfile;

  @BindView(R.id.textView_mainActivity_calendar_date)
  TextView textViewCalendarDate;

  /**
   * Null until the history tab is first tapped; each opening creates a new popup and overwrites
   * this field, so it refers to the one shown most recently.
   */
  PopupWindow historyPopupWindow;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Binding must come before setupTodayAndSelectDay, which writes into textViewCalendarDate.
    ButterKnife.bind(this);

    // The staff observer is first called only once the activity is started, so today and the
    // selected day are already stored when its performClick opens the calendar fragment.
    initStaffItems();
    updatePushToken();
    setupTodayAndSelectDay();
    getFCMToken();
    // Logs the value already stored, not the result of getFCMToken, whose callback runs later; on
    // a first launch it may be empty.
    Log.d("FCM_TOKEN: ", SharedPreferenceUtil.getSharedPreferences(this).getString("fcm_token",""));
  }

  /**
   * Fetches the messaging token asynchronously; on success it is saved as fcm_token and
   * updatePushToken runs again so the server gets the current value. A failed task is ignored and
   * leaves the earlier stored token in place.
   */
  public void getFCMToken(){
    FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new OnCompleteListener<String>() {
              @Override
              public void onComplete(@NonNull Task<String> task) {
                if (!task.isSuccessful()) {
                  return;
                }
                String token = task.getResult();
                SharedPreferenceUtil.putSharedPreferencesValue(getApplicationContext(), "fcm_token", token);
                updatePushToken();
              }
            });
  }

  /**
   * Sends an UpdatePushToken request built from the stored session token, staff id and push token,
   * but only when a server URL is stored; with an empty URL nothing is sent. It runs from onCreate
   * with any earlier saved token, and again after a fresh token is fetched.
   */
  private void updatePushToken(){
    if(!SharedPreferenceUtil.getSharedPreferences(this).getString(Constants.URL, "").isEmpty()){
      BodyParameterBuilder builder = new BodyParameterBuilder()
              .action("UpdatePushToken")
              .token(SharedPreferenceUtil.getSharedPreferences(this).getString("token",""))
              .staffId(SharedPreferenceUtil.getSharedPreferences(this).getString("staff_id",""))
              .pushToken(SharedPreferenceUtil.getSharedPreferences(this).getString("fcm_token",""))
              .platform("Android");

      new ApiPost.ApiPostBuilder(this).actionName("UpdatePushToken").bodyParams(builder.build()).apiDialog(null).build()
              .request(new TypeToken<BaseResponseData>() {
              }.getType(), new ApiResponseListener(this, false) {
                @Override
                public void onSuccess(Object obj) {
                  super.onSuccess(obj);
                }
              });
    }
  }

  /**
   * The history popup's window is closed with the activity, so it does not outlive it.
   */
  @Override
  protected void onDestroy() {
    if (historyPopupWindow != null && historyPopupWindow.isShowing()) {
      historyPopupWindow.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open history popup and leaves the activity only when no popup is
    // showing.
    if (historyPopupWindow != null && historyPopupWindow.isShowing()) {
      historyPopupWindow.dismiss();
    } else {
      super.onBackPressed();
    }
  }

  @OnClick({R.id.textView_mainActivity_calendar, R.id.textView_mainActivity_history, R.id.textView_mainActivity_profile})
  public void selectTab(View view) {
    switch (view.getId()) {
      case R.id.textView_mainActivity_calendar:
        resetTabEnable();
        view.setEnabled(false);

        if (historyPopupWindow != null && historyPopupWindow.isShowing()) {
          historyPopupWindow.dismiss();
        }
        textViewCalendar.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
        textViewCalendarDate.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
        textViewCalendar.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.calendar_selected), null, null);

        replaceFragment(CalendarFragment.newInstance());
        break;
      case R.id.textView_mainActivity_history:
        showHistoryTab();
        break;
      case R.id.textView_mainActivity_profile:
        resetTabEnable();
        view.setEnabled(false);

        if (historyPopupWindow != null && historyPopupWindow.isShowing()) {
          historyPopupWindow.dismiss();
        }
        textViewProfile.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
        textViewProfile.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.profile_selected), null, null);

        replaceFragment(ProfileFragment.newInstance());
        break;
    }
  }

  private void initStaffItems() {
    // Each non-null list sets the default staff and clicks the calendar tab, so a later emission
    // also switches back to the calendar. A null value calls refreshStaffItems instead of changing
    // the UI.
    final StaffItemsViewModel staffItemsViewModel = ViewModelProviders.of(this).get(StaffItemsViewModel.class);
    staffItemsViewModel.getStaffItems().observe(this, staffItems -> {
      if (staffItems != null) {
        setupDefaultSelectStaff(staffItems);
        textViewCalendar.performClick();
        return;
      }

      staffItemsViewModel.refreshStaffItems(this);
    });
  }

  private void setupTodayAndSelectDay() {
    // today and selected_day both start as today's date, the date label shows CalendarUtil.getDay
    // of it, and the saved absence search text is cleared.
    SharedPreferenceUtil.putSharedPreferencesValue(this, "today", CalendarUtil.getToday());
    SharedPreferenceUtil.putSharedPreferencesValue(this, "selected_day", CalendarUtil.getToday());
    textViewCalendarDate.setText(CalendarUtil.getDay(CalendarUtil.getToday()));
    SharedPreferenceUtil.putSharedPreferencesValue(this, "absence_search_text", "");
  }

  private void setupDefaultSelectStaff(ArrayList<StaffItem> staffItems) {
    // Looks up the logged-in user's record, falling back to staff id "1" when none is stored, and
    // copies its id, team, region and name into the calendar_select_* keys.
    StaffItem staffItem = new StaffDataWrapper(staffItems).getStaffDataById(SharedPreferenceUtil.getSharedPreferences(this).getString("staff_id", "1"));
    SharedPreferenceUtil.putSharedPreferencesValue(this, "calendar_select_staff_id", staffItem.getStaff_id());
    SharedPreferenceUtil.putSharedPreferencesValue(this, "calendar_select_team", staffItem.getTeam_code());
    SharedPreferenceUtil.putSharedPreferencesValue(this, "calendar_select_region", staffItem.getRegion_id());
    SharedPreferenceUtil.putSharedPreferencesValue(this, "calendar_select_staff_name", staffItem.getStaff_name());
  }

  /**
   * Returns every tab to its enabled, white, unselected-icon state; each selection path calls this
   * first and then applies its own highlight.
   */
  private void resetTabEnable() {
    textViewCalendar.setEnabled(true);
    textViewHistory.setEnabled(true);
    textViewProfile.setEnabled(true);

    textViewCalendar.setTextColor(ContextCompat.getColor(this, R.color.colorTextWhite));
    textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.colorTextWhite));
    textViewProfile.setTextColor(ContextCompat.getColor(this, R.color.colorTextWhite));
    textViewCalendarDate.setTextColor(ContextCompat.getColor(this, R.color.colorTextWhite));

    textViewCalendar.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.calendar), null, null);
    textViewHistory.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.history_unclick), null, null);
    textViewProfile.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.profile), null, null);
  }

  public void replaceFragment(Fragment fragment) {
    // commitAllowingStateLoss lets this run after the activity state has been saved without
    // throwing; such a transaction can be lost if the activity is later restored.
    getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commitAllowingStateLoss();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Lets WindowUtil close the soft keyboard for touches outside the focused field, then
    // dispatches the event as usual.
    WindowUtil.getInstance().hideSoftInputOnTouchOutside(this, event);
    return super.dispatchTouchEvent(event);
  }

  /**
   * Tapping history while the popup is open closes it; otherwise a new popup is built and shown.
   */
  private void showHistoryTab() {
    if (historyPopupWindow != null && historyPopupWindow.isShowing()) {
      historyPopupWindow.dismiss();
    } else {
      View popupView = LayoutInflater.from(this).inflate(R.layout.popup_history, null);
      historyPopupWindow = new PopupWindow(this);
      historyPopupWindow.setContentView(popupView);
      historyPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
      // Height is the screen height plus the status bar, minus the navigation bar and the tab bar.
      // With a 2000 px screen, 60 px status bar, 120 px navigation bar and 150 px tab bar, it is
      // 2000 + 60 - 120 - 150 = 1790 px.
      historyPopupWindow.setHeight(getResources().getDisplayMetrics().heightPixels + this.getDeviceViewHeight("status_bar_height") - this.getDeviceViewHeight("navigation_bar_height") - (int) getResources().getDimension(R.dimen.activity_tab_layout_height));
      historyPopupWindow.setBackgroundDrawable(getDrawable(R.drawable.popup_history_background));
      // Outside touches do not dismiss the popup; the mask view inside it closes it instead.
      historyPopupWindow.setOutsideTouchable(false);

      View fatherView = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
      // Anchored at the bottom with a y offset of tab bar plus navigation bar, 150 + 120 = 270 px
      // in the same example, so the popup sits just above the tab bar.
      historyPopupWindow.showAtLocation(fatherView, Gravity.BOTTOM, 0, (int) getResources().getDimension(R.dimen.activity_tab_layout_height) + this.getDeviceViewHeight("navigation_bar_height"));
      initHistoryView(popupView);
    }
  }

  private void initHistoryView(View view) {
    RelativeLayout mask = view.findViewById(R.id.mask);
    ImageView notificationHistory = view.findViewById(R.id.notification_history);
    ImageView notificationBadge = view.findViewById(R.id.notification_badge);
    RelativeLayout ctot = view.findViewById(R.id.ctot_history);
    RelativeLayout absence = view.findViewById(R.id.absence_history);
    RelativeLayout switchHistory = view.findViewById(R.id.switch_history);
    RelativeLayout substituteHistory = view.findViewById(R.id.substitute_history);
    // The badge reflects the notification_badge preference at the moment the popup is built and
    // does not change while it is open.
    if(SharedPreferenceUtil.getSharedPreferences(this).getBoolean("notification_badge", false)) {
      notificationBadge.setVisibility(View.VISIBLE);
    } else {
      notificationBadge.setVisibility(View.INVISIBLE);
    }
    mask.setOnClickListener(v -> historyPopupWindow.dismiss());
    // Every menu entry runs in the same order: close the popup, swap in the matching fragment,
    // reset all tabs, then mark history as selected. resetTabEnable leaves history enabled, so the
    // popup can be reopened.
    notificationHistory.setOnClickListener(v -> {
      historyPopupWindow.dismiss();
      NotificationHistoryFragment notificationHistoryFragment = NotificationHistoryFragment.newInstance();
      notificationHistoryFragment.setType("OVER TIME NOTIFICATION");
      replaceFragment(notificationHistoryFragment);
      resetTabEnable();
      textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
      textViewHistory.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.history_clicked), null, null);
    });
    ctot.setOnClickListener(v -> {
      historyPopupWindow.dismiss();
      HistoryFragment historyFragment = HistoryFragment.newInstance();
      // The same HistoryFragment is reused for the CTOT, Switch and Substitute entries, which
      // differ only in the string passed to setType.
      historyFragment.setType("CTOT");
      replaceFragment(historyFragment);
      resetTabEnable();
      textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
      textViewHistory.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.history_clicked), null, null);
    });
    absence.setOnClickListener(v -> {
      historyPopupWindow.dismiss();
      replaceFragment(AbsenceFragment.newInstance());

      resetTabEnable();
      textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
      textViewHistory.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.history_clicked), null, null);
    });
    switchHistory.setOnClickListener(v -> {
      historyPopupWindow.dismiss();
      HistoryFragment historyFragment = HistoryFragment.newInstance();
      historyFragment.setType("Switch");
      replaceFragment(historyFragment);

      resetTabEnable();
      textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
      textViewHistory.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.history_clicked), null, null);
    });
    substituteHistory.setOnClickListener(v -> {
      historyPopupWindow.dismiss();
      HistoryFragment historyFragment = HistoryFragment.newInstance();
      historyFragment.setType("Substitute");
      replaceFragment(historyFragment);

      resetTabEnable();
      textViewHistory.setTextColor(ContextCompat.getColor(this, R.color.colorTextYellow));
      textViewHistory.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.mipmap.history_clicked), null, null);
    });
  }

  /**
   * Reads a platform dimension such as status_bar_height by name from the android package;
   * getIdentifier returns 0 for an unknown name, so a missing dimension counts as 0 px.
   */
  private int getDeviceViewHeight(String identName) {
    Resources resources = this.getResources();
    int resourceId = resources.getIdentifier(identName, "dimen", "android");
    if (resourceId > 0) {
      return resources.getDimensionPixelSize(resourceId);
    }
    return 0;
  }
}
