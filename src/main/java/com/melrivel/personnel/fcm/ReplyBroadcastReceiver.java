/*
 * Handles a Yes or No tap on a push notification: reads the extras that FcmMessagingService put on
 * the broadcast, passes the reply and ids to SaveMobileJobResponseRepository, then removes the
 * notification the tap came from.
 */
package com.melrivel.personnel.fcm;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melrivel.personnel.repository.SaveMobileJobResponseRepository;

public class ReplyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 is the fallback when the extra is absent; cancelling id -1 leaves any shown
        // notification in place.
        int notificationId = intent.getIntExtra("notification_id", -1);
        String reply = intent.getStringExtra("reply");
        String divisionId = intent.getStringExtra("division_id");
        String otPlanId = intent.getStringExtra("ot_plan_id");
        String sender = intent.getStringExtra("sender");
        String notificationMobileId = intent.getStringExtra("notification_mobile_id");
        String edJobItemId = intent.getStringExtra("ed_job_item_id");
        SaveMobileJobResponseRepository task = new SaveMobileJobResponseRepository(context, false);
        // The reply "Y" or "N" and the ids are forwarded as received; any extra missing from the
        // intent is passed on as null.
        task.saveMobileJobResponse(
                null,
                reply,
                divisionId,
                otPlanId,
                sender,
                notificationMobileId,
                edJobItemId
        );
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the id that FcmMessagingService used for notify, so exactly that notification is
        // dismissed.
        notificationManager.cancel(notificationId);
    }
}
