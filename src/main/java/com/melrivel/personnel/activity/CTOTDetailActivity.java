/*
 * Shows the details of one record chosen by id. onCreate inflates the layout, binds the views and
 * gets the view model. It then registers an observer on each of the view model's LiveData values,
 * and finally asks the view model to load the record whose id arrived in the SELECTED_ID intent
 * extra. Each observer copies its string into a view: type and source pass through
 * StringCapUtil.CapWords first, and the time-by-hour and level-two approval rows are hidden when
 * their value is empty.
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
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.viewModel.CTOTDetailViewModel;

public class CTOTDetailActivity extends AppCompatActivity {
    /**
     * Intent extra key for the record id; callers must put a String under it, since getStringExtra
     * returns null otherwise and that null is passed straight to the view model.
     */
    public static final String SELECTED_ID = "selected_id";
    /**
     * Assigned in onCreate before setupView, which needs it to register observers.
     */
    private CTOTDetailViewModel viewModel;

    @BindView(R.id.type)
    FontTextView textViewType;

    @BindView(R.id.source)
    FontTextView textViewSource;

    @BindView(R.id.ct_rate)
    FontTextView textViewCtRate;

    @BindView(R.id.callout)
    FontTextView textViewCallout;

    @BindView(R.id.date)
    FontTextView textViewDate;

    @BindView(R.id.time)
    FontTextView textViewTime;

    @BindView(R.id.timebyhrs)
    FontTextView textViewTimeByHour;

    @BindView(R.id.actual_hr)
    FontTextView textViewActualHr;

    @BindView(R.id.calculated_hr)
    FontTextView textViewCalculatedHr;

    /**
     * The reason is shown in an edit text, unlike the other values, but nothing here reads edits
     * back.
     */
    @BindView(R.id.absence_reason)
    FontEditText textViewReason;

    @BindView(R.id.approval_by)
    FontTextView textViewApprovalBy;

    @BindView(R.id.approval_by_level_two)
    FontTextView textViewApprovalByLevelTwo;

    /**
     * Hidden or shown by the level-two approval observer, depending on whether its value is empty.
     */
    @BindView(R.id.approval_by_level_two_section)
    RelativeLayout layoutApprovalByLevelTwo;

    /**
     * Hidden or shown by observeTimeByHour, depending on whether the time-by-hour value is empty.
     */
    @BindView(R.id.timebyhrs_section)
    RelativeLayout layoutTimebyHour;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ctot_detail);
        // Must follow setContentView, because binding searches the inflated content for each
        // annotated view.
        ButterKnife.bind(this);

        /**
         * ViewModel Initialization Area
         */
        viewModel = ViewModelProviders.of(this).get(CTOTDetailViewModel.class);
        // Needs both the bound views and the view model, so it must come after ButterKnife.bind
        // and the ViewModelProviders lookup.
        setupView();

        /**
         * Getting Extra & Data Area
         */
        String id = getIntent().getStringExtra(SELECTED_ID);
        // The result is not returned; it reaches the views through the LiveData observed in
        // setupView.
        viewModel.getOTCTDetailData(this, id);

    }

    @OnClick(R.id.back)
    public void back() {
        // The back icon behaves exactly like the system back action.
        onBackPressed();
    }

    private void setupView() {

        // Observers are tied to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.getType().observe(this, type -> textViewType.setText(StringCapUtil.CapWords(type)));
        viewModel.getSource().observe(this, source -> textViewSource.setText(StringCapUtil.CapWords(source)));
        viewModel.getCtRate().observe(this, ctrate -> textViewCtRate.setText(ctrate));
        viewModel.getCallOut().observe(this, callout -> textViewCallout.setText(callout));
        // A method reference is used because this value also decides whether its row is visible.
        viewModel.getTimeByHour().observe(this, this::observeTimeByHour);
        viewModel.getDate().observe(this, date -> textViewDate.setText(date));
        viewModel.getTime().observe(this, time -> textViewTime.setText(time));
        viewModel.getActualHour().observe(this, actualHr -> textViewActualHr.setText(actualHr));
        viewModel.getCalculatedHour().observe(this, calculatedHr -> textViewCalculatedHr.setText(calculatedHr));
        viewModel.getReason().observe(this, reason -> textViewReason.setText(reason));
        viewModel.getApprovalBy().observe(this, approvalBy -> textViewApprovalBy.setText(approvalBy));
        viewModel.getApprovalByTwo().observe(this, approvalByTwo -> {
            textViewApprovalByLevelTwo.setText(approvalByTwo);
            // An empty string hides the whole level-two row, and any other value shows it; the
            // text is set first, so it is current whenever the row appears.
            if (approvalByTwo.equals("")) {
                layoutApprovalByLevelTwo.setVisibility(View.GONE);
            } else {
                layoutApprovalByLevelTwo.setVisibility(View.VISIBLE);
            }
        });
    }

    private void observeTimeByHour(String timebyhour) {
        // An empty value only hides the row and leaves the old text in place; for example, ""
        // hides the row, while "2" shows the row and sets the text to "2".
        if (timebyhour.isEmpty()) {
            layoutTimebyHour.setVisibility(View.GONE);
        } else {
            layoutTimebyHour.setVisibility(View.VISIBLE);
            textViewTimeByHour.setText(timebyhour);
        }
    }

}
