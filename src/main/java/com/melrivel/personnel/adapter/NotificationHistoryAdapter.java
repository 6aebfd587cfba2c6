/*
 * Lists notifications as RecyclerView rows showing a title and the body text, plus either a reply
 * button or the recorded answer. Tapping reply opens a dialog whose YES or NO sends "Y" or "N"
 * with the notification's ids through SaveMobileJobResponseRepository. On success the progress
 * dialog is dismissed and the owning fragment's refreshList reloads the data, which comes back
 * through setNotificationList.
 */
package com.melrivel.personnel.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrivel.android.utillibrary.utils.WindowUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.api.listener.BaseApiResponseListener;
import com.melrivel.personnel.fragment.NotificationHistoryFragment;
import com.melrivel.personnel.model.localmodel.NotificationModel;
import com.melrivel.personnel.repository.SaveMobileJobResponseRepository;
import com.melrivel.personnel.util.TypeFaceUtil;

import java.util.ArrayList;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.MyViewHolder> {

    private Context mContext;
    private String type;
    private ArrayList<NotificationModel> arrayList;
    private NotificationHistoryFragment fragment;

    public NotificationHistoryAdapter(Context context, NotificationHistoryFragment fragment, String type, ArrayList<NotificationModel> arrayList) {
        this.mContext = context;
        this.fragment = fragment;
        this.type = type;
        this.arrayList = arrayList;
    }
    /**
     * Replaces the list reference and redraws every row; the list must not be null, since
     * getItemCount calls size on it.
     */
    public void setNotificationList(ArrayList<NotificationModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification_history, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Rows map one to one onto the list by position.
        NotificationModel notificationModel = arrayList.get(position);
        // getNotification_content must be non-null here, as both title and body read from it.
        holder.title.setText(notificationModel.getNotification_content().getTitle());
        // The body text is shown in the view bound as date.
        holder.date.setText(notificationModel.getNotification_content().getBody());
        // Only a non-null, case-insensitive "Y" shows the reply button and only an answer shows its
        // status; a recycled holder starts with both hidden.
        holder.reply.setVisibility(View.GONE);
        holder.status.setVisibility(View.GONE);
        if(notificationModel.getIs_need_response() != null) {
            if(notificationModel.getIs_need_response().equalsIgnoreCase("Y")) {
                holder.reply.setVisibility(View.VISIBLE);
                // The click handler captures this row's notificationModel, so the ids sent are
                // those of the row as bound now.
                holder.reply.setOnClickListener(view -> {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("Reply");

                    builder.setPositiveButton("YES", (dialog, which) -> {
                        // Each answer builds a new repository; on success the progress dialog held
                        // by WindowUtil is dismissed and the fragment reloads, so the row then
                        // shows the stored answer.
                        new SaveMobileJobResponseRepository(mContext, true).saveMobileJobResponse(new BaseApiResponseListener(mContext) {
                            @Override
                            public void successCallBack(Object object) {
                                WindowUtil.getInstance().dismissProgressDialog();
                                fragment.refreshList();
                            }
                        },"Y", notificationModel.getDivision_id(),
                                notificationModel.getNotification_content().getOt_plan_id(),
                                notificationModel.getNotification_content().getSender(),
                                notificationModel.getNotification_content().getNotification_mobile_id(),
                                notificationModel.getNotification_content().getEd_job_item_id());
                    });

                    // Same request as YES with "N" as the answer.
                    builder.setNegativeButton("NO", (dialog, which) -> {
                        new SaveMobileJobResponseRepository(mContext, true).saveMobileJobResponse(new BaseApiResponseListener(mContext) {
                            @Override
                            public void successCallBack(Object object) {
                                WindowUtil.getInstance().dismissProgressDialog();
                                fragment.refreshList();
                            }
                        },"N", notificationModel.getDivision_id(),
                                notificationModel.getNotification_content().getOt_plan_id(),
                                notificationModel.getNotification_content().getSender(),
                                notificationModel.getNotification_content().getNotification_mobile_id(),
                                notificationModel.getNotification_content().getEd_job_item_id());
                    });

                    // CANCEL closes the dialog without sending anything.
                    builder.setNeutralButton("CANCEL", (dialog, which) -> {
                    });

                    // Not cancelable, so back or an outside tap cannot close it; only one of the
                    // three buttons does.
                    builder.setCancelable(false);
                    builder.show();
                });
            }
        }

        // Runs after the reply block, so a non-empty answer wins: reply becomes INVISIBLE, still
        // taking space unlike GONE, and status shows "Yes" for "Y", "No" for "N", or the raw text
        // otherwise.
        if(notificationModel.getResponse_content() != null) {
            if(!notificationModel.getResponse_content().isEmpty()) {
                holder.reply.setVisibility(View.INVISIBLE);
                holder.status.setVisibility(View.VISIBLE);
                if(notificationModel.getResponse_content().equalsIgnoreCase("Y")) {
                    holder.status.setText("Yes");
                }else if(notificationModel.getResponse_content().equalsIgnoreCase("N")) {
                    holder.status.setText("No");
                }
                else {
                    holder.status.setText(notificationModel.getResponse_content());
                }

            }
        }

    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The fields are package-visible so the binding class can set and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.reply)
        TextView reply;
        @BindView(R.id.item_layout)
        RelativeLayout layout;

        MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, and must run before the font calls below, which use
            // title and date.
            ButterKnife.bind(this, view);

            // Only title and date get this font; status and reply keep the layout's own.
            TypeFaceUtil.setTextTypeFace(title, "HelveticaNeue.ttf");
            TypeFaceUtil.setTextTypeFace(date, "HelveticaNeue.ttf");
        }
    }
}
