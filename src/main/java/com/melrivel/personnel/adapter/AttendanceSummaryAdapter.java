/*
 * Shows a mixed list of attendance summary rows, where each view model's type chooses both the
 * layout and the holder class. getItemViewType returns the model's int type; onCreateViewHolder
 * maps that int back to an AttendanceSummaryType, inflates the layout for that type and builds the
 * matching holder; onBindViewHolder passes the model and the lifecycle owner to the holder. The
 * list starts empty and is replaced as a whole through setContentViewModels.
 */
package com.melrivel.personnel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.personnel.viewHolder.AttendanceContentViewHolder;
import com.melrivel.personnel.viewHolder.BaseAttendanceSummaryViewHolder;
import com.melrivel.personnel.viewHolder.BlackoutContentViewHolder;
import com.melrivel.personnel.viewHolder.DateHeaderViewHolder;
import com.melrivel.personnel.viewHolder.HolidayViewHolder;
import com.melrivel.personnel.viewHolder.ScheduleHeaderViewHolder;
import com.melrivel.personnel.viewHolder.TrainingScheduleHeaderViewHolder;
import com.melrivel.personnel.viewHolder.WorkContentViewHolder;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel.AttendanceSummaryType;

import java.util.ArrayList;

public class AttendanceSummaryAdapter extends RecyclerView.Adapter<BaseAttendanceSummaryViewHolder> {

    private LifecycleOwner mLifecycleOwner;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty, so getItemCount is 0 until setContentViewModels is first called.
     */
    private ArrayList<BaseAttendanceSummaryViewModel> mAttendanceSummaryViewModels = new ArrayList<>();

    public AttendanceSummaryAdapter(LifecycleOwner lifecycleOwner, LayoutInflater layoutInflater) {
        mLifecycleOwner = lifecycleOwner;
        mLayoutInflater = layoutInflater;
    }

    @Override
    public BaseAttendanceSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is the int from getItemViewType, so AttendanceSummaryType.getType must map each
        // int a model returns back to its enum constant.
        AttendanceSummaryType type = AttendanceSummaryType.getType(viewType);
        return onCreateViewHolder(viewGroup, type);
    }

    private BaseAttendanceSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, AttendanceSummaryType type) {
        // Inflating with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to attach the row itself.
        View itemView = mLayoutInflater.inflate(type.getLayout(), viewGroup, false);
        switch (type) {
            case DateHeader:
                return new DateHeaderViewHolder(itemView);
            case ScheduleHeader:
                return new ScheduleHeaderViewHolder(itemView);
            case TrainingScheduleHeader:
                return new TrainingScheduleHeaderViewHolder(itemView);
            case WorkContent:
                return new WorkContentViewHolder(itemView);
            // FirstAttendanceContent and AttendanceContent share one holder class, and each
            // inflates the layout that getLayout gives for its type.
            case FirstAttendanceContent:
                return new AttendanceContentViewHolder(itemView);
            case AttendanceContent:
                return new AttendanceContentViewHolder(itemView);
            case BlackoutContent:
                return new BlackoutContentViewHolder(itemView);
            case Holiday:
                return new HolidayViewHolder(itemView);
            // A type without a case returns null here, so each new AttendanceSummaryType in use
            // needs its own case.
            default:
                return null;
        }

    }

    @Override
    public void onBindViewHolder(BaseAttendanceSummaryViewHolder viewHolder, int position) {
        BaseAttendanceSummaryViewModel viewModel = mAttendanceSummaryViewModels.get(position);
        // Any exception from binding is printed and swallowed, so the list keeps running and the
        // failing row keeps whatever its holder last showed.
        try {
            viewHolder.bindViewModel(viewModel);
            viewHolder.bindUI(mLifecycleOwner);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mAttendanceSummaryViewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position's view type comes from its model, so rows of different kinds can share one
        // list.
        return mAttendanceSummaryViewModels.get(position).getType();
    }

    /**
     * Keeps the caller's list by reference and redraws all rows; a null list would throw from
     * getItemCount.
     */
    public void setContentViewModels(ArrayList<BaseAttendanceSummaryViewModel> attendanceContentViewModels) {
        mAttendanceSummaryViewModels = attendanceContentViewModels;
        notifyDataSetChanged();
    }
}
