/*
 * Checks HttpWrapper end to end through real screens and the test server. The session cookie must
 * survive a rebuild from preferences. A refused connection and a non-JSON page must each show a
 * toast, and code 2001 must send a screen to LoginActivity.
 */
package com.dalvinex.lemon.network;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.LoginActivity;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 18 and HttpWrapper's rules: the session cookie, a refused connection and code 2001. */
@RunWith(RobolectricTestRunner.class)
public class HttpWrapperTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @After
    public void reconnect() throws Exception {
        // Calling refuse with no endings clears the interceptor, so a test that rerouted requests
        // cannot leave later tests cut off from the server.
        Server.refuse();
    }

    /** Job 18: a log-in post delivers the user and its cookie, which a restart restores and a screen then sends. */
    @Test
    public void sessionCarriesAcrossRestart() throws Exception {
        Server.logInDemo();
        assertEquals("demo", AccountInfo.getUser().getUsername());
        assertTrue(HttpWrapper.JSESSIONID.startsWith("JSESSIONID="));
        assertEquals(HttpWrapper.JSESSIONID, prefs().getString(HttpWrapper.SESSION, null));
        // Clearing the static cookie and building a new HttpWrapper from the same preferences is
        // the restart: the withdraw screen below shows the real name only if that cookie is
        // restored.
        HttpWrapper.JSESSIONID = null;
        new HttpWrapper(new Gson(), prefs());
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        TextView name = withdraw.findViewById(R.id.real_name);
        assertTrue(Server.await(() -> name.length() > 0));
        assertEquals("张三", name.getText().toString());
    }

    /** A refused connection shows 网络错误, a 200 page that is no JSON 数据错误; code 2001 opens LoginActivity. */
    @Test
    public void errorsReachTheScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.user_name)).setText("demo");
        // The ending "" matches every url, so the next log-in post goes to a closed port.
        Server.refuse("");
        ((TextView) login.findViewById(R.id.password)).setText("demo1234");
        login.findViewById(R.id.action_login).performClick();
        assertTrue(Server.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        // Every request now goes to the about-us page, which answers 200 with a body that is no
        // JSON.
        Server.reroute(Constants.Http.ABOUT_US, "");
        login.findViewById(R.id.action_login).performClick();
        assertTrue(Server.await(() -> "数据错误".equals(ShadowToast.getTextOfLatestToast())));
        // Restores routing before the withdraw screen, so its request reaches the server, whose
        // code 2001 answer must start LoginActivity.
        Server.refuse();

        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found.
        assertTrue(Server.await(() -> (next[0] = shadowOf(withdraw).getNextStartedActivity()) != null));
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // The real name stays empty when the answer is 2001.
        assertEquals(0, ((TextView) withdraw.findViewById(R.id.real_name)).length());
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
