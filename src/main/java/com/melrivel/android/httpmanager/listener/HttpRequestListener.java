/*
 * Callback for a request's outcome: a success result, a failure message, or cancellation.
 */
package com.melrivel.android.httpmanager.listener;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface HttpRequestListener {

    void onSuccess(Object result);
    void onFail(String message);
    void onCancel();

}
