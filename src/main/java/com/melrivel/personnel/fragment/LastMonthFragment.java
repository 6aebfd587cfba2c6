/*
 * Shows one month as a calendar page, fed by a LastMonthViewModel scoped to the host activity.
 * onCreateView inflates the shared month layout, binds its views and gets the ViewModel before
 * wiring the views, since setupView observes the ViewModel. A label shows month and year, and a
 * seven-column grid shows weekday headings. A second seven-column grid shows the days the
 * ViewModel publishes. Observers follow the view's lifecycle, and the bindings are released in
 * onDestroyView.
 */
package com.melrivel.personnel.fragment;

import android.content.Context;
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
import butterknife.Unbinder;

import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.adapter.CalendarDateAdapter;
import com.melrivel.personnel.adapter.CalendarWeekAdapter;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.LastMonthViewModel;

import java.util.ArrayList;

public class LastMonthFragment extends Fragment {

    private LastMonthViewModel lastMonthViewModel;

    @BindView(R.id.textView_month_fragment)
    TextView textView;

    @BindView(R.id.recyclerView_week_month_fragment)
    RecyclerView recyclerViewWeek;

    @BindView(R.id.recyclerView_day_month_fragment)
    RecyclerView recyclerViewDay;

    private Unbinder mUnbinder;

    /**
     * Fragments are re-created through this no-argument constructor, so it has to stay.
     */
    public LastMonthFragment() {

    }

    public static LastMonthFragment newInstance() {
        return new LastMonthFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        mUnbinder = ButterKnife.bind(this, view);

        initViewModel();
        setupView();
        return view;
    }

    private void initViewModel() {
        // Scoped to the activity, so each fragment of that activity asking for this class gets the
        // same instance, and its data outlives this view.
        lastMonthViewModel = ViewModelProviders.of(getActivity()).get(LastMonthViewModel.class);
    }

    private void setupView() {
        setupTextView();
        setupRecyclerViewWeek();
        setupRecyclerViewDate();
    }

    private void setupTextView() {
        TypeFaceUtil.setTextTypeFace(textView, "HelveticaNeue-Medium.ttf");
        // The label changes only when the year emits, and the month is read at that moment. With
        // year "2020" and month "March", the label is "MARCH  2020", with two spaces.
        lastMonthViewModel.getYear().observe(getViewLifecycleOwner(), s -> {
            if (s == null) return;
            s = lastMonthViewModel.getMonth().getValue() + "  " + s;
            textView.setText(s.toUpperCase());
        });
    }

    private void setupRecyclerViewWeek() {
        CalendarWeekAdapter weekAdapter = new CalendarWeekAdapter(getContext());
        // Seven columns, so each row holds one week.
        recyclerViewWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewWeek.setAdapter(weekAdapter);
    }

    private void setupRecyclerViewDate() {
        // The host must be a MainActivity or this cast throws. The adapter starts empty and gets
        // true here, where NextMonthFragment passes false.
        CalendarDateAdapter adapter = new CalendarDateAdapter((MainActivity) getActivity(), new ArrayList<>(), true);
        recyclerViewDay.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewDay.setAdapter(adapter);
        lastMonthViewModel.getListCalendarModel().observe(getViewLifecycleOwner(), arrayList -> {
            // A null list leaves the grid showing what it had.
            if (arrayList == null) return;
            adapter.setArrayList(arrayList);
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * The pager destroys this view when the page leaves its reach and keeps the fragment, so the
     * bound views are let go here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
