/*
 * Keeps the form state of a new leave request as LiveData: the chosen absence type, the first and
 * second approver, elapsed time, paid time off, reason, the option lists and the approval status.
 * Screens observe these through read-only getters and change them only through the matching
 * setters. The leave balance, elapsed time and limited flag are seeded in the constructor and feed
 * calculatePaidTimeOff, which returns a figure without storing it; a caller that wants the figure
 * observed passes it on to setPaidTimeOffLiveData.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.LeaveTypeData;
import com.melrivel.personnel.model.submodel.StaffData;

import java.util.ArrayList;

public class NewLeaveScheduleActivityViewModel extends ViewModel {

    private MutableLiveData<LeaveTypeData> mAbsenceTypeLiveData = new MutableLiveData<>();
    private MutableLiveData<ApprovalByModel> mApprovalByLiveData = new MutableLiveData<>();
    /**
     * The second approval level is held as a StaffData, separate from the ApprovalByModel of the
     * first level.
     */
    private MutableLiveData<StaffData> mApprovalByLevelTwoLiveData = new MutableLiveData<>();
    private MutableLiveData<Double> mElapsedTimeLiveData = new MutableLiveData<>();
    /**
     * Has no seed, so observers get nothing until setPaidTimeOffLiveData is called.
     */
    private MutableLiveData<Double> mPaidTimeOffLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mAbsenceReasonLiveData = new MutableLiveData<>();


    private MutableLiveData<ArrayList<LeaveTypeData>> mLeaveTypeDatasLiveData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ApprovalByModel>> mApprovalBysLiveData = new MutableLiveData<>();

    private MutableLiveData<Double> mLeaveBalanceLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mApprovalByStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> mHasLimitedLiveData = new MutableLiveData<>();

    /**
     * Seeds the three values that calculatePaidTimeOff unboxes; without them, auto-unboxing a null
     * Double or Boolean there would throw a NullPointerException.
     */
    public NewLeaveScheduleActivityViewModel(){
        mLeaveBalanceLiveData.setValue(0.0);
        mElapsedTimeLiveData.setValue(0.0);
        mHasLimitedLiveData.setValue(false);
    }

    public LiveData<LeaveTypeData> getAbsenceTypeLiveData(){
        return mAbsenceTypeLiveData;
    }

    public LiveData<ApprovalByModel> getApprovalByLiveData(){
        return mApprovalByLiveData;
    }

    public LiveData<Double> getElapsedTimeLiveData(){
        return mElapsedTimeLiveData;
    }

    public LiveData<String> getAbsenceReasonLiveData(){
        return mAbsenceReasonLiveData;
    }

    public LiveData<Double> getPaidTimeOffLiveData(){
        return mPaidTimeOffLiveData;
    }

    public LiveData<ArrayList<LeaveTypeData>> getLeaveTypeDatasLiveData(){
        return mLeaveTypeDatasLiveData;
    }

    public LiveData<ArrayList<ApprovalByModel>> getApprovalBysLiveData(){
        return mApprovalBysLiveData;
    }

    public LiveData<Double> getLeaveBalanceLiveData(){
        return mLeaveBalanceLiveData;
    }

    public LiveData<StaffData> getApprovalByLevelTwoLiveData(){
        return mApprovalByLevelTwoLiveData;
    }

    public LiveData<String> getApprovalByStatusLiveData(){
        return mApprovalByStatusLiveData;
    }

    public LiveData<Boolean> getHasLimitedLiveData(){
        return mHasLimitedLiveData;
    }


    public void setApprovalByStatus(String status){
        mApprovalByStatusLiveData.setValue(status);
    }

    public void setAbsenceType(LeaveTypeData leaveTypeData){
        mAbsenceTypeLiveData.setValue(leaveTypeData);
    }

    public void setApprovalBy(ApprovalByModel approvalByModel){
        mApprovalByLiveData.setValue(approvalByModel);
    }

    /**
     * Passing null here, or to setHasLimited, brings back that NullPointerException on the next
     * calculatePaidTimeOff call.
     */
    public void setElapsedTime(Double elapsedTime){
        mElapsedTimeLiveData.setValue(elapsedTime);
    }

    public void setAbsenceReason(String absenceReason){
        mAbsenceReasonLiveData.setValue(absenceReason);
    }

    public void setPaidTimeOffLiveData(Double paidTimeOff){
        mPaidTimeOffLiveData.setValue(paidTimeOff);
    }

    public void setLeaveTypeDatas(ArrayList<LeaveTypeData> leaveTypeDatas){
        mLeaveTypeDatasLiveData.setValue(leaveTypeDatas);
    }

    public void setApprovalBys(ArrayList<ApprovalByModel> approvalByModels){
        mApprovalBysLiveData.setValue(approvalByModels);
    }

    public void setLeaveBalance(double leaveBalance){
        mLeaveBalanceLiveData.setValue(leaveBalance);
    }

    public void setHasLimited(Boolean hasLimited){
        mHasLimitedLiveData.setValue(hasLimited);
    }

    /**
     * Returns 0.0 whenever the limited flag is false, whatever the balance; otherwise it returns
     * balance minus elapsed time, e.g. 10.0 - 3.5 = 6.5. The result is not clamped, so a balance
     * of 2.0 with 5.0 elapsed gives -3.0.
     */
    public Double calculatePaidTimeOff(){
        // Both values are read before the flag check, so a null balance or elapsed time throws
        // even when the flag is false.
        double leaveBalance = mLeaveBalanceLiveData.getValue();
        double elapsedTime = mElapsedTimeLiveData.getValue();
        if(!mHasLimitedLiveData.getValue()){
            return 0.0;
        }else{
            return leaveBalance - elapsedTime;
        }
    }

    public void setApprovalByLevelTwo(StaffData staffData){
        mApprovalByLevelTwoLiveData.setValue(staffData);
    }
}
