/*
 * Fetches the balance of one leave type for the staff member saved in shared preferences. The
 * staff id and token are read on each call, joined with the action and leave type id into body
 * parameters, and posted. The response is parsed as a single LeaveBalanceData object, not a list,
 * and handed to the listener.
 */
package com.melrivel.personnel.repository;

import android.content.ContentValues;
import android.content.Context;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.model.submodel.LeaveBalanceData;
import com.google.gson.reflect.TypeToken;

public class LeaveBalanceRepository {

    private Context mContext;

    public LeaveBalanceRepository(Context context) {
        mContext = context;
    }

    /**
     * leaveTypeId is sent as given; this method does not check it for null or empty values.
     */
    public void getLeaveBalance(String leaveTypeId, HttpRequestListener listener) {
        String staffId ;
        String token;

        staffId = SharedPreferenceUtil.getSharedPreferences(mContext).getString("staff_id", "");
        // Preferences are read per call, so a new login applies to the very next balance request.
        token = SharedPreferenceUtil.getSharedPreferences(mContext).getString("token", "YOUR_API_TOKEN");

        ContentValues contentValues = new BodyParameterBuilder()
                .action("GetLeaveBalance")
                .staffId(staffId)
                .leaveTypeId(leaveTypeId)
                .token(token)
                .build();

        ApiPost<BaseResponseData<LeaveBalanceData>> apiPost = new ApiPost.ApiPostBuilder<BaseResponseData<LeaveBalanceData>>( mContext)
                .actionName("GetLeaveBalance")
                .bodyParams(contentValues)
                .apiDialog(null)
                .build();

        // This TypeToken expects one LeaveBalanceData object inside the wrapper.
        apiPost.request(
                new TypeToken<BaseResponseData<LeaveBalanceData>>() {
                }.getType(), listener);
    }
}
