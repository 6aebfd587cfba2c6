/*
 * Holds the state of a request form as LiveData with no logic of its own: lists of types, sources
 * and ApprovalByModel entries, a chosen type, source and ApprovalByModel, a second-level
 * StaffData, a status string, a reason and a callout flag. Views observe the getters and write
 * through the setters, which use setValue and so must run on the main thread. AddSwitchViewModel
 * overrides every approval getter and setter to use fields of its own.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.submodel.CTOTSourceData;
import com.melrivel.personnel.model.submodel.CTOTypeData;
import com.melrivel.personnel.model.submodel.StaffData;

import java.util.ArrayList;

public class AddCTOTViewModel extends ViewModel {
    /**
     * Single type value kept apart from the list of types; setting one never changes the other.
     */
    private MutableLiveData<CTOTypeData> mCTOTTypeData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CTOTypeData>> mCTOTTypeDatas = new MutableLiveData<>();
    private MutableLiveData<CTOTSourceData> mCTOTSourceData = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CTOTSourceData>> mCTOTSourceDatas = new MutableLiveData<>();
    private MutableLiveData<ArrayList<ApprovalByModel>> mApprovalBysLiveData = new MutableLiveData<>();
    private MutableLiveData<ApprovalByModel> mApprovalByLiveData = new MutableLiveData<>();
    private MutableLiveData<StaffData> mApprovalByLevelTwoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> mApprovalByStatusLiveData = new MutableLiveData<>();

    private MutableLiveData<String> mReasonLiveData = new MutableLiveData<>();
    /**
     * No default is set, so reads return null until setCallout is called.
     */
    private MutableLiveData<Boolean> mCallout = new MutableLiveData<>();

    public LiveData<ArrayList<CTOTypeData>> getCTOTTypeDatas() {
        return mCTOTTypeDatas;
    }

    public void setCTOTTypeDatas(ArrayList<CTOTypeData> items) {
        this.mCTOTTypeDatas.setValue(items);
    }

    /**
     * Returns the mutable holder, so any caller can set the value without going through
     * setCTOTTypeData; the source and callout getters do the same.
     */
    public MutableLiveData<CTOTypeData> getCTOTTypeData() {
        return mCTOTTypeData;
    }

    public void setCTOTTypeData(CTOTypeData typeData) {
        this.mCTOTTypeData.setValue(typeData);
    }

    public MutableLiveData<CTOTSourceData> getCTOTSourceData() {
        return mCTOTSourceData;
    }

    public void setCTOTSourceData(CTOTSourceData items) {
        this.mCTOTSourceData.setValue(items);
    }

    public MutableLiveData<ArrayList<CTOTSourceData>> getCTOTSourceDatas() {
        return mCTOTSourceDatas;
    }

    public void setCTOTSourceDatas(ArrayList<CTOTSourceData> items) {
        this.mCTOTSourceDatas.setValue(items);
    }

    public LiveData<String> getApprovalByStatusLiveData() {
        return mApprovalByStatusLiveData;
    }

    public void setApprovalByStatus(String status) {
        mApprovalByStatusLiveData.setValue(status);
    }

    public LiveData<ArrayList<ApprovalByModel>> getApprovalBysLiveData() {
        return mApprovalBysLiveData;
    }

    public void setApprovalBys(ArrayList<ApprovalByModel> list) {
        mApprovalBysLiveData.setValue(list);
    }

    public LiveData<ApprovalByModel> getApprovalByLiveData() {
        return mApprovalByLiveData;
    }

    public void setApprovalBy(ApprovalByModel model) {
        mApprovalByLiveData.setValue(model);
    }

    public LiveData<StaffData> getApprovalByLevelTwoLiveData() {
        return mApprovalByLevelTwoLiveData;
    }

    public void setApprovalByLevelTwo(StaffData model) {
        mApprovalByLevelTwoLiveData.setValue(model);
    }

    public LiveData<String> getReasonLiveData() {
        return mReasonLiveData;
    }

    public void setReason(String reason) {
        this.mReasonLiveData.setValue(reason);
    }

    public MutableLiveData<Boolean> getCallout() {
        return mCallout;
    }

    public void setCallout(Boolean callout) {
        this.mCallout.setValue(callout);
    }

}
