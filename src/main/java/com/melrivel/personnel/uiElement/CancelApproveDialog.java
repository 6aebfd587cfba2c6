/*
 * Builds an AlertDialog around dialog_cancel_approve and ties its group and staff spinners to the
 * activity's AbsenceDetailViewModel, which holds the chosen group and staff, the fetched lists and
 * the cancel call. The constructor presets the choices, attaches the list observers and selection
 * listeners, and only then starts the fetch for the routing, so the data arrives after everything
 * that consumes it is in place. Building the dialog already starts the fetch; show only displays
 * it.
 */
package com.melrivel.personnel.uiElement;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.melrivel.personnel.R;
import com.melrivel.personnel.adapter.HighLightSelectionArrayAdapter;
import com.melrivel.personnel.model.submodel.AssignToGroupsData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.viewModel.AbsenceDetailViewModel;

/**
 * Asks who a cancel request of an approved leave goes to, then sends it. The approval routing
 * decides what is asked: "GROUP" an approver group, "STAFF" an approver, and "GROUP,STAFF" a group
 * and then one of its staff. What is not asked is sent empty; what is asked stays unset until it
 * is chosen, so a confirm before then sends nothing.
 */
public class CancelApproveDialog {

    /**
     * Kept in a field because the confirm lambda reads it at click time, after create has assigned
     * it, and hands it to cancelApprovedLeave.
     */
    private AlertDialog mAlertDialog;

    public CancelApproveDialog(AppCompatActivity activity, String approvalByStatusId) {
        // Scoped to the activity, so the dialog shares the chosen group, staff and lists with the
        // screen that opened it.
        AbsenceDetailViewModel viewModel = ViewModelProviders.of(activity).get(AbsenceDetailViewModel.class);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_cancel_approve, null);
        Spinner groupSpinner = view.findViewById(R.id.assign_to_group_spinner);
        Spinner staffSpinner = view.findViewById(R.id.assign_to_staff_spinner);

        mAlertDialog = new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton(R.string.word_dialog_confirm, (dialog, which) -> viewModel.cancelApprovedLeave(activity, mAlertDialog))
                .setNegativeButton(R.string.word_dialog_cancel, null)
                .create();

        // Only the level that is not asked gets an empty placeholder: "STAFF" presets a group with
        // empty values and "GROUP" a staff of 0 and empty name, while "GROUP,STAFF" leaves both
        // null.
        viewModel.setAssignToGroup(approvalByStatusId.equals("STAFF") ? new AssignToGroupsData("", "") : null);
        viewModel.setAssignToStaff(approvalByStatusId.equals("GROUP") ? new StaffData(0, "") : null);

        viewModel.getAssignToGroupSpinner().observe(activity, groups -> {
            groupSpinner.setAdapter(new HighLightSelectionArrayAdapter<>(groupSpinner, activity, R.layout.spinner_item_header, groups));
        });
        viewModel.getAssignToStaffSpinner().observe(activity, staffs -> {
            staffSpinner.setAdapter(new HighLightSelectionArrayAdapter<>(staffSpinner, activity, R.layout.spinner_item_header, staffs));
        });

        groupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
                // The group spinner holds only AssignToGroupsData items, so the cast matches
                // whatever the group observer put in it.
                AssignToGroupsData group = (AssignToGroupsData) adapterView.getItemAtPosition(position);
                viewModel.setAssignToGroup(group);
                // The staff list follows the chosen group; until one of them is chosen, none is.
                if (approvalByStatusId.equals("GROUP,STAFF")) {
                    viewModel.setAssignToStaff(null);
                    // The staff list is rebuilt from the cached combined data for the chosen
                    // group's level name, and the staff observer then replaces the staff spinner's
                    // adapter.
                    viewModel.processAssignToGroupsAndStaffs(viewModel.getAssignToGroupsAndStaffs().getValue(), group.getLevel_name());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        staffSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View itemView, int position, long id) {
                viewModel.setAssignToStaff((StaffData) adapterView.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Any routing other than "GROUP" or "STAFF" keeps both sections visible and makes one
        // combined fetch, which feeds the group spinner and, through group selection, the staff
        // spinner.
        switch (approvalByStatusId) {
            case "GROUP":
                view.findViewById(R.id.assign_to_staff_section).setVisibility(View.GONE);
                viewModel.getAssignToGroups(activity);
                break;
            case "STAFF":
                view.findViewById(R.id.assign_to_group_section).setVisibility(View.GONE);
                viewModel.getAssignToStaffs(activity);
                break;
            default:
                viewModel.getAssignToGroupsAndStaffs(activity);
                break;
        }
    }

    public void show() {
        mAlertDialog.show();
    }
}
