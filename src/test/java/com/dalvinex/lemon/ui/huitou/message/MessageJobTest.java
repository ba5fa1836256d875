/*
 * Follows a new user's welcome message from the unread list, through its detail screen, to the
 * read list. A fresh user from RegistryJobTest.newUser has an unread welcome, and its name,
 * user[0], must appear in the message body. row() finds the first message row of the read or
 * unread MessageListFragment, telling the two apart by the isRead argument. It returns null while
 * that list is empty or not loaded, which lets Server.await wait for rows to appear or vanish.
 */
package com.dalvinex.lemon.ui.huitou.message;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.RegistryJobTest;
import com.xlist.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the unread messages page and a message's detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void unreadTabShowsWelcomeAndRowOpensDetail() throws Exception {
        String[] user = RegistryJobTest.newUser();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.nav_message).performClick();
        assertTrue(Server.await(() -> row(main, false) != null));
        assertEquals("欢迎加入", title(row(main, false)));

        row(main, false).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra(MessageDetailActivity.MID));
        // Pausing main while the detail is shown, and resuming it afterwards, reproduces the
        // lifecycle of returning from the detail screen.
        controller.pause();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        // mContent is filled only after the server answers, so the wait comes before title and
        // body are read.
        assertTrue(Server.await(() -> detail.mContent.length() > 0));
        assertEquals("欢迎加入", detail.mTitle.getText().toString());
        assertTrue(detail.mContent.getText().toString().contains(user[0]));

        detail.findViewById(R.id.iv_back).performClick();
        controller.resume();
        main.findViewById(R.id.message_read).performClick();
        // Opening the message marks it read: the unread list must empty and the read list must
        // show it.
        assertTrue(Server.await(() -> row(main, false) == null && row(main, true) != null));
        assertEquals("欢迎加入", title(row(main, true)));

        // Back to the messages from another page: its two pages, and no stale ones.
        main.findViewById(R.id.nav_investment).performClick();
        main.findViewById(R.id.nav_message).performClick();
        assertTrue(Server.await(() -> row(main, true) != null));
        // Two pages, unread and read; a higher count would mean stale pages were added again.
        assertEquals(2, RegistryJobTest.fragments(main).stream().filter(f -> f instanceof MessageListFragment).count());
    }

    /** The first message row that the list of read or unread messages shows, or null. */
    private static View row(MainActivity main, boolean read) {
        for (Fragment f : RegistryJobTest.fragments(main)) {
            if (f instanceof MessageListFragment && f.getArguments().getBoolean("isRead") == read) {
                XListView list = ((MessageListFragment) f).mListView;
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Rows without message_title, such as XListView's header and footer, are
                    // skipped.
                    if (list.getChildAt(i).findViewById(R.id.message_title) != null) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.message_title)).getText().toString();
    }
}
