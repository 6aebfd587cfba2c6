/*
 * Receives push messages, reads the JSON held under the "aps" data key into FcmAps and FcmBody
 * with Gson, and posts a notification that opens MainActivity when tapped. When the alert carries
 * a response action, No and Yes buttons are added; their broadcasts go to ReplyBroadcastReceiver
 * with the same identifying extras plus this notification's id, so the receiver can send the reply
 * and dismiss the matching notification. Each message also sets the shared "notification_badge"
 * preference to true. On Android O and later the "Personnel" channel is created before each post.
 */
package com.melrivel.personnel.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Random;

public class FcmMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the "aps" entry of the data map is read, and Gson maps its JSON onto FcmAps field
        // by field, so JSON keys must match the field names exactly, e.g. ot_plan_id.
        String aps = remoteMessage.getData().get("aps");
        FcmAps fcmAps = new Gson().fromJson(aps, FcmAps.class);
        sendNotification(fcmAps);
    }

    private void sendNotification(FcmAps fcmAps) {
        Intent activityIntent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already at the top of the task instead
        // of stacking a new copy.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                activityIntent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.personnel_notification);

        // Saved before the notification is built, so the badge flag is set even when posting stops
        // early for lack of a NotificationManager.
        SharedPreferenceUtil.putSharedPreferencesValue(
                this,
                "notification_badge",
                true
        );

        // A random id from 0 to 9999 names this notification for notify and for the receiver that
        // cancels it; a later message drawing the same id replaces the notification already shown.
        int notificationId = new Random().nextInt(10000);
        // The accept and decline intents carry identical extras and differ only in "reply", "Y" or
        // "N".
        Intent acceptIntent = new Intent(this, ReplyBroadcastReceiver.class);
        acceptIntent.putExtra("notification_id", notificationId);
        acceptIntent.putExtra("reply", "Y");
        acceptIntent.putExtra("division_id", fcmAps.getAlert().getDivision_id());
        acceptIntent.putExtra("ot_plan_id", fcmAps.getAlert().getOt_plan_id());
        acceptIntent.putExtra("ed_job_item_id", fcmAps.getAlert().getEd_job_item_id());
        acceptIntent.putExtra("staff_id", fcmAps.getAlert().getStaff_id());
        acceptIntent.putExtra("sender", fcmAps.getAlert().getSender());
        acceptIntent.putExtra("notification_mobile_id", fcmAps.getAlert().getNotification_mobile_id());

        Intent declineIntent = new Intent(this, ReplyBroadcastReceiver.class);
        declineIntent.putExtra("notification_id", notificationId);
        declineIntent.putExtra("reply", "N");
        declineIntent.putExtra("division_id", fcmAps.getAlert().getDivision_id());
        declineIntent.putExtra("ot_plan_id", fcmAps.getAlert().getOt_plan_id());
        declineIntent.putExtra("ed_job_item_id", fcmAps.getAlert().getEd_job_item_id());
        declineIntent.putExtra("staff_id", fcmAps.getAlert().getStaff_id());
        declineIntent.putExtra("sender", fcmAps.getAlert().getSender());
        declineIntent.putExtra("notification_mobile_id", fcmAps.getAlert().getNotification_mobile_id());

        // The channel id "Personnel" must match the channel created below, or on Android O and
        // later the notification has no channel to post to.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Personnel");
        builder.setSmallIcon(R.mipmap.personnel_notification)
                .setLargeIcon(bitmap)
                .setContentTitle(fcmAps.getAlert().getTitle())
                .setContentText(fcmAps.getAlert().getBody())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(fcmAps.getAlert().getBody()))
                .setContentIntent(pendingIntent)
                .setColor(Color.parseColor("#4766ff"))
                .build();


        // Yes/No actions are added only when the payload names a response action; the two
        // broadcasts use request codes made from this notification's id, so they stay distinct
        // PendingIntents and a later notification does not rewrite their extras.
        if (fcmAps.getAlert().getResponse_action() != null) {
            builder
                    .addAction(0, "No", PendingIntent.getBroadcast(this, notificationId * 2, declineIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                    .addAction(0, "Yes", PendingIntent.getBroadcast(this, notificationId * 2 + 1, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }


        // Built after the optional actions are added, so the posted notification includes the
        // buttons.
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // With no NotificationManager nothing is posted, though the badge flag has already been
        // saved.
        if (notificationManager == null) {
            return;
        }
        // Creating a channel that already exists with the same id does not reset the user's
        // settings for it, so this can run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel("Personnel", "Personnel Channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Gson target for the "aps" object; sendNotification reads only alert.
     */
    class FcmAps {
        FcmBody alert;
        String badge;
        String sound;

        FcmBody getAlert() {
            return alert;
        }
    }

    /**
     * Gson target for the alert object; each field is filled from the JSON key of the same name,
     * and a key absent from the payload leaves its field null. A non-null response_action is what
     * adds the Yes and No buttons.
     */
    class FcmBody {
        String body;
        String title;
        String category;
        String is_need_response;
        String division_id;
        String ot_plan_id;
        String response_action;
        String staff_id;
        String sender;
        String notification_mobile_id;
        String ed_job_item_id;

        public String getBody() {
            return body;
        }

        public String getTitle() {
            return title;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDivision_id() {
            return division_id;
        }

        public void setDivision_id(String division_id) {
            this.division_id = division_id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getResponse_action() {
            return response_action;
        }

        public void setResponse_action(String response_action) {
            this.response_action = response_action;
        }

        public String getOt_plan_id() {
            return ot_plan_id;
        }

        public void setOt_plan_id(String ot_plan_id) {
            this.ot_plan_id = ot_plan_id;
        }

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public String getNotification_mobile_id() {
            return notification_mobile_id;
        }

        public void setNotification_mobile_id(String notification_mobile_id) {
            this.notification_mobile_id = notification_mobile_id;
        }

        public String getEd_job_item_id() {
            return ed_job_item_id;
        }

        public void setEd_job_item_id(String ed_job_item_id) {
            this.ed_job_item_id = ed_job_item_id;
        }

        public String getIs_need_response() {
            return is_need_response;
        }

        public void setIs_need_response(String is_need_response) {
            this.is_need_response = is_need_response;
        }
    }
}
