package com.dalvinex.lemon;

import android.os.Looper;
import android.widget.TextView;

import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.LoginActivity;

import org.robolectric.Robolectric;

import com.dalvinex.lemon.network.HttpWrapper;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in server, started once per JVM; lemon.server points the app at it before any app
 * class reads Constants.
 */
public final class Server {

    private Server() {
    }

    /** What the JVM printed since the server started: the server's log, where SMS codes appear. */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    public static void start() throws Exception {
        if (System.getProperty("lemon.server") == null) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    synchronized (LOG) {
                        LOG.write(b);
                    }
                }

                @Override
                public void write(byte[] b, int off, int len) {
                    out.write(b, off, len);
                    synchronized (LOG) {
                        LOG.write(b, off, len);
                    }
                }
            }, true));
            System.setProperty("lemon.server", StandInServer.start(0).address());
        }
    }

    /** The last SMS code that the server's log shows for phone, as a user reads it there. */
    public static String smsCode(String phone) {
        String code = null;
        synchronized (LOG) {
            Matcher m = Pattern.compile("SMS code (\\d+) to " + phone).matcher(LOG.toString());
            while (m.find()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /** Logs in through LoginActivity, as a user does. */
    public static void logIn(String name, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.user_name)).setText(name);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.action_login).performClick();
        if (!await(AccountInfo::isLogin)) {
            throw new AssertionError("log-in failed");
        }
    }

    public static void logInDemo() throws Exception {
        logIn("demo", "demo1234");
    }

    /** Posts form to the server with the app's session cookie, as a second device of the user would. */
    public static String post(String path, String form) throws Exception {
        return new OkHttpClient().newCall(new Request.Builder().url(Constants.Http.URL_BASE + path)
                .header("Cookie", HttpWrapper.JSESSIONID)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build())
                .execute().body().string();
    }

    /**
     * Idles the main looper, where HttpWrapper delivers its answers, until done holds (10 s at most).
     */
    public static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Sends the app's requests whose url ends with one of endings to a closed port, so that their
     * connection is refused ("" for all; no endings: every request reaches the server again).
     */
    public static void refuse(String... endings) throws Exception {
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        reroute("http://127.0.0.1:" + socket.getLocalPort() + "/", endings);
    }

    /** Sends the app's requests whose url ends with one of endings to url instead, as refuse() does. */
    public static void reroute(String url, String... endings) throws Exception {
        Field client = HttpWrapper.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        List<Interceptor> interceptors = ((OkHttpClient) client.get(null)).interceptors();
        interceptors.clear();
        if (endings.length > 0) {
            interceptors.add(chain -> chain.proceed(Arrays.stream(endings).anyMatch(chain.request().urlString()::endsWith)
                    ? chain.request().newBuilder().url(url).build() : chain.request()));
        }
    }
}
