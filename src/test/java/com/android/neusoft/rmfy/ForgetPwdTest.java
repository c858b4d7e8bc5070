/*
 * Exercises the forgot-password flow against the test server: captcha, SMS code, reset, and the
 * return to the login screen. askSmsCode waits for the screen's captcha image, enters the code the
 * server made for this device, asks for an SMS code and reads back the one the server recorded for
 * the phone. submit enters that code and the same password twice, then confirms. The first test
 * enters the reset screen from login and comes back; the second submits a wrong SMS code.
 */
package com.android.neusoft.rmfy;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.neusoft.rmfy.ui.activitys.ForgetPwdActivity;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.util.DeviceInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPwdTest extends AppTestBase {

    /** Once the screen's captcha has come, asks for an SMS code; returns what the screen got. */
    private String askSmsCode(ForgetPwdActivity forget) {
        waitFor(() -> ((ImageView) forget.findViewById(R.id.captcha)).getDrawable() != null);
        type(forget, R.id.phone_num, "13800138000");
        type(forget, R.id.captcha_txt, server.captchaCode(DeviceInfo.getDeviceId()));
        click(forget, R.id.getSmsCode);
        // The server records the SMS code only once the request arrives from another thread, hence
        // the wait before reading it.
        waitFor(() -> server.smsCode("13800138000") != null);
        return server.smsCode("13800138000");
    }

    private void submit(ForgetPwdActivity forget, String smsCode, String password) {
        type(forget, R.id.sms_code_txt, smsCode);
        type(forget, R.id.new_password, password);
        type(forget, R.id.confirm_password, password);
        click(forget, R.id.btn_confirm);
    }

    @Test
    public void userResetsPasswordAndLogsInWithNewOne() {
        // Keeping the controller lets the test pause the login screen while the reset screen
        // covers it and resume it afterwards.
        ActivityController<LoginActivity> back = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = back.get();
        ImageView loginCaptcha = (ImageView) login.findViewById(R.id.img_verify_code);
        waitFor(() -> loginCaptcha.getDrawable() != null);
        // A password is typed here so the test can show later that coming back from the reset
        // screen clears it.
        type(login, R.id.et_password, "abc12345");
        click(login, R.id.btn_forget_password);
        back.pause();
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        submit(forget, askSmsCode(forget), "new12345");
        waitForToast("密码重置成功");
        assertTrue(forget.isFinishing());

        // back on the login screen: fields cleared, a new captcha asked for
        Drawable old = loginCaptcha.getDrawable();
        // Hands the reset screen's result code to the login screen as the system would; the intent
        // the reset screen was started with lets Robolectric match the result to the request login
        // made.
        shadowOf(login).receiveResult(forget.getIntent(), shadowOf(forget).getResultCode(), null);
        back.resume();
        assertEquals("", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
        waitFor(() -> loginCaptcha.getDrawable() != old);
        type(login, R.id.et_username, "13800138000");
        type(login, R.id.et_password, "new12345");
        // The code is read only after the new image has arrived, so it belongs to the captcha the
        // login screen fetched last.
        type(login, R.id.et_verify_code, server.captchaCode(DeviceInfo.getDeviceId()));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
    }

    @Test
    public void wrongSmsCodeShowsServerMessage() {
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        String sms = askSmsCode(forget);
        // Any six digits other than the real code will do: "000000", or "111111" when the real
        // code happens to be "000000".
        submit(forget, sms.equals("000000") ? "111111" : "000000", "new12345");
        waitForToast("短信验证码错误");
        assertFalse(forget.isFinishing());
    }
}
