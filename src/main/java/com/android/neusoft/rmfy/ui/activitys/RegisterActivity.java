/*
 * Collects a new account's phone number, picture captcha, SMS code, name, ID number and password,
 * checks them on the device and passes them to RegisterPresenter, which answers through the
 * UserInfoContract.View callbacks below. initData loads a captcha and sets up a focus listener:
 * when the phone field loses focus holding a well-formed number, the presenter is asked whether
 * that number already exists, and showUserCheck records the answer in phoneAvailable. Requesting
 * an SMS code starts a countdown on the send button, and onSmsCodeFailed ends it early. A
 * successful registration returns RESULT_OK to the caller and closes the screen.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseActivity;
import com.android.neusoft.rmfy.model.bean.UserCheckEntity;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.presenter.RegisterPresenter;
import com.android.neusoft.rmfy.presenter.contract.UserInfoContract;
import com.android.neusoft.rmfy.util.DeviceInfo;
import com.android.neusoft.rmfy.util.IdUtils;
import com.android.neusoft.rmfy.util.Md5Util;
import com.android.neusoft.rmfy.util.SmsCountDownTimer;
import com.android.neusoft.rmfy.util.ToastUtil;
import com.victor.loading.rotate.RotateLoading;

/**
 * 注 册
 */

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements UserInfoContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.captcha_txt)
    EditText captchaTxt;
    @BindView(R.id.captcha)
    ImageView captcha;
    @BindView(R.id.sms_code_txt)
    EditText smsCodeTxt;
    @BindView(R.id.get_sms_code)
    Button getSmsCode;
    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.password_confirm)
    EditText passwordConfirm;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.id_num)
    EditText idNum;
    @BindView(R.id.view_loading)
    RotateLoading viewLoading;


    /**
     * Set only by showUserCheck: true when the server answered 200 with isExists equal to "no",
     * false for any other 200 answer, unchanged for other codes.
     */
    boolean phoneAvailable = false;
    /**
     * Created in initData, so sendSmsCode and onSmsCodeFailed work with it only after initData has
     * run; onDestroy cancels it.
     */
    private SmsCountDownTimer smsTimer = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // Injects this activity's dependencies through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbarWithTitle(toolbar, "账号注册");

        loadCaptcha();

        // The countdown drives the SMS button passed in, so its lifetime is tied to this screen.
        smsTimer = new SmsCountDownTimer(activity, SmsCountDownTimer.SHORT_DURATION, getSmsCode);

        phoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field, so the number is checked once the user
                // moves on rather than on every keystroke. Empty or badly formed input only shows
                // a toast; a valid number goes to the server check, whose reply arrives in
                // showUserCheck.
                if (!hasFocus) {
                    String phone = phoneNum.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast("请输入手机号码");
                    } else if (!IdUtils.isPhoneNumber(phone)) {
                        ToastUtil.showToast("手机号码不正确");
                    } else {
                        presenter.checkUser(phone);
                    }
                }
            }
        });
    }

    @Override
    public void onRegisterSuccess(String msg) {
        ToastUtil.showToast(msg);
        // RESULT_OK tells the launching screen that registration succeeded, and finish then closes
        // this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRegisterFailed(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSmsCodeFailed(String msg) {
        ToastUtil.showToast(msg);
        if (smsTimer != null) {
            // Runs the timer's finish step at once after a failed send, instead of waiting for the
            // countdown to run out.
            smsTimer.onFinish();
        }
    }

    @Override
    public void onSmsCodeSent(String msg) {
    }

    @Override
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewLoading.start();
    }

    @Override
    public void hideLoading() {
        // The loader is stopped only if it is running, but it is hidden in every case.
        if (viewLoading.isStart())
            viewLoading.stop();
        viewLoading.setVisibility(View.GONE);
    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        captcha.setImageBitmap(bitmap);
    }

    @Override
    public void showUserCheck(ObjectResponse<UserCheckEntity> response) {
        // A 200 reply with isExists "no" marks the number as free. Any other 200 value clears the
        // field and puts focus back on it, so leaving the field again repeats the check. A 401
        // goes to showTokenInvalid, and other codes show the server's message.
        switch (response.getCode()) {
            case 200://请求成功
                if (TextUtils.equals("no", response.getData().getIsExists())) {
                    phoneAvailable = true;
                } else {
                    phoneAvailable = false;
                    ToastUtil.showToast("该手机号已存在");
                    phoneNum.setText("");
                    phoneNum.requestFocus();
                }
                break;

            case 401:
                showTokenInvalid();
                break;
            default:
                ToastUtil.showToast(response.getMessage());
                break;
        }
    }

    @OnClick({R.id.btn_confirm, R.id.captcha, R.id.get_sms_code})
    public void onViewClicked(View view) {
        // One handler serves the three views bound to it, and dispatch is by view id.
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitRegister();
                break;
            case R.id.captcha:
                loadCaptcha();
                break;
            case R.id.get_sms_code://发送手机验证码
                sendSmsCode();
                break;
        }
    }

    /**
     * 请求图片验证码
     */
    private void loadCaptcha() {
        //加载验证码
        presenter.loadCaptcha(DeviceInfo.getDeviceId());
    }

    /**
     * 发送手机验证码
     */
    private void sendSmsCode() {
        // The checks run in order: phone empty, phone format, captcha empty. The first failure
        // shows a toast and nothing is sent.
        String phone = phoneNum.getText().toString().trim();
        String captcha = captchaTxt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号码");
        } else if (!IdUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast("手机号码不正确");
        } else if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast("请输入验证码");
        } else {
            // The countdown starts and the button is disabled before the request goes out, so
            // further taps cannot send a second code while it runs.
            smsTimer.start();
            getSmsCode.setEnabled(false);
            //发请求
            presenter.sendSmsCode(phone, captcha, DeviceInfo.getDeviceId());
        }
    }

    private void submitRegister() {
        // Fields are trimmed before checking, so input made only of spaces counts as empty.
        String phone = phoneNum.getText().toString().trim();
        String captcha = captchaTxt.getText().toString().trim();
        String smsCode = smsCodeTxt.getText().toString().trim();
        String pwdConfirm = passwordConfirm.getText().toString().trim();
        String pwd = password.getText().toString().trim();
        String userName = username.getText().toString().trim();
        String id = idNum.getText().toString().trim();

        // The chain stops at the first failing check and shows only that one message. For example,
        // an empty SMS code with an empty name reports only the SMS code.
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast("图片验证码不能为空");
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("短信验证码不能为空");
        } else if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToast("姓名不能为空");
        } else if (userName.length() > 20) {
            ToastUtil.showToast("姓名不能超过20个字");
        } else if (TextUtils.isEmpty(id)) {
            ToastUtil.showToast("身份证不能为空");
        } else if (!IdUtils.isIdCard(id)) {
            ToastUtil.showToast("身份证格式不正确");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast("密码不能为空");
        } else if (TextUtils.isEmpty(pwdConfirm)) {
            ToastUtil.showToast("请再次输入密码");
        } else if (!TextUtils.equals(pwd, pwdConfirm)) {
            ToastUtil.showToast("两次输入密码不一致");
        } else if (!IdUtils.isPasswordValid(pwdConfirm)) {
            ToastUtil.showToast("密码需要8-16位数字和字母组形成");
        } else {
            // Both passwords are MD5-hashed by Md5Util before they go to the presenter. The device
            // id is sent with the captcha so it matches the id used in loadCaptcha.
            presenter.register(phone, smsCode, captcha, userName, id, Md5Util.md5(pwd), Md5Util.md5(pwdConfirm), DeviceInfo.getDeviceId());
        }
    }

    private Handler captchaHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // A message with what equal to 1 must carry a Bitmap in obj, which is shown in the
            // captcha view. Other what values are ignored.
            switch (msg.what) {
                case 1://图片验证码
                    Bitmap bitmap = (Bitmap) msg.obj;
                    captcha.setImageBitmap(bitmap);
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown so it no longer ticks against the SMS button
        // of a finished screen.
        if (smsTimer != null) smsTimer.cancel();
        super.onDestroy();
    }
}
