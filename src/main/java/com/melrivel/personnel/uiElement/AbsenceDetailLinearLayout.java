/*
 * Shows the details of one absence and lets the user go back, delete it or cancel it. Construction
 * inflates the layout into this view and binds the child views. It then fetches the
 * AbsenceDetailViewModel scoped to the hosting activity and registers one observer per LiveData to
 * write the values into the views. Finally it asks the view model to load the leave detail and the
 * approval status. The absence status decides whether delete or cancel is offered, and the cancel
 * path branches on the approval status id.
 */
package com.melrivel.personnel.uiElement;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.model.submodel.AssignToGroupsData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;
import com.melrivel.personnel.viewModel.AbsenceDetailViewModel;

public class AbsenceDetailLinearLayout extends LinearLayout {

    @BindView(R.id.absence_detail_title)
    TextView mAbsenceDetailTitleTextView;

    @BindView(R.id.absence_type_label)
    TextView mAbsenceTypeLabelTextView;

    @BindView(R.id.absence_type)
    TextView mAbsenceTypeTextView;

    @BindView(R.id.date_section)
    TextView mSelectedDateTextView;

    @BindView(R.id.time_section)
    TextView mSelectedTimeTextView;

    @BindView(R.id.elapsed_time_label)
    TextView mElapsedLabelTextView;

    @BindView(R.id.elapsed_time)
    TextView mElapsedTextView;

    @BindView(R.id.reason_label)
    TextView mReasonLabelTextView;

    @BindView(R.id.absence_reason)
    TextView mAbsenceReasonTextView;

    @BindView(R.id.approval_by_label)
    TextView mApprovalByLabelTextView;

    @BindView(R.id.approval_by)
    TextView mApprovalByTextView;

    @BindView(R.id.approval_by_second_indicator)
    View mApprovalBySecondIndicator;

    @BindView(R.id.approval_by_second)
    TextView mApprovalBySecondTextView;

    @BindView(R.id.back_button)
    ImageView mBackImageView;

    @BindView(R.id.action_delete_button)
    TextView mActionDeleteButton;

    @BindView(R.id.action_cancel_button)
    TextView mActionCancelButton;

    /**
     * The hosting context, cast in init; it serves as lifecycle owner for every observer, as the
     * view model's scope and as the activity to finish.
     */
    AppCompatActivity mLifecycleActivity;

    AbsenceDetailViewModel mAbsenceDetailViewModel;

    /**
     * Every constructor ends in init, so the view is set up the same whether created in code or
     * inflated from XML.
     */
    public AbsenceDetailLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public AbsenceDetailLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AbsenceDetailLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AbsenceDetailLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {

        // The context must be an AppCompatActivity, or this cast throws ClassCastException.
        mLifecycleActivity = (AppCompatActivity) context;
        LayoutInflater inflater = mLifecycleActivity.getLayoutInflater();

        // With attachToRoot true the layout's children are added to this LinearLayout and the
        // returned view is this layout itself, so binding against it fills the fields of this
        // class.
        View rootView = inflater.inflate(R.layout.linear_layout_absence_detail, this, true);

        // Binding must come before the observers: LiveData can deliver its current value during
        // observe when the activity is already started, and the callbacks write to these fields.
        ButterKnife.bind(this, rootView);

        // ViewModelProviders.of with the activity returns the same instance for as long as the
        // activity's view model store lives, so other parts of the activity that ask for it share
        // its state.
        mAbsenceDetailViewModel = ViewModelProviders.of(mLifecycleActivity).get(AbsenceDetailViewModel.class);

        // status of cancelable or deletable

        mAbsenceDetailViewModel.getAbsenceStatusLiveData().observe(mLifecycleActivity, (absenceStatus -> {

            // Normal hides both action buttons, Cancelable shows only cancel, Deletable shows only
            // delete; any other status leaves the buttons as they were.
            switch(absenceStatus){
                case Normal :{
                    mActionCancelButton.setVisibility(View.GONE);
                    mActionDeleteButton.setVisibility(View.GONE);
                    break;
                }
                case Cancelable:{
                    mActionCancelButton.setVisibility(View.VISIBLE);
                    mActionDeleteButton.setVisibility(View.GONE);
                    break;
                }
                case Deletable:{
                    mActionDeleteButton.setVisibility(View.VISIBLE);
                    mActionCancelButton.setVisibility(View.GONE);
                    break;
                }
                default:{
                    break;
                }
            }
        }));

        // check liveData

        mAbsenceDetailViewModel.getTitleLiveData().observe(mLifecycleActivity, (title) -> {
            // Title and absence type pass through StringCapUtil.CapWords; the other fields are
            // shown as delivered.
            mAbsenceDetailTitleTextView.setText((StringCapUtil.CapWords(title)));
        });

        mAbsenceDetailViewModel.getAbsenceTypeLiveData().observe(mLifecycleActivity, (absenceType) -> {
            mAbsenceTypeTextView.setText(StringCapUtil.CapWords(absenceType));
        });

        mAbsenceDetailViewModel.getElapsedTimeLiveData().observe(mLifecycleActivity, (elapsedTime) -> {
            mElapsedTextView.setText(elapsedTime);
        });

        mAbsenceDetailViewModel.getAbsenceReasonLiveData().observe(mLifecycleActivity, (reason) -> {
            mAbsenceReasonTextView.setText(reason);
        });

        mAbsenceDetailViewModel.getApprovalByLiveData().observe(mLifecycleActivity, (approval) -> {
            mApprovalByTextView.setText(approval);
        });

        mAbsenceDetailViewModel.getApprovalBySecondData().observe(mLifecycleActivity, (secondApproval)-> {
            // The second approver text and its indicator are made visible only for a non-empty
            // value; a later null or empty value does not hide them again.
            if( !( secondApproval == null || secondApproval.equals("") )) {
                mApprovalBySecondTextView.setVisibility(VISIBLE);
                mApprovalBySecondIndicator.setVisibility(VISIBLE);
                mApprovalBySecondTextView.setText(secondApproval);
            }
        });

        mAbsenceDetailViewModel.getDateLiveData().observe(mLifecycleActivity, (selectedDate) -> {
            mSelectedDateTextView.setText(selectedDate);
        });

        mAbsenceDetailViewModel.getTimeLiveData().observe(mLifecycleActivity, (selectedTime) -> {
            mSelectedTimeTextView.setText(selectedTime);
        });

        // get leaveDetail

        mAbsenceDetailViewModel.getLeaveDetail(mLifecycleActivity);

        // Runs after every observer is registered, like the leave detail load above; the observers
        // are tied to the activity lifecycle, so they update views only while it is started and
        // are dropped when it is destroyed.
        mAbsenceDetailViewModel.getApprovalByStatus(mLifecycleActivity);

        // font

        setupTextTypeFace();
    }

    /**
     * Value fields and the title get the medium font file, while labels, date and time get the
     * regular one; the indicator view and the action buttons keep their inflated fonts.
     */
    private void setupTextTypeFace() {
        TypeFaceUtil.setTextTypeFace(mAbsenceDetailTitleTextView, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(mAbsenceTypeLabelTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mAbsenceTypeTextView, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(mSelectedDateTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mSelectedTimeTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mElapsedLabelTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mElapsedTextView, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(mReasonLabelTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mAbsenceReasonTextView, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(mApprovalByLabelTextView, "HelveticaNeue.ttf");
        TypeFaceUtil.setTextTypeFace(mApprovalByTextView, "HelveticaNeue-Medium.ttf");
        TypeFaceUtil.setTextTypeFace(mApprovalBySecondTextView, "HelveticaNeue-Medium.ttf");
    }

    // onClickMethods

    @OnClick(R.id.back_button)
    public void onClickBackButton(View backButton) {
        // Back finishes the hosting activity rather than just hiding this view.
        mLifecycleActivity.finish();
    }

    @OnClick(R.id.action_delete_button)
    public void deleteAbsence(View deleteButton) {

        // Deletion waits for confirmation: only the positive button's listener calls deleteLeave,
        // with this view's context.
        WindowUtil.getInstance().showNormalMessageAlertDialog(deleteButton.getContext(),
                R.string.text_sure_to_delete,
                R.string.word_dialog_delete,
                R.string.word_dialog_cancel,
                false,
                (DialogInterface dialog, int which) -> {
                    mAbsenceDetailViewModel.deleteLeave(getContext());
                },
                null,
                null);
    }

    @OnClick(R.id.action_cancel_button)
    public void cancelAbsence(View cancelButton) {
        // A null status id value throws here before the comparison
        // runs. A value other than AUTO goes through the approval dialog, AUTO cancels directly
        // after a confirmation.
        if((!(mAbsenceDetailViewModel.getApprovalByStatusId().getValue().equals("AUTO")) )) {
            // The dialog gets the activity and the current status id value.
            CancelApproveDialog cancelApproveDialog = new CancelApproveDialog(mLifecycleActivity, mAbsenceDetailViewModel.getApprovalByStatusId().getValue());
            cancelApproveDialog.show();
        }
        else {
            // The assignment is reset to an empty group and a staff entry with id 0 before the
            // dialog opens, so it stays reset even if the user declines.
            mAbsenceDetailViewModel.setAssignToGroup(new AssignToGroupsData("", ""));
            mAbsenceDetailViewModel.setAssignToStaff(new StaffData(0,""));
            WindowUtil.getInstance().showNormalMessageAlertDialog(cancelButton.getContext(),
                    R.string.text_sure_to_cancel,
                    R.string.word_dialog_confirm,
                    R.string.word_dialog_cancel,
                    false,
                    (DialogInterface dialog, int which) -> {
                        // Confirming cancels with a null second argument; for AUTO the approval
                        // dialog is never shown.
                        mAbsenceDetailViewModel.cancelApprovedLeave(getContext(), null);
                    },
                    null, null);
        }
    }
}
