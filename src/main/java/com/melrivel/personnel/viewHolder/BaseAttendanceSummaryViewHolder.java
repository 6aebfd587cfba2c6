package com.melrivel.personnel.viewHolder;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melrivel.personnel.viewModel.BaseAttendanceSummaryViewModel;

/**
 * Base for the rows of the attendance summary list: a row first takes its view model, then
 * observes it with the list's lifecycle owner.
 */
public abstract class BaseAttendanceSummaryViewHolder extends RecyclerView.ViewHolder {

    public BaseAttendanceSummaryViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Throws when the view model is not the kind this row shows.
     */
    public abstract void bindViewModel(BaseAttendanceSummaryViewModel attendanceSummaryViewModel) throws Exception;

    /**
     * Call only after bindViewModel, because subclasses observe the view model it stored.
     */
    public abstract void bindUI(LifecycleOwner lifecycleOwner);
}
