/*
 * Walks the forgotten-password screens as a user does. A fresh user gets an SMS code, read from
 * the server log, which opens ResetLoginPasswordActivity; the new password set there then logs in.
 * Other tests check each form's toasts and the strength bars, using RegistryJobTest's helpers.
 */
package com.dalvinex.lemon.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvinex.lemon.R;
import com.dalvinex.lemon.Server;
import com.dalvinex.lemon.core.AccountInfo;
import com.dalvinex.lemon.ui.huitou.security.SetPasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.dalvinex.lemon.ui.RegistryJobTest.passwords;
import static com.dalvinex.lemon.ui.RegistryJobTest.phone;
import static com.dalvinex.lemon.ui.RegistryJobTest.toast;
import static com.dalvinex.lemon.ui.RegistryJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: forgotten password by SMS, the reset form's checks and the password strength bars. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Server.start();
    }

    @Test
    public void smsVerificationOpensResetWhichChangesPassword() throws Exception {
        String[] user = RegistryJobTest.newUser();
        AccountInfo.save(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        // The forgot screen is built from the intent LoginActivity started, so it receives the
        // extras the app itself passes.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(forgot, R.id.phone, user[1]);
        forgot.findViewById(R.id.get_auth_code).performClick();
        TextView code = forgot.findViewById(R.id.get_auth_code);
        // Waiting until the button text ends with 秒 lets the code request finish, so
        // Server.smsCode finds the code in the server log.
        assertTrue(Server.await(() -> code.getText().toString().endsWith("秒")));
        type(forgot, R.id.sms_code, Server.smsCode(user[1]));
        forgot.findViewById(R.id.action_submit).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Server.await(() -> (next[0] = shadowOf(forgot).getNextStartedActivity()) != null));
        assertEquals(ResetLoginPasswordActivity.class.getName(), next[0].getComponent().getClassName());
        // The reset screen gets the verified phone as its phone extra.
        assertEquals(user[1], next[0].getStringExtra("phone"));

        ResetLoginPasswordActivity reset = Robolectric.buildActivity(ResetLoginPasswordActivity.class, next[0]).setup().get();
        type(reset, R.id.new_password, "renew5678");
        type(reset, R.id.new_password_confirm, "renew5678");
        reset.findViewById(R.id.action_submit).performClick();
        // Success finishes both the reset and the forgot screen, and the final log-in proves the
        // server stored the new password.
        assertTrue(Server.await(reset::isFinishing));
        assertEquals("重置登录密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(forgot.isFinishing());
        Server.logIn(user[0], "renew5678");
    }

    @Test
    public void forgotPasswordChecks() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The checks go in order: empty phone, unregistered phone, missing code, wrong code.
        toast(forgot, R.id.action_submit, "请填写绑定的手机号");
        type(forgot, R.id.phone, phone());
        toast(forgot, R.id.get_auth_code, "该手机号尚未注册");
        // After a refused code request the phone field stays editable.
        assertTrue(forgot.findViewById(R.id.phone).isEnabled());
        toast(forgot, R.id.action_submit, "请填写获取到的验证码");
        // 13800138000 is the demo user's phone, as LoginJobTest shows, so only the code 000000 is
        // refused.
        type(forgot, R.id.phone, "13800138000");
        type(forgot, R.id.sms_code, "000000");
        toast(forgot, R.id.action_submit, "短信验证码错误");
        assertTrue(forgot.findViewById(R.id.sms_code).isEnabled());
    }

    @Test
    public void resetPasswordChecks() throws Exception {
        Intent intent = new Intent().putExtra("phone", phone());
        // A phone extra alone, with no SMS verification behind it, reaches the server check that
        // refuses the reset.
        ResetLoginPasswordActivity reset = Robolectric.buildActivity(ResetLoginPasswordActivity.class, intent).setup().get();
        type(reset, R.id.new_password, "abcd1234");
        // Mismatch is checked before length: first only one field is typed, then both are set to
        // the seven-character abc1234, which fails the 8-16 rule.
        toast(reset, R.id.action_submit, "请确认两次输入的密码是相同的");
        passwords(reset, "abc1234");
        toast(reset, R.id.action_submit, "密码的长度必须限制在8-16位");
        passwords(reset, "abcd1234");
        toast(reset, R.id.action_submit, "请先通过短信验证码验证手机号");
        assertFalse(reset.isFinishing());
    }

    @Test
    public void strengthBarsFollowNewPassword() {
        Activity[] screens = {Robolectric.buildActivity(ResetLoginPasswordActivity.class).setup().get(),
                Robolectric.buildActivity(SetPasswordActivity.class).setup().get()};
        // Each level lists weak, middle and strong as 1 when checked. A short input or one kind of
        // character gives 100, letters plus digits 110, and letters, digits and a symbol 111.
        String[] inputs = {"ab1!", "12345678", "abcdefgh", "abcd1234", "abcd123!"};
        String[] levels = {"100", "100", "100", "110", "111"};
        for (Activity screen : screens) {
            for (int i = 0; i < inputs.length; i++) {
                type(screen, R.id.new_password, inputs[i]);
                String bars = "";
                for (int id : new int[]{R.id.weak, R.id.middle, R.id.strong}) {
                    bars += ((RadioButton) screen.findViewById(id)).isChecked() ? "1" : "0";
                }
                // The input is the failure message, so a mismatch names the password that gave the
                // wrong bars.
                assertEquals(inputs[i], levels[i], bars);
            }
        }
    }
}
