/*
 * Shows a user's profile and offers logout. setupView reads a user record stored as JSON in shared
 * preferences under "user_data" and parses it with Gson. It then fills the name, phone, address
 * and email labels, capitalizing name and address by word, and sets the typefaces. Tapping logout
 * asks for confirmation. Confirming blanks the stored username, password and user record, then
 * opens LoginActivity in place of the current activity.
 */
package com.melrivel.personnel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.LoginActivity;
import com.melrivel.personnel.model.submodel.UserData;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.google.gson.Gson;

public class ProfileFragment extends Fragment {

    @BindView(R.id.textView_profile_fragment_name)
    TextView textViewName;

    @BindView(R.id.textView_profile_fragment_phone)
    TextView textViewPhone;

    @BindView(R.id.textView_profile_fragment_phone_title)
    TextView textViewPhoneTitle;

    @BindView(R.id.textView_profile_fragment_address)
    TextView textViewAddress;

    @BindView(R.id.textView_profile_fragment_address_title)
    TextView textViewAddressTitle;

    @BindView(R.id.textView_profile_fragment_email)
    TextView textViewEmail;

    @BindView(R.id.textView_profile_fragment_email_title)
    TextView textViewEmailTitle;

    @BindView(R.id.textView_profile_fragment_logout)
    TextView textViewLogout;

    @BindView(R.id.textView_profile_fragment_version)
    TextView textViewVersion;

    public ProfileFragment() {
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        setupView();
        return view;
    }

    private void setupView() {
        // The default is an empty string, and Gson parses that to null, so the lines below need a
        // record stored under this key.
        String userDataJson = SharedPreferenceUtil.getSharedPreferences(getContext()).getString("user_data", "");
        UserData userData = new Gson().fromJson(userDataJson, UserData.class);

        textViewName.setText(StringCapUtil.CapWords(userData.getStaff_name()));
        textViewPhone.setText(userData.getPhone_number());
        textViewAddress.setText(StringCapUtil.CapWords(userData.getAddress()));
        textViewEmail.setText(userData.getEmail());
        // The version label is fixed text here, not read from the package.
        textViewVersion.setText("Version 3.6.0");

        setupTypeFace();
    }

    /**
     * The name is bold; the field titles and logout label are medium; the values and version use
     * the regular face.
     */
    private void setupTypeFace() {
        TypeFaceUtil.setTextTypeFace(textViewName, "HelveticaNeue-Bold.ttf");
        TypeFaceUtil.setTextTypeFace(textViewPhoneTitle, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textViewAddressTitle, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textViewEmailTitle, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textViewLogout, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(textViewPhone, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(textViewAddress, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(textViewEmail, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(textViewVersion, "HelveticaNeue.ttf");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Bound to the logout label by ButterKnife; nothing is changed until the user confirms in the
     * dialog.
     */
    @OnClick(R.id.textView_profile_fragment_logout)
    public void logout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage("Are you sure you want to log out?");
        // The positive button is labelled Cancel and only closes the dialog, so logout sits on the
        // negative button.
        builder.setPositiveButton("Cancel", (d, w) -> {
        });
        builder.setNegativeButton("Logout", (d, w) -> {
            // Empty strings overwrite the saved credentials and user record rather than removing
            // the keys.
            SharedPreferenceUtil.putSharedPreferencesValue(getContext(), "username", "");
            SharedPreferenceUtil.putSharedPreferencesValue(getContext(), "password", "");
            SharedPreferenceUtil.putSharedPreferencesValue(getContext(), "user_data", "");
            // Finishing the current activity after starting LoginActivity takes it off the back
            // stack, so Back does not return here.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        });
        builder.show();
    }
}
