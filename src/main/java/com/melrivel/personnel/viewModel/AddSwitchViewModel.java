/*
 * Extends the form state with two dates, each paired with an English month-and-year title, a map
 * from string keys to StaffsRegionModel, and a chosen region, team and staff member. The main date
 * can be stepped a month at a time, but its title is a separate value that callers must refresh
 * with setDateTitle. Approval state is redeclared here in private fields, and all eight approval
 * getters and setters are overridden to use them.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrivel.personnel.model.localmodel.ApprovalByModel;
import com.melrivel.personnel.model.localmodel.StaffsModel;
import com.melrivel.personnel.model.localmodel.StaffsRegionModel;
import com.melrivel.personnel.model.localmodel.StaffsTeamModel;
import com.melrivel.personnel.model.submodel.StaffData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class AddSwitchViewModel extends AddCTOTViewModel {
    private MutableLiveData<String> mDateTitleLiveData = new MutableLiveData<>();

    public LiveData<String> getDateTitleLiveData() {
        return mDateTitleLiveData;
    }

    public void setDateTitle(Date date) {
        // Full English month name and four-digit year regardless of device locale; day and time
        // are dropped from the title.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        mDateTitleLiveData.setValue(format.format(date));
    }

    /**
     * Main date; incrementDateByAMonth and decrementDateByAMonth read and replace it.
     */
    private MutableLiveData<Date> mDateLiveData = new MutableLiveData<>();

    public LiveData<Date> getDateLiveData() {
        return mDateLiveData;
    }

    public void setDate(Date date) {
        mDateLiveData.setValue(date);
    }

    private MutableLiveData<String> mOtherDateTitleLiveData = new MutableLiveData<>();

    public LiveData<String> getOtherDateTitleLiveData() {
        return mOtherDateTitleLiveData;
    }

    public void setOtherDateTitle(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
        mOtherDateTitleLiveData.setValue(format.format(date));
    }

    /**
     * Second date with its own title; the month-step methods never touch it.
     */
    private MutableLiveData<Date> mOtherDateLiveData = new MutableLiveData<>();

    public LiveData<Date> getOtherDateLiveData() {
        return mOtherDateLiveData;
    }

    public void setOtherDate(Date date) {
        mOtherDateLiveData.setValue(date);
    }

    private MutableLiveData<HashMap<String, StaffsRegionModel>> mStaffsRegionModelHashMap = new MutableLiveData<>();

    public LiveData<HashMap<String, StaffsRegionModel>> getStaffsRegionModelHashMap() {
        return mStaffsRegionModelHashMap;
    }

    public void setStaffsRegionModelHashMap(HashMap<String, StaffsRegionModel> hashMap) {
        mStaffsRegionModelHashMap.setValue(hashMap);
    }

    private MutableLiveData<StaffsRegionModel> mRegion = new MutableLiveData<>();

    public LiveData<StaffsRegionModel> getRegion() {
        return mRegion;
    }

    public void setRegion(StaffsRegionModel region) {
        mRegion.setValue(region);
    }

    private MutableLiveData<StaffsTeamModel> mTeam = new MutableLiveData<>();

    public LiveData<StaffsTeamModel> getTeam() {
        return mTeam;
    }

    public void setTeam(StaffsTeamModel team) {
        mTeam.setValue(team);
    }

    private MutableLiveData<StaffsModel> mStaff = new MutableLiveData<>();

    public LiveData<StaffsModel> getStaff() {
        return mStaff;
    }

    public void setStaff(StaffsModel staff) {
        mStaff.setValue(staff);
    }

    @Override
    public LiveData<String> getApprovalByStatusLiveData() {
        return mApprovalByStatusLiveData;
    }

    @Override
    public void setApprovalByStatus(String status) {
        mApprovalByStatusLiveData.setValue(status);
    }

    /**
     * Hides AddCTOTViewModel's private field of the same name; the overrides around it make
     * approval access in this class go through these fields.
     */
    private MutableLiveData<ArrayList<ApprovalByModel>> mApprovalBysLiveData = new MutableLiveData<>();

    @Override
    public LiveData<ArrayList<ApprovalByModel>> getApprovalBysLiveData() {
        return mApprovalBysLiveData;
    }

    @Override
    public void setApprovalBys(ArrayList<ApprovalByModel> list) {
        mApprovalBysLiveData.setValue(list);
    }


    private MutableLiveData<ApprovalByModel> mApprovalByLiveData = new MutableLiveData<>();

    @Override
    public LiveData<ApprovalByModel> getApprovalByLiveData() {
        return mApprovalByLiveData;
    }

    @Override
    public void setApprovalBy(ApprovalByModel model) {
        mApprovalByLiveData.setValue(model);
    }


    private MutableLiveData<StaffData> mApprovalByLevelTwoLiveData = new MutableLiveData<>();

    @Override
    public LiveData<StaffData> getApprovalByLevelTwoLiveData() {
        return mApprovalByLevelTwoLiveData;
    }

    @Override
    public void setApprovalByLevelTwo(StaffData model) {
        mApprovalByLevelTwoLiveData.setValue(model);
    }

    /**
     * Declared below its first use, which is fine, since every field initialiser runs during
     * construction before any method can be called.
     */
    private MutableLiveData<String> mApprovalByStatusLiveData = new MutableLiveData<>();


    /**
     * setDate must have been called first, since Calendar.setTime needs a non-null date.
     * Calendar.add clamps the day: the 31st plus one month into a 30-day month gives the 30th.
     * Only the date changes; the title needs its own setDateTitle call.
     */
    public void incrementDateByAMonth() {
        Date date = mDateLiveData.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, 1);
        mDateLiveData.setValue(calendar.getTime());
    }

    /**
     * Mirror of incrementDateByAMonth with the same precondition and clamping, e.g. the 31st minus
     * one month into a 30-day month gives the 30th.
     */
    public void decrementDateByAMonth() {
        Date date = mDateLiveData.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, -1);
        mDateLiveData.setValue(calendar.getTime());
    }
}
