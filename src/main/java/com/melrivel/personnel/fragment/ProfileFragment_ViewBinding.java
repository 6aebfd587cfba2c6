/*
 * Connects the profile layout's views to a ProfileFragment's fields and sends taps on the logout
 * view to the fragment's logout method, then undoes all of it on unbind. The constructor finds
 * each required view by id inside the source view and stores it on the target. The logout view is
 * also kept here, so unbind can detach its click listener. unbind is valid once per instance; it
 * nulls every bound field and removes the listener, so no view keeps a path back to the fragment.
 */
package com.melrivel.personnel.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrivel.personnel.R;

/**
 * me界面视图绑定
 */
public class ProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views. unbind sets it to null, which marks the bindings as already
     * cleared.
     */
    private ProfileFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View viewLogout;

    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;

        View view;
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_name, "field 'textViewName'", TextView.class);
        target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_phone, "field 'textViewPhone'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_address, "field 'textViewAddress'", TextView.class);
        target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_email, "field 'textViewEmail'", TextView.class);
        target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_version, "field 'textViewVersion'", TextView.class);
        target.textViewPhoneTitle = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_phone_title, "field 'textViewPhoneTitle'", TextView.class);
        target.textViewAddressTitle = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_address_title, "field 'textViewAddressTitle'", TextView.class);
        target.textViewEmailTitle = Utils.findRequiredViewAsType(source, R.id.textView_profile_fragment_email_title, "field 'textViewEmailTitle'", TextView.class);
        // A single lookup serves both the field and the click handler. The description names both,
        // so a failed lookup reports what depended on this view.
        view = Utils.findRequiredView(source, R.id.textView_profile_fragment_logout, "field 'textViewLogout' and method 'logout'");
        // castView checks that the found view really is a TextView before it is assigned.
        target.textViewLogout = Utils.castView(view, R.id.textView_profile_fragment_logout, "field 'textViewLogout'", TextView.class);
        viewLogout = view;
        // The debouncing listener stops a burst of rapid taps from calling logout several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Uses the captured constructor argument, not the field that unbind clears.
                target.logout();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind call fails here instead of running a second time on fields that are
        // already null.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewPhone = null;
        target.textViewAddress = null;
        target.textViewEmail = null;
        target.textViewVersion = null;
        target.textViewPhoneTitle = null;
        target.textViewAddressTitle = null;
        target.textViewEmailTitle = null;
        target.textViewLogout = null;
        // The anonymous listener holds the fragment, so removing it lets the fragment be released
        // even if the view lives on.
        this.viewLogout.setOnClickListener(null);
        this.viewLogout = null;
    }
}
