/*
 * Shows dialogs through one lazily created shared instance, which keeps a single progress dialog
 * reference and a single alert dialog reference. The show methods store what they create, and the
 * dismiss and cancel methods close that dialog and clear the field, so later calls act on the most
 * recent one. Date and time pickers are not tracked; they report through the nested listener
 * interfaces. A separate helper hides the soft keyboard when a touch lands outside the focused
 * text field.
 */
package com.melrivel.android.utillibrary.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

@SuppressWarnings("WeakerAccess")
public class WindowUtil {

    /**
     * Created on the first getInstance call and reused afterwards, so the dialog fields below are
     * shared by every caller.
     */
    private static WindowUtil sWindowUtil = null;

    /**
     * Holds the progress dialog most recently shown or updated; it is null once that dialog is
     * dismissed or cancelled while showing.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Holds the alert shown last; each show method first closes the previous one if it is showing.
     */
    private AlertDialog mNormalMessageAlertDialog = null;

    /**
     * month is zero-based, as DatePickerDialog delivers it; for example, 2 means March.
     */
    public interface OnSelectedDateListener {
        void onSelected(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * hour runs from 0 to 23 even when the picker shows a 12-hour clock.
     */
    public interface OnSelectedTimeListener {
        void onSelected(TimePicker view, int hour, int minute);
    }

    public static WindowUtil getInstance() {
        if (sWindowUtil == null) sWindowUtil = new WindowUtil();
        return sWindowUtil;
    }

    /**
     * A resource id of 0 becomes an empty string, which the String overload leaves unset; this
     * holds for each id-based overload here.
     */
    public void showProgressDialog(@NonNull Context context, int title, boolean canCancel, boolean canCancelOnOutsideTouch, DialogInterface.OnCancelListener listener) {
        showProgressDialog(context, "", title != 0 ? context.getString(title) : "", canCancel, canCancelOnOutsideTouch, listener);
    }

    public void showProgressDialog(@NonNull Context context, int title, int message, boolean canCancel, boolean canCancelOnOutsideTouch, DialogInterface.OnCancelListener listener) {
        showProgressDialog(context, title != 0 ? context.getString(title) : "", message != 0 ? context.getString(message) : "", canCancel, canCancelOnOutsideTouch, listener);
    }

    /**
     * Builds a new dialog on each call and replaces the tracked reference, so the methods below
     * act only on this newest dialog.
     */
    public void showProgressDialog(@NonNull Context context, String title, String message, boolean canCancel, boolean canCancelOnOutsideTouch, DialogInterface.OnCancelListener listener) {
        mProgressDialog = new ProgressDialog(context);
        if (!StringUtil.isNullorEmpty(title)) mProgressDialog.setTitle(title);
        if (!StringUtil.isNullorEmpty(message)) mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(canCancel);
        mProgressDialog.setCanceledOnTouchOutside(canCancelOnOutsideTouch);
        // The listener runs when the user cancels, as far as the flags above allow, and also when
        // performCancelProgressDialog is called.
        mProgressDialog.setOnCancelListener(listener);
        mProgressDialog.show();
    }

    /**
     * Updates the tracked dialog's text in place, and empty strings leave the current text alone.
     * If no dialog is tracked, it creates one without showing it, so isShownProgressDialog still
     * returns false.
     */
    public void showLatestProgressDialog(@NonNull Context context, String title, String message) {
        if (mProgressDialog == null) mProgressDialog = new ProgressDialog(context);
        if (!StringUtil.isNullorEmpty(title)) mProgressDialog.setTitle(title);
        if (!StringUtil.isNullorEmpty(message)) mProgressDialog.setMessage(message);
    }

    /**
     * dismiss closes the dialog without running the cancel listener; the field is cleared only if
     * the dialog was showing, so a dialog that is not showing stays tracked.
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    /**
     * cancel runs the dialog's cancel listener as it closes the dialog, unlike
     * dismissProgressDialog.
     */
    public void performCancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
            mProgressDialog = null;
        }
    }

    /**
     * Replaces the listener on the tracked dialog; with no dialog tracked, the call does nothing.
     */
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        if (mProgressDialog != null) mProgressDialog.setOnCancelListener(listener);
    }

    public boolean isShownProgressDialog() {
        return mProgressDialog != null && mProgressDialog.isShowing();
    }


    /**
     * The int message must be a valid string resource id, because getString resolves it before
     * delegating; the same holds for the other int-message overloads.
     */
    public void showNormalMessageAlertDialog(final Context context, int message, int positiveButton) {
        showNormalMessageAlertDialog(context, context.getString(message), positiveButton);
    }

    public void showNormalMessageAlertDialog(final Context context, String message, int positiveButton) {
        dismissNormalMessageAlertDialog();  // avoid duplicated windows

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The single button sits in the negative slot with no listener, so tapping it only closes
        // the dialog, and back also closes it because the dialog is cancelable.
        builder.setMessage(message)
                .setCancelable(true)
                .setNegativeButton(positiveButton, null);

        mNormalMessageAlertDialog = builder.create();
        mNormalMessageAlertDialog.show();
    }

    public void showNormalMessageAlertDialog(final Context context, int message, int positiveButton,
                                             DialogInterface.OnClickListener positiveListener) {

        showNormalMessageAlertDialog(context, context.getString(message), positiveButton, positiveListener);
    }

    public void showNormalMessageAlertDialog(final Context context, String message, int positiveButton,
                                             DialogInterface.OnClickListener positiveListener) {

        dismissNormalMessageAlertDialog();  // avoid duplicated windows

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog is not cancelable, so back is ignored and only the positive button closes it.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveButton, positiveListener);

        mNormalMessageAlertDialog = builder.create();
        mNormalMessageAlertDialog.show();
    }

    public void showNormalMessageAlertDialog(final Context context, int message, int positiveButton, int negativeButton, boolean cancelable,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener,
                                             DialogInterface.OnCancelListener cancelListener) {

        showNormalMessageAlertDialog(context, context.getString(message), positiveButton, negativeButton,
                cancelable, positiveListener, negativeListener, cancelListener);
    }

    public void showNormalMessageAlertDialog(final Context context, final String message, int positiveButton, int negativeButton, boolean cancelable,
                                             DialogInterface.OnClickListener positiveListener,
                                             DialogInterface.OnClickListener negativeListener,
                                             DialogInterface.OnCancelListener cancelListener) {

        dismissNormalMessageAlertDialog();  // avoid duplicated windows

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // cancelListener runs when the user cancels a cancelable dialog or when
        // performCancelNormalMessageAlertDialog is called; button taps dismiss the dialog without
        // triggering it.
        builder.setMessage(message)
                .setCancelable(cancelable)
                .setOnCancelListener(cancelListener)
                .setPositiveButton(positiveButton, positiveListener)
                .setNegativeButton(negativeButton, negativeListener);

        mNormalMessageAlertDialog = builder.create();
        mNormalMessageAlertDialog.show();
    }

    /**
     * Clears the field only if the dialog is showing; a dialog closed by a button stays referenced
     * until the next show replaces it.
     */
    public void dismissNormalMessageAlertDialog() {
        if (mNormalMessageAlertDialog != null && mNormalMessageAlertDialog.isShowing()) {
            mNormalMessageAlertDialog.dismiss();
            mNormalMessageAlertDialog = null;
        }
    }

    /**
     * Works like dismissNormalMessageAlertDialog but closes through cancel, which also runs the
     * cancel listener.
     */
    public void performCancelNormalMessageAlertDialog() {
        if (mNormalMessageAlertDialog != null && mNormalMessageAlertDialog.isShowing()) {
            mNormalMessageAlertDialog.cancel();
            mNormalMessageAlertDialog = null;
        }
    }


    /**
     * Opens on today's date; Calendar.MONTH is already zero-based, which matches what the picker
     * expects.
     */
    public void showDatePickerDialog(Context context, @Nullable OnSelectedDateListener listener) {
        final Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (listener != null) listener.onSelected(view, year, month, day);
            }
        }, currentYear, currentMonth, currentDay);
        dialog.show();
    }

    /**
     * initialMonth must be zero-based, e.g. 0 for January.
     */
    public void showDatePickerDialog(Context context, int initialYear, int initialMonth, int initialDay, @Nullable OnSelectedDateListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (listener != null) listener.onSelected(view, year, month, day);
            }
        }, initialYear, initialMonth, initialDay);
        dialog.show();
    }


    /**
     * Starts at the current hour of day (0 to 23) and minute; the picker converts the hour for
     * display when using24HourFormat is false.
     */
    public void showTimePickerDialog(final Context context, boolean using24HourFormat, @Nullable final OnSelectedTimeListener listener) {
        final Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (listener != null) listener.onSelected(view, hour, minute);
            }
        }, currentHour, currentMinute, using24HourFormat);

        dialog.show();
    }

    /**
     * initialHour is expected in 0 to 23, whatever the display format.
     */
    public void showTimePickerDialog(final Context context, int initialHour, int initialMinute, boolean using24HourFormat, @Nullable final OnSelectedTimeListener listener) {
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                if (listener != null) listener.onSelected(view, hour, minute);
            }
        }, initialHour, initialMinute, using24HourFormat);

        dialog.show();
    }

    /**
     * On a touch down that misses the focused EditText, clears its focus, so the keyboard is not
     * reopened, and hides the keyboard. Strict comparisons treat a touch exactly on an edge as
     * outside; a touch inside keeps the keyboard open.
     */
    public void hideSoftInputOnTouchOutside(@NonNull Activity activity, MotionEvent event) {
        View view = activity.getCurrentFocus();
        // Only a touch down while an EditText holds focus is handled; moves and lifts return at
        // once, so dragging never hides the keyboard.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !(view instanceof EditText)) return;

        // Bounds are the view's position in its window plus its size: with left at 100 and width
        // 200, right is 300, and a touch at x 300 counts as outside.
        int[] leftTop = {0, 0};
        view.getLocationInWindow(leftTop);
        int left = leftTop[0];
        int top = leftTop[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        if (event.getX() > left && event.getX() < right
                && event.getY() > top && event.getY() < bottom) return;
        view.clearFocus();

        // A null token means the view is not attached to a window, so there is nothing to hide.
        IBinder token = view.getWindowToken();
        if (token != null) {
            InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
