/*
 * Drives the investment screens end to end under Robolectric, against the server that startServer
 * launches once for the class. Tests reach each tab's list through MainActivity's fragments and
 * find rows by project name with row(). They then follow the intent that each click records,
 * building the next activity from it by hand. The confirm-screen tests share submit(), which sets
 * the agreement box, amount and password, clears earlier toasts, taps invest and returns the toast
 * that answers. invest() adds the success dialog and a check that the balance drops by 1000.
 */
package com.dalvinex.lemon.ui.huitou.invest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.Constants;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.RegistryJobTest;
import com.dalvinex.lemon.ui.huitou.invest.large.LargeBidFragment;
import com.dalvinex.lemon.ui.huitou.invest.large.LargeInvestConfirmActivity;
import com.dalvinex.lemon.ui.huitou.invest.small.InvestDetailActivity;
import com.dalvinex.lemon.ui.huitou.invest.small.SmallBidFragment;
import com.dalvinex.lemon.ui.huitou.invest.small.SmallInvestConfirmActivity;
import com.xlist.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 6: the investment lists, the project detail, small and large investing. */
@RunWith(RobolectricTestRunner.class)
public class InvestJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test of the class, since every list, detail and confirm screen loads
        // its data from this server.
        Server.start();
    }

    /** Job 3: both tabs list the server's projects with name, rate and status. */
    @Test
    public void listsShowProjectsOfBothTabs() throws Exception {
        // setup() takes the activity through create, start and resume, so the tab fragments exist
        // and begin loading their pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View row = row(list(main, SmallBidFragment.class), "房产抵押贷 D01");
        assertEquals("13.20%", text(row, R.id.tv_profit));
        assertEquals("正在还款", text(row, R.id.tv_project_status));
        assertEquals("正在募集", text(row(list(main, SmallBidFragment.class), "新手专享 车贷宝"), R.id.tv_project_status));

        main.findViewById(R.id.tv_large_bid).performClick();
        // Pager index 1 is the large tab, so tapping the tab label must actually switch pages.
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.bid_container)).getCurrentItem());
        assertEquals("8.50%", text(row(list(main, LargeBidFragment.class), "稳盈计划 90天"), R.id.tv_profit));

        // Back to the lists from another page: one page of each tab, and no stale ones.
        main.findViewById(R.id.nav_message).performClick();
        main.findViewById(R.id.nav_investment).performClick();
        assertEquals("13.20%", text(row(list(main, SmallBidFragment.class), "房产抵押贷 D01"), R.id.tv_profit));
        // Counting SmallBidFragment instances catches a second copy being added each time the
        // investment page is shown again.
        assertEquals(1, RegistryJobTest.fragments(main).stream().filter(f -> f instanceof SmallBidFragment).count());
    }

    /** Job 4: a row of either list opens the project detail, whose button opens the confirm screen of its type. */
    @Test
    public void rowOpensDetailWhoseButtonOpensConfirm() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The pid and detail path differ per tab: small projects use the sanProject path with type
        // san, plans use the plan path with type plan.
        detail(main, list(main, SmallBidFragment.class), "房产抵押贷 D01", "1005", "/free/sanProject/detail.json", "san", SmallInvestConfirmActivity.class);
        main.findViewById(R.id.tv_large_bid).performClick();
        detail(main, list(main, LargeBidFragment.class), "稳盈计划 90天", "2001", "/free/plan/detail.json", "plan", LargeInvestConfirmActivity.class);
    }

    private static void detail(MainActivity main, XListView list, String name, String pid, String path, String type, Class<?> confirm) throws Exception {
        View row = row(list, name);
        // getPositionForView counts XListView's header row, so the listener gets a position one
        // past the adapter index, as it would from a real tap.
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InvestDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("项目详情", intent.getStringExtra("title"));
        // The url is base, path and pid joined, e.g. pid 1005 gives URL_BASE +
        // "/free/sanProject/detail.json?pid=1005".
        assertEquals(Constants.Http.URL_BASE + path + "?pid=" + pid, intent.getStringExtra("url"));
        assertEquals(pid, intent.getStringExtra("pid"));
        assertEquals(type, intent.getStringExtra("type"));
        // Robolectric only records started intents, so the detail activity is built from the
        // recorded intent here.
        InvestDetailActivity detail = Robolectric.buildActivity(InvestDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btn_invest).performClick();
        intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(confirm.getName(), intent.getComponent().getClassName());
        assertEquals(pid, intent.getStringExtra("pid"));
    }

    /** Job 5: the small confirm screen that the detail opens invests, closes both screens and lowers the balance. */
    @Test
    public void smallInvestmentClosesDetailAndLowersBalance() throws Exception {
        Server.logInDemo();
        // The detail is opened directly with the extras that the list was shown to send in Job 4.
        InvestDetailActivity detail = Robolectric.buildActivity(InvestDetailActivity.class, new Intent().putExtra("title", "项目详情")
                .putExtra("url", Constants.Http.URL_BASE + "/free/sanProject/detail.json?pid=1002").putExtra("pid", "1002").putExtra("type", "san")).setup().get();
        detail.findViewById(R.id.btn_invest).performClick();
        invest(SmallInvestConfirmActivity.class, shadowOf(detail).getNextStartedActivity());
        assertTrue(detail.isFinishing());
    }

    /** Job 6: a sold-out plan's button is disabled; an open plan's button opens the large confirm screen, which invests. */
    @Test
    public void largeListRowInvestsInPlan() throws Exception {
        Server.logInDemo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_large_bid).performClick();
        XListView list = list(main, LargeBidFragment.class);
        // The sold-out row is kept so that it can later be handed back to the adapter as a
        // recycled view.
        View soldOutRow = row(list, "季享计划 第12期");
        View soldOut = soldOutRow.findViewById(R.id.btn_invest);
        assertEquals("已售罄", ((TextView) soldOut).getText().toString());
        assertFalse(soldOut.isEnabled());
        row(list, "稳盈计划 90天").findViewById(R.id.btn_invest).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LargeInvestConfirmActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2001", intent.getStringExtra("pid"));
        invest(LargeInvestConfirmActivity.class, intent);

        // The sold-out row's view, recycled for the open plan, offers the plan again.
        View open = row(list, "稳盈计划 90天");
        // Passing soldOutRow as convertView makes the adapter bind the open plan into a view whose
        // button was disabled, so it must reset both the label and the enabled flag.
        TextView recycled = list.getAdapter().getView(list.getPositionForView(open), soldOutRow, list).findViewById(R.id.btn_invest);
        assertEquals("立即加入", recycled.getText().toString());
        assertTrue(recycled.isEnabled());
    }

    /** The small confirm screen checks agreement, amount, password, then shows the server's answer. */
    @Test
    public void smallFormChecksInOrder() throws Exception {
        formChecks(SmallInvestConfirmActivity.class, "1002");
    }

    /** The large confirm screen checks agreement, amount, password, then shows the server's answer. */
    @Test
    public void largeFormChecksInOrder() throws Exception {
        formChecks(LargeInvestConfirmActivity.class, "2001");
    }

    /**
     * One screen takes all four submits, so each check must fire before the next: with agreement
     * off, the blank amount is never reported.
     */
    private static void formChecks(Class<? extends Activity> cls, String pid) throws Exception {
        Server.logInDemo();
        Activity confirm = open(cls, new Intent().putExtra("title", "投资确认").putExtra("pid", pid));
        assertEquals("请同意协议", submit(confirm, false, "", ""));
        assertEquals("请输入投资金额", submit(confirm, true, "", ""));
        assertEquals("密码不能为空", submit(confirm, true, "1000", ""));
        // 00000000 passes every local check and is refused by the server, which proves the request
        // was sent.
        assertEquals("交易密码错误", submit(confirm, true, "1000", "00000000"));
        // A refused investment leaves the form open for another try.
        assertFalse(confirm.isFinishing());
    }

    /** Invests 1000 as demo on the confirm screen that intent opens; the balance it shows next is 1000 lower. */
    private static void invest(Class<? extends Activity> cls, Intent intent) throws Exception {
        Activity confirm = open(cls, intent);
        // Read before submitting; open() has already waited for the balance to load.
        double before = balance(confirm);
        // A null toast means the submit ended in the success dialog rather than an error message.
        assertNull(submit(confirm, true, "1000", "12345678"));
        assertEquals("投资成功", shadowOf(dialog()).getTitle().toString());
        // Confirming the dialog is what makes the confirm screen finish.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Server.await(confirm::isFinishing));
        // A freshly built screen reloads the balance; the 0.001 delta absorbs double rounding,
        // e.g. 5000.00 before expects 4000.00.
        assertEquals(before - 1000, balance(open(cls, intent)), 0.001);
    }

    private static Activity open(Class<? extends Activity> cls, Intent intent) throws Exception {
        Activity confirm = Robolectric.buildActivity(cls, intent).setup().get();
        // Waiting for the available balance text means the account answer is shown, so callers can
        // call balance() at once.
        assertTrue(Server.await(() -> text(confirm.getWindow().getDecorView(), R.id.tv_available_use).length() > 0));
        return confirm;
    }

    private static double balance(Activity confirm) {
        // Everything except digits and dots is stripped, so a text such as "12,345.60 yuan" parses
        // as 12345.6.
        return Double.parseDouble(text(confirm.getWindow().getDecorView(), R.id.tv_available_use).replaceAll("[^0-9.]", ""));
    }

    /** Fills the form, taps invest and returns the toast that answers (null if none). */
    private static String submit(Activity confirm, boolean agree, String amount, String password) throws Exception {
        ((CheckBox) confirm.findViewById(R.id.cb_agreement_checked)).setChecked(agree);
        ((TextView) confirm.findViewById(R.id.et_invest_amount)).setText(amount);
        ((TextView) confirm.findViewById(R.id.et_password)).setText(password);
        // Clearing earlier toasts keeps the previous submit's answer from being read as this
        // one's.
        ShadowToast.reset();
        confirm.findViewById(R.id.btn_invest).performClick();
        // The wait ends on either a toast or a dialog, and its result is not asserted, because
        // success shows a dialog and no toast.
        Server.await(() -> ShadowToast.getTextOfLatestToast() != null || dialog() != null);
        // Null when only the dialog appeared.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog other than HttpWrapper's progress dialog. */
    private static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so without this check the loading indicator would
        // count as the answer.
        return d instanceof ProgressDialog ? null : d;
    }

    private static XListView list(MainActivity main, Class<?> cls) {
        for (Fragment f : RegistryJobTest.fragments(main)) {
            if (cls.isInstance(f)) {
                // Both tab fragments cast to BidFragment, so investList is read the same way for
                // either tab.
                return ((BidFragment) f).investList;
            }
        }
        // Fails the test when the wanted tab fragment is not attached.
        throw new AssertionError(cls + " not shown");
    }

    /** The row of list that shows name, once the server's page is on screen. */
    private static View row(XListView list, String name) throws Exception {
        // A one-element array lets the lambda record the match, since captured locals must be
        // effectively final.
        View[] found = new View[1];
        Server.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                // The null check skips XListView's header and footer rows, which have no project
                // name; a later match overwrites an earlier one.
                if (v.findViewById(R.id.tv_project_name) != null && name.equals(text(v, R.id.tv_project_name))) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        });
        // The await result is ignored, so this assertion can name the missing project.
        assertTrue(name + " not listed", found[0] != null);
        return found[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
