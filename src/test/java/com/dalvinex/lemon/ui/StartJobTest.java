/*
 * Covers the launch flow from SplashActivity to MainActivity and the page that each drawer entry
 * puts into main_container. The splash screen's start button must start MainActivity and finish
 * itself, and MainActivity is then built from that very intent. The main looper is idled after
 * setup and after each click, so fragment work posted to it runs before the current page is read.
 */
package com.dalvinex.lemon.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.ui.huitou.FundManagement;
import com.dalvinex.lemon.ui.huitou.MoreFragment;
import com.dalvinex.lemon.ui.huitou.SecurityCentreFragment;
import com.dalvinex.lemon.ui.huitou.SysMessageFragment;
import com.dalvinex.lemon.ui.huitou.TradingHistoryFragment;
import com.dalvinex.lemon.ui.huitou.invest.InvestingListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1 and the drawer's page switching: launcher, main screen, drawer entries. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void launcherOpensMainWithInvestmentsAndDrawerSwitchesPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash screen must finish itself once it has started MainActivity.
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Fragment transactions posted to the main looper run only when it is idled, so the first
        // page is read after this.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(main) instanceof InvestingListFragment);
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        // The drawer is expected to be open on this first launch.
        assertTrue(drawer.isDrawerOpen());

        // entries and pages are parallel arrays: clicking entries[i] must show pages[i]. The last
        // entry goes back to the investment list, so switching back is checked as well.
        int[] entries = {R.id.nav_funds, R.id.nav_history, R.id.nav_security, R.id.nav_message, R.id.nav_more, R.id.nav_investment};
        Class<?>[] pages = {FundManagement.class, TradingHistoryFragment.class, SecurityCentreFragment.class,
                SysMessageFragment.class, MoreFragment.class, InvestingListFragment.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], page(main).getClass());
        }
    }

    private static Fragment page(MainActivity main) {
        // The current page is whichever fragment occupies main_container, or null if none does.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
