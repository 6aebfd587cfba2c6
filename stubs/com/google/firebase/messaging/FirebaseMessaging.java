// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: hands out this device's push token, made here
// (there is no push server to issue one) and kept for the life of the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // Already complete with a random UUID; Firebase fetches its token from FCM.
        return Tasks.forResult(token);
    }
}
