/*
 * Runs login in two steps. getApiUrl fetches a base URL from the API center, stores it in shared
 * preferences under Constants.URL and then calls callLoginApi. callLoginApi posts a ValidateUser
 * action with the username and password held in LiveData, the platform and the stored push token,
 * and leaves the response to ValidateUserResponseListener. The UI fills both LiveData through the
 * setters.
 */
package com.melrivel.personnel.viewModel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.constant.Constants;
import com.melrivel.personnel.api.ApiGet;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.listener.ValidateUserResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.ApiCenterData;
import com.melrivel.personnel.model.submodel.UserData;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class LoginViewModel extends ViewModel {

    private MutableLiveData<String> mUserNameLiveData;
    private MutableLiveData<String> mPasswordLiveData;

    /**
     * Both start as empty strings rather than null, so a login sent before any typing carries
     * empty credentials.
     */
    public LoginViewModel() {
        mUserNameLiveData = new MutableLiveData<>("");
        mPasswordLiveData = new MutableLiveData<>("");
    }

    public void getApiUrl(Context context, String apiCenter) {
        // The request URL is the API center constant with the given path appended.
        String loginApiUrl = Constants.API_CENTER + apiCenter;

        ApiGet apiGet = new ApiGet.ApiGetBuilder(context, loginApiUrl)
                .urlParams(new BodyParameterBuilder().build())
                .build();

        Type type = new TypeToken<BaseResponseData<ApiCenterData>>() {}.getType();

        apiGet.request(type, new ApiResponseListener(context, true) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                WindowUtil.getInstance().dismissProgressDialog();
                BaseResponseData baseResponseData = (BaseResponseData) result;
                // Only the exact message "OK" continues; if its api_url is null, nothing more
                // happens, with no login call and no toast.
                if (baseResponseData.getMessage().equals("OK")) {
                    if (((ApiCenterData) baseResponseData.getData()).getApi_url() != null) {
                        SharedPreferenceUtil.putSharedPreferencesValue(context, Constants.URL, ((ApiCenterData) baseResponseData.getData()).getApi_url());
                        callLoginApi(context);
                   }

                } else {
                    // Any other message is shown to the user as a toast.
                    ToastUtil.showToast(mContext, baseResponseData.getMessage(), false);
                }
            }
        });
    }

    public void callLoginApi(Context context) {
        // Stored before the request is sent, so the username persists even when validation fails.
        SharedPreferenceUtil.putSharedPreferencesValue(context, "username", mUserNameLiveData.getValue());

        BodyParameterBuilder bodyParameterBuilder = new BodyParameterBuilder()
                .action("ValidateUser")
                .loginId(mUserNameLiveData.getValue())
                .password(mPasswordLiveData.getValue())
                .platform("Android")
                .pushToken(SharedPreferenceUtil.getSharedPreferences(context).getString("fcm_token", ""));

        ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("ValidateUser")
                .bodyParams(bodyParameterBuilder.build())
                .build();

        Type type = new TypeToken<BaseResponseData<UserData>>() {}.getType();

        // This method updates no LiveData; all handling of the result happens in
        // ValidateUserResponseListener.
        apiPost.request(type, new ValidateUserResponseListener(context));
    }


    public LiveData<String> getUserNameLiveData() {
        return mUserNameLiveData;
    }

    public void setUserName(String username) {
        mUserNameLiveData.setValue(username);
    }

    public LiveData<String> getPasswordLiveData() {
        return mPasswordLiveData;
    }

    public void setPassword(String password) {
        mPasswordLiveData.setValue(password);
    }
}
