/*
 * Tests withdrawing the demo account's money to a bound card. open() builds WithDrawActivity and
 * waits until both the card spinner and the available cash are filled from the server. submit()
 * types an amount, taps submit and returns the confirm-page intent, or null when the form rejects
 * the amount with a toast. The first test follows a valid amount through WithDrawConfirmPage and
 * compares balances before and after. The second checks each amount rule, then the card-list
 * failure case.
 */
package com.dalvinex.lemon.ui.huitou.withdraw;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.ui.huitou.bankcard.BankCard;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: withdrawal to a bound card, and the amount rules. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /** The confirm page shows amount, card and fee, applies with the pay password, and the balances follow. */
    @Test
    public void withdrawalAppliesAndMovesMoney() throws Exception {
        Server.logInDemo();
        WithDrawActivity form = open();
        assertEquals("张三", text(form, R.id.real_name));
        double available = money(form, R.id.available_cash);
        double frozen = money(form, R.id.frozen_amount);
        BankCard card = (BankCard) ((Spinner) form.findViewById(R.id.bank_selector)).getSelectedItem();

        // A valid amount closes the form and hands the amount and the selected card to the confirm
        // page.
        Intent next = submit(form, "60");
        assertEquals(WithDrawConfirmPage.class.getName(), next.getComponent().getClassName());
        assertEquals(60.0, next.getDoubleExtra(WithDrawConfirmPage.AMOUNT, 0), 0);
        assertEquals(card.getCard_id(), ((BankCard) next.getSerializableExtra(WithDrawConfirmPage.BANK_CARD)).getCard_id());
        assertTrue(form.isFinishing());

        WithDrawConfirmPage confirm = Robolectric.buildActivity(WithDrawConfirmPage.class, next).setup().get();
        // The fee comes from the server; the pattern waits for digits, a dot, two decimals and 元.
        assertTrue(Server.await(() -> text(confirm, R.id.fee_amount).matches("\\d+\\.\\d\\d元")));
        assertEquals("60.0元", text(confirm, R.id.cash_amount));
        // The card line must read as BankCard.toString of the card chosen on the form.
        assertEquals(card.toString(), text(confirm, R.id.bank_card));
        ((TextView) confirm.findViewById(R.id.pay_password)).setText("12345678");
        confirm.findViewById(R.id.action_submit).performClick();
        assertTrue(Server.await(confirm::isFinishing));
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());

        WithDrawActivity after = open();
        // Applying moves 60 from available to frozen, e.g. 500.00 available and 0.00 frozen become
        // 440.00 and 60.00.
        assertEquals(available - 60, money(after, R.id.available_cash), 0.001);
        assertEquals(frozen + 60, money(after, R.id.frozen_amount), 0.001);
    }

    /** Digits only, at least 50, at most the available money; 50 passes. */
    @Test
    public void amountRules() throws Exception {
        Server.logInDemo();
        WithDrawActivity form = open();
        // Truncating and adding 1 gives the smallest whole amount above the balance, e.g. 812.40
        // gives 813.
        String over = String.valueOf((long) money(form, R.id.available_cash) + 1);
        String[] amounts = {"", "60.5", "49", over};
        String[] toasts = {"请输入提现金额", "提现金额不能小于50元", "提现金额不能小于50元", "提现金额不能超过可提现金额"};
        for (int i = 0; i < amounts.length; i++) {
            // No intent means the form stayed open; each amount labels its own failure.
            assertNull(amounts[i], submit(form, amounts[i]));
            assertEquals(amounts[i], toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // 50, the minimum, opens the confirm page with 50.0.
        assertEquals(50.0, submit(form, "50").getDoubleExtra(WithDrawConfirmPage.AMOUNT, 0), 0);

        // Without the card list, lost to a dropped connection, the form asks for a card.
        Server.refuse("/htz/banklist.json");
        WithDrawActivity noCards = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        assertTrue(Server.await(() -> text(noCards, R.id.available_cash).length() > 0));
        assertNull(submit(noCards, "60"));
        assertEquals("请先绑定提现银行卡", ShadowToast.getTextOfLatestToast());
    }

    @After
    public void reconnect() throws Exception {
        // Runs after every test, so the no-argument refuse call follows amountRules' refusal of
        // the card list.
        Server.refuse();
    }

    private static WithDrawActivity open() throws Exception {
        WithDrawActivity form = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        Spinner cards = form.findViewById(R.id.bank_selector);
        // Both the card list and the balance come from the server, so the form is ready only once
        // both are shown.
        assertTrue(Server.await(() -> cards.getSelectedItem() != null && text(form, R.id.available_cash).length() > 0));
        return form;
    }

    private static Intent submit(WithDrawActivity form, String amount) {
        ShadowToast.reset();
        ((TextView) form.findViewById(R.id.cash_amount)).setText(amount);
        form.findViewById(R.id.action_submit).performClick();
        // Null when the form rejected the amount without opening the confirm page.
        return shadowOf(form).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static double money(Activity screen, int id) {
        // 元 is stripped before parsing, e.g. "440.00元" gives 440.0.
        return Double.parseDouble(text(screen, id).replace("元", ""));
    }
}
