/*
 * Walks a fresh user through the security centre: real-name verification, setting a first trade
 * password, then changing the login password, which logs the user out. newUser's array supplies
 * the username (user[0]), the identifier digits appended to 4401 (user[1]) and the login password
 * (user[2]). The other two tests use the demo account. They check each form's local rules in the
 * order they fire and end with a rule that only the server applies. Each screen's IS_TRADE and
 * HAS_OLD launch extras decide which fields it asks for.
 */
package com.dalvinex.lemon.ui.huitou.security;

import android.content.Intent;
import android.os.Looper;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.ui.LoginActivity;
import com.dalvinex.lemon.ui.MainActivity;
import com.dalvinex.lemon.ui.RegistryJobTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvinex.lemon.ui.RegistryJobTest.open;
import static com.dalvinex.lemon.ui.RegistryJobTest.passwords;
import static com.dalvinex.lemon.ui.RegistryJobTest.toast;
import static com.dalvinex.lemon.ui.RegistryJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the security centre's real name, trade password and login password, and their forms' checks. */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void securityCentreSetsRealNameAndPasswords() throws Exception {
        String[] user = RegistryJobTest.newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_security).performClick();
        // Idling lets the security page attach before its entries are clicked.
        shadowOf(Looper.getMainLooper()).idle();

        SetRealNameActivity realName = open(main, R.id.real_name_entry, SetRealNameActivity.class);
        type(realName, R.id.name, "李四");
        type(realName, R.id.identifier, "4401" + user[1]);
        realName.findViewById(R.id.action_submit).performClick();
        assertTrue(Server.await(realName::isFinishing));
        // The stored user's is_realname must become 2 once the server accepts.
        assertEquals(2, AccountInfo.getUser().getIs_realname());

        SetPasswordActivity trade = open(main, R.id.trade_password_entry, SetPasswordActivity.class);
        assertTrue(trade.getIntent().getBooleanExtra(SetPasswordActivity.IS_TRADE, false));
        // A new user has no trade password yet, so the screen asks for no old one.
        assertFalse(trade.getIntent().getBooleanExtra(SetPasswordActivity.HAS_OLD, true));
        passwords(trade, "trade5678");
        trade.findViewById(R.id.action_submit).performClick();
        assertTrue(Server.await(trade::isFinishing));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AccountInfo.getUser().getHas_payment_pwd());
        // The username check shows that the refreshed user is still the same account.
        assertEquals(user[0], AccountInfo.getUser().getUsername());

        SetPasswordActivity login = open(main, R.id.login_password_entry, SetPasswordActivity.class);
        assertFalse(login.getIntent().getBooleanExtra(SetPasswordActivity.IS_TRADE, true));
        assertTrue(login.getIntent().getBooleanExtra(SetPasswordActivity.HAS_OLD, false));
        // Changing the login password needs the current one, user[2].
        type(login, R.id.old_password, user[2]);
        passwords(login, "login5678");
        login.findViewById(R.id.action_submit).performClick();
        assertTrue(Server.await(login::isFinishing));
        // A login password change ends the session and routes to LoginActivity.
        assertFalse(AccountInfo.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setPasswordChecks() throws Exception {
        Server.logInDemo();
        Intent intent = new Intent().putExtra(SetPasswordActivity.HAS_OLD, true);
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(screen, R.id.old_password, "wrongpass1");
        // Old and new passwords are equal here, which is the first rule checked.
        passwords(screen, "wrongpass1");
        toast(screen, R.id.action_submit, "抱歉，新密码不能与原密码相同");
        // Only the new field changes, so the confirmation no longer matches it.
        type(screen, R.id.new_password, "abcd1234");
        toast(screen, R.id.action_submit, "请确认两次输入的密码是相同的");
        // abc1234 has seven characters, one under the 8 to 16 range.
        passwords(screen, "abc1234");
        toast(screen, R.id.action_submit, "密码的长度必须限制在8-16位");
        passwords(screen, "abcd1234");
        // Passing every local rule reaches the server, which rejects the wrong old password; the
        // session survives.
        toast(screen, R.id.action_submit, "原登录密码错误");
        assertTrue(AccountInfo.isLogin());
    }

    @Test
    public void realNameChecks() throws Exception {
        Server.logInDemo();
        SetRealNameActivity screen = Robolectric.buildActivity(SetRealNameActivity.class).setup().get();
        type(screen, R.id.identifier, "110105199003071239");
        // With the name missing, the identifier is not checked yet.
        toast(screen, R.id.action_submit, "请填写你的真实姓名");
        type(screen, R.id.name, "张三");
        // Sixteen digits fail the identifier format.
        type(screen, R.id.identifier, "1101051990030712");
        toast(screen, R.id.action_submit, "请输入合法的身份证号");
        type(screen, R.id.identifier, "110105199003071239");
        // The demo account is already verified, so the server refuses and the screen stays open.
        toast(screen, R.id.action_submit, "您已完成实名认证");
        assertFalse(screen.isFinishing());
    }
}
