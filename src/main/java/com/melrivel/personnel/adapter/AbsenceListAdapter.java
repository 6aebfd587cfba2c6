/*
 * Shows absence records in a RecyclerView, one row per AbsenceListModel, with type and status
 * word-capitalised and duration shown as given. The owning fragment supplies the first list and
 * can swap it through setAbsenceList, which redraws every row. Tapping a row stores that absence's
 * id in shared preferences under absence_select_leave_id, then opens TextAbsenceDetailActivity
 * from the fragment with the AbsenceFragment.ABSENCE_DETAIL request code, so the id is passed
 * through preferences rather than as an intent extra.
 */
package com.melrivel.personnel.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.TextAbsenceDetailActivity;
import com.melrivel.personnel.fragment.AbsenceFragment;
import com.melrivel.personnel.model.localmodel.AbsenceListModel;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;

import java.util.ArrayList;

public class AbsenceListAdapter extends RecyclerView.Adapter<AbsenceListAdapter.MyViewHolder> {

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    private ArrayList<AbsenceListModel> arrayList;
    private Fragment fragment;

    public AbsenceListAdapter(Fragment fragment, ArrayList<AbsenceListModel> arrayList) {
        this.fragment = fragment;
        this.arrayList = arrayList;
    }

    /**
     * Replaces the whole list and redraws all rows, so RecyclerView cannot animate individual
     * insertions or removals.
     */
    public void setAbsenceList(ArrayList<AbsenceListModel> absenceList) {
        arrayList = absenceList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_absence_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AbsenceListModel absenceListModel = arrayList.get(position);

        holder.textViewStatus.setText(StringCapUtil.CapWords(absenceListModel.getAbsenceStatus()));
        holder.textViewType.setText(StringCapUtil.CapWords(absenceListModel.getAbsenceType()));
        holder.textViewDuration.setText(absenceListModel.getAbsenceDuration());

        // The listener captures this row's model, so when a recycled holder is rebound its
        // listener is replaced and a tap acts on the row currently shown.
        holder.relativeLayoutAbsenceListItem.setOnClickListener(v -> {
            // The id is written before the activity starts, so it is already stored when the
            // detail screen opens.
            SharedPreferenceUtil.putSharedPreferencesValue(fragment.getActivity(),
                    "absence_select_leave_id", String.valueOf(absenceListModel.getAbsenceId()));
            Intent absenceTextIntent = new Intent(fragment.getActivity(), TextAbsenceDetailActivity.class);
            // Starting through the fragment rather than its activity sends the result to the
            // fragment's onActivityResult with ABSENCE_DETAIL as the request code.
            fragment.startActivityForResult(absenceTextIntent, AbsenceFragment.ABSENCE_DETAIL);
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Binds one row's views by the ids on its fields and sets their typeface once per created
     * holder, not on every bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_absence_list_type)
        TextView textViewType;
        @BindView(R.id.list_item_absence_list_status)
        TextView textViewStatus;
        @BindView(R.id.list_item_absence_list_duration)
        TextView textViewDuration;
        @BindView(R.id.absence_list_item)
        RelativeLayout relativeLayoutAbsenceListItem;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            TypeFaceUtil.setTextTypeFace(textViewType, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(textViewStatus, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(textViewDuration, "HelveticaNeue.ttf");
        }
    }
}
