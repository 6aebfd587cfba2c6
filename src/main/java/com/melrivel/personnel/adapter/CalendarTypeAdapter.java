/*
 * Shows the calendar types from string resources as selectable tabs, marks the chosen one and
 * shows a count badge on the third entry. Names and ids come from two parallel resource arrays
 * that must share their order. The chosen name is kept in shared preferences, so the same tab is
 * marked when the adapter is built again. Tapping a type saves its name and id, then has the
 * current month view model cancel and redo its calendar, selected-day and badge loads.
 */
package com.melrivel.personnel.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.CurrentMonthViewModel;

public class CalendarTypeAdapter extends RecyclerView.Adapter<CalendarTypeAdapter.MyViewHolder> {

    private MainActivity mActivity;
    private String[] calendarTypeName;
    private String[] calendarTypeId;
    /**
     * There is one flag per type, at the same index as calendarTypeName.
     */
    private boolean[] isSelected;
    /**
     * Starts empty until setBadge is called. Both an empty value and "0" keep the badge hidden.
     */
    private String badge;

    public CalendarTypeAdapter(MainActivity activity) {
        mActivity = activity;
        calendarTypeName = mActivity.getResources().getStringArray(R.array.array_calendar_type_name);
        calendarTypeId = mActivity.getResources().getStringArray(R.array.array_calendar_type_id);
        isSelected = new boolean[calendarTypeName.length];
        badge="";
        resetIsSelected();
        initSelectType();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_list_item_calendar_type)
        TextView textView;
        @BindView(R.id.view_list_item_calendar_type)
        View viewSelected;
        @BindView(R.id.textView_otct_badge)
        TextView badge;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            TypeFaceUtil.setTextTypeFace(textView, "HelveticaNeue-Medium.ttf");
            TypeFaceUtil.setTextTypeFace(badge, "HelveticaNeue.ttf");
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_type, null));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        holder.textView.setText(calendarTypeName[position]);

        if (isSelected[position]) {
            holder.viewSelected.setVisibility(View.VISIBLE);
            // Disabling the label of the selected row means a tap on the current type does not
            // reload the calendar.
            holder.textView.setEnabled(false);
        } else {
            holder.viewSelected.setVisibility(View.GONE);
            holder.textView.setEnabled(true);
        }

        // For example, after setBadge("3") the third row (position 2) shows 3, and setBadge("0")
        // hides it again.
        if (position==2 && !badge.equalsIgnoreCase("") && !badge.equalsIgnoreCase("0")){
            holder.badge.setVisibility(View.VISIBLE);
            holder.badge.setText(badge);
        }else {
            holder.badge.setVisibility(View.GONE);
        }

        holder.textView.setOnClickListener(view -> {
            resetIsSelected();
            // All flags are cleared and one is set before the rebind, so the previous tab loses
            // its bar in the same pass.
            isSelected[holder.getAdapterPosition()] = true;
            notifyDataSetChanged();

            CurrentMonthViewModel currentMonthViewModel = ViewModelProviders.of(mActivity).get(CurrentMonthViewModel.class);
            // Any running load is cancelled before the new type is saved and the refreshes start.
            currentMonthViewModel.cancelRefreshCalendarData();
            SharedPreferenceUtil.putSharedPreferencesValue(mActivity.getApplicationContext(), "calendar_select_type_name", calendarTypeName[holder.getLayoutPosition()]);
            // This id is the value CalendarDateAdapter compares against "4" when it picks the
            // event mark colour.
            SharedPreferenceUtil.putSharedPreferencesValue(mActivity.getApplicationContext(), "calendar_select_type_id", calendarTypeId[holder.getLayoutPosition()]);
            currentMonthViewModel.refreshCalendarData(mActivity, true);
            currentMonthViewModel.refreshSelectDayCalendarData(mActivity);
            currentMonthViewModel.refreshOTCTBadge(mActivity);
        });
    }

    @Override
    public int getItemCount() {
        return calendarTypeName.length;
    }

    private void resetIsSelected() {
        for (int i = 0; i < isSelected.length; i++) {
            isSelected[i] = false;
        }
    }

    private void initSelectType() {
        SharedPreferences sharedPreferences = SharedPreferenceUtil.getSharedPreferences(mActivity.getApplicationContext());
        // Falls back to the first type name when nothing is stored. If the stored name matches no
        // entry, no row is marked.
        String selectType = sharedPreferences.getString("calendar_select_type_name", calendarTypeName[0]);
        for (int i = 0; i < calendarTypeName.length; i++) {
            if (calendarTypeName[i].equals(selectType)) {
                isSelected[i] = true;
            }
        }
    }

    public void setBadge(String count) {
        this.badge=count;
        // Only the badge row is rebound, not the whole list.
        notifyItemChanged(2);
    }
}
