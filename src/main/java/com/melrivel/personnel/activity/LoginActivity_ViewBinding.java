/*
 * Binds the login layout's views into a LoginActivity's fields and wires their callbacks. The
 * constructor looks up each view by id, casts it and stores it on the activity. It then attaches
 * text watchers to the username and password boxes and a click listener to the login button. The
 * views that carry listeners are also kept in this object's own fields, so unbind can detach
 * exactly those listeners later. Construction must come before unbind, and unbind can succeed only
 * once.
 */
package com.melrivel.personnel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each view that received a listener is kept here with its watcher, so unbind can remove the
   * same instances; the activity's own fields cannot serve, because unbind nulls those first.
   */
  private View usernameBoxView;
  private TextWatcher usernameBoxTextWatcher;
  private View passwordBoxView;
  private TextWatcher passwordBoxTextWatcher;
  private View loginButtonView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.textPersonnel = Utils.findRequiredViewAsType(source, R.id.textView_login_activity_personnel, "field 'textPersonnel'", TextView.class);
    target.textWelcome = Utils.findRequiredViewAsType(source, R.id.textView_login_activity_welcome, "field 'textWelcome'", TextView.class);
    target.textLoginToAccess = Utils.findRequiredViewAsType(source, R.id.textView_login_activity_loginToAccess, "field 'textLoginToAccess'", TextView.class);
    target.textUserId = Utils.findRequiredViewAsType(source, R.id.textView_login_activity_userId, "field 'textUserId'", TextView.class);
    // A missing id or a view of the wrong type makes these lookups throw, and the quoted text
    // names the field and method in the error message.
    View view = Utils.findRequiredView(source, R.id.username_box, "field 'usernameBox' and method 'afterUserNameBoxChanged'");
    target.usernameBox = Utils.castView(view, R.id.username_box, "field 'usernameBox'", EditText.class);
    usernameBoxView = view;
    // Only afterTextChanged forwards to the activity, so it receives the final Editable after each
    // edit; the other two callbacks are empty.
    usernameBoxTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterUserNameBoxChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(usernameBoxTextWatcher);
    target.textPassword = Utils.findRequiredViewAsType(source, R.id.textView_login_activity_password, "field 'textPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_box, "field 'passwordBox' and method 'afterPasswordBoxChanged'");
    target.passwordBox = Utils.castView(view, R.id.password_box, "field 'passwordBox'", EditText.class);
    passwordBoxView = view;
    passwordBoxTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterPasswordBoxChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(passwordBoxTextWatcher);
    target.auth = Utils.findRequiredViewAsType(source, R.id.auth_box, "field 'auth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onClickLoginButton'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    // The debouncing listener drops taps repeated in quick succession, so a double tap does not
    // reach onClickLoginButton twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else means a second unbind hits the check above and throws,
    // rather than dereferencing view fields that were already cleared.
    this.target = null;

    target.textPersonnel = null;
    target.textWelcome = null;
    target.textLoginToAccess = null;
    target.textUserId = null;
    target.usernameBox = null;
    target.textPassword = null;
    target.passwordBox = null;
    target.auth = null;
    target.loginButton = null;

    ((TextView) usernameBoxView).removeTextChangedListener(usernameBoxTextWatcher);
    // Removing the watchers from the stored views stops the EditTexts from calling into the
    // activity after unbind.
    usernameBoxTextWatcher = null;
    usernameBoxView = null;
    ((TextView) passwordBoxView).removeTextChangedListener(passwordBoxTextWatcher);
    passwordBoxTextWatcher = null;
    passwordBoxView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
