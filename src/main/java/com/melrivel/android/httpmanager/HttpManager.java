package com.melrivel.android.httpmanager;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.melrivel.android.httpmanager.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A process-wide wrapper around one shared OkHttpClient. Every request builds its Request in an
 * AsyncTask, enqueues it, and reports onSuccess, onFail or onCancel to the listener. The listener
 * is called on the UI thread or on the OkHttp callback thread, depending on invokeByUIThread.
 */
public class HttpManager {
    private static final long API_SETTING_CONNECTION_TIMEOUT = 60;
    private static final String TAG = HttpManager.class.getSimpleName();

    private static HttpManager sAPIManager;
    private static OkHttpClient sOkHttpClient;
    private static long sConnectTimeout = API_SETTING_CONNECTION_TIMEOUT;
    private static long sReadTimeout = API_SETTING_CONNECTION_TIMEOUT;
    private static long sWriteTimeout = API_SETTING_CONNECTION_TIMEOUT;

    /**
     * Creates the instance and the client lazily on first use; both are then kept for the life of
     * the process.
     */
    public static HttpManager getInstance() {
        if (sAPIManager == null) {
            sAPIManager = new HttpManager();
            // The client is built only here, once, so the timeout setters take effect only if they
            // are called before the first getInstance(); later calls change the fields but not the
            // existing client.
            initOkHttpClientInstance();
        }

        return sAPIManager;
    }

    public static void setDebug(boolean isDebug) {
        LogUtil.setDebug(isDebug);
    }
    /**
     * The value is in seconds and sets all three timeouts; see getInstance for when it applies.
     */
    public static void setTimeout(long second) {
        sConnectTimeout = second;
        sReadTimeout = second;
        sWriteTimeout = second;
    }
    public static void setConnectTimeout(long second) {
        sConnectTimeout = second;
    }
    public static void setReadTimeout(long second) {
        sReadTimeout = second;
    }
    public static void setWriteTimeout(long second) {
        sWriteTimeout = second;
    }

    /**
     * Perform a get request with api url, params, request tag, context and the listener.
     *
     * @param fullUrl           api url
     * @param paramContentValues api params
     * @param tag               request tag
     * @param context           Activity context
     * @param outputObjectClass json object to object result class
     * @param invokeByUIThread  true : callback run on UI Thread, false : callback run on original Thread
     * @param listener          HttpRequestListener
     */
    public void get(final String fullUrl, final ContentValues paramContentValues, final String tag, final Context context, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        // The query string is assembled off the main thread; the request itself is sent by the
        // String overload.
        new AsyncTask<Void, Void, Void>() {
            String params;

            @Override
            protected Void doInBackground(Void... params1) {
                params = "";
                for (Map.Entry<String, Object> entry : paramContentValues.valueSet()) {
                    params += Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
                }
                if (!params.equals("")) {
                    // Drops the trailing "&" and prefixes "?". For example, a=1 and b=2 give
                    // "a=1&b=2&", which becomes "?a=1&b=2". The order follows valueSet(), and keys
                    // and values are percent-encoded, so "a b&c" is sent as "a%20b%26c". When there
                    // are no values, params stays "".
                    params = "?" + params.substring(0, params.length() - 1);
                }

                if (LogUtil.isDebug) {
                    LogUtil.logDebug(TAG, "params -> " + params, false);
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so this hands the built query string to
                // the String overload, which starts a second AsyncTask to build the Request.
                sAPIManager.get(fullUrl, params, tag, context, outputObjectClass, invokeByUIThread, listener);
            }
        }.execute();
    }

    /**
     * Perform a get request with api url and request tag.
     *
     * @param fullUrl           api url
     * @param params            api params
     * @param tag               request tag
     * @param context           Activity context
     * @param outputObjectClass json object to object result class
     * @param invokeByUIThread  true : callback run on UI Thread, false : callback run on original Thread
     * @param listener          HttpRequestListener
     */
    public void get(final String fullUrl, final String params, final String tag, final Context context, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        new AsyncTask<Void, Void, Void>() {
            String url;
            Request request;

            @Override
            protected Void doInBackground(Void... params1) {
                url = fullUrl;
                // A null or empty params leaves the URL exactly as passed in.
                if (params!=null && !params.equals("")) {
                    url += params;
                }

                // The tag is stored on the Request so cancel(tag) can find the call later.
                request = new Request.Builder().url(url).get().tag(tag).build();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sAPIManager.sendRequest(context, url, request, outputObjectClass, invokeByUIThread, listener);
            }
        }.execute();
    }

    /**
     * Perform a post request with api url, params, request tag, context and the listener.
     *
     * @param fullUrl                 api url
     * @param urlParamContentValues   url params
     * @param paramContentValues      api params
     * @param tag                     request tag
     * @param context                 Activity context
     * @param outputObjectClass       json object to object result class
     * @param invokeByUIThread        true : callback run on UI Thread, false : callback run on original Thread
     * @param listener                HttpRequestListener
     */
    public void post(final String fullUrl, final ContentValues urlParamContentValues, final ContentValues paramContentValues, final String tag, final Context context, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        new AsyncTask<Void, Void, Void>() {
            String params;
            String url;

            @Override
            protected Void doInBackground(Void... params1) {
                params = "";
                for (Map.Entry<String, Object> entry : urlParamContentValues.valueSet()) {
                    params += Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
                }
                if (!params.equals("")) {
                    params = "?" + params.substring(0, params.length() - 1);
                }

                if (LogUtil.isDebug) {
                    LogUtil.logDebug(TAG, "params -> " + params, false);
                }

                // params is "" when there are no URL values, so the URL is then fullUrl unchanged.
                url = fullUrl + params;

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // This calls the form overload, which posts paramContentValues as a url-encoded
                // body to the URL that now carries the query.
                post(url, paramContentValues, tag, context, outputObjectClass, invokeByUIThread, listener);
            }
        }.execute();
    }

    /**
     * Perform a post request with api url, params, request tag, context and the listener.
     *
     * @param fullUrl                 api url
     * @param paramContentValues      api params
     * @param tag                     request tag
     * @param context                 Activity context
     * @param outputObjectClass       json object to object result class
     * @param invokeByUIThread        true : callback run on UI Thread, false : callback run on original Thread
     * @param listener                HttpRequestListener
     */
    public void post(final String fullUrl, final ContentValues paramContentValues, final String tag, final Context context, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        new AsyncTask<Void, Void, Void>() {
            String url;
            Request request;
            FormBody.Builder formEncodingBuilder;
            RequestBody requestBody;

            @Override
            protected Void doInBackground(Void... params1) {
                formEncodingBuilder = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : paramContentValues.valueSet()) {
                    // Each value is sent as its text, so a number or a boolean goes as written.
                    formEncodingBuilder.add(entry.getKey(), entry.getValue().toString());
                    if (LogUtil.isDebug) {
                        LogUtil.logDebug(TAG, "form data key -> " + entry.getKey() + " value -> " + entry.getValue(), false);
                    }
                }
                requestBody = formEncodingBuilder.build();

                url = fullUrl;
                // The tag is stored on the Request so cancel(tag) can find this call later.
                request = new Request.Builder().url(url).post(requestBody).tag(tag).build();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sendRequest(context, url, request, outputObjectClass, invokeByUIThread, listener);
            }
        }.execute();
    }

    /**
     * Perform a post request with api url, params, request tag, context and the listener.
     *
     * @param fullUrl               api url
     * @param urlParamContentValues api params
     * @param paramContentValues    api params for file
     * @param tag                   request tag
     * @param fileType              MediaType.parse("text/csv; charset=utf-8")
     * @param file                  file
     * @param context               Activity context
     * @param outputObjectClass     json object to object result class
     * @param invokeByUIThread      true : callback run on UI Thread, false : callback run on original Thread
     * @param listener              HttpRequestListener
     */
    public void postFile(final String fullUrl, final ContentValues urlParamContentValues, final ContentValues paramContentValues, final String tag, final MediaType fileType, final File file, final Context context, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        new AsyncTask<Void, Void, Void>() {
            String url;
            String params;

            @Override
            protected Void doInBackground(Void... params1) {
                params = "";
                for (Map.Entry<String, Object> entry : urlParamContentValues.valueSet()) {
                    params += Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(entry.getValue())) + "&";
                }
                if (!params.equals("")) {
                    params = "?" + params.substring(0, params.length() - 1);
                }

                if (LogUtil.isDebug) {
                    LogUtil.logDebug(TAG, "params -> " + params, false);
                }

                // Only the URL query is built here; the multipart body is built by the overload
                // called from onPostExecute.
                url = fullUrl + params;

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                postFile(url, paramContentValues, tag, fileType, file, context, outputObjectClass, invokeByUIThread, listener);
            }
        }.execute();
    }

    /**
     * Perform a post request with api url, params, request tag, context and the listener.
     *
     * @param fullUrl            api url
     * @param paramContentValues api params
     * @param tag                request tag
     * @param fileType           MediaType.parse("text/csv; charset=utf-8")
     * @param file               file
     * @param context            Activity context
     * @param outputObjectClass  json object to object result class
     * @param invokeByUIThread   true : callback run on UI Thread, false : callback run on original Thread
     * @param listener           HttpRequestListener
     */
    public void postFile(final String fullUrl, final ContentValues paramContentValues, final String tag, final MediaType fileType, final File file, final Context context, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        new AsyncTask<Void, Void, Void>() {
            String url;
            Request request;
            MultipartBody.Builder builder;
            RequestBody requestBody;

            @Override
            protected Void doInBackground(Void... params1) {
                Iterator<Map.Entry<String, Object>> iterator = paramContentValues.valueSet().iterator();
                builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    // Form fields are sent as their text, as in the plain form post.
                    builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
                    if (LogUtil.isDebug) {
                        LogUtil.logDebug(TAG, "form data key -> " + entry.getKey() + " value -> " + entry.getValue(), false);
                    }
                }
                // The file always goes last, under the fixed part name "file", with its own file
                // name and the given media type.
                builder.addFormDataPart("file", file.getName(), RequestBody.create(fileType, file));
                requestBody = builder.build();

                url = fullUrl;
                request = new Request.Builder().url(url).post(requestBody).tag(tag).build();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sendRequest(context, url, request, outputObjectClass, invokeByUIThread, listener);
            }
        }.execute();
    }

    /**
     * Cancel an http request with request tag.
     *
     * @param tag request tag
     */
    public void cancel(final String tag) {
        // Before any getInstance() there is no client and nothing to cancel.
        if (sOkHttpClient == null) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (Call call : sOkHttpClient.dispatcher().runningCalls()) {
                    // Only calls already running in the dispatcher are checked, and tags match
                    // case-insensitively against toString() of the request tag. The loop returns
                    // after the first match, so only one call with that tag is cancelled.
                    if (call.request().tag().toString() != null && call.request().tag().toString().equalsIgnoreCase(tag)) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                        return;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Cancel an http request with request tag and callback when canceled.
     *
     * @param tag request tag
     */
    public void cancel(final String tag, final CancelRequestListener listener) {
        // Before any getInstance() there is no client; the method then returns without starting
        // the thread and without calling the listener.
        if (sOkHttpClient == null) {
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (Call call : sOkHttpClient.dispatcher().runningCalls()) {
                    if (call.request().tag().toString() != null && call.request().tag().toString().equalsIgnoreCase(tag)) {
                        if (!call.isCanceled()) {
                            call.cancel();
                        }
                        // The listener runs on this worker thread, not the UI thread, and it is
                        // called whether or not a matching call was found.
                        break;
                    }
                }
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        thread.start();
    }

    private static OkHttpClient initOkHttpClientInstance() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient();
            // The default client is rebuilt with the configured timeouts, which are in seconds.
            sOkHttpClient = sOkHttpClient.newBuilder()
                    .connectTimeout(sConnectTimeout, TimeUnit.SECONDS)
                    .readTimeout(sReadTimeout, TimeUnit.SECONDS)
                    .writeTimeout(sWriteTimeout, TimeUnit.SECONDS)
                    .build();
        }

        return sOkHttpClient;
    }

    private void sendRequest(final Context context, final String url, Request request, final Object outputObjectClass, final boolean invokeByUIThread, final HttpRequestListener listener) {
        if (LogUtil.isDebug) {
            LogUtil.logDebug(TAG, "Start request api from: " + url, false);
        }
        // enqueue runs the callback on an OkHttp thread, not the caller's thread.
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // A call cancelled through cancel() also arrives here as an IOException, so
                // isCanceled() is what separates onCancel from onFail.
                if (call != null && call.isCanceled()) {
                    if (invokeByUIThread) {
                        // With invokeByUIThread true, context must be an Activity, because every
                        // callback path casts it to Activity to reach runOnUiThread.
                        onCancelCallbackInMainThread((Activity) context, listener);
                    } else {
                        onCancelCallback(listener);
                    }
                } else {
                    if (invokeByUIThread) {
                        onFailedCallbackInMainThread((Activity) context, "Load fail.", listener);
                    } else {
                        onFailedCallback("Load fail.", listener);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (LogUtil.isDebug) {
                    LogUtil.logDebug(TAG, "End request api to: " + url, false);
                }
                // Each early failure returns right after its callback, so the listener hears
                // exactly one outcome.
                if (response == null) {
                    if (invokeByUIThread) {
                        onFailedCallbackInMainThread((Activity) context, "Load fail.", listener);
                    } else {
                        onFailedCallback("Load fail.", listener);
                    }
                    return;
                }

                // Without a body there is nothing to parse, so this is reported as a failure
                // rather than as an empty success.
                if (response.body() == null) {
                    if (invokeByUIThread) {
                        onFailedCallbackInMainThread((Activity) context, "Load fail. Response Body is null.", listener);
                    } else {
                        onFailedCallback("Load fail. Response Body is null.", listener);
                    }
                    return;
                }

                // string() reads and consumes the whole body, so the body cannot be read a second
                // time after this.
                String responseString = response.body().string();

                if (responseString == null) {
                    if (invokeByUIThread) {
                        onFailedCallbackInMainThread((Activity) context, "Load fail. Response String is null.", listener);
                    } else {
                        onFailedCallback("Load fail. Response String is null.", listener);
                    }
                    return;
                }

                if (LogUtil.isDebug) {
                    LogUtil.logDebug(TAG, responseString, false);
                }

                // An error status such as 404 or 500 is a failure, whatever its body holds.
                if (!response.isSuccessful()) {
                    if (invokeByUIThread) {
                        onFailedCallbackInMainThread((Activity) context, "Load fail. HTTP " + response.code() + ".", listener);
                    } else {
                        onFailedCallback("Load fail. HTTP " + response.code() + ".", listener);
                    }
                    return;
                }

                // A raw string goes to the listener when the body is empty, when it does not start
                // with "{" or "[", or when String.class was asked for. For example, "OK" is
                // returned as is, and so is " {...}" because of the leading space. Everything else
                // goes through Gson.
                if (responseString.equals("") || (!responseString.startsWith("{") && !responseString.startsWith("["))
                        || outputObjectClass.equals(String.class)) { // Return string result.
                    if (invokeByUIThread) {
                        onSuccessCallbackInMainThread((Activity) context, responseString, listener);
                    } else {
                        onSuccessCallback(responseString, listener);
                    }
                } else { // Return object result.
                    Object result = null;
                    try {
                        // outputObjectClass may be a Class or any other Type, such as a generic
                        // type from a TypeToken. If it is neither, result stays null and null is
                        // still reported as success.
                        if (outputObjectClass instanceof Class) {
                            result = new Gson().fromJson(responseString, (Class<?>) outputObjectClass);
                        } else if (outputObjectClass instanceof Type) {
                            result = new Gson().fromJson(responseString, (Type) outputObjectClass);
                        }
                    } catch (JsonParseException e) {
                        if (invokeByUIThread) {
                            onFailedCallbackInMainThread((Activity) context, "Load fail. Parse response fail.", listener);
                        } else {
                            onFailedCallback("Load fail. Parse response fail.", listener);
                        }
                        return;
                    }
                    if (invokeByUIThread) {
                        onSuccessCallbackInMainThread((Activity) context, result, listener);
                    } else {
                        onSuccessCallback(result, listener);
                    }
                }
            }
        });
    }

    /**
     * A null listener means nothing is posted to the UI thread.
     */
    private void onCancelCallbackInMainThread(final Activity activity, final HttpRequestListener listener) {
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }

    private void onFailedCallbackInMainThread(final Activity activity, final String message, final HttpRequestListener listener) {
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onFail(message);
            }
        });
    }

    /**
     * The debug line is logged even when the listener is null.
     */
    private void onSuccessCallbackInMainThread(final Activity activity, final String result, final HttpRequestListener listener) {
        if (LogUtil.isDebug) {
            LogUtil.logDebug(TAG, "Success but return value is not json format.", false);
        }
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    private void onSuccessCallbackInMainThread(final Activity activity, final Object result, final HttpRequestListener listener) {
        if (listener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    private void onCancelCallback(final HttpRequestListener listener) {
        if (listener == null) {
            return;
        }
        listener.onCancel();
    }

    private void onFailedCallback(final String msg, final HttpRequestListener listener) {
        if (listener == null) {
            return;
        }
        listener.onFail(msg);
    }

    /**
     * Used for non-JSON or String-typed results when callbacks stay on the OkHttp thread.
     */
    private void onSuccessCallback(final String result, final HttpRequestListener listener) {
        if (LogUtil.isDebug) {
            LogUtil.logDebug(TAG, "Success but return value is not json format.", false);
        }
        if (listener == null) {
            return;
        }
        listener.onSuccess(result);
    }

    private void onSuccessCallback(final Object result, final HttpRequestListener listener) {
        if (listener == null) {
            return;
        }
        listener.onSuccess(result);
    }

    /**
     * Told once the cancel scan has finished, on the scan's worker thread.
     */
    public interface CancelRequestListener {
        public void onCancel();
    }
}
