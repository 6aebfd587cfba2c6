/*
 * Loads one leave (absence) record from the server and turns it into display-ready LiveData
 * fields, then supports cancelling an approved leave or deleting it. The leave and the signed-in
 * user are not passed in: every request reads the token, staff id and selected leave id from
 * shared preferences. getLeaveDetail fills the title, type, date, time, reason, approver lines and
 * the action status through setLeaveDetail. The cancel flow first loads the approver choices,
 * either as separate group and staff lists or as one combined list that is split into two pickers.
 * The UI stores the chosen group and staff with setAssignToGroup and setAssignToStaff, then calls
 * cancelApprovedLeave.
 */
package com.melrivel.personnel.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.android.httpmanager.HttpManager;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.android.utillibrary.utils.ToastUtil;
import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.api.ApiDialog;
import com.melrivel.personnel.api.ApiPost;
import com.melrivel.personnel.api.builder.BodyParameterBuilder;
import com.melrivel.personnel.api.listener.ApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.api.response.ResponseStatus;
import com.melrivel.personnel.model.submodel.ApprovalByStatus;
import com.melrivel.personnel.model.submodel.AssignToGroupsAndStaffs;
import com.melrivel.personnel.model.submodel.AssignToGroupsData;
import com.melrivel.personnel.model.submodel.LeaveDetail;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.repository.ApprovalByGroupAndStaffRepository;
import com.melrivel.personnel.repository.ApprovalByGroupRepository;
import com.melrivel.personnel.repository.ApprovalByStaffRepository;
import com.melrivel.personnel.util.StringCapUtil;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Every setter here uses LiveData.setValue, which may only be called on the main thread.
 */
public class AbsenceDetailViewModel extends ViewModel {
    /**
     * Tells the screen which action to offer for the leave. Normal is the default when the server
     * reports neither cancellable nor deletable.
     */
    public enum AbsenceStatus {
        Normal("Normal"),
        Cancelable("Cancelable"),
        Deletable("Deletable");
        /**
         * Display text; for each constant it is the same as the constant's name.
         */
        private String mShowedName;

        public String getShowedName() {
            return mShowedName;
        }

        AbsenceStatus(String showedName) {
            mShowedName = showedName;
        }
    }

    /**
     * Whole response from GetLeaveDetail, stored before it is split into the single-field LiveData
     * below.
     */
    private MutableLiveData<LeaveDetail> mLeaveDetail = new MutableLiveData<>();

    /**
     * Stays null until getAbsenceStatusLiveData defaults it to Normal or setLeaveDetail sets it.
     */
    private MutableLiveData<AbsenceStatus> mAbsenceStatusLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mAbsenceTypeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mApprovalByLiveData = new MutableLiveData<>();
    /**
     * Second approver line. setLeaveDetail makes it non-empty only in the group case, where it
     * holds the assigned staff name.
     */
    private MutableLiveData<String> mApprovalBySecondData = new MutableLiveData<>();
    private MutableLiveData<String> mElapsedTimeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mAbsenceReasonLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mDateLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mTimeLiveData = new MutableLiveData<>();

    /**
     * Assign-to type id from GetApprovalByStatus. The screen can use it to choose which approver
     * lists to load.
     */
    private MutableLiveData<String> mApprovalByStatusId = new MutableLiveData<>();

    /**
     * Unfiltered server lists, kept apart from the picker lists below.
     */
    private MutableLiveData<ArrayList<AssignToGroupsData>> mAssignToGroupDatas = new MutableLiveData<>();
    private MutableLiveData<ArrayList<StaffData>> mAssignToStaffDatas = new MutableLiveData<>();
    private MutableLiveData<ArrayList<AssignToGroupsAndStaffs>> mAssignToGroupsAndStaffs = new MutableLiveData<>();

    /**
     * Lists the pickers show. In the combined flow they are derived from mAssignToGroupsAndStaffs,
     * not taken straight from the server.
     */
    private MutableLiveData<ArrayList<AssignToGroupsData>> mAssignToGroupSpinner = new MutableLiveData<>();
    private MutableLiveData<ArrayList<StaffData>> mAssignToStaffSpinner = new MutableLiveData<>();

    /**
     * The user's current picks. cancelApprovedLeave sends nothing unless both are non-null.
     */
    private MutableLiveData<AssignToGroupsData> mAssignToGroup = new MutableLiveData<>();
    private MutableLiveData<StaffData> mAssignToStaff = new MutableLiveData<>();

    /**
     * Fetches the leave whose id is stored under "absence_select_leave_id". An OK response is
     * fanned out into the individual fields; any other status goes to the listener's
     * handleExceptionalResponseStatus.
     */
    public void getLeaveDetail(Context context) {
        // Missing preference keys fall back to empty strings, so the request is still sent without
        // a token, staff id or leave id.
        final BodyParameterBuilder bodyParams = new BodyParameterBuilder()
                .action("GetLeaveDetail")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""))
                .leaveId(SharedPreferenceUtil.getSharedPreferences(context).getString("absence_select_leave_id", ""));
        // Cancelling the progress dialog cancels the HTTP call tagged with the same action name as
        // the request.
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetLeaveDetail"))
                .build();
        final ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("GetLeaveDetail")
                .bodyParams(bodyParams.build())
                .apiDialog(apiDialog)
                .build();
        // The TypeToken keeps the generic LeaveDetail argument so the response body is
        // deserialised into that type and not into a raw map.
        Type type = new TypeToken<BaseResponseData<LeaveDetail>>() {
        }.getType();
        apiPost.request(type, new ApiResponseListener(context, true) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Closes the progress dialog before the status is checked, so it is gone in both
                // the OK and the error branch.
                WindowUtil.getInstance().dismissProgressDialog();
                final BaseResponseData<LeaveDetail> baseResponse = (BaseResponseData<LeaveDetail>) response;
                if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                    mLeaveDetail.setValue(baseResponse.getData());
                    // Raw detail is stored first, then split into display fields.
                    setLeaveDetail(baseResponse.getData());
                } else {
                    handleExceptionalResponseStatus(baseResponse);
                }
            }
        });
    }

    /**
     * Asks the server which assign-to type applies to this user, with request type "1". On OK,
     * only the type id is published.
     */
    public void getApprovalByStatus(Context context) {
        final BodyParameterBuilder bodyParams = new BodyParameterBuilder()
                .action("GetApprovalByStatus")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""))
                .requestType("1");
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("GetApprovalByStatus"))
                .build();
        final ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("GetApprovalByStatus")
                .bodyParams(bodyParams.build())
                .apiDialog(apiDialog)
                .build();
        Type type = new TypeToken<BaseResponseData<ApprovalByStatus>>() {
        }.getType();
        apiPost.request(type, new ApiResponseListener(context, true) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                WindowUtil.getInstance().dismissProgressDialog();
                final BaseResponseData<ApprovalByStatus> baseResponse = (BaseResponseData<ApprovalByStatus>) response;
                if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                    mApprovalByStatusId.setValue(baseResponse.getData().getAssign_to_type_id());
                } else {
                    handleExceptionalResponseStatus(baseResponse);
                }
            }
        });
    }

    /**
     * Loads approver groups for the "Leave" context. The same list goes to both the raw field and
     * the group picker.
     */
    public void getAssignToGroups(Context context) {
        new ApprovalByGroupRepository(context).getApprovalByGroups(new ApiResponseListener(context, false) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                final BaseResponseData<ArrayList<AssignToGroupsData>> baseResponse = (BaseResponseData<ArrayList<AssignToGroupsData>>) response;
                if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                    mAssignToGroupDatas.setValue(baseResponse.getData());
                    mAssignToGroupSpinner.setValue(baseResponse.getData());
                } else {
                    handleExceptionalResponseStatus(baseResponse);
                }
            }
        }, "Leave");
    }

    /**
     * Staff counterpart of getAssignToGroups. The list is published to both the raw field and the
     * staff picker.
     */
    public void getAssignToStaffs(Context context) {
        new ApprovalByStaffRepository(context).getApprovalByStaffs(new ApiResponseListener(context, false) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                final BaseResponseData<ArrayList<StaffData>> baseResponse = (BaseResponseData<ArrayList<StaffData>>) response;
                if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                    mAssignToStaffDatas.setValue(baseResponse.getData());
                    mAssignToStaffSpinner.setValue(baseResponse.getData());
                } else {
                    handleExceptionalResponseStatus(baseResponse);
                }
            }
        }, "Leave");
    }

    /**
     * Loads groups with their nested staff in one call. The raw list is kept for later filtering,
     * and only the group names go to the group picker for now.
     */
    public void getAssignToGroupsAndStaffs(Context context) {
        new ApprovalByGroupAndStaffRepository(context).getApprovalByGroupAndStaffs(new ApiResponseListener(context, false) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                final BaseResponseData<ArrayList<AssignToGroupsAndStaffs>> baseResponse = (BaseResponseData<ArrayList<AssignToGroupsAndStaffs>>) response;
                if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                    mAssignToGroupsAndStaffs.setValue(baseResponse.getData());
                    processAssignToGroupsAndStaffs(baseResponse.getData());
                } else {
                    handleExceptionalResponseStatus(baseResponse);
                }
            }
        }, "Leave");
    }

    /**
     * Copies just the level code and name of each entry into a plain group list, so the group
     * picker can share its type with the separate-groups flow. An empty input gives an empty
     * picker.
     */
    private void processAssignToGroupsAndStaffs(ArrayList<AssignToGroupsAndStaffs> assignToGroupsAndStaffs) {
        final ArrayList<AssignToGroupsData> groups = new ArrayList<>();
        for (AssignToGroupsAndStaffs assignToGroupsAndStaff : assignToGroupsAndStaffs) {
            AssignToGroupsData assignToGroupsData = new AssignToGroupsData();
            assignToGroupsData.setLevel_code(assignToGroupsAndStaff.getLevel_code());
            assignToGroupsData.setLevel_name(assignToGroupsAndStaff.getLevel_name());
            groups.add(assignToGroupsData);
        }
        mAssignToGroupSpinner.setValue(groups);
    }

    /**
     * Fills the staff picker after a group is chosen. It takes the first entry whose level_name
     * exactly matches selectedGroupName (case-sensitive) and publishes that entry's staff list.
     */
    public void processAssignToGroupsAndStaffs(ArrayList<AssignToGroupsAndStaffs> assignToGroupsAndStaffs, String selectedGroupName) {
        ArrayList<StaffData> staffsData = new ArrayList<>();
        for (AssignToGroupsAndStaffs assignToGroupsAndStaff : assignToGroupsAndStaffs) {
            // Non-matching groups are skipped. If no group matches, staffsData stays the empty
            // list created above.
            if (!assignToGroupsAndStaff.getLevel_name().equals(selectedGroupName)) {
                continue;
            }
            // A matched group with no staff list keeps the empty list, so the picker clears
            // instead of receiving null.
            if (assignToGroupsAndStaff.getStaffs_data() != null) {
                staffsData = assignToGroupsAndStaff.getStaffs_data();
            }
            // Stops at the first match, so duplicate group names after it are ignored.
            break;
        }
        mAssignToStaffSpinner.setValue(staffsData);
    }

    /**
     * Sends CancelApprovedLeave with the chosen group and staff. The context must be an Activity,
     * because on success it sets a result and finishes. If either selection is still null, the
     * method does nothing and gives no feedback.
     */
    public void cancelApprovedLeave(Context context, AlertDialog alertDialog) {
        if (mAssignToStaff.getValue() != null && mAssignToGroup.getValue() != null) {
            String assignToStaffId = "";
            // A staff id of 0 is sent as an empty assignToStaffId. This lets a staff entry with id
            // 0 stand for no specific staff, so only the group id is sent.
            if (mAssignToStaff.getValue().getStaff_id() != 0) {
                assignToStaffId = mAssignToStaff.getValue().getStaff_id().toString();
            }
            final BodyParameterBuilder bodyParams = new BodyParameterBuilder()
                    .action("CancelApprovedLeave")
                    .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                    .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""))
                    .leaveId(SharedPreferenceUtil.getSharedPreferences(context).getString("absence_select_leave_id", ""))
                    .assignToStaffId(assignToStaffId)
                    .assignToGroupId(mAssignToGroup.getValue().getLevel_code());
            ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                    .onCancelListener(dialog -> HttpManager.getInstance().cancel("CancelApprovedLeave"))
                    .build();
            final ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                    .actionName("CancelApprovedLeave")
                    .bodyParams(bodyParams.build())
                    .apiDialog(apiDialog)
                    .build();
            // The response carries no data that is read, so the raw BaseResponseData type is
            // enough.
            Type type = new TypeToken<BaseResponseData>() {
            }.getType();
            apiPost.request(type, new ApiResponseListener(context, true) {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    WindowUtil.getInstance().dismissProgressDialog();
                    final BaseResponseData<Object> baseResponse = (BaseResponseData<Object>) response;
                    if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                        // On success, shows a toast, closes the caller's dialog if one was passed,
                        // and finishes the Activity.
                        ToastUtil.showToast(context, context.getString(R.string.success_cancel_approved), false);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        // The "is_refresh" extra with RESULT_OK tells the calling screen that the
                        // leave changed and its list should be reloaded.
                        Intent intent = new Intent();
                        intent.putExtra("is_refresh", true);
                        ((Activity) context).setResult(Activity.RESULT_OK, intent);
                        ((Activity) context).finish();
                    } else {
                        handleExceptionalResponseStatus(baseResponse);
                    }
                }
            });
        }
    }

    /**
     * Deletes the selected leave. As with cancelling, success finishes the Activity with RESULT_OK
     * and "is_refresh" set, so the context must be an Activity.
     */
    public void deleteLeave(Context context) {
        final BodyParameterBuilder bodyParams = new BodyParameterBuilder()
                .action("DeleteLeave")
                .token(SharedPreferenceUtil.getSharedPreferences(context).getString("token", ""))
                .staffId(SharedPreferenceUtil.getSharedPreferences(context).getString("staff_id", ""))
                .leaveId(SharedPreferenceUtil.getSharedPreferences(context).getString("absence_select_leave_id", ""));
        ApiDialog apiDialog = new ApiDialog.ApiDialogBuilder(context)
                .onCancelListener(dialog -> HttpManager.getInstance().cancel("DeleteLeave"))
                .build();
        final ApiPost apiPost = new ApiPost.ApiPostBuilder(context)
                .actionName("DeleteLeave")
                .bodyParams(bodyParams.build())
                .apiDialog(apiDialog)
                .build();
        Type type = new TypeToken<BaseResponseData>() {
        }.getType();
        apiPost.request(type, new ApiResponseListener(context, true) {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                WindowUtil.getInstance().dismissProgressDialog();
                final BaseResponseData<Object> baseResponse = (BaseResponseData<Object>) response;
                if (baseResponse.getStatus().equals(ResponseStatus.OK)) {
                    ToastUtil.showToast(context, context.getString(R.string.success_delete), false);
                    Intent intent = new Intent();
                    intent.putExtra("is_refresh", true);
                    ((Activity) context).setResult(Activity.RESULT_OK, intent);
                    ((Activity) context).finish();
                } else {
                    handleExceptionalResponseStatus(baseResponse);
                }
            }
        });
    }

    /**
     * Splits one LeaveDetail into the display fields. All approver strings are compared with
     * equalsIgnoreCase(""), so each one is expected to be non-null.
     */
    private void setLeaveDetail(LeaveDetail leaveDetail) {
        // The leave's status text is used as the screen title.
        setTitle(leaveDetail.getStatus());
        setAbsenceType(leaveDetail.getLeave_type_name());
        setDate(leaveDetail.getDate());
        setTimeLiveData(leaveDetail.getTime());
        setElapsedTime("" + leaveDetail.getElapsed_time());
        setAbsenceReason(leaveDetail.getReason());
        // The approver line is chosen in this priority order: approving staff name
        // (word-capitalised), then assigned group with the assigned staff as the second line, then
        // assigned staff alone, else empty. Example: an approver name of "ann lee" gives "Ann
        // Lee", if CapWords capitalises each word, and an empty second line.
        if(!leaveDetail.getApprove_by_staff_name().equalsIgnoreCase("")) {
            setApprovalBy(StringCapUtil.CapWords(leaveDetail.getApprove_by_staff_name()));
            setApprovalBySecondData("");
        } else if(!leaveDetail.getAssign_approval_to_group().equalsIgnoreCase("")) {
            setApprovalBy(leaveDetail.getAssign_approval_to_group());
            setApprovalBySecondData(leaveDetail.getAssign_approval_to_staff());
        } else if(!leaveDetail.getAssign_approval_to_staff().equalsIgnoreCase("")) {
            setApprovalBy(StringCapUtil.CapWords(leaveDetail.getAssign_approval_to_staff()));
            setApprovalBySecondData("");
        } else {
            setApprovalBy("");
            setApprovalBySecondData("");
        }

        // Both flags are checked one after the other, so a leave that is both cancellable and
        // deletable ends up Deletable. If neither flag is set, the previous status is left
        // unchanged.
        if (leaveDetail.is_cancellable()) {
            setAbsenceStatus(AbsenceStatus.Cancelable);
        }
        if (leaveDetail.is_deletable()) {
            setAbsenceStatus(AbsenceStatus.Deletable);
        }
    }

    /**
     * Turns a full English month name into its three-letter short form and keeps the day and year.
     * Any text that does not parse leaves the date field empty.
     */
    private void setDate(String rawDate) {
        // Locale.ENGLISH is fixed so that month names parse and print in English whatever the
        // device language is.
        SimpleDateFormat rawFormatter = new SimpleDateFormat("MMMMM d, yyyy", Locale.ENGLISH);
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);
        try {
            Date date = rawFormatter.parse(rawDate);
            setDateLiveData(formatter.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable date gives an empty field and no error reaches the UI; the stack
            // trace is only printed.
            setDateLiveData("");
        }
    }

    /**
     * The first call defaults a null status to Normal. A later setLeaveDetail can then override it
     * if the leave is cancellable or deletable.
     */
    public LiveData<AbsenceStatus> getAbsenceStatusLiveData() {
        if (mAbsenceStatusLiveData.getValue() == null) {
            mAbsenceStatusLiveData.setValue(AbsenceStatus.Normal);
        }
        return mAbsenceStatusLiveData;
    }

    public void setAbsenceStatus(AbsenceStatus absenceStatus) {
        mAbsenceStatusLiveData.setValue(absenceStatus);
    }

    public LiveData<String> getTitleLiveData() {
        return mTitleLiveData;
    }

    public void setTitle(String title) {
        mTitleLiveData.setValue(title);
    }

    public LiveData<String> getAbsenceTypeLiveData() {
        return mAbsenceTypeLiveData;
    }

    public void setAbsenceType(String absenceType) {
        mAbsenceTypeLiveData.setValue(absenceType);
    }

    public LiveData<String> getApprovalByLiveData() {
        return mApprovalByLiveData;
    }

    public void setApprovalBy(String approvalBy) {
        mApprovalByLiveData.setValue(approvalBy);
    }

    public LiveData<String> getElapsedTimeLiveData() {
        return mElapsedTimeLiveData;
    }

    public void setElapsedTime(String elapsedTime) {
        mElapsedTimeLiveData.setValue(elapsedTime);
    }

    public LiveData<String> getAbsenceReasonLiveData() {
        return mAbsenceReasonLiveData;
    }

    public void setAbsenceReason(String absenceReason) {
        mAbsenceReasonLiveData.setValue(absenceReason);
    }

    public LiveData<String> getDateLiveData() {
        return mDateLiveData;
    }

    public void setDateLiveData(String dateLiveData) {
        mDateLiveData.setValue(dateLiveData);
    }

    public LiveData<String> getTimeLiveData() {
        return mTimeLiveData;
    }

    public void setTimeLiveData(String time) {
        mTimeLiveData.setValue(time);
    }

    public LiveData<ArrayList<AssignToGroupsData>> getAssignToGroupSpinner() {
        return mAssignToGroupSpinner;
    }

    public LiveData<ArrayList<StaffData>> getAssignToStaffSpinner() {
        return mAssignToStaffSpinner;
    }

    /**
     * Returns the chosen group. Its value stays null until setAssignToGroup is called.
     */
    public LiveData<AssignToGroupsData> getAssignToGroup() {
        if (mAssignToGroup.getValue() == null) {
            AssignToGroupsData initAssignToGroupsData = new AssignToGroupsData();
            initAssignToGroupsData.setLevel_name("");
            initAssignToGroupsData.setLevel_code("");
        }
        return mAssignToGroup;
    }

    /**
     * Returns the chosen staff. Its value stays null until setAssignToStaff is called, which
     * blocks cancelApprovedLeave.
     */
    public LiveData<StaffData> getAssignToStaff() {
        if (mAssignToStaff.getValue() == null) {
            StaffData initStaffData = new StaffData(0, "");
        }
        return mAssignToStaff;
    }

    /**
     * Called by the UI when a group is picked. In the combined flow the UI also needs to call
     * processAssignToGroupsAndStaffs with the group's name to refresh the staff picker.
     */
    public void setAssignToGroup(AssignToGroupsData assignToGroup) {
        mAssignToGroup.setValue(assignToGroup);
    }

    public void setAssignToStaff(StaffData staff) {
        mAssignToStaff.setValue(staff);
    }

    public LiveData<ArrayList<AssignToGroupsAndStaffs>> getAssignToGroupsAndStaffs() {
        return mAssignToGroupsAndStaffs;
    }

    /**
     * Holds null until getApprovalByStatus succeeds.
     */
    public LiveData<String> getApprovalByStatusId() {
        return mApprovalByStatusId;
    }

    /**
     * setLeaveDetail writes this on every path: the assigned staff name in the group case, an
     * empty string in all other cases.
     */
    public void setApprovalBySecondData(String approvalBySecondData) {
        mApprovalBySecondData.setValue(approvalBySecondData);
    }
    public LiveData<String> getApprovalBySecondData() {
        return mApprovalBySecondData;
    }
}
