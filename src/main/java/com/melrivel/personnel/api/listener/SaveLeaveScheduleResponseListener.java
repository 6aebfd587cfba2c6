/*
 * Handles the result of saving a leave schedule. An OK status closes the hosting activity with
 * RESULT_OK. BadRequest builds a message from the server text plus a detail taken from the first
 * AddLeaveException in the payload, then shows it in a custom dialog with the square brackets
 * removed. Any other status goes to the base class's exceptional-status handling. The progress
 * dialog is dismissed after whichever branch ran.
 */
package com.melrivel.personnel.api.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.submodel.AddLeaveException;

import java.util.ArrayList;

public class SaveLeaveScheduleResponseListener extends BaseApiResponseListener {

    public SaveLeaveScheduleResponseListener(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Object object) {
        BaseResponseData baseResponseData = (BaseResponseData) object;
        if (baseResponseData.getStatus() == ResponseStatus.OK) {
            successCallBack(object);
        } else if (baseResponseData.getStatus() == ResponseStatus.BadRequest) {
            String message = baseResponseData.getMessage();
            // For BadRequest the payload is read as a list of AddLeaveException; a null list would
            // throw at size() on the next line.
            ArrayList<AddLeaveException> list = (ArrayList<AddLeaveException>) baseResponseData.getData();
            // Only the first entry is used; when the list is empty, the server message is shown
            // unchanged.
            if (list.size() != 0){
                AddLeaveException addLeaveException = list.get(0);
                // An invalid date takes precedence over an existing request. For example, the
                // message Rejected with an invalid date of [d1, d2] becomes Rejected: [d1, d2],
                // and the dialog then shows Rejected: d1, d2.
                if (addLeaveException.getInvalid_date() != null){
                    message = message +": "+ addLeaveException.getInvalid_date();
                }else{
                    // If exist_request is also null, the string concatenation appends the word
                    // null.
                    message = message +": "+ addLeaveException.getExist_request();
                }
            }
            showCustomAlertDialog(message);
        } else {
            handleExceptionalResponseStatus(baseResponseData);
        }
        WindowUtil.getInstance().dismissProgressDialog();
    }

    private void showCustomAlertDialog(String message) {
        // Removes every bracket, including any that came from the appended detail; a null message
        // throws NullPointerException here.
        message = message.replace("[", "");
        message = message.replace("]", "");
        View alertLayout = LayoutInflater.from(mContext).inflate(R.layout.alert_popup_no_select_leave, null);
        TextView alertMessageTV = alertLayout.findViewById(R.id.alert_message);
        alertMessageTV.setText(message);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext).setView(alertLayout).create();
        // A transparent window background lets the custom layout's own background show in place of
        // the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    @Override
    public void successCallBack(Object object) {

        // mContext must be an Activity; any other Context type throws ClassCastException.
        Activity activity = (Activity) mContext;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();

    }
}
