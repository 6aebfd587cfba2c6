/*
 * Shows the details of one substitute entry. onCreate inflates the layout, binds the views, gets a
 * SubstituteDetailViewModel scoped to this activity, and subscribes each display field to its
 * LiveData. It then asks the view model to load the record whose id came in the intent. Because
 * the observers are registered before the load, every value published afterwards reaches the
 * views, and observation ends with the activity's lifecycle.
 */
package com.melrivel.personnel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.personnel.R;
import com.melrivel.personnel.uiElement.FontEditText;
import com.melrivel.personnel.uiElement.FontTextView;
import com.melrivel.personnel.viewModel.SubstituteDetailViewModel;

public class SubstituteDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key under which callers pass the substitute id; if it is absent, getStringExtra
     * returns null and that null goes to the view model.
     */
    public static final String SUBSTITUTE_DETAIL_ID = "substitute_detail_id";

    private SubstituteDetailViewModel viewModel;

    @BindView(R.id.from_date)
    FontTextView textViewFromDate;
    @BindView(R.id.from_time)
    FontTextView textViewFromTime;
    @BindView(R.id.to_date)
    FontTextView textViewToDate;
    @BindView(R.id.to_time)
    FontTextView textViewToTime;
    @BindView(R.id.department)
    FontTextView textViewDepartment;
    @BindView(R.id.team)
    FontTextView textViewTeam;
    @BindView(R.id.staff)
    FontTextView textViewStaff;
    @BindView(R.id.absence_reason)
    FontEditText textViewReason;
    @BindView(R.id.approval_by)
    FontTextView textViewApprovalBy;
    @BindView(R.id.approval_by_level_two)
    FontTextView textViewApprovalByTwo;
    @BindView(R.id.approval_by_level_two_section)
    RelativeLayout layoutApprovalByTwo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitute_detail);

        // Must follow setContentView, because binding looks up the ids in the layout inflated
        // there.
        ButterKnife.bind(this);

        // The view model is retained across configuration changes, so a rotation reuses it even
        // though onCreate still requests the detail again.
        viewModel = ViewModelProviders.of(this).get(SubstituteDetailViewModel.class);

        setupView();

        String substituteId = getIntent().getStringExtra(SUBSTITUTE_DETAIL_ID);
        viewModel.getSubstituteDetail(this, substituteId);
    }

    private void setupView() {
        viewModel.getFromDate().observe(this, s -> textViewFromDate.setText(s));
        viewModel.getFromTime().observe(this, s -> textViewFromTime.setText(s));
        viewModel.getToDate().observe(this, s -> textViewToDate.setText(s));
        viewModel.getToTime().observe(this, s -> textViewToTime.setText(s));
        viewModel.getDepartment().observe(this, s -> textViewDepartment.setText(s));
        viewModel.getTeam().observe(this, s -> textViewTeam.setText(s));
        viewModel.getStaff().observe(this, s -> textViewStaff.setText(s));
        viewModel.getReason().observe(this, s -> textViewReason.setText(s));
        viewModel.getApprovalBy().observe(this, s -> textViewApprovalBy.setText(s));

        // The second approver row is hidden entirely when its value is an empty string and shown
        // otherwise, so an empty second approver leaves no blank row on screen.
        viewModel.getApprovalByTwo().observe(this, s -> {
            textViewApprovalByTwo.setText(s);
            if (s.equals("")) {
                layoutApprovalByTwo.setVisibility(View.GONE);
            } else {
                layoutApprovalByTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        // Acts like the system back key, which by default finishes this activity.
        onBackPressed();
    }
}
