/*
 * Shows one month as a calendar page from a NextMonthViewModel shared through the host activity,
 * using the same layout as LastMonthFragment. onCreateView binds the views, then fetches the
 * ViewModel, then wires the views, because setupView observes the ViewModel. The label shows month
 * and year, one seven-column grid holds weekday headings, and another holds the days the ViewModel
 * emits. Observers are bound to the view's lifecycle, and the bound fields are let go in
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
import com.melrivel.personnel.viewModel.NextMonthViewModel;

import java.util.ArrayList;

public class NextMonthFragment extends Fragment {

    private NextMonthViewModel nextMonthViewModel;

    @BindView(R.id.textView_month_fragment)
    TextView textView;

    @BindView(R.id.recyclerView_week_month_fragment)
    RecyclerView recyclerViewWeek;

    @BindView(R.id.recyclerView_day_month_fragment)
    RecyclerView recyclerViewDay;

    private Unbinder mUnbinder;

    /**
     * Re-creation of a fragment goes through this no-argument constructor, so it must remain.
     */
    public NextMonthFragment() {

    }

    public static NextMonthFragment newInstance() {
        return new NextMonthFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        // Holding the Unbinder lets onDestroyView null the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        initViewModel();
        setupView();
        return view;
    }

    private void initViewModel() {
        // Getting it from the activity's provider hands every fragment of that activity the same
        // instance, which keeps its data across view re-creation.
        nextMonthViewModel = ViewModelProviders.of(getActivity()).get(NextMonthViewModel.class);
    }

    private void setupView() {
        setupTextView();
        setupRecyclerViewWeek();
        setupRecyclerViewDate();
    }

    private void setupTextView() {
        TypeFaceUtil.setTextTypeFace(textView, "HelveticaNeue-Medium.ttf");
        // Only a year emission updates the label, with the month read at that time. A month of
        // "April" and a year of "2021" give "APRIL  2021".
        nextMonthViewModel.getYear().observe(getViewLifecycleOwner(), s -> {
            if (s == null) return;
            s = nextMonthViewModel.getMonth().getValue() + "  " + s;
            textView.setText(s.toUpperCase());
        });
    }

    private void setupRecyclerViewWeek() {
        CalendarWeekAdapter weekAdapter = new CalendarWeekAdapter(getContext());
        // One column per day of a seven-day week.
        recyclerViewWeek.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewWeek.setAdapter(weekAdapter);
    }

    private void setupRecyclerViewDate() {
        // The cast needs a MainActivity host. The adapter starts with an empty list and receives
        // false, the opposite of LastMonthFragment.
        CalendarDateAdapter adapter = new CalendarDateAdapter((MainActivity) getActivity(), new ArrayList<>(), false);
        recyclerViewDay.setLayoutManager(new GridLayoutManager(getContext(), 7));
        recyclerViewDay.setAdapter(adapter);
        nextMonthViewModel.getListCalendarModel().observe(getViewLifecycleOwner(), arrayList -> {
            // A null emission keeps the current days.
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
