package com.dalvinex.lemon.ui.huitou;

import android.os.Looper;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.network.HttpWrapper;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankcardManagementActivity;
import com.dalvinex.lemon.ui.huitou.charging.ChargingPage;
import com.dalvinex.lemon.ui.huitou.withdraw.WithDrawActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** Shows the figures the server gives for the account and opens top-up, withdraw and bank cards. */
    @Test
    public void fundsShowAccountFiguresAndOpenMoneyScreens() throws Exception {
        Server.logInDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_funds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView all = main.findViewById(R.id.all_money);
        assertTrue(Server.await(() -> all.length() > 0));

        String body = new OkHttpClient().newCall(new Request.Builder().url(Constants.Http.URL_BASE + "/htz/fundpage.json")
                .header("Cookie", HttpWrapper.JSESSIONID).build()).execute().body().string();
        JsonObject data = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        String[] keys = {"all_money", "available_money", "accept_interest", "withdraw", "reward_money", "num_of_coupon", "bank_num"};
        int[] views = {R.id.all_money, R.id.available_money, R.id.accept_interest, R.id.withdraw_money, R.id.reward_money,
                R.id.num_of_coupon, R.id.bank_num};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], data.get(keys[i]).getAsString(), ((TextView) main.findViewById(views[i])).getText().toString());
        }

        int[] buttons = {R.id.action_charge, R.id.action_withdraw, R.id.bank_cards};
        Class<?>[] screens = {ChargingPage.class, WithDrawActivity.class, BankcardManagementActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
