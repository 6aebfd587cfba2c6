/*
 * Handles the save response for a CTOT entry. An OK status closes the hosting activity with
 * RESULT_OK, BadRequest shows the server message in a custom dialog with the square brackets
 * removed, and any other status goes to the base class's exceptional-status handling. onSuccess
 * replaces the base version entirely and dismisses the progress dialog after whichever branch ran.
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

public class SaveAddCTOTResponseListener extends BaseApiResponseListener {

    public SaveAddCTOTResponseListener(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Object object) {
        BaseResponseData baseResponseData = (BaseResponseData) object;
        if (baseResponseData.getStatus() == ResponseStatus.OK) {
            successCallBack(object);
        } else if (baseResponseData.getStatus() == ResponseStatus.BadRequest) {
            showCustomAlertDialog(baseResponseData.getMessage());
        } else {
            handleExceptionalResponseStatus(baseResponseData);
        }
        // Runs after every branch, including after finish() has been called on success.
        WindowUtil.getInstance().dismissProgressDialog();
    }

    private void showCustomAlertDialog(String message) {
        // Removes every bracket, so [A, B] becomes A, B; a null message throws
        // NullPointerException here.
        message = message.replace("[", "");
        message = message.replace("]", "");
        // Inflated with a null parent, so the layout params on the layout's root element are not
        // applied.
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
