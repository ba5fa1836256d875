/*
 * Logs in through LoginActivity twice against the test server. A wrong password must show the
 * server's message and leave the user logged out on the open screen. The right one must then
 * finish the screen with RESULT_OK and keep the demo user and a session cookie.
 */
package com.dalvinex.lemon.ui;

import android.app.Activity;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.network.HttpWrapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: log-in shows the server's refusal, then keeps the user and the session cookie. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void wrongPasswordShowsMessageThenLoginKeepsUserAndSession() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.user_name)).setText("demo");
        ((TextView) login.findViewById(R.id.password)).setText("wrong123");
        login.findViewById(R.id.action_login).performClick();
        // Waiting for any toast and then comparing reports the wrong text itself instead of only a
        // timeout.
        assertTrue(Server.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountInfo.isLogin() || login.isFinishing());

        ((TextView) login.findViewById(R.id.password)).setText("demo1234");
        login.findViewById(R.id.action_login).performClick();
        assertTrue(Server.await(login::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("demo", AccountInfo.getUser().getUsername());
        assertEquals("13800138000", AccountInfo.getUser().getPhone());
        // The cookie must be exactly JSESSIONID= followed by 32 upper-case hex digits; the value
        // itself is the failure message.
        assertTrue(HttpWrapper.JSESSIONID, HttpWrapper.JSESSIONID.matches("JSESSIONID=[0-9A-F]{32}"));
    }
}
