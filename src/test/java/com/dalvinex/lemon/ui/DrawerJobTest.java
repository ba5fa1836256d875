/*
 * Drives MainActivity's drawer header before and after a log-in. It checks that the header opens
 * LoginActivity, and then shows the demo user's name and verification states.
 */
package com.dalvinex.lemon.ui;

import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the drawer's header opens the log-in when logged out, and shows the user after it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void headerOpensLoginThenShowsUser() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rl_name).performClick();
        // While logged out, the header click only starts LoginActivity; the test never runs that
        // activity and logs in through Server instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Server.logInDemo();
        // Pause and resume give MainActivity the lifecycle pass in which the header must pick up
        // the log-in.
        controller.pause().resume();
        assertEquals("demo", text(main, R.id.tv_name));
        assertEquals("已认证", text(main, R.id.status_phone));
        assertEquals("已认证", text(main, R.id.status_real_name));
        assertEquals("未认证", text(main, R.id.status_mail));
        assertEquals("已设置", text(main, R.id.status_trading_password));
        // After log-in the mail status is disabled and the name row is no longer clickable, so the
        // header cannot reopen LoginActivity.
        assertFalse(main.findViewById(R.id.status_mail).isEnabled());
        assertFalse(main.findViewById(R.id.rl_name).isClickable());
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
