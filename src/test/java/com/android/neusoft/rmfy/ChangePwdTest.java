/*
 * Drives the change-password screen after a real login and checks the outcome either on the server
 * or in the toast the screen shows. open logs in through AppTestBase.login and waits for the login
 * screen to finish before building the change screen, so that screen starts with a logged-in
 * session. change fills the old, new and confirm fields and presses confirm.
 */
package com.android.neusoft.rmfy;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.ui.activitys.ChangePwdActivity;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.util.Md5Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ChangePwdTest extends AppTestBase {

    private ChangePwdActivity open() {
        LoginActivity login = login("13800138000", "abc12345");
        // Building the change screen before the login screen finishes could leave it without the
        // stored session it needs.
        waitFor(login::isFinishing);
        return Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
    }

    private void change(ChangePwdActivity screen, String old, String neu, String confirm) {
        type(screen, R.id.password, old);
        type(screen, R.id.new_password, neu);
        type(screen, R.id.confirm_password, confirm);
        click(screen, R.id.btn_confirm);
    }

    @Test
    public void newPasswordHoldsOnServer() {
        change(open(), "abc12345", "xyz98765", "xyz98765");
        waitForToast("密码修改成功");
        // a login with the new password, under a captcha of its own
        ApiService api = RmfyApp.getInstance().getAppComponent().apiService();
        // Asking for a captcha under the id "check" first makes the server hold a code for that
        // id, which captchaCode("check") then returns for the login below.
        api.getKaptcha("check").toBlocking().first();
        assertEquals(200, api.login("13800138000", Md5Util.md5("xyz98765"), server.captchaCode("check"), "android",
                "check", "").toBlocking().first().getCode());
    }

    @Test
    public void checksAndServerRefusalAreShown() {
        ChangePwdActivity screen = open();
        // These two cases are asserted straight after the click, with no wait for a server answer.
        change(screen, "abc12345", "xyz98765", "xyz98766");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        change(screen, "abc12345", "12345678", "12345678");
        assertEquals("密码需要8-16位数字和字母组形成", ShadowToast.getTextOfLatestToast());
        // A wrong old password passes the screen's own checks, so only the server's refusal
        // arrives, on another thread, and the toast has to be waited for.
        change(screen, "wrong123", "xyz98765", "xyz98765");
        waitForToast("原密码错误");
    }
}
