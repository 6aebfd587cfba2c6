/*
 * Shows the details of one switch entry, using the same flow as the substitute detail screen but
 * backed by SwitchDetailViewModel. onCreate inflates and binds the layout, gets a view model
 * scoped to this activity, and connects each text field to a LiveData value in setupView. Only
 * after that does it start loading the record named by the intent's id, so each value the view
 * model later publishes reaches a view already observing it.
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
import com.melrivel.personnel.viewModel.SwitchDetailViewModel;

public class SwitchDetailActivity extends AppCompatActivity {
    /**
     * Key of the intent extra that carries the switch id; starting code must put the id under this
     * exact string.
     */
    public static final String SWITCH_DETAIL_ID = "switch_detail_id";

    private SwitchDetailViewModel viewModel;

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
        setContentView(R.layout.activity_switch_detail);

        // Runs after setContentView so that the annotated ids resolve against the inflated layout.
        ButterKnife.bind(this);

        // Scoped to this activity, so the same view model instance survives a rotation while
        // onCreate still calls getSwitchDetail again.
        viewModel = ViewModelProviders.of(this).get(SwitchDetailViewModel.class);

        setupView();

        // This holds the switch id read from SWITCH_DETAIL_ID. It is null
        // if the extra is absent.
        String switchId = getIntent().getStringExtra(SWITCH_DETAIL_ID);
        viewModel.getSwitchDetail(this, switchId);
    }

    /**
     * Each observer copies the latest value into its view and stops with the activity's lifecycle,
     * so setupView must run before the load.
     */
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

        // An empty string hides the second approver section with GONE, which removes its space as
        // well; any other value shows it and fills the text.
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
        // Delegates to the default back behaviour, which finishes this activity.
        onBackPressed();
    }
}
