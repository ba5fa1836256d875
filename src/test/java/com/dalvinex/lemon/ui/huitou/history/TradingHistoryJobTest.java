/*
 * Tests the trading history screens: investment history with its unpaid and paid tabs and paging,
 * the repayment schedule detail, the withdrawal and recharge logs, and a failed log load. Eight
 * investments are posted first, so the unpaid tab fills its first page and has more to load. Tabs
 * are found by the type argument of each LogFragment, data rows are recognised by a create_time or
 * repay_time view, and items unwraps the HeaderViewListAdapter so counts leave out the header and
 * footer. reconnect clears refused paths after each test.
 */
package com.dalvinex.lemon.ui.huitou.history;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.ui.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.dalvinex.lemon.ui.RegistryJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: investment history with its repayment schedule, withdrawal and top-up logs. */
@RunWith(RobolectricTestRunner.class)
public class TradingHistoryJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void historyListsAndRepaymentSchedule() throws Exception {
        Server.logInDemo();
        // Eight investments of 1000 in project 2001 give the unpaid tab a full first page of 8 and
        // at least one more item to page in.
        for (int i = 0; i < 8; i++) {
            Server.post("/htz/fixincome/ajaxsave.json", "pid=2001&invest_amount=1000&paypassword=12345678");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.invest_history).performClick();
        // The controller is kept so this activity can be stopped and restarted later.
        ActivityController<InvestHistoryActivity> controller = Robolectric.buildActivity(InvestHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        InvestHistoryActivity history = controller.get();
        history.findViewById(R.id.title_right).performClick();
        // Rows are read only after both tabs have laid out a data row.
        assertTrue(Server.await(() -> row(list(history, InvestHistoryActivity.LogFragment.UN_PAID)) != null
                && row(list(history, InvestHistoryActivity.LogFragment.PAID)) != null));
        // Digits and dots only, e.g. "1000.00".
        assertTrue(text(row(list(history, InvestHistoryActivity.LogFragment.UN_PAID)), R.id.tender_money).matches("[\\d.]+"));
        View paid = row(list(history, InvestHistoryActivity.LogFragment.PAID));
        assertEquals("季享计划 第12期", text(paid, R.id.project_name));
        paid.findViewById(R.id.item_button).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(TradingHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the intent that the paid row's button started, and its
        // fields are read directly.
        TradingHistoryDetailActivity detail = Robolectric.buildActivity(TradingHistoryDetailActivity.class, next).setup().get();
        assertTrue(Server.await(() -> row(detail.mListView) != null));
        assertEquals("季享计划 第12期", detail.mProjectName.getText().toString());
        assertEquals("项目编号：JH20242004", detail.mProjectCode.getText().toString());
        // The schedule row's CheckBox must read 已支付 and be checked.
        CheckBox status = row(detail.mListView).findViewById(R.id.pay_status);
        assertEquals("已支付", status.getText().toString());
        assertTrue(status.isChecked());

        // 待回款 holds more than a page: load more, open a row's schedule, and page 1 is back.
        ListView unpaid = list(history, InvestHistoryActivity.LogFragment.UN_PAID);
        // The first page must hold exactly 8 data items; the first tid is kept to compare after
        // the reload.
        assertTrue(Server.await(() -> items(unpaid).getCount() == 8));
        String first = ((InvestHistory) items(unpaid).getItem(0)).getTid();
        ListAdapter rows = unpaid.getAdapter();
        ((ViewGroup) rows.getView(rows.getCount() - 1, null, unpaid)).getChildAt(0).performClick();
        assertTrue(Server.await(() -> items(unpaid).getCount() > 8));
        // Position 1 counts the header, because rows is the wrapping adapter.
        rows.getView(1, null, unpaid).findViewById(R.id.item_button).performClick();
        assertEquals(TradingHistoryDetailActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        // After a full stop and restart, the list must be back to a first page of 8 that starts
        // with the same tid.
        controller.pause().stop().restart().resume();
        assertTrue(Server.await(() -> items(unpaid).getCount() == 8));
        assertEquals(first, ((InvestHistory) items(unpaid).getItem(0)).getTid());

        // open clicks the entry on main, checks the started class and builds that activity.
        WithdrawalLogActivity withdrawals = open(main, R.id.withdrawal_history, WithdrawalLogActivity.class);
        assertTrue(Server.await(() -> row(withdrawals.findViewById(R.id.list_view)) != null));
        // An amount followed by 元, e.g. "60.00元".
        assertTrue(text(row(withdrawals.findViewById(R.id.list_view)), R.id.cash_money).matches("[\\d.]+元"));
        RechargeLogActivity recharges = open(main, R.id.recharge_history, RechargeLogActivity.class);
        assertTrue(Server.await(() -> row(recharges.findViewById(R.id.list_view)) != null));
        assertEquals("60000.00元", text(row(recharges.findViewById(R.id.list_view)), R.id.money));
        assertEquals("成功", text(row(recharges.findViewById(R.id.list_view)), R.id.status));
        // Only 成功 is drawn in text_red, also on the 成功 row's view when it is recycled.
        ListView rechargeList = recharges.findViewById(R.id.list_view);
        // Passing the 成功 row as convertView makes the adapter rebind position 2, a 失败 row, onto a
        // view that was drawn in text_red; its colour must not stay text_red.
        TextView failed = rechargeList.getAdapter().getView(2, row(rechargeList), rechargeList).findViewById(R.id.status);
        assertEquals("失败", failed.getText().toString());
        assertNotEquals(recharges.getResources().getColor(R.color.text_red), failed.getCurrentTextColor());
    }

    /** A withdrawal log that fails to load stops its refresh and says why. */
    @Test
    public void failedLogStopsRefreshing() throws Exception {
        // The log request is refused before the activity is built, so its first load fails.
        Server.refuse("/htz/withdrawalLog.json");
        ListView list = Robolectric.buildActivity(WithdrawalLogActivity.class).setup().get().findViewById(R.id.list_view);
        assertTrue(Server.await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast())));
        // The list's first child is its header, whose first text view must read 下拉刷新 once the
        // failure has been handled.
        assertEquals("下拉刷新", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @After
    public void reconnect() throws Exception {
        Server.refuse();
    }

    private static ListView list(InvestHistoryActivity history, int type) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager must have arguments, or getInt is called on null.
            if (f.getArguments().getInt("type") == type) {
                return ((InvestHistoryActivity.LogFragment) f).mListView;
            }
        }
        // Null when no tab has that type; row accepts a null list and returns null.
        return null;
    }

    /** The list's own adapter, inside the header and footer rows. */
    private static ListAdapter items(ListView list) {
        // The cast needs the list to have a header or footer, so that its adapter is wrapped.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The first data row that the list shows (a row with a create_time or repay_time), or null. */
    private static View row(ListView list) {
        // Only children that are laid out are scanned, so a row counts only once the list has
        // drawn it; a null list gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.create_time) != null || child.findViewById(R.id.repay_time) != null) {
                return child;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
