/*
 * Shows one history list chosen by mType, loaded from the matching repository and filtered through
 * the search box. The list data lives in the HistoryViewModel shared by the activity. A fetch
 * stores the full list there, a search stores the query, and the adapter observes the list to
 * show. refreshList runs once during setup and again on each pull.
 */
package com.melrivel.personnel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.CTOTListAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.repository.GetOvertimeOrComptimeHistoryRepository;
import com.melrivel.personnel.repository.GetSubstituteHistoryRepository;
import com.melrivel.personnel.repository.GetSwitchHistoryRepository;
import com.melrivel.personnel.viewModel.HistoryViewModel;

import java.util.ArrayList;

/**
 * Lists the user's CT/OT, switch or substitute requests, by the type given, with pull-to-refresh
 * and text search through the activity-scoped HistoryViewModel.
 */
public class HistoryFragment extends Fragment {

    @BindView(R.id.fragment_title)
    TextView mTitle;

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * "CTOT", "Switch" or "Substitute".
     */
    private String mType;

    private HistoryViewModel mViewModel;

    /**
     * Public and empty so the framework can instantiate the fragment.
     */
    public HistoryFragment() {
    }

    /**
     * Must be called before onCreateView, because mType is read when the view is set up.
     */
    public void setType(String type) {
        this.mType = type;
    }

    public static HistoryFragment newInstance() {
        return new HistoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        // Activity scope means every HistoryFragment in the activity shares this view model.
        mViewModel = ViewModelProviders.of(getActivity()).get(HistoryViewModel.class);

        setupView();
        return view;
    }

    private void setupView() {
        // CTOT shows as CT/OT, and the other types show as given. A null type fails here.
        mTitle.setText(mType.equals("CTOT") ? "CT/OT" : mType);
        CTOTListAdapter adapter = new CTOTListAdapter(this, mType, new ArrayList<>());
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(adapter);

        // Resets the shared list so entries of another type are not shown, and searched, before the
        // fetch returns.
        mViewModel.setHistoryList(new ArrayList<>());
        // The adapter follows the list to show, which the view model exposes separately from the
        // history list set by fetches.
        mViewModel.getCTOTShowList().observe(getViewLifecycleOwner(), adapter::setCTOTList);

        refreshList();
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
    }

    public void refreshList() {
        // The indicator is turned on here so the first load shows it too, and both callbacks turn
        // it off.
        swipeRefreshLayout.setRefreshing(true);
        BaseApiResponseListener listener = new BaseApiResponseListener(getContext()) {
            @Override
            public void successCallBack(Object o) {
                BaseResponseData data = (BaseResponseData) o;
                // The response's data is stored as a raw list, and its element type is whatever
                // the repository parsed for this type.
                mViewModel.setHistoryList((ArrayList) data.getData());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(String error) {
                // Keeps the base listener's error handling before stopping the indicator.
                super.onFail(error);
                swipeRefreshLayout.setRefreshing(false);
            }
        };
        switch (mType) {
            case "CTOT":
                new GetOvertimeOrComptimeHistoryRepository(getContext()).getCTOTHistory(listener);
                break;
            case "Switch":
                new GetSwitchHistoryRepository(getContext()).getSwitchHistory(listener);
                break;
            case "Substitute":
                new GetSubstituteHistoryRepository(getContext()).getSubstituteHistory(listener);
                break;
        }
    }

    @OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChanged(CharSequence query) {
        mViewModel.setSearchText(query.toString());
    }
}
