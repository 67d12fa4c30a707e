package com.melnevex.glkf;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.BackendServer;

/** Starts the backend stand-in on a free port and points the app's made-up hosts at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer server;
    private static HttpServer fake;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0, "stubs/server/data.json");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Runs what a test's last click posted: ButterKnife re-enables clicks from the main looper; points the app back at the stand-in. */
    @After
    public void idleAfterTest() {
        shadowOf(Looper.getMainLooper()).idle();
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        if (fake != null) fake.stop(0);
        fake = null;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds: network answers come on other threads. */
    protected static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Idles until no request of the app is on its way: no RxJava worker thread alive, nothing due on the main looper. */
    protected static void idleUntilQuiet() {
        idleUntil(() -> shadowOf(Looper.getMainLooper()).isIdle()
                && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("RxNewThreadScheduler")));
    }

    /** Waits for a toast with this text. */
    protected static void awaitToast(String text) {
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** Waits until the activity starts another one, and starts it as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(started[0].getComponent().getClassName(), started[0].getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in from the launcher as a new user would and returns the main screen. */
    protected static MainActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        return next(login, MainActivity.class);
    }

    /** Taps a view's centre with a down/up pair, as a finger would. */
    protected static void tap(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers every request of the app with this JSON from now on, as a backend that leaves a part out would. */
    protected static void answerAllWith(String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        fake.createContext("/", ex -> {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fake.start();
        System.setProperty("http.proxyPort", String.valueOf(fake.getAddress().getPort()));
    }

    /** Types two keywords quickly, on a network that brings the first one's answer after the second's. */
    protected static void typeQuickly(EditText field, String first, String second) throws IOException {
        AtomicInteger requests = new AtomicInteger();
        CountDownLatch secondAnswered = new CountDownLatch(1);
        CountDownLatch firstDone = new CountDownLatch(1);
        HttpServer relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.setExecutor(Executors.newCachedThreadPool());
        relay.createContext("/", ex -> {
            boolean isFirst = requests.getAndIncrement() == 0;
            try {
                if (isFirst) secondAnswered.await(10, TimeUnit.SECONDS);
                HttpURLConnection c = (HttpURLConnection) ex.getRequestURI().toURL()
                        .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
                byte[] body = c.getInputStream().readAllBytes();
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
                ex.sendResponseHeaders(c.getResponseCode(), body.length);
                ex.getResponseBody().write(body);
                ex.close();
            } catch (InterruptedException | IOException e) {
                ex.close();   // the app gave the request up
            } finally {
                (isFirst ? firstDone : secondAnswered).countDown();
            }
        });
        relay.start();
        System.setProperty("http.proxyPort", String.valueOf(relay.getAddress().getPort()));
        try {
            field.setText(first);
            idleUntil(() -> requests.get() == 1);
            field.setText(second);
            idleUntil(() -> firstDone.getCount() == 0);
            idleUntilQuiet();
        } finally {
            relay.stop(0);
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
        }
    }

    /** Opens the screen again, checks a chart tab, re-creates it as a rotation would, and waits until every chart, the restored ones too, has its report. */
    protected static void rotateShowsEveryChart(FragmentActivity screen, int radioId) {
        ActivityController<? extends FragmentActivity> again = Robolectric.buildActivity(screen.getClass(), screen.getIntent()).setup();
        again.get().findViewById(radioId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        again.recreate();
        idleUntil(() -> again.get().getSupportFragmentManager().getFragments().stream().allMatch(f -> f.getView() != null
                && ((TextView) f.getView().findViewById(R.id.tv_decrib)).length() > 0));
        idleUntilQuiet();
    }
}
