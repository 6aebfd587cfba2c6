/*
 * Shows one month's title, weekday header and day grid, all driven by the activity-scoped
 * CurrentMonthViewModel. onCreateView binds the views and wires observers tied to the view
 * lifecycle. Those observers stop when the view is destroyed and are not duplicated when it is
 * recreated. The day adapter is refilled whenever the view model publishes a new list of days.
 */
package com.melrivel.personnel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.adapter.CalendarDateAdapter;
import com.melrivel.personnel.adapter.CalendarWeekAdapter;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.CurrentMonthViewModel;

import java.util.ArrayList;

/**
 * Calendar grid for the month being shown, the middle page of the calendar pager. Its days are the
 * ones that react to taps.
 */
public class CurrentMonthFragment extends Fragment {

    private CurrentMonthViewModel currentMonthViewModel;

    @BindView(R.id.textView_month_fragment)
    TextView textView;

    @BindView(R.id.recyclerView_week_month_fragment)
    RecyclerView recyclerViewWeek;

    @BindView(R.id.recyclerView_day_month_fragment)
    RecyclerView recyclerViewDay;

    /**
     * Kept public and empty because the framework recreates fragments through it.
     */
    public CurrentMonthFragment() {

    }

    public static CurrentMonthFragment newInstance() {
        return new CurrentMonthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        ButterKnife.bind(this, view);

        // Scoped to the activity, so the calendar fragment loads the month this grid shows.
        currentMonthViewModel = ViewModelProviders.of(getActivity()).get(CurrentMonthViewModel.class);
        setupTextView();
        setupRecyclerViewWeek();
        setupRecyclerViewDate();
        return view;
    }

    private void setupTextView() {
        TypeFaceUtil.setTextTypeFace(textView, "HelveticaNeue-Medium.ttf");
        // Only the year is observed, and the month is read from its current value. The month must
        // therefore be set no later than the year for the title to match. A month of June gives
        // "JUNE  " followed by the year, with two spaces between them.
        currentMonthViewModel.getYear().observe(getViewLifecycleOwner(), s -> {
            if (s == null) return;
            s = currentMonthViewModel.getMonth().getValue() + "  " + s;
            textView.setText(s.toUpperCase());
        });
    }

    private void setupRecyclerViewWeek() {
        CalendarWeekAdapter weekAdapter = new CalendarWeekAdapter(getContext());
        // Seven columns, one per weekday.
        recyclerViewWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewWeek.setAdapter(weekAdapter);
    }

    private void setupRecyclerViewDate() {
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        CalendarDateAdapter adapter = new CalendarDateAdapter((MainActivity) getActivity(), new ArrayList<>(), true);
        recyclerViewDay.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewDay.setAdapter(adapter);
        currentMonthViewModel.getListCalendarModel().observe(getViewLifecycleOwner(), arrayList -> {
            // A null list is ignored, so the grid keeps its previous days.
            if (arrayList == null) return;
            adapter.setArrayList(arrayList);
        });
    }
}
