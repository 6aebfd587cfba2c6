/*
 * Shows one row per AbsenceSummaryModel with month, earned, used and balance text, colouring the
 * balance by whether it reads exactly "0.00". The main activity supplies the first list and serves
 * as the context for colour lookups. setAbsenceSummary swaps the list and redraws every row.
 */
package com.melrivel.personnel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.model.localmodel.AbsenceSummaryModel;
import com.melrivel.personnel.util.TypeFaceUtil;

import java.util.ArrayList;

public class AbsenceSummaryAdapter extends RecyclerView.Adapter<AbsenceSummaryAdapter.MyViewHolder> {

    /**
     * Used only as the Context for ContextCompat.getColor when choosing the balance colour.
     */
    private MainActivity activity;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private ArrayList<AbsenceSummaryModel> arrayList;

    public AbsenceSummaryAdapter(MainActivity mainActivity, ArrayList<AbsenceSummaryModel> arrayList) {
        this.activity = mainActivity;
        this.arrayList = arrayList;
    }

    public void setAbsenceSummary(ArrayList<AbsenceSummaryModel> absenceSummaryList) {
        arrayList = absenceSummaryList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_summary, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AbsenceSummaryModel absenceSummary = arrayList.get(position);

        holder.textViewMonth.setText(absenceSummary.getSummaryMonth());
        holder.textViewEarned.setText(absenceSummary.getSummaryEarned());
        holder.textViewBalance.setText(absenceSummary.getSummaryBalance());
        holder.textViewUsed.setText(absenceSummary.getSummaryUsed());

        //if balance value == 0.00 then change the color of balance text
        if (absenceSummary.getSummaryBalance() != null && absenceSummary.getSummaryBalance().equals("0.00")) {
            // The match is on the exact string, so "0", "0.0" or "-0.00" all take the non-zero
            // colour, as does a null balance.
            holder.textViewBalance.setTextColor(ContextCompat.getColor(activity, R.color.colorTextBalanceZero));
        } else {
            // The colour is set on every bind because a recycled holder keeps whatever colour its
            // previous row left on it.
            holder.textViewBalance.setTextColor(ContextCompat.getColor(activity, R.color.colorTextBalanceNotZero));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Binds a summary row's views and sets typefaces once per created holder: a medium weight for
     * the month and a regular weight for the other three.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_summary_month)
        TextView textViewMonth;
        @BindView(R.id.list_item_summary_earned)
        TextView textViewEarned;
        @BindView(R.id.list_item_summary_used)
        TextView textViewUsed;
        @BindView(R.id.list_item_summary_balance)
        TextView textViewBalance;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            TypeFaceUtil.setTextTypeFace(textViewMonth, "HelveticaNeue-Medium.ttf");
            TypeFaceUtil.setTextTypeFace(textViewEarned, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(textViewUsed, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(textViewBalance, "HelveticaNeue.ttf");
        }
    }
}
