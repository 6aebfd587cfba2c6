/*
 * Shows the absence screen with two tabs, a searchable absence list and a per-leave-type summary,
 * all fed by LiveData in an AbsenceViewModel scoped to the host activity. onCreateView binds views
 * with ButterKnife, fetches the view model, then each setup method attaches observers to the view
 * lifecycle. A null LiveData value starts the first load, while pull-to-refresh, a RESULT_OK from
 * the detail screen and a spinner choice start reloads. The search text and the chosen leave type
 * name and id are kept in shared preferences and restored whenever the view is rebuilt.
 */
package com.melrivel.personnel.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.adapter.AbsenceListAdapter;
import com.melrivel.personnel.adapter.AbsenceSummaryAdapter;
import com.melrivel.personnel.category.FontName;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.AbsenceViewModel;

import java.util.ArrayList;

public class AbsenceFragment extends Fragment {

    public static final String IS_REFRESH = "is_refresh";
    /**
     * Request code the detail screen must be started with for its RESULT_OK to reload the list in
     * onActivityResult.
     */
    public static final int ABSENCE_DETAIL = 1;

    private AbsenceViewModel absenceViewModel;

    public static AbsenceFragment newInstance() {
        return new AbsenceFragment();
    }

    @BindView(R.id.relativeLayout_absence_fragment_list) RelativeLayout relativeLayoutList;
    @BindView(R.id.relativeLayout_absence_fragment_summary) RelativeLayout relativeLayoutSummary;
    @BindView(R.id.textView_absence_fragment_list) TextView textViewList;
    @BindView(R.id.textView_absence_fragment_summary) TextView textViewSummary;
    @BindView(R.id.spinner_absence_fragment) Spinner spinnerType;
    @BindView(R.id.recyclerView_absence_fragment_list) RecyclerView recyclerViewList;
    @BindView(R.id.recyclerView_absence_fragment_summary) RecyclerView recyclerViewSummary;
    @BindView(R.id.swipeRefreshLayout_absence_fragment) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textView_absence_fragment_last_year) TextView textViewLastYear;
    @BindView(R.id.textView_absence_fragment_current_year) TextView textViewCurrentYear;
    @BindView(R.id.textView_absence_fragment_total) TextView textViewTotal;
    @BindView(R.id.editText_absence_fragment_search) EditText editText;

    @BindView(R.id.textView_absence_fragment_title) TextView textViewTitle;
    @BindView(R.id.textView_absence_fragment_earned) TextView textViewEarned;
    @BindView(R.id.textView_absence_fragment_used) TextView textViewUsed;
    @BindView(R.id.textView_absence_fragment_balance) TextView textViewBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_absence, container, false);
        // Views must be bound before setupView touches them, and the view model must exist before
        // setupView registers its observers.
        ButterKnife.bind(this, view);
        initViewModel();
        setupView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initViewModel() {
        // Scoped to the activity, so the view model and its data outlive this fragment's view and
        // are shared with anything else in that activity asking for AbsenceViewModel.
        absenceViewModel = ViewModelProviders.of(getActivity()).get(AbsenceViewModel.class);
    }

    private void setupView() {
        setupTab();
        setupRecyclerViewList();
        setupRecyclerViewSummary();
        setupSpinner();
        setupTextView();
        setupSwipeRefreshLayout();
        setupTextViewTypeFace();
    }

    /**
     * Tab clicks only change the view model's value; the observer in setupTab switches the views.
     */
    @OnClick(R.id.textView_absence_fragment_list)
    public void onClickList() {
        absenceViewModel.setAbsenceTab(AbsenceViewModel.TAB_LIST);
    }

    @OnClick(R.id.textView_absence_fragment_summary)
    public void onClickSummary() {
        absenceViewModel.setAbsenceTab(AbsenceViewModel.TAB_SUMMARY);
    }

    private void setupTab() {
        // Observing with the view lifecycle drops these observers when the view is destroyed, so a
        // rebuilt view does not pile up duplicates.
        absenceViewModel.getAbsenceTab().observe(getViewLifecycleOwner(), (selectedTabPosition) -> {

            // A tab value never set counts as the list tab, so the list is shown first.
            if (selectedTabPosition == null) {
                selectedTabPosition = AbsenceViewModel.TAB_LIST;
            }

            if (selectedTabPosition == AbsenceViewModel.TAB_LIST) {
                relativeLayoutList.setVisibility(View.VISIBLE);
                relativeLayoutSummary.setVisibility(View.GONE);
                // The label of the tab showing is disabled, so tapping it again does nothing.
                textViewList.setEnabled(false);
                textViewSummary.setEnabled(true);
                textViewList.setBackgroundResource(R.drawable.absence_fragment_tab_list_selected);
                textViewSummary.setBackgroundResource(R.drawable.absence_fragment_tab_summary);
            } else if (selectedTabPosition == AbsenceViewModel.TAB_SUMMARY) {
                relativeLayoutList.setVisibility(View.GONE);
                relativeLayoutSummary.setVisibility(View.VISIBLE);
                textViewList.setEnabled(true);
                textViewSummary.setEnabled(false);
                textViewList.setBackgroundResource(R.drawable.absence_fragment_tab_list);
                textViewSummary.setBackgroundResource(R.drawable.absence_fragment_tab_summary_selected);
            }
        });
    }

    private void setupRecyclerViewList() {
        AbsenceListAdapter adapter = new AbsenceListAdapter(this, new ArrayList<>());
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewList.setAdapter(adapter);
        // Three cases: null means nothing has been loaded, so a first load is asked for with true
        // and the refresh flag is cleared; a set refresh flag asks for a reload with false and
        // shows the spinner; otherwise the list is final and handed to the adapter. The flag is
        // cleared after each request, so the next value to arrive with the flag clear is
        // displayed.
        absenceViewModel.getListAbsenceList().observe(getViewLifecycleOwner(), absenceList -> {
            if (absenceList == null) {
                absenceViewModel.refreshAbsenceList(getActivity(), true);
                absenceViewModel.setIsRefresh(false);
            } else if (absenceViewModel.isRefresh().getValue()) {
                absenceViewModel.refreshAbsenceList(getActivity(), false);
                swipeRefreshLayout.setRefreshing(true);
                absenceViewModel.setIsRefresh(false);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                adapter.setAbsenceList(absenceList);
            }
        });
    }

    private void setupRecyclerViewSummary() {
        AbsenceSummaryAdapter adapter = new AbsenceSummaryAdapter(
                (MainActivity) getActivity(),
                new ArrayList<>()
        );
        recyclerViewSummary.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewSummary.setAdapter(adapter);
        // A null summary leaves the adapter's current rows in place; summary loads are started
        // from the spinner selection, not from here.
        absenceViewModel.getListAbsenceSummary().observe(getViewLifecycleOwner(), absenceSummary -> {
            if (absenceSummary == null) {
                return;
            } else {
                adapter.setAbsenceSummary(absenceSummary);
            }
        });
    }

    private void setupSpinner() {
        TypedValue outValue = new TypedValue();
        // Resolved once so that drop-down rows other than the saved type get the theme's standard
        // touch background.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        absenceViewModel.getListSpinnerType().observe(getViewLifecycleOwner(), new Observer<ArrayList<CharSequence>>() {
            @Override
            public void onChanged(ArrayList<CharSequence> items) {
                // No leave types yet, so loading is requested and this observer builds the adapter
                // once the list is set.
                if (items == null) {
                    absenceViewModel.refreshAbsenceLeaveType(getActivity());
                    return;
                }
                ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
                        getContext(),
                        R.layout.spinner_item_type_header,
                        items
                ) {
                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                        // Each row is compared with the saved type name read at draw time, so the
                        // highlight follows the latest choice; e.g. if "Sick" is saved, only the
                        // "Sick" row gets the highlight colour.
                        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                        String leaveTypeName = SharedPreferenceUtil.getSharedPreferences(getContext())
                                .getString("absence_select_leave_type_name", "");
                        if (view.getText().equals(leaveTypeName)) {
                            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorSpinnerAbsenceTypeSelect));
                        } else {
                            view.setBackgroundResource(outValue.resourceId);
                        }
                        return view;
                    }
                };
                // The closed spinner uses spinner_item_type_header and the open rows use
                // spinner_item_type.
                adapter.setDropDownViewResource(R.layout.spinner_item_type);
                spinnerType.setAdapter(adapter);
                // Offset by the spinner's height so the list opens below the spinner instead of
                // covering it.
                spinnerType.setDropDownVerticalOffset(getResources().getDimensionPixelOffset(R.dimen.fragment_absence_spinner_height));
                // A new adapter is built on every change to the type list, so the saved name is
                // applied again each time to keep the user's choice.
                String selectedTypeName = SharedPreferenceUtil.getSharedPreferences(getContext())
                        .getString("absence_select_leave_type_name", "");
                if (!selectedTypeName.equals("")) {
                    setSpinnerDefaultValue(selectedTypeName, spinnerType, adapter);
                }
            }
        });
    }

    private void setupTextView() {
        absenceViewModel.getAbsenceLastYear().observe(getViewLifecycleOwner(), (value) -> {
            // Each value is shown as hours, e.g. a value of 8 shows "8 h".
            textViewLastYear.setText(value + " h");
        });
        absenceViewModel.getAbsenceCurrentYear().observe(getViewLifecycleOwner(), (value) -> {
            textViewCurrentYear.setText(value + " h");
        });
        absenceViewModel.getAbsenceTotal().observe(getViewLifecycleOwner(), (value) -> {
            textViewTotal.setText(value + " h");
        });

        // Setting the saved text fires onSearchTextChanged, which passes it to the view model and
        // saves it again.
        String absenceSearchText = SharedPreferenceUtil.getSharedPreferences(getContext())
                .getString("absence_search_text", "");
        if (!absenceSearchText.equals("")) {
            editText.setText(absenceSearchText);
        }
    }

    private void setupSwipeRefreshLayout() {
        // Reloads with false as the second argument, as the reload branch and onActivityResult do;
        // only the first load passes true.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            absenceViewModel.refreshAbsenceList(getActivity(), false);
        });
    }

    private void setupTextViewTypeFace() {
        TypeFaceUtil.setTextTypeFace(textViewTitle, FontName.HelveticaNeue_Medium.getFileName());
        TypeFaceUtil.setTextTypeFace(textViewList, FontName.HelveticaNeue_Medium.getFileName());
        TypeFaceUtil.setTextTypeFace(textViewSummary, FontName.HelveticaNeue_Medium.getFileName());
        TypeFaceUtil.setTextTypeFace(textViewEarned, FontName.HelveticaNeue.getFileName());
        TypeFaceUtil.setTextTypeFace(textViewUsed, FontName.HelveticaNeue.getFileName());
        TypeFaceUtil.setTextTypeFace(textViewBalance, FontName.HelveticaNeue.getFileName());
    }

    private void setSpinnerDefaultValue(String defaultValue, Spinner spinner, ArrayAdapter<CharSequence> adapter) {
        // getPosition compares the name with each item using equals; -1 means the saved name is
        // not among the current items, and the spinner keeps its current selection.
        int position = adapter.getPosition(defaultValue);
        if(position != -1){
            spinner.setSelection(position);
        }
    }

    /**
     * Public so code outside this fragment can open the type drop-down.
     */
    public void openSpinner() {
        spinnerType.performClick();
    }

    /**
     * Runs on every keystroke: the view model gets the new text and the preference is overwritten,
     * so the search is restored when the view is rebuilt.
     */
    @OnTextChanged(value = R.id.editText_absence_fragment_search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChanged(CharSequence c) {
        absenceViewModel.setSearchText(c.toString());
        SharedPreferenceUtil.putSharedPreferencesValue(
                getContext(),
                "absence_search_text",
                c.toString()
        );
    }

    @OnItemSelected(R.id.spinner_absence_fragment)
    public void onSelectedAbsenceType(AdapterView<?> parent, View view, int position) {
        // The id comes from the view model's lookup by name; both are saved before the summary is
        // requested, and the name is what the drop-down highlight and the restore in setupSpinner
        // read back.
        String leaveTypeName = parent.getItemAtPosition(position).toString();
        String leaveTypeId = absenceViewModel.getTypeIdByName(leaveTypeName);

        SharedPreferenceUtil.putSharedPreferencesValue(
                getContext(),
                "absence_select_leave_type_id",
                leaveTypeId
        );

        SharedPreferenceUtil.putSharedPreferencesValue(
                getContext(),
                "absence_select_leave_type_name",
                leaveTypeName);

        absenceViewModel.refreshAbsenceSummary(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code ABSENCE_DETAIL reloads; the spinner is shown at once
        // and cleared when the list observer next displays data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ABSENCE_DETAIL:
                    swipeRefreshLayout.setRefreshing(true);
                    absenceViewModel.refreshAbsenceList(getActivity(), false);
                    break;
                default:
                    break;
            }
        }
    }
}
