/*
 * Shows leave time blocks as selectable rows and keeps each row's highlight in step with a shared
 * LeaveTimeBlockService that records which schedule models are chosen. Callers supply a list of
 * view models, and onBindViewHolder pairs each recycled holder with the model at its position
 * before bindUI fills in the text and picks colors by asking the service. A tap toggles the
 * block's entry in the service and recolors the row at once. In SINGLE_SELECT mode the tap first
 * clears the service and redraws every row, so only the tapped block stays highlighted.
 */
package com.melrivel.personnel.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.personnel.R;
import com.melrivel.personnel.service.LeaveTimeBlockService;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.util.ArrayList;

public class LeaveTimeBulletinAdapter extends RecyclerView.Adapter<LeaveTimeBulletinAdapter.LeaveTimeBlockViewHolder> {
    /**
     * Used to inflate rows and to fetch the background drawables in the click handler; bindUI uses
     * the activity passed to it instead.
     */
    private AppCompatActivity mLifecycleActivity;

    /**
     * Starts empty so getItemCount returns 0 before any list is set; both setters store the
     * caller's list object itself rather than a copy.
     */
    private ArrayList<LeaveTimeBlockViewModel> mLeaveTimeBlockViewModels = new ArrayList<>();

    /**
     * Holds the selection state. Binding and clicks both ask it rather than the view model's own
     * selected flag.
     */
    private LeaveTimeBlockService mLeaveTimeBlockService;

    public LeaveTimeBulletinAdapter(AppCompatActivity lifecycleActivity, LeaveTimeBlockService leaveTimeBlockService) {
        mLifecycleActivity = lifecycleActivity;
        mLeaveTimeBlockService = leaveTimeBlockService;
    }

    @Override
    public LeaveTimeBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params are resolved.
        View leaveTimeBlockView = mLifecycleActivity.getLayoutInflater().inflate(R.layout.recycler_view_add_leave_time_block, parent, false);

        return new LeaveTimeBlockViewHolder(leaveTimeBlockView);
    }

    @Override
    public void onBindViewHolder(LeaveTimeBlockViewHolder holder, int position) {
        // The model has to be set before bindUI, which reads every field from it.
        holder.setLeaveTimeBlockViewModel(mLeaveTimeBlockViewModels.get(position));
        holder.bindUI(mLifecycleActivity);
    }

    public void setLeaveTimeBlockViewModels(ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModels) {
        mLeaveTimeBlockViewModels = leaveTimeBlockViewModels;
        // Rebinds every row, so text and selection colors are refreshed for the new list.
        notifyDataSetChanged();
    }

    public ArrayList<LeaveTimeBlockViewModel> getLeaveTimeBlockViewModels() {
        return mLeaveTimeBlockViewModels;
    }

    /**
     * Swaps the data without telling RecyclerView, so rows on screen keep their old content until
     * something else triggers a rebind.
     */
    public void setLeaveTimeBlockViewModelsWithoutUIUpdate(ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModels) {
        mLeaveTimeBlockViewModels = leaveTimeBlockViewModels;
    }

    @Override
    public int getItemCount() {
        return mLeaveTimeBlockViewModels.size();
    }

    /**
     * Not static, so the holder can reach the adapter's service, activity and notifyDataSetChanged
     * from its click handler.
     */
    class LeaveTimeBlockViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.leave_block)
        LinearLayout mLeaveBlockLinearLayout;

        @BindView(R.id.date_of_leave_block)
        FontTextView mDateOfLeaveBlockTextView;

        @BindView(R.id.from_time_of_leave_block)
        FontTextView mFromTimeOfLeaveBlockTextView;

        @BindView(R.id.to_time_of_leave_block)
        FontTextView mToTimeOfLeaveBlockTextView;

        @BindView(R.id.dash_time_of_leave_block)
        FontTextView mDashTimeOfLeaveBlockTextView;

        @BindView(R.id.overnight_day)
        FontTextView mOvernightDayTextView;

        private LeaveTimeBlockViewModel mLeaveTimeBlockViewModel;

        public LeaveTimeBlockViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields and wires the @OnClick handler; this must happen before
            // bindUI touches any view.
            ButterKnife.bind(this, itemView);
        }

        public void setLeaveTimeBlockViewModel(LeaveTimeBlockViewModel leaveTimeBlockViewModel) {
            mLeaveTimeBlockViewModel = leaveTimeBlockViewModel;
        }

        public void bindUI(AppCompatActivity appCompatActivity) {
            mDateOfLeaveBlockTextView.setText(mLeaveTimeBlockViewModel.getDate());
            mFromTimeOfLeaveBlockTextView.setText(mLeaveTimeBlockViewModel.getFromTime());
            mToTimeOfLeaveBlockTextView.setText(mLeaveTimeBlockViewModel.getToTime());
            mOvernightDayTextView.setText(mLeaveTimeBlockViewModel.getOvernightDay());

            // Colors come from the service each time, so a recycled holder never keeps the
            // previous block's look. A selected block gets the selected background with dark grey
            // text; any other block gets the unselected background with white text.
            if (mLeaveTimeBlockService.isSelected(mLeaveTimeBlockViewModel.getLeaveScheduleModel())) {
                mLeaveBlockLinearLayout.setBackground(appCompatActivity.getDrawable(R.drawable.leave_block_selected_background));
                mDateOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mFromTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mToTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mOvernightDayTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mDashTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
            } else {
                mLeaveBlockLinearLayout.setBackground(appCompatActivity.getDrawable(R.drawable.leave_block_unselected_background));
                mDateOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mFromTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mToTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mOvernightDayTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mDashTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

        @OnClick(R.id.leave_block)
        public void onClickLeaveBlock(View view) {
            // Highlight, membership and the view model's flag follow the service's record. A block
            // not yet in the service is added; one already in it is removed.
            if (mLeaveTimeBlockService.isSelected(mLeaveTimeBlockViewModel.getLeaveScheduleModel()) == false) {
                mLeaveTimeBlockViewModel.setSelected(true);
                mLeaveBlockLinearLayout.setBackground(mLifecycleActivity.getDrawable(R.drawable.leave_block_selected_background));
                mDateOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mFromTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mToTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mOvernightDayTextView.setTextColor(Color.parseColor("#4A4A4A"));
                mDashTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#4A4A4A"));

                // clear() drops every other chosen block, and notifyDataSetChanged makes the other
                // rows redraw unselected. The rebind runs on a later layout pass, after the add
                // below, so the tapped row redraws as selected.
                if (mLeaveTimeBlockService.getType().equalsIgnoreCase("SINGLE_SELECT")) {
                    mLeaveTimeBlockService.getLeaveScheduleModelDictionary().clear();
                    notifyDataSetChanged();
                }

                mLeaveTimeBlockService.addLeaveScheduleModel(mLeaveTimeBlockViewModel.getLeaveScheduleModel());
            } else {
                // In SINGLE_SELECT mode a chosen block can't be unchosen by tapping it again.
                if (mLeaveTimeBlockService.getType().equalsIgnoreCase("SINGLE_SELECT")) {
                    return;
                }
                // The view model's flag is turned off only on this multi-select path; the
                // single-select branch above returned before reaching it.
                mLeaveTimeBlockViewModel.setSelected(false);

                mLeaveBlockLinearLayout.setBackground(mLifecycleActivity.getDrawable(R.drawable.leave_block_unselected_background));
                mDateOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mFromTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mToTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mOvernightDayTextView.setTextColor(Color.parseColor("#FFFFFF"));
                mDashTimeOfLeaveBlockTextView.setTextColor(Color.parseColor("#FFFFFF"));

                mLeaveTimeBlockService.removeLeaveScheduleModel(mLeaveTimeBlockViewModel.getLeaveScheduleModel());
                // Reset runs only after removal, so the service removes the model while it is
                // still unchanged.
                mLeaveTimeBlockViewModel.getLeaveScheduleModel().reset();
            }
        }
    }
}
