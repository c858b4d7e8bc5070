/*
 * Checks logging in through the login screen: success stores a token and fills the Mine tab's
 * name, a refusal or network failure shows a message and keeps the screen, and empty fields are
 * reported in field order before anything is sent.
 */
package com.android.neusoft.rmfy;

import android.view.View;
import android.widget.TextView;

import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.android.neusoft.rmfy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void registeredUserLogsInAndMineTabShowsName() {
        // MainActivity is already running when the login completes, so the test can watch its name
        // view update.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = login("13800138000", "abc12345");
        waitFor(login::isFinishing);
        assertFalse(PrefsUtil.getString("token", "").isEmpty());
        // tv_name is null until the Mine tab's view exists, hence the null check before reading
        // it.
        waitFor(() -> main.findViewById(R.id.tv_name) != null
                && "姓名：张三".equals(((TextView) main.findViewById(R.id.tv_name)).getText().toString()));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndKeepsScreen() {
        LoginActivity login = login("13800138000", "wrong123");
        waitForToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertTrue(PrefsUtil.getString("token", "").isEmpty());

        server.stop();
        // The fields are still filled, so this click sends a request that now fails to connect.
        click(login, R.id.btn_login);
        waitForToast("网络连接失败，请检查网络");
        // The loading view is hidden again after the failure.
        assertEquals(View.GONE, login.findViewById(R.id.view_loading).getVisibility());
    }

    @Test
    public void emptyFieldsAreAskedForInTurn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each toast is read straight after its click: these checks answer without waiting for the
        // server.
        click(login, R.id.btn_login);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "13800138000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
