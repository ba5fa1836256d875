package com.dalvinex.lemon.ui.huitou.history;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dalvinex.lemon.ui.RegistryJobTest.open;
import static org.junit.Assert.assertEquals;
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_history).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        InvestHistoryActivity history = open(main, R.id.invest_history, InvestHistoryActivity.class);
        history.findViewById(R.id.title_right).performClick();
        assertTrue(Server.await(() -> row(list(history, InvestHistoryActivity.LogFragment.UN_PAID)) != null
                && row(list(history, InvestHistoryActivity.LogFragment.PAID)) != null));
        assertTrue(text(row(list(history, InvestHistoryActivity.LogFragment.UN_PAID)), R.id.tender_money).matches("[\\d.]+"));
        View paid = row(list(history, InvestHistoryActivity.LogFragment.PAID));
        assertEquals("季享计划 第12期", text(paid, R.id.project_name));
        paid.findViewById(R.id.item_button).performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(TradingHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        TradingHistoryDetailActivity detail = Robolectric.buildActivity(TradingHistoryDetailActivity.class, next).setup().get();
        assertTrue(Server.await(() -> row(detail.mListView) != null));
        assertEquals("季享计划 第12期", detail.mProjectName.getText().toString());
        assertEquals("项目编号：JH20242004", detail.mProjectCode.getText().toString());
        CheckBox status = row(detail.mListView).findViewById(R.id.pay_status);
        assertEquals("已支付", status.getText().toString());
        assertTrue(status.isChecked());

        WithdrawalLogActivity withdrawals = open(main, R.id.withdrawal_history, WithdrawalLogActivity.class);
        assertTrue(Server.await(() -> row(withdrawals.findViewById(R.id.list_view)) != null));
        assertTrue(text(row(withdrawals.findViewById(R.id.list_view)), R.id.cash_money).matches("[\\d.]+元"));
        RechargeLogActivity recharges = open(main, R.id.recharge_history, RechargeLogActivity.class);
        assertTrue(Server.await(() -> row(recharges.findViewById(R.id.list_view)) != null));
        assertEquals("60000.00元", text(row(recharges.findViewById(R.id.list_view)), R.id.money));
        assertEquals("成功", text(row(recharges.findViewById(R.id.list_view)), R.id.status));
    }

    private static ListView list(InvestHistoryActivity history, int type) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == type) {
                return ((InvestHistoryActivity.LogFragment) f).mListView;
            }
        }
        return null;
    }

    /** The first data row that the list shows (a row with a create_time or repay_time), or null. */
    private static View row(ListView list) {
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
