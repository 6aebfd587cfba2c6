/*
 * Checks how HttpManager encodes query and form values by sending them to a local HTTP server on a
 * random loopback port, which echoes a GET's raw query or a POST's raw body back as the reply
 * text. Each test fills ContentValues and fires one request with the shared listener. result()
 * then runs the Robolectric main looper until that listener has stored an outcome. The server is
 * created before each test and stopped after it, so url() gives a port that is valid only inside
 * one test.
 */
package com.melrivel.android.httpmanager;

import android.content.ContentValues;
import android.os.Looper;

import com.melrivel.android.httpmanager.listener.HttpRequestListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Query and form values that no job of the app sends, against a server that answers a GET with its
 * raw query and a POST with its raw body.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private HttpServer mServer;
    /**
     * Null means no callback has arrived yet, which is the wait condition of result(); the
     * AtomicReference lets the value be set and read across threads.
     */
    private final AtomicReference<Object> mResult = new AtomicReference<>();
    private final HttpRequestListener mListener = new HttpRequestListener() {
        @Override
        public void onSuccess(Object result) {
            mResult.set(result);
        }

        @Override
        public void onFail(String message) {
            // A failure or cancel is stored as a marked string, so the assertEquals fails and
            // shows the message instead of waiting out the whole poll.
            mResult.set("fail: " + message);
        }

        @Override
        public void onCancel() {
            mResult.set("cancel");
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, and a backlog of 0 selects the system default.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/echo", ex -> {
            // getRawQuery keeps the percent-escapes exactly as they were sent, so the echo shows
            // the client's own encoding; a POST body is read whole.
            byte[] body = ex.getRequestMethod().equals("GET") ? ex.getRequestURI().getRawQuery().getBytes(UTF_8)
                    : ex.getRequestBody().readAllBytes();
            // The exact length is sent before the body so the client reads a fixed-length reply,
            // and the try block closes the stream, which ends the exchange.
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/echo";
    }

    /**
     * Up to 500 rounds of idling the main looper, so posted callbacks run, then sleeping 10 ms,
     * gives about 5 seconds; null is returned if nothing arrives.
     */
    private Object result() throws InterruptedException {
        for (int i = 0; i < 500 && mResult.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return mResult.get();
    }

    @Test
    public void queryValuesAreSentEncoded() throws Exception {
        ContentValues values = new ContentValues();
        values.put("q", "a b&c=d#e");
        HttpManager.getInstance().get(url(), values, "echo", null, String.class, false, mListener);
        // Space becomes %20, & becomes %26, = becomes %3D and # becomes %23; sent raw, & and =
        // would split the pair and # would cut the query off.
        assertEquals("q=a%20b%26c%3Dd%23e", result());
    }

    @Test
    public void aNumberInTheFormIsSentAsText() throws Exception {
        ContentValues values = new ContentValues();
        values.put("count", 3);
        HttpManager.getInstance().post(url(), values, "echo", null, String.class, false, mListener);
        // The Integer 3 stored in ContentValues must reach the body as the text "3".
        assertEquals("count=3", result());
    }
}
