/*
 * Drives the Mine tab of MainActivity under Robolectric after a real login, checking the account
 * fields, the links to other screens, logout, and the four notification switches. The helpers read
 * the switches three ways: as shown on screen, as stored in preferences under "account", and as
 * the server returns them. Each reading is a four-digit 0/1 string in the order information,
 * journal, expire, same name, so one string compares all three. Every test calls loggedIn first,
 * because the helpers read the `main` field it sets.
 */
package com.android.neusoft.rmfy;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.model.bean.Account;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.ui.activitys.AboutActivity;
import com.android.neusoft.rmfy.ui.activitys.ChangePwdActivity;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivity;
import com.android.neusoft.rmfy.ui.activitys.MyNoticeActivity;
import com.android.neusoft.rmfy.util.JsonUtils;
import com.android.neusoft.rmfy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MineTest extends AppTestBase {
    /**
     * Set by loggedIn; the view helpers below use it and stay null-unsafe until then.
     */
    private MainActivity main;

    /**
     * Builds MainActivity first, then logs in through the login screen. It waits until the login
     * screen is finishing and the Mine tab's name field shows the logged-in user, so later reads
     * see that account.
     */
    private void loggedIn() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = login("13800138000", "abc12345");
        waitFor(() -> login.isFinishing() && "姓名：张三".equals(text(R.id.tv_name)));
    }

    private String text(int id) {
        // Returns null when the id is not in main's view tree, so waitFor predicates can call
        // equals on a constant without throwing.
        TextView view = (TextView) main.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private Switch sw(int id) {
        return (Switch) main.findViewById(id);
    }

    /** The four switches as shown, e.g. "1101" (information, journal, expire, same name). */
    private String shown() {
        // The leading "" makes every + a string concatenation rather than int addition. With
        // information, journal and same name checked and expire unchecked, the result is "1101".
        return "" + (sw(R.id.information_switch).isChecked() ? 1 : 0) + (sw(R.id.journal_switch).isChecked() ? 1 : 0)
                + (sw(R.id.expire_switch).isChecked() ? 1 : 0) + (sw(R.id.same_name_switch).isChecked() ? 1 : 0);
    }

    private static String switches(Account a) {
        // Uses the same order as shown(), so an account holding 1, 1, 0, 1 gives "1101" and can be
        // compared with the screen directly.
        return "" + a.getInformatonSwitch() + a.getJournalSwitch() + a.getExpireSwitch() + a.getSameNameSwitch();
    }

    private String stored() {
        return switches(JsonUtils.fromJson(PrefsUtil.getString("account", ""), Account.class));
    }

    private String onServer() {
        // Blocks on the first emission of the user-info call made with the stored token, so the
        // result is what the server actually saved.
        return switches(api().searchUserInfo(PrefsUtil.getString("token", "")).toBlocking().first().getData());
    }

    private static ApiService api() {
        return RmfyApp.getInstance().getAppComponent().apiService();
    }

    /** A press of the user: the listener only acts on a pressed switch. */
    private void press(int id) {
        // Setting pressed before performClick makes isPressed true inside the listener. Clearing
        // it afterwards leaves the switch unpressed for the next step.
        Switch s = sw(id);
        s.setPressed(true);
        s.performClick();
        s.setPressed(false);
    }

    private boolean dependentsEnabled(boolean enabled) {
        // True only when all three dependent switches match the given state. The information
        // switch is left out because it is the one that governs them.
        return sw(R.id.journal_switch).isEnabled() == enabled && sw(R.id.expire_switch).isEnabled() == enabled
                && sw(R.id.same_name_switch).isEnabled() == enabled;
    }

    @Test
    public void mineTabShowsAccountOpensScreensAndLogsOut() {
        loggedIn();
        assertEquals("电话：13800138000", text(R.id.tv_phone));
        assertEquals("证件类型：身份证", text(R.id.tv_cert_type));
        assertEquals("证件号：110101199003071234", text(R.id.tv_cert_num));
        assertNotNull(((ImageView) main.findViewById(R.id.avatar)).getDrawable());
        // The test account starts with only expire off.
        assertEquals("1101", shown());
        assertTrue(dependentsEnabled(true));

        click(main, R.id.my_message);
        follow(main, MyMessageActivity.class);
        click(main, R.id.my_notice);
        follow(main, MyNoticeActivity.class);
        click(main, R.id.change_password);
        follow(main, ChangePwdActivity.class);
        click(main, R.id.about_us);
        // follow returns the started activity, which lets the about screen's toolbar title be
        // read.
        AboutActivity about = follow(main, AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());

        // the update broadcast shows the account stored now
        PrefsUtil.putString("account", PrefsUtil.getString("account", "").replace("张三", "李四")
                .replace("\"informatonSwitch\":1", "\"informatonSwitch\":0"));
        // The two replace calls edit the stored JSON directly, using the key as spelled in
        // Account. They rename the user and set informatonSwitch from 1 to 0. The server still
        // holds the old values, so the new name can only come from preferences.
        main.sendBroadcast(new Intent("action_update_user_info"));
        waitFor(() -> "姓名：李四".equals(text(R.id.tv_name)));
        // Information off shows as 0 while the other three keep their stored values, and the
        // dependents turn disabled.
        assertEquals("0101", shown());
        assertTrue(dependentsEnabled(false));

        // Kept before logging out because logout empties the stored token, and the old value is
        // needed to ask the server afterwards.
        String token = PrefsUtil.getString("token", "");
        click(main, R.id.log_out);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logout completes asynchronously, so the test polls until the token is cleared; the
        // stored account is empty by then too.
        waitFor(() -> PrefsUtil.getString("token", "").isEmpty());
        assertEquals("", PrefsUtil.getString("account", ""));
        follow(main, LoginActivity.class);
        // the server ended the session: the old token is refused
        assertTrue(api().logout(token).map(r -> false).onErrorReturn(e -> true).toBlocking().first());
    }

    @Test
    public void pressedSwitchIsSavedAndInformationSwitchRulesTheOthers() {
        loggedIn();
        // Expire starts off, so one press turns it on, and "1111" must reach both preferences and
        // the server.
        press(R.id.expire_switch);
        waitForToast("设置成功");
        assertEquals("1111", stored());
        assertEquals("1111", onServer());

        // off: the three others are cleared and locked, and sent as 0
        press(R.id.information_switch);
        waitFor(() -> "0000".equals(stored()));
        assertEquals("0000", shown());
        assertTrue(dependentsEnabled(false));
        assertEquals("0000", onServer());

        // Turning information back on re-enables the dependents but does not restore their earlier
        // values, hence "1000" rather than "1111".
        press(R.id.information_switch);
        waitFor(() -> "1000".equals(stored()));
        assertTrue(dependentsEnabled(true));
        assertEquals("1000", onServer());
    }

    @Test
    public void refusedSwitchFlipsBackWithServerMessage() {
        loggedIn();
        // Ends the session on the server while the app still holds the token, so the next save is
        // refused.
        api().logout(PrefsUtil.getString("token", "")).toBlocking().first();
        press(R.id.journal_switch);
        // The switch flips on screen at once, from 1101 to 1001, before the server answers.
        assertEquals("1001", shown());
        waitForToast("用户未登录");
        // After the refusal the switch flips back, and preferences were never changed.
        assertEquals("1101", shown());
        assertEquals("1101", stored());
    }
}
