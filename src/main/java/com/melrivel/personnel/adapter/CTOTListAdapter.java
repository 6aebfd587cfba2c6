/*
 * Shows a history list in one of three modes, chosen by the type string given at construction:
 * "CTOT", "Switch" or "Substitute", matched ignoring case. Each row shows a title, status, date
 * and time from a CTOTModel. In CTOT mode the title is the model's type, and in every other mode
 * it is the model's name. Tapping a row opens the detail activity for the current mode and passes
 * the model's id under a key specific to that mode. setCTOTList swaps the list and redraws all
 * rows.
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

import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.CTOTDetailActivity;
import com.melrivel.personnel.activity.SubstituteDetailActivity;
import com.melrivel.personnel.activity.SwitchDetailActivity;
import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.util.StringCapUtil;
import com.melrivel.personnel.util.TypeFaceUtil;

import java.util.ArrayList;

public class CTOTListAdapter extends RecyclerView.Adapter<CTOTListAdapter.MyViewHolder> {

    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private ArrayList<CTOTModel> arrayList;
    private Fragment fragment;
    /**
     * Fixed for the adapter's lifetime and compared ignoring case, so "ctot" behaves like "CTOT".
     * A value that matches none of the three modes shows names as titles and makes row taps do
     * nothing.
     */
    private String type;

    public CTOTListAdapter(Fragment fragment, String type, ArrayList<CTOTModel> arrayList) {
        this.fragment = fragment;
        this.type = type;
        this.arrayList = arrayList;
    }

    public void setCTOTList(ArrayList<CTOTModel> ctotList) {
        arrayList = ctotList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_history, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CTOTModel ctotModel = arrayList.get(position);

        // Only CTOT mode titles rows by record type; for example, with type "Switch" the title
        // comes from getName().
        if (type.equalsIgnoreCase("CTOT")) {
            holder.title.setText(StringCapUtil.CapWords(ctotModel.getType()));
        } else {
            holder.title.setText(StringCapUtil.CapWords(ctotModel.getName()));
        }
        holder.status.setText(StringCapUtil.CapWords(ctotModel.getStatus()));
        holder.date.setText(ctotModel.getDate());
        holder.time.setText(ctotModel.getTime());

        // The listener captures this row's model, so a rebound recycled holder opens the record
        // currently shown. Because type never changes, every row in one adapter opens the same
        // kind of screen.
        holder.layout.setOnClickListener(v -> {
            if (type.equalsIgnoreCase("CTOT")) {
                Intent ctotDetailIntent = new Intent(fragment.getContext(), CTOTDetailActivity.class);
                // Each detail activity receives the id under its own key (selected_id,
                // switch_detail_id or substitute_detail_id), so each key must match what the
                // receiving activity reads.
                ctotDetailIntent.putExtra("selected_id", ctotModel.getId());
                // Started with plain startActivity, so no result is delivered back to the
                // fragment.
                fragment.startActivity(ctotDetailIntent);
            } else if (type.equalsIgnoreCase("Switch")) {
                Intent switchDetailIntent = new Intent(fragment.getContext(), SwitchDetailActivity.class);
                switchDetailIntent.putExtra("switch_detail_id", ctotModel.getId());
                fragment.startActivity(switchDetailIntent);
            } else if (type.equalsIgnoreCase("Substitute")) {
                Intent substituteDetailIntent = new Intent(fragment.getContext(), SubstituteDetailActivity.class);
                substituteDetailIntent.putExtra("substitute_detail_id", ctotModel.getId());
                fragment.startActivity(substituteDetailIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Binds a history row's views by the ids on its fields and sets the typeface of the four text
     * views once per created holder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.item_layout)
        RelativeLayout layout;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            TypeFaceUtil.setTextTypeFace(title, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(status, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(date, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(time, "HelveticaNeue.ttf");
        }
    }
}
