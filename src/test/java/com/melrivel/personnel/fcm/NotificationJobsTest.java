/*
 * Drives the notification screens in Robolectric and compares what a user would see as plain
 * strings. openNotifications taps the bell in the History popup and waits for the list to load,
 * and rows() renders each bound row as "title / body", followed by " [Reply]" or " = answer" when
 * those views are visible. push() starts FcmMessagingService with an "aps" extra and returns the
 * one notification that was not posted before the call. Tests fire the action PendingIntents and
 * idle the main looper so the receivers run before the notifications are counted. The last two
 * tests skip the server: one binds NotificationModels straight into the adapter, and one reads the
 * intents saved in the actions.
 */
package com.melrivel.personnel.fcm;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivel.android.utillibrary.utils.SharedPreferenceUtil;
import com.melrivel.personnel.R;
import com.melrivel.personnel.ServerTestBase;
import com.melrivel.personnel.activity.MainActivity;
import com.melrivel.personnel.adapter.NotificationHistoryAdapter;
import com.melrivel.personnel.fragment.NotificationHistoryFragment;
import com.melrivel.personnel.model.localmodel.NotificationModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The notification history with its replies, and a pushed message with its Yes/No actions,
 * against the stand-in server.
 */
public class NotificationJobsTest extends ServerTestBase {

    /**
     * A pushed overtime offer with response_action set, which the last test shows is what adds the
     * Yes/No actions. Its ot_plan_id 9001 and notification_mobile_id 44 come back on each action's
     * intent as "No N 9001 44; Yes Y 9001 44; ". pushedOfferIsAnsweredFromItsNotification derives
     * a second offer by swapping 9001 for 9000 and '44' for '43'.
     */
    private static final String OT_ALERT = "{alert:{title:'Overtime available',body:'OT Type : Special Event',division_id:'10',"
            + "ot_plan_id:'9001',response_action:'OT_RESPONSE',staff_id:'1000005',sender:'1000015',notification_mobile_id:'44',ed_job_item_id:''}}";

    /** Taps the bell in the History popup and waits for the list to load. */
    private static RecyclerView openNotifications(MainActivity main) throws InterruptedException {
        historyPopup(main).findViewById(R.id.notification_history).performClick();
        // The condition also requires the swipe refresh to have stopped, so the rows read
        // afterwards belong to the loaded list and not to the screen shown while the first request
        // is still running.
        waitUntil(() -> shownFragment(main) instanceof NotificationHistoryFragment
                && !((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return main.findViewById(R.id.list);
    }

    /** Each row as shown: title, body, then the Reply button or the answer. */
    private static List<String> rows(RecyclerView list) {
        // The RecyclerView is measured and laid out by hand, 1000 by 5000 px, so it binds a child
        // for every row of the adapter's current contents. Without this step, a search text set
        // just before could still show the previous rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView reply = row.findViewById(R.id.reply), status = row.findViewById(R.id.status);
            // The info row needs no answer and has neither view visible, so it reads just "title /
            // body". The bodies keep their "\r\n", which is why the expected strings contain it.
            rows.add(((TextView) row.findViewById(R.id.item_title)).getText() + " / " + ((TextView) row.findViewById(R.id.date)).getText()
                    + (reply.getVisibility() == View.VISIBLE ? " [Reply]" : "") + (status.getVisibility() == View.VISIBLE ? " = " + status.getText() : ""));
        }
        return rows;
    }

    /** Delivers a pushed message as the Firebase stand-in does and gives the notification it posts. */
    private static Notification push(String aps) {
        // This snapshot is taken so that notifications from earlier pushes in the same test are
        // removed below. If the service posts nothing, get(0) throws and the test fails.
        List<Notification> before = shadowOf(notifications()).getAllNotifications();
        // startCommand(0, 1) runs the service's onStartCommand synchronously, with flags 0 and
        // start id 1, using the messaging-event intent that carries the payload.
        Robolectric.buildService(FcmMessagingService.class, new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("aps", aps))
                .create().startCommand(0, 1);
        List<Notification> shown = new ArrayList<>(shadowOf(notifications()).getAllNotifications());
        shown.removeAll(before);
        return shown.get(0);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void historyShowsTheNotificationsSearchesTheirTextAndClearsTheBadge() throws Exception {
        MainActivity main = signInToMain("jsmith");
        // The badge flag is set in preferences before the list is opened, so the popup shows the
        // badge now and the INVISIBLE check at the end proves that opening the history cleared it.
        SharedPreferenceUtil.putSharedPreferencesValue(main, "notification_badge", true);
        assertEquals(View.VISIBLE, historyPopup(main).findViewById(R.id.notification_badge).getVisibility());
        RecyclerView list = openNotifications(main);
        // The expected rows in server order: offer 44 still waiting for an answer, offer 43
        // already answered No, and an info notification that needs no answer.
        String ot44 = "Overtime available / OT Type : Special Event\r\nSaturday 08:00-16:00 [Reply]";
        String ot43 = "Overtime available / OT Type : Court\r\nFriday 16:00-20:00 = No";
        String info45 = "Schedule published / Next month's schedule is published";
        assertEquals(List.of(ot44, ot43, info45), rows(list));
        // The search ignores case, line breaks and the "OT Type : " label.
        EditText search = main.findViewById(R.id.search);
        // "COURTfriday" only matches offer 43 if case is ignored and the "\r\n" between "Court"
        // and "Friday" is removed before comparing.
        search.setText("COURTfriday");
        assertEquals(List.of(ot43), rows(list));
        // "type" appears in both "OT Type : " bodies but finds nothing, so the label is stripped
        // before matching.
        search.setText("type");
        assertEquals(List.of(), rows(list));
        // A recycled row keeps neither another row's Reply nor its answer.
        search.setText("published");
        assertEquals(List.of(info45), rows(list));
        // Clearing the search brings back all three rows in their original order.
        search.setText("");
        assertEquals(List.of(ot44, ot43, info45), rows(list));
        assertEquals(View.INVISIBLE, historyPopup(main).findViewById(R.id.notification_badge).getVisibility());
    }

    @Test
    public void replyInTheListSendsTheAnswerAndShowsIt() throws Exception {
        MainActivity main = signInToMain("jsmith");
        RecyclerView list = openNotifications(main);
        list.getChildAt(0).findViewById(R.id.reply).performClick();
        // The neutral button closes the dialog without answering: after a refresh, the first row
        // still ends in "[Reply]".
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        pull(main.findViewById(R.id.swipe_refresh_layout));
        waitUntil(() -> !((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        assertTrue(rows(list).get(0).endsWith("[Reply]"));
        list.getChildAt(0).findViewById(R.id.reply).performClick();
        // The positive button answers Yes. No pull follows, so the row changes to "= Yes" from the
        // send alone, and the wait covers the round trip.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(list).get(0).endsWith("Saturday 08:00-16:00 = Yes"));
    }

    @Test
    public void pushedOfferIsAnsweredFromItsNotification() throws Exception {
        MainActivity main = signInToMain("jsmith");
        RecyclerView list = openNotifications(main);
        // Both offers are posted while the list is open. The second reuses the ids of the history
        // row that reads "= No".
        Notification shown = push(OT_ALERT), second = push(OT_ALERT.replace("9001", "9000").replace("'44'", "'43'"));
        // Channel id, title and text are joined so one assertion checks all three. The channel is
        // "Personnel".
        assertEquals("Personnel Overtime available OT Type : Special Event", shown.getChannelId() + " "
                + shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        // The actions are ordered No then Yes, as the last test also shows, so index 1 is Yes.
        assertEquals("Yes", shown.actions[1].title);
        // Each offer's buttons answer that offer and dismiss its own notification.
        shown.actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(second), shadowOf(notifications()).getAllNotifications());
        // Index 0 is No. Answering the second offer leaves no notifications at all.
        second.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications()).size());
        // The answers reach the server and show once the list is pulled.
        waitUntil(() -> {
            // A new pull starts only when no refresh is running, so the repeated polls never stack
            // refreshes while they wait for rows 0 and 1 to show Yes and No.
            if (!((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout)).isRefreshing()) pull(main.findViewById(R.id.swipe_refresh_layout));
            return rows(list).get(0).endsWith("= Yes") && rows(list).get(1).endsWith("= No");
        });
        // The pushes arrived after the list was opened and cleared the badge, and the badge is
        // shown again.
        assertEquals(View.VISIBLE, historyPopup(main).findViewById(R.id.notification_badge).getVisibility());
    }

    @Test
    public void replyShowsOnlyWhileAnAnswerIsNeededAndTheAnswerReadsAsSent() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        // Reply shows for is_need_response 'y' with an empty answer, so the flag is compared
        // ignoring case. A response of 'y' is shown as "Yes", any other response ("Maybe") is
        // shown as it is, and a row with no flag shows neither view.
        ArrayList<NotificationModel> models = new Gson().fromJson("[{is_need_response:'y',response_content:'',notification_content:{title:'a',body:'1'}},"
                + "{is_need_response:'Y',response_content:'y',notification_content:{title:'b',body:'2'}},"
                + "{is_need_response:'Y',response_content:'Maybe',notification_content:{title:'c',body:'3'}},"
                + "{notification_content:{title:'d',body:'4'}}]", new TypeToken<ArrayList<NotificationModel>>() {}.getType());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The adapter gets a null second argument and the "OVER TIME NOTIFICATION" type string,
        // with no server behind it.
        list.setAdapter(new NotificationHistoryAdapter(host, null, "OVER TIME NOTIFICATION", models));
        assertEquals(List.of("a / 1 [Reply]", "b / 2 = Yes", "c / 3 = Maybe", "d / 4"), rows(list));
    }

    @Test
    public void pushOffersYesAndNoOnlyWithAResponseActionEachWithTheOfferIds() throws Exception {
        // A push without response_action gets no actions at all: the array is null, not empty.
        assertNull(push("{alert:{title:'Schedule published',body:'Next month'}}").actions);
        // Each action carries its own answer and the offer's ids, for the receiver to send.
        StringBuilder sent = new StringBuilder();
        for (Notification.Action action : push(OT_ALERT).actions) {
            // getSavedIntent reads the intent wrapped in the PendingIntent without sending it, so
            // no reply reaches the server here.
            Intent reply = shadowOf(action.actionIntent).getSavedIntent();
            sent.append(action.title).append(' ').append(reply.getStringExtra("reply")).append(' ')
                    .append(reply.getStringExtra("ot_plan_id")).append(' ').append(reply.getStringExtra("notification_mobile_id")).append("; ");
        }
        assertEquals("No N 9001 44; Yes Y 9001 44; ", sent.toString());
    }
}
