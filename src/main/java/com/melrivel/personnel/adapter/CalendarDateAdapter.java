/*
 * Fills a grid of calendar day cells from a list of CalendarModel and turns taps on days of the
 * shown month into a shared day selection. The current, next and last month view models are taken
 * from the activity scope, so every other user of that activity shares them. A tap marks the day
 * in the current month model, clears the selection in the other two, stores the day in shared
 * preferences and passes that day's CalendarData to the attendance summary view model. Cells that
 * belong to neighbouring months are drawn dimmed and ignore taps.
 */
package com.melrivel.personnel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.factory.viewModelProvider.AttendanceSummaryViewModelFactory;
import com.melrivel.personnel.model.localmodel.CalendarModel;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.util.CalendarUtil;
import com.melrivel.personnel.viewModel.AttendanceSummaryViewModel;
import com.melrivel.personnel.viewModel.CurrentMonthViewModel;
import com.melrivel.personnel.viewModel.LastMonthViewModel;
import com.melrivel.personnel.viewModel.NextMonthViewModel;

import java.util.ArrayList;

public class CalendarDateAdapter extends RecyclerView.Adapter<CalendarDateAdapter.MyViewHolder> {

    private MainActivity activity;
    private ArrayList<CalendarModel> arrayList;
    /**
     * Only adapters built with this flag set attach tap listeners. Otherwise the cells just show
     * their marks.
     */
    private boolean isCurrentMonthFragment;

    private CurrentMonthViewModel currentMonthViewModel;
    private NextMonthViewModel nextMonthViewModel;
    private LastMonthViewModel lastMonthViewModel;

    public CalendarDateAdapter(MainActivity activity, ArrayList<CalendarModel> arrayList, boolean isCurrentMonthFragment) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.isCurrentMonthFragment = isCurrentMonthFragment;

        // These are scoped to the activity rather than a fragment, so all month pages see the same
        // instances. That is how a selection made here can be cleared in the other months.
        currentMonthViewModel = ViewModelProviders.of(activity).get(CurrentMonthViewModel.class);
        nextMonthViewModel = ViewModelProviders.of(activity).get(NextMonthViewModel.class);
        lastMonthViewModel = ViewModelProviders.of(activity).get(LastMonthViewModel.class);
    }

    /**
     * Swaps the list reference and asks for a full rebind, since no per-item change information is
     * available.
     */
    public void setArrayList(ArrayList<CalendarModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relativeLayout_list_item_calendar_date)
        RelativeLayout relativeLayout;
        @BindView(R.id.textView_list_item_calendar_date)
        TextView textViewDate;
        @BindView(R.id.imageView_list_item_calendar_date_blackout)
        ImageView imageViewBlackout;
        @BindView(R.id.imageView_list_item_calendar_date_event)
        ImageView imageViewEvent;
        @BindView(R.id.imageView_list_item_calendar_date_holiday)
        ImageView imageViewHoliday;
        @BindView(R.id.imageView_list_item_calendar_date_selected_day)
        ImageView imageViewSelectedDay;
        @BindView(R.id.imageView_list_item_calendar_date_today)
        ImageView imageViewToday;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_date, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        final CalendarModel calendarModel = arrayList.get(position);
        holder.textViewDate.setText(calendarModel.getDate());
        // White is set first on every bind because a recycled holder may still carry the dimmed
        // colour of a cell from another month.
        holder.textViewDate.setTextColor(ContextCompat.getColor(activity, R.color.colorTextWhite));

        // Each indicator is set explicitly to visible or gone, because holders are reused between
        // cells and would otherwise keep old marks.
        if (calendarModel.isCurrentMonth()) {
            if (calendarModel.hasEvent()) {
                holder.imageViewEvent.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewEvent.setVisibility(View.GONE);
            }

            if (calendarModel.hasBlackout()) {
                holder.imageViewBlackout.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewBlackout.setVisibility(View.GONE);
            }

            if (calendarModel.hasHoliday()) {
                holder.imageViewHoliday.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewHoliday.setVisibility(View.GONE);
            }

            if (calendarModel.isToday()) {
                holder.imageViewToday.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewToday.setVisibility(View.GONE);
            }

            if (calendarModel.isSelected()) {
                holder.imageViewSelectedDay.setVisibility(View.VISIBLE);
                // Disabling the selected cell makes a tap on the day that is already selected do
                // nothing. The listener's work therefore runs only when the chosen day changes.
                holder.relativeLayout.setEnabled(false);
            } else {
                holder.imageViewSelectedDay.setVisibility(View.GONE);
                holder.relativeLayout.setEnabled(true);
            }

            if (isCurrentMonthFragment) {
                holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The layout position doubles as an index into the current month view
                        // model's calendar list, so this adapter's list must have the same order
                        // and length. For example, tapping the tenth cell (position 9) selects,
                        // stores and forwards element 9 of that list.
                        currentMonthViewModel.setSelectedDate(holder.getLayoutPosition());
                        nextMonthViewModel.resetSelectedDate();
                        lastMonthViewModel.resetSelectedDate();
                        // The date is saved under the key selected_day after
                        // CalendarUtil.removeHMSDateString strips its hour, minute and second
                        // part.
                        SharedPreferenceUtil.putSharedPreferencesValue(activity.getApplicationContext(), "selected_day",
                                CalendarUtil.removeHMSDateString(currentMonthViewModel.getListCalendarData().getValue().get(holder.getLayoutPosition()).getDate()));

                        // A new factory is built on each tap, but ViewModelProviders returns the
                        // existing activity-scoped AttendanceSummaryViewModel if one already
                        // exists.
                        AttendanceSummaryViewModelFactory factory = new AttendanceSummaryViewModelFactory(activity);
                        ViewModelProviders.of(activity, factory).get(AttendanceSummaryViewModel.class).setContentViewModels(currentMonthViewModel.getListCalendarData().getValue().get(holder.getLayoutPosition()));
                    }
                });
            }

            // The event mark takes the overtime colour only when the calendar type id saved by
            // CalendarTypeAdapter equals "4" (ignoring case) and the day is a future event. Any
            // other saved id, or none, gives the non-overtime colour.
            if (SharedPreferenceUtil.getSharedPreferences(activity).getString("calendar_select_type_id", "").equalsIgnoreCase("4")
                    && calendarModel.isFutureEvent()) {
                holder.imageViewEvent.setColorFilter(ContextCompat.getColor(activity, R.color.colorOvertimeCalendarMark));
            } else {
                holder.imageViewEvent.setColorFilter(ContextCompat.getColor(activity, R.color.colorNonOvertimeCalendarMark));
            }
        } else {
            // Days outside the shown month get dimmed text, no marks and no tap listener. Clearing
            // the listener also removes one left over from a recycled current-month cell.
            holder.textViewDate.setTextColor(ContextCompat.getColor(activity, R.color.colorText40alphaWhite));
            holder.imageViewBlackout.setVisibility(View.GONE);
            holder.imageViewEvent.setVisibility(View.GONE);
            holder.imageViewHoliday.setVisibility(View.GONE);
            holder.imageViewToday.setVisibility(View.GONE);
            holder.imageViewSelectedDay.setVisibility(View.GONE);
            holder.relativeLayout.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
