/*
 * Drives RegisterActivity under Robolectric through a full registration followed by a login. It
 * also covers the phone check made when the field loses focus, a refused SMS code request, and the
 * order of the submit-time field checks. Finally it tests the IdUtils rules directly. Captcha
 * codes are read from the test server by device id, and SMS codes by phone number. open returns
 * only once the captcha image is loaded, so the server already holds a code to type.
 */
package com.android.neusoft.rmfy;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.RegisterActivity;
import com.android.neusoft.rmfy.util.DeviceInfo;
import com.android.neusoft.rmfy.util.IdUtils;
import com.android.neusoft.rmfy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTestBase {
    /** An ID number with the right check code. */
    static final String ID = "440304198511203011";

    private RegisterActivity open() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A drawable in the captcha view means the captcha request has finished.
        waitFor(() -> ((ImageView) register.findViewById(R.id.captcha)).getDrawable() != null);
        return register;
    }

    /** Types the phone number and moves the focus on, as a user leaving the field. */
    private void leavePhone(Activity register, String phone) {
        // Focusing the phone field, typing, then focusing the captcha field makes the phone field
        // lose focus, which is what triggers its check.
        register.findViewById(R.id.phone_num).requestFocus();
        type(register, R.id.phone_num, phone);
        register.findViewById(R.id.captcha_txt).requestFocus();
    }

    private void assertToast(String text) {
        // Reads the latest toast at once, so it suits messages produced without waiting on the
        // server; server replies use waitForToast.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private void submitShows(Activity register, int id, String text, String message) {
        // An id of 0 types nothing and just submits. Otherwise the text goes into that field
        // first, and the latest toast must equal message.
        if (id != 0) type(register, id, text);
        click(register, R.id.btn_confirm);
        assertToast(message);
    }

    @Test
    public void newUserRegistersAndLogsIn() {
        // The controller is kept so the login activity can be paused and resumed as if the
        // register screen had covered it.
        ActivityController<LoginActivity> back = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = back.get();
        ImageView loginCaptcha = (ImageView) login.findViewById(R.id.img_verify_code);
        waitFor(() -> loginCaptcha.getDrawable() != null);
        type(login, R.id.et_username, "13800138000");
        click(login, R.id.btn_register);
        back.pause();
        RegisterActivity register = follow(login, RegisterActivity.class);
        waitFor(() -> ((ImageView) register.findViewById(R.id.captcha)).getDrawable() != null);
        leavePhone(register, "13900139000");
        // The captcha is read by device id, the key the register screen asks it under.
        type(register, R.id.captcha_txt, server.captchaCode(DeviceInfo.getDeviceId()));
        click(register, R.id.get_sms_code);
        // The SMS button is disabled straight after the click while the countdown runs.
        assertFalse(register.findViewById(R.id.get_sms_code).isEnabled());
        // Polls until the server has generated a code for this phone.
        waitFor(() -> server.smsCode("13900139000") != null);
        type(register, R.id.sms_code_txt, server.smsCode("13900139000"));
        type(register, R.id.username, "李四");
        type(register, R.id.id_num, ID);
        type(register, R.id.password, "pass1234");
        type(register, R.id.password_confirm, "pass1234");
        click(register, R.id.btn_confirm);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());

        // back on the login screen: fields cleared, a new captcha asked for
        Drawable old = loginCaptcha.getDrawable();
        // Hands the register screen's result code to the login activity, then resumes it. The
        // login screen must then clear its fields and show a new captcha image, one different from
        // the old drawable.
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), null);
        back.resume();
        assertEquals("", ((TextView) login.findViewById(R.id.et_username)).getText().toString());
        waitFor(() -> loginCaptcha.getDrawable() != old);
        // Logs in with the new account; the stored account JSON must hold the registered name.
        type(login, R.id.et_username, "13900139000");
        type(login, R.id.et_password, "pass1234");
        type(login, R.id.et_verify_code, server.captchaCode(DeviceInfo.getDeviceId()));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(PrefsUtil.getString("account", "").contains("李四"));
    }

    @Test
    public void leavingPhoneFieldChecksIt() {
        RegisterActivity register = open();
        // An empty number, a number with a wrong prefix, then one already registered. Only the
        // last needs the server, so it is awaited, and the field is emptied afterwards.
        leavePhone(register, "");
        assertToast("请输入手机号码");
        leavePhone(register, "12800138000");
        assertToast("手机号码不正确");
        leavePhone(register, "13800138000");
        waitForToast("该手机号已存在");
        assertEquals("", ((TextView) register.findViewById(R.id.phone_num)).getText().toString());
    }

    @Test
    public void smsCodeRefusalEndsCountdownWithServerMessage() {
        RegisterActivity register = open();
        TextView button = (TextView) register.findViewById(R.id.get_sms_code);
        type(register, R.id.phone_num, "13900139000");
        click(register, R.id.get_sms_code);
        // Without a captcha the request is stopped locally. With a wrong one the server refuses
        // it, and the button is enabled again with its original text, ending the countdown.
        assertToast("请输入验证码");
        type(register, R.id.captcha_txt, "wrong");
        click(register, R.id.get_sms_code);
        waitForToast("验证码错误");
        assertTrue(button.isEnabled());
        assertEquals(register.getString(R.string.get_sms_code), button.getText().toString());
    }

    @Test
    public void submitChecksEachFieldInTurnThenShowsServerRefusal() {
        RegisterActivity register = open();
        // Each submit fills the field the previous toast asked for and exposes the next check. The
        // 21-character name is over the 20 limit. The ID ending in 2 fails its check code.
        // "12345678" keeps the mismatch with "pass12345", and matching it then fails only the
        // letters-and-digits rule.
        submitShows(register, 0, null, "图片验证码不能为空");
        submitShows(register, R.id.captcha_txt, "abcd", "短信验证码不能为空");
        submitShows(register, R.id.sms_code_txt, "123456", "姓名不能为空");
        submitShows(register, R.id.username, "张张张张张张张张张张张张张张张张张张张张张", "姓名不能超过20个字");
        submitShows(register, R.id.username, "李四", "身份证不能为空");
        submitShows(register, R.id.id_num, "440304198511203012", "身份证格式不正确");
        submitShows(register, R.id.id_num, ID, "密码不能为空");
        submitShows(register, R.id.password, "pass1234", "请再次输入密码");
        submitShows(register, R.id.password_confirm, "pass12345", "两次输入密码不一致");
        submitShows(register, R.id.password, "12345678", "两次输入密码不一致");
        submitShows(register, R.id.password_confirm, "12345678", "密码需要8-16位数字和字母组形成");
        // All fields are now valid except the made-up SMS code "123456", which the server refuses,
        // so the screen stays open.
        type(register, R.id.phone_num, "13900139000");
        type(register, R.id.captcha_txt, server.captchaCode(DeviceInfo.getDeviceId()));
        type(register, R.id.password, "pass1234");
        type(register, R.id.password_confirm, "pass1234");
        click(register, R.id.btn_confirm);
        waitForToast("短信验证码错误");
        assertFalse(register.isFinishing());
    }

    @Test
    public void idUtilsRules() {
        // Phone numbers need 11 digits and an accepted prefix. IDs need 18 characters with a
        // correct check code, and a lowercase x is accepted there. Passwords need 8 to 16
        // characters mixing letters and digits, with nothing else such as an underscore.
        assertTrue(IdUtils.isPhoneNumber("13800138000"));
        assertFalse(IdUtils.isPhoneNumber("12800138000"));
        assertFalse(IdUtils.isPhoneNumber("1380013800"));
        assertTrue(IdUtils.isIdCard(ID));
        assertTrue(IdUtils.isIdCard("11010519491231002x"));
        assertFalse(IdUtils.isIdCard("440304198511203012"));
        assertFalse(IdUtils.isIdCard("44030419851120301"));
        assertTrue(IdUtils.isPasswordValid("abc12345"));
        assertTrue(IdUtils.isPasswordValid("abcdefgh12345678"));
        assertFalse(IdUtils.isPasswordValid("abc1234"));
        assertFalse(IdUtils.isPasswordValid("abcdefgh123456789"));
        assertFalse(IdUtils.isPasswordValid("12345678"));
        assertFalse(IdUtils.isPasswordValid("abcdefgh"));
        assertFalse(IdUtils.isPasswordValid("abc_12345"));
    }
}
