/*
 * Lists staff search results as one text row each, and sends a tapped result back into the
 * calendar fragment's expandable selector. setSearchList swaps in a new list and redraws it. Each
 * row's click handler sets the selector's adapter, then its value, and then either closes the
 * popup or expands a level of the selector, depending on which fields hold the "All" labels.
 */
package com.melrivel.personnel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.fragment.CalendarFragment;
import com.melrivel.personnel.model.localmodel.StaffModel;

import java.util.ArrayList;

public class SearchStaffAdapter extends RecyclerView.Adapter<SearchStaffAdapter.MyViewHolder> {
    private ArrayList<StaffModel> arrayList;
    private CalendarFragment fragment;

    public SearchStaffAdapter(CalendarFragment fragment, ArrayList<StaffModel> arrayList) {
        this.fragment = fragment;
        this.arrayList = arrayList;
    }

    /**
     * This keeps a reference to the caller's list, so later changes to that list show up only
     * after another notify.
     */
    public void setSearchList(ArrayList<StaffModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_list_item_search_staff)
        TextView textView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row layout's root are not applied
        // against the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_staff_search, null));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StaffModel model = arrayList.get(position);
        holder.textView.setText(model.getShowName());
        // A new listener is set on every bind, so a recycled row always acts on the model at its
        // current position.
        holder.textView.setOnClickListener(view -> {
            String team_code = model.getTeam_code();

            // "-11" marks no team chosen; fall back to the region's first team
            if (team_code.equals("-11")) {
                team_code = fragment.getStaffDataWrapper().getTeams(model.getRegion_id()).get(0).getCode();
            }
            // The adapter has to be set up for the region and team before the value is applied to
            // it.
            fragment.setupExpansibleRecyclerViewAdapter(model.getRegion_id(), team_code);
            fragment.setupExpansibleRecyclerViewValue(model.getRegion_id(), team_code, model.getStaff_id(), model.getStaff_name());

            // A named staff member closes the popup. For "All Staff", a named team expands level 2
            // and a named region expands level 1, and each also clears the search text. When
            // region, team and staff are all "All", nothing more happens and the popup stays open.
            if (!model.getStaff_name().equals("All Staff")) {
                fragment.closePopupWindow();
            } else {
                if (!model.getTeam_name().equals("All Team")) {
                    fragment.expandExpansibleRecyclerViewValue(2);
                    fragment.getEditText().setText("");
                } else {
                    if (!model.getRegion_name().equals("All Region Sections")) {
                        fragment.expandExpansibleRecyclerViewValue(1);
                        fragment.getEditText().setText("");
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
