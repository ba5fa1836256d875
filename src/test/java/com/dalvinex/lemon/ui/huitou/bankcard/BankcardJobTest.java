/*
 * Tests bank card management: listing quick-pay and withdrawal cards, adding each kind, rebuilding
 * after recreation, the real-name gate, and the order of the withdrawal form's checks. Most tests
 * log in as the demo account; one registers a fresh user through RegistryJobTest.newUser.
 * Server.refuse with paths makes those requests fail, so the forms' empty-list branches can be
 * reached, and reconnect calls Server.refuse with no paths after every test. The helpers next,
 * select, submit and text keep clicks, spinner changes and toast checks to one line each.
 */
package com.dalvinex.lemon.ui.huitou.bankcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.network.HttpWrapper;
import com.dalvinex.lemon.ui.RegistryJobTest;
import com.dalvinex.lemon.ui.huitou.WebViewActivity;
import com.dalvinex.lemon.ui.huitou.security.SetRealNameActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: bound cards, adding a quick-pay card and a withdrawal card, and the withdrawal card form's checks. */
@RunWith(RobolectricTestRunner.class)
public class BankcardJobTest {

    /**
     * Gives the random tail of the withdrawal card number, so each run submits a different card.
     */
    private static final Random RANDOM = new Random();

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    /**
     * JUnit runs this after every test, including one that fails.
     */
    @After
    public void reconnect() throws Exception {
        Server.refuse();
    }

    /** Lists both kinds of card, opens the signing page for a quick-pay card, binds a withdrawal card that then shows. */
    @Test
    public void cardsListAndAddBothKinds() throws Exception {
        Server.logInDemo();
        ActivityController<BankcardManagementActivity> controller = Robolectric.buildActivity(BankcardManagementActivity.class).setup();
        BankcardManagementActivity cards = controller.get();
        LinearLayout quickPays = cards.findViewById(R.id.quick_pay_list);
        LinearLayout withdraws = cards.findViewById(R.id.with_draw_list);
        // A visible withdrawal list marks the lists as loaded; the first quick-pay row is expected
        // to be the demo account's card.
        assertTrue(Server.await(() -> withdraws.getVisibility() == View.VISIBLE));
        assertEquals("工商银行", text(quickPays.getChildAt(0), R.id.bank_name));
        // The new card is expected at this index once the list reloads.
        int before = withdraws.getChildCount();

        // next clicks quick_pay, asserts that AddQuickPayActivity was started, and returns that
        // intent to build the screen from.
        AddQuickPayActivity quickPay = Robolectric.buildActivity(AddQuickPayActivity.class, next(cards, R.id.quick_pay, AddQuickPayActivity.class)).setup().get();
        Spinner banks = quickPay.findViewById(R.id.bank_card_selector);
        assertTrue(Server.await(() -> banks.getSelectedItem() != null));
        // Before any card number is entered, submitting must give the card-number toast.
        submit(quickPay, "请输入银行卡号");
        select(banks, 1);
        ((TextView) quickPay.findViewById(R.id.bank_card_no)).setText("6222000011112222");
        // With bank 1 selected and a number entered, submitting must open WebViewActivity titled
        // 快捷绑卡.
        Intent web = next(quickPay, R.id.action_submit, WebViewActivity.class);
        assertEquals("快捷绑卡", web.getStringExtra("title"));
        // The url joins URL_BASE, the card number and the selected Bank's bank_id, e.g.
        // ...androidsign.json?paycard=6222000011112222&bank_id= followed by that id.
        assertEquals(Constants.Http.URL_BASE + "/htz/androidsign.json?paycard=6222000011112222&bank_id="
                + ((Bank) banks.getSelectedItem()).getBank_id(), web.getStringExtra("url"));

        AddWithDrawActivity add = Robolectric.buildActivity(AddWithDrawActivity.class, next(cards, R.id.add_redeem_card, AddWithDrawActivity.class)).setup().get();
        Spinner city = add.findViewById(R.id.city_selector);
        // The form is used once the city spinner has a selected item.
        assertTrue(Server.await(() -> city.getSelectedItem() != null));
        // Bank position 2 is expected to be the bank whose name the new row shows below, 农业银行.
        select(add.findViewById(R.id.bank_card_selector), 2);
        select(add.findViewById(R.id.province_selector), 1);
        select(city, 1);
        // An 8-digit prefix plus a number from 10000000 to 99999999, giving 16 digits, e.g.
        // 6228480012345678.
        String number = "62284800" + (10000000 + RANDOM.nextInt(90000000));
        ((TextView) add.findViewById(R.id.bank_card_no)).setText(number);
        add.findViewById(R.id.get_auth_code).performClick();
        assertTrue(Server.await(() -> "验证码已成功发送，请注意查收".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) add.findViewById(R.id.sms_auth_code)).setText(Server.smsCode(AccountInfo.getUser().getPhone()));
        add.findViewById(R.id.action_submit).performClick();
        assertTrue(Server.await(add::isFinishing));
        assertEquals("绑卡成功了", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the management screen must reload its withdrawal list with one more
        // row.
        controller.pause().resume();
        assertTrue(Server.await(() -> withdraws.getChildCount() == before + 1));
        assertEquals("农业银行", text(withdraws.getChildAt(before), R.id.bank_name));
        // Only the last four digits, substring(12) of the 16, are compared, e.g. the row must end
        // with 5678 for 6228480012345678.
        assertTrue(text(withdraws.getChildAt(before), R.id.bank_card_no).endsWith(number.substring(12)));
    }

    /** Recreated, as after a rotation, each card screen shows its layout and loads its lists again. */
    @Test
    public void cardScreensRebuildWhenRecreated() throws Exception {
        Server.logInDemo();
        // setup().recreate() tears down and rebuilds the activity as on a configuration change;
        // each rebuilt screen must load its lists again.
        BankcardManagementActivity cards = Robolectric.buildActivity(BankcardManagementActivity.class).setup().recreate().get();
        assertTrue(Server.await(() -> ((LinearLayout) cards.findViewById(R.id.quick_pay_list)).getChildCount() > 0));
        AddQuickPayActivity quickPay = Robolectric.buildActivity(AddQuickPayActivity.class).setup().recreate().get();
        assertTrue(Server.await(() -> ((Spinner) quickPay.findViewById(R.id.bank_card_selector)).getSelectedItem() != null));
        AddWithDrawActivity add = Robolectric.buildActivity(AddWithDrawActivity.class).setup().recreate().get();
        assertTrue(Server.await(() -> ((Spinner) add.findViewById(R.id.city_selector)).getSelectedItem() != null));
    }

    /** A user without real-name status gets the dialog that leads to SetRealNameActivity. */
    @Test
    public void withdrawCardNeedsRealName() throws Exception {
        // newUser leaves a freshly registered account logged in, one that has no real-name status.
        RegistryJobTest.newUser();
        BankcardManagementActivity cards = Robolectric.buildActivity(BankcardManagementActivity.class).setup().get();
        cards.findViewById(R.id.add_redeem_card).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还没有经过实名认证,无法绑定提现银行卡", shadowOf(dialog).getMessage().toString());
        // Clicking the positive button and then idling the looper lets the dialog's handler start
        // SetRealNameActivity before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SetRealNameActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    /** AddWithDrawActivity checks bank, card number, SMS code, then province and city (lists lost to a dropped connection). */
    @Test
    public void addWithDrawChecksInOrder() throws Exception {
        Server.logInDemo();
        // With both list requests refused, the form has no banks, and the failure shows the 网络错误
        // toast; submitting then stops at the bank check.
        Server.refuse("/htz/bankCodeList.json", "/free/area.json");
        AddWithDrawActivity form = Robolectric.buildActivity(AddWithDrawActivity.class).setup().get();
        assertTrue(Server.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        submit(form, "没有选择银行");
        // AddQuickPayActivity must also stop at the bank check, even with a card number filled in.
        AddQuickPayActivity quickPay = Robolectric.buildActivity(AddQuickPayActivity.class).setup().get();
        assertTrue(Server.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) quickPay.findViewById(R.id.bank_card_no)).setText("6222000011112222");
        submit(quickPay, "没有选择银行");

        // Now only the area request is refused, and the test expects the bank list to load; the
        // checks then pass card number and SMS code and stop at province and city.
        Server.refuse("/free/area.json");
        AddWithDrawActivity next = Robolectric.buildActivity(AddWithDrawActivity.class).setup().get();
        Spinner banks = next.findViewById(R.id.bank_card_selector);
        assertTrue(Server.await(() -> banks.getSelectedItem() != null));
        submit(next, "请输入银行卡号");
        ((TextView) next.findViewById(R.id.bank_card_no)).setText("6228480012345678");
        submit(next, "请先获取验证码");
        ((TextView) next.findViewById(R.id.sms_auth_code)).setText("123456");
        submit(next, "请选择开户省市");
    }

    private static Intent next(Activity screen, int button, Class<?> expected) {
        screen.findViewById(button).performClick();
        // The intent is returned so that the caller can build the started activity from it.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Idling runs work that the selection posted to the main looper before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(Activity screen, String toast) {
        // There is no wait here: the toast must be shown during the click itself, or the assertion
        // sees null.
        ShadowToast.reset();
        screen.findViewById(R.id.action_submit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
