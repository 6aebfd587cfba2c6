/*
 * Lists notifications with pull-to-refresh and a search field, through a HistoryViewModel shared
 * by the host activity. On view creation it empties the ViewModel's notification list, observes
 * the list the ViewModel offers for display, and starts a network fetch whose result goes back
 * into the ViewModel. The adapter therefore changes only through that observer. Refreshing and
 * typing in the search field both go through the ViewModel as well. Creating the view also stores
 * false under notification_badge.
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

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.NotificationHistoryAdapter;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.api.response.BaseResponseData;
import com.melrivel.personnel.repository.GetNotificationListRepository;
import com.melrivel.personnel.viewModel.HistoryViewModel;

import java.util.ArrayList;

public class NotificationHistoryFragment extends Fragment {

    @BindView(R.id.fragment_title)
    TextView mTitle;

    @BindView(R.id.list)
    RecyclerView mList;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Handed to the adapter when the view is built, so setType has to come before onCreateView to
     * take effect.
     */
    private String mType;

    private HistoryViewModel mViewModel;

    public NotificationHistoryFragment() {
    }


    public void setType(String type) {
        this.mType = type;
    }

    public static NotificationHistoryFragment newInstance() {
        return new NotificationHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        mViewModel = ViewModelProviders.of(getActivity()).get(HistoryViewModel.class);

        setupView();

        SharedPreferenceUtil.putSharedPreferencesValue(getContext(), "notification_badge", false);

        return view;
    }

    private void setupView() {
        NotificationHistoryAdapter adapter = new NotificationHistoryAdapter(getContext(), this, mType, new ArrayList<>());
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(adapter);

        // The ViewModel's notification list is emptied before the observer is attached, and the
        // fetch below refills it.
        mViewModel.setNotificationHistoryList(new ArrayList<>());
        // The adapter receives every list the ViewModel emits for display while this view lives.
        mViewModel.getNotificationShowList().observe(getViewLifecycleOwner(), adapter::setNotificationList);

        refreshList();
        // A pull gesture runs the same path as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
    }

    public void refreshList() {
        // The spinner is turned off in successCallBack, or in onFail when the request fails.
        swipeRefreshLayout.setRefreshing(true);
        fetchNotificationList();
    }

    private void fetchNotificationList() {
        // The title is set again on every fetch, including refreshes.
        mTitle.setText("Notification");
        // Each fetch builds a new repository from the current context.
        new GetNotificationListRepository(getContext()).getNotificationList(new BaseApiResponseListener(getContext()) {
            @Override
            public void successCallBack(Object o) {
                // The payload must be an ArrayList or the cast below throws.
                BaseResponseData data = (BaseResponseData) o;
                mViewModel.setNotificationHistoryList((ArrayList) data.getData());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(String error) {
                // The base listener's failure handling runs first, then the spinner stops.
                super.onFail(error);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @OnTextChanged(value = R.id.search, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChanged(CharSequence query) {
        mViewModel.setNotificationSearchText(query.toString());
    }
}
