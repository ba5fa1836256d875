/*
 * Exercises the more page as the demo user: sending a suggestion, opening the contact page and
 * following the about link, then the suggestion's length limits. open, type and toast come from
 * RegistryJobTest. The about entry is checked only through the intent it records, which points
 * WebViewActivity at Constants.Http.ABOUT_US with the about_us title.
 */
package com.dalvinex.lemon.ui.huitou.more;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvinex.lemon.ui.RegistryJobTest.open;
import static com.dalvinex.lemon.ui.RegistryJobTest.toast;
import static com.dalvinex.lemon.ui.RegistryJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 17: the more page's suggestion form, contact page and about page, and the suggestion's checks. */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {

    /**
     * The success toast, also expected from the length test once the text is within limits.
     */
    private static final String THANKS = "十分感谢您对我们的支持，\n\t您的支持是我们前进的动力";

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void moreOpensSuggestionContactAndAbout() throws Exception {
        Server.logInDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_more).performClick();
        // Idling the main looper lets the more page attach before its entries are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        SuggestionActivity suggestion = open(main, R.id.suggestion_entry, SuggestionActivity.class);
        type(suggestion, R.id.content, "希望增加更多短期的理财计划");
        // On this screen the submit button's id is action_login.
        suggestion.findViewById(R.id.action_login).performClick();
        // Finishing is awaited because sending goes through the server; the thanks toast is
        // checked after that.
        assertTrue(Server.await(suggestion::isFinishing));
        assertEquals(THANKS, ShadowToast.getTextOfLatestToast());

        ContactUsActivity contact = open(main, R.id.contact_us_entry, ContactUsActivity.class);
        assertEquals(contact.getString(R.string.contact_us), ((TextView) contact.findViewById(R.id.bar_title)).getText().toString());

        main.findViewById(R.id.about_entry).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(Constants.Http.ABOUT_US, about.getStringExtra("url"));
        assertEquals(main.getString(R.string.about_us), about.getStringExtra("title"));
    }

    @Test
    public void suggestionChecksLength() throws Exception {
        Server.logInDemo();
        SuggestionActivity suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        type(suggestion, R.id.content, "0123456789");
        // A ten-character text still gets the minimum-length toast.
        toast(suggestion, R.id.action_login, "评论内容至少10个字");
        // new char[251] filled with 好 gives 251 characters, one over the limit.
        type(suggestion, R.id.content, new String(new char[251]).replace('\0', '好'));
        toast(suggestion, R.id.action_login, "十分感谢您对我们的支持，但请将文字限制在250以内，谢谢");
        // The over-length text is rejected locally, so the screen stays open.
        assertFalse(suggestion.isFinishing());
        // Exactly 250 characters is accepted and answered with THANKS.
        type(suggestion, R.id.content, new String(new char[250]).replace('\0', '好'));
        toast(suggestion, R.id.action_login, THANKS);
    }
}
