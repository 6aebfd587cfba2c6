/*
 * Collects a user id, password and auth code, and starts sign-in through an activity-scoped
 * LoginViewModel. onCreate inflates and binds the views, sets their fonts, then obtains the view
 * model. From then on, each edit of the user id or password box is copied into the view model. The
 * auth code is read only when the login button is clicked.
 */
package com.melrivel.personnel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.melrivel.personnel.R;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.LoginViewModel;

/**
 * The launcher: signs in with user id, password and auth code, then ValidateUserResponseListener
 * opens MainActivity and closes this screen.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these fields in onCreate, and they are null until bind runs. A required id
     * missing from activity_login makes binding fail.
     */
    @BindView(R.id.textView_login_activity_personnel)
    TextView textPersonnel;
    @BindView(R.id.textView_login_activity_welcome)
    TextView textWelcome;
    @BindView(R.id.textView_login_activity_loginToAccess)
    TextView textLoginToAccess;
    @BindView(R.id.textView_login_activity_userId)
    TextView textUserId;
    @BindView(R.id.username_box)
    EditText usernameBox;
    @BindView(R.id.textView_login_activity_password)
    TextView textPassword;
    @BindView(R.id.password_box)
    EditText passwordBox;
    @BindView(R.id.auth_box)
    EditText auth;
    @BindView(R.id.login_button)
    TextView loginButton;

    /**
     * Scoped to this activity, so it outlives configuration changes and keeps the values typed so
     * far.
     */
    private LoginViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflated.
        ButterKnife.bind(this);

        setView();
        // The view model is set before onCreate returns, so it exists before any text change can
        // reach the listeners below.
        setViewModel();
    }

    private void setView() {
        TypeFaceUtil.setTextTypeFace(textPersonnel, "HelveticaNeue-Bold.ttf");
        TypeFaceUtil.setTextTypeFace(textWelcome, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textLoginToAccess, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(textUserId, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(textPassword, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(loginButton, "HelveticaNeue-Medium.ttf");
    }

    private void setViewModel() {
        mViewModel = ViewModelProviders.of(this)
                .get(LoginViewModel.class);
    }

    @OnTextChanged(value = R.id.username_box, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterUserNameBoxChanged(Editable editable) {
        // Called after every edit with the whole text, so the view model always holds the current
        // box contents, a cleared box included.
        mViewModel.setUserName(editable.toString());
    }

    @OnTextChanged(value = R.id.password_box, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterPasswordBoxChanged(Editable editable) {
        mViewModel.setPassword(editable.toString());
    }

    /**
     * The auth code picks the API centre entry; once its URL is stored the view model posts
     * ValidateUser with the typed user id and password.
     */
    @OnClick(R.id.login_button)
    protected void onClickLoginButton(View view) {
        mViewModel.getApiUrl(this, auth.getText().toString());
    }
}
