/*
 * Tests the top-up screen for the demo account. The card spinner must show the demo quick-pay
 * card, and add_quick_pay must open AddQuickPayActivity. Submitting an amount must start
 * WebViewActivity with a recharge url built from the amount and the selected card, and the top-up
 * screen must finish.
 */
package com.dalvinex.lemon.ui.huitou.charging;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.AddQuickPayActivity;
import com.dalvinex.lemon.ui.huitou.bankcard.BankCard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: top-up through a quick-pay card. */
@RunWith(RobolectricTestRunner.class)
public class ChargingJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /** Lists the quick-pay card, links to adding one, and opens the payment page for the amount and card. */
    @Test
    public void topUpOpensPaymentPage() throws Exception {
        Server.logInDemo();
        ChargingPage page = Robolectric.buildActivity(ChargingPage.class).setup().get();
        Spinner cards = page.findViewById(R.id.bank_card_selector);
        // The selected view exists only once the card list has loaded and the adapter has drawn a
        // row.
        assertTrue(Server.await(() -> cards.getSelectedView() != null));
        // The row text joins the bank name with 尾号 and the last four digits of the card.
        assertEquals("工商银行 尾号3445", ((TextView) cards.getSelectedView().findViewById(R.id.text1)).getText().toString());

        page.findViewById(R.id.add_quick_pay).performClick();
        assertEquals(AddQuickPayActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        ((TextView) page.findViewById(R.id.cash_amount)).setText("200");
        page.findViewById(R.id.action_submit).performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("第三方支付页面", web.getStringExtra("title"));
        // The url joins URL_BASE, the amount and the selected BankCard's card_id, e.g.
        // ...androidrecharge.json?money=200&bindbankid= followed by that id.
        assertEquals(Constants.Http.URL_BASE + "/htz/androidrecharge.json?money=200&bindbankid="
                + ((BankCard) cards.getSelectedItem()).getCard_id(), web.getStringExtra("url"));
        // After starting the payment page, ChargingPage must finish.
        assertTrue(page.isFinishing());
    }
}
