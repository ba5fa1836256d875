/*
 * Checks the drawer's funds page against figures fetched from the server, then the screens that
 * its buttons open, and finally that a withdrawal lowers the available money on return.
 * MainActivity, logged in as the demo account, is held in an ActivityController, so it can be
 * paused and stopped while the withdraw screens run and restarted afterwards. The intent from the
 * last button click is kept and used to build WithDrawActivity.
 */
package com.dalvinex.lemon.ui.huitou;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity;
import com.dalvinex.lemon.ui.huitou.charging.ChargingPage;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawConfirmPage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: the funds page of the drawer. */
@RunWith(RobolectricTestRunner.class)
public class FundsJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /**
     * Shows the figures the server gives for the account, opens top-up, bank cards and withdraw,
     * and shows the new figures after a withdrawal.
     */
    @Test
    public void fundsShowAccountFiguresAndOpenMoneyScreens() throws Exception {
        Server.logInDemo();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.nav_funds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView available = main.findViewById(R.id.available_money);
        // The figures arrive asynchronously; a non-empty available_money is taken as the sign that
        // the page has loaded.
        assertTrue(Server.await(() -> available.length() > 0));

        // The same endpoint is posted directly to get the expected values, so the account's
        // numbers are not fixed in the test.
        String body = Server.post("/htz/fundpage.json", "");
        JsonObject data = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        // keys and views are parallel arrays; the "withdraw" key belongs to the withdraw_money
        // view. Each comparison is exact text, so the page must show every value as the server
        // sends it, and the key names a failing field in the message.
        String[] keys = {"all_money", "available_money", "accept_interest", "withdraw", "reward_money", "num_of_coupon", "bank_num"};
        int[] views = {R.id.all_money, R.id.available_money, R.id.accept_interest, R.id.withdraw_money, R.id.reward_money,
                R.id.num_of_coupon, R.id.bank_num};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], data.get(keys[i]).getAsString(), ((TextView) main.findViewById(views[i])).getText().toString());
        }

        int[] buttons = {R.id.action_charge, R.id.bank_cards, R.id.action_withdraw};
        Class<?>[] screens = {ChargingPage.class, BankcardManagementActivity.class, WithDrawActivity.class};
        // After the loop this holds the intent from the last button, withdraw, which is used
        // below.
        Intent next = null;
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }

        // A withdrawal made from the page: coming back, the page shows the new available money.
        double before = Double.parseDouble(available.getText().toString());
        // Main is paused and stopped before the withdraw flow, so restart().resume() later goes
        // through the return path of the page.
        controller.pause().stop();
        WithDrawActivity withdraw = Robolectric.buildActivity(WithDrawActivity.class, next).setup().get();
        // The amount is entered only once a bank is selected and available_cash has been filled
        // in.
        assertTrue(Server.await(() -> ((Spinner) withdraw.findViewById(R.id.bank_selector)).getSelectedItem() != null
                && ((TextView) withdraw.findViewById(R.id.available_cash)).length() > 0));
        ((TextView) withdraw.findViewById(R.id.cash_amount)).setText("60");
        withdraw.findViewById(R.id.action_submit).performClick();
        // Submitting 60 must start WithDrawConfirmPage, which is built from that intent and
        // confirmed with the pay password.
        WithDrawConfirmPage confirm = Robolectric.buildActivity(WithDrawConfirmPage.class, shadowOf(withdraw).getNextStartedActivity()).setup().get();
        ((TextView) confirm.findViewById(R.id.pay_password)).setText("12345678");
        confirm.findViewById(R.id.action_submit).performClick();
        assertTrue(Server.await(confirm::isFinishing));
        controller.restart().resume();
        // After main restarts, the available money must equal the earlier value minus 60, within
        // 0.001 for double rounding, e.g. 1000.00 becomes 940.00.
        assertTrue(Server.await(() -> Math.abs(Double.parseDouble(available.getText().toString()) - (before - 60)) < 0.001));
    }
}
