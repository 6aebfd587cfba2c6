/*
 * Shows the calendar's weekday header with one label per entry of the array_calendar_week string
 * resource, in resource order. The row count equals that array's length, so the number of header
 * columns follows the resource.
 */
package com.melrivel.personnel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.personnel.R;
import com.melrivel.personnel.util.TypeFaceUtil;

public class CalendarWeekAdapter extends RecyclerView.Adapter<CalendarWeekAdapter.MyViewHolder> {

    private String[] calendarWeek;

    public CalendarWeekAdapter(Context context) {
        calendarWeek = context.getResources().getStringArray(R.array.array_calendar_week);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView_list_item_calendar_week)
        TextView textView;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is applied once, when the holder is created. Binding only changes the text,
            // so recycled rows keep this font.
            TypeFaceUtil.setTextTypeFace(textView, "HelveticaNeue.ttf");
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_week, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.textView.setText(calendarWeek[position]);
    }

    @Override
    public int getItemCount() {
        return calendarWeek.length;
    }
}
