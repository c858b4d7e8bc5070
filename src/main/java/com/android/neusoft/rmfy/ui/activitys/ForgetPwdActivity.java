/*
 * Resets a forgotten password by phone number, in a flow that needs a picture captcha and an SMS
 * code. The captcha is fetched when the screen opens and again each time the image is tapped.
 * Asking for an SMS code first checks the phone number and captcha, then starts a countdown on the
 * send button. Confirm checks every field in order and sends the MD5-hashed new password to the
 * presenter. When the presenter reports success, the screen returns RESULT_OK and closes.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.android.neusoft.rmfy.presenter.AccountPresenter;
import com.android.neusoft.rmfy.presenter.contract.ProfileContract;
import com.android.neusoft.rmfy.util.DeviceInfo;
import com.android.neusoft.rmfy.util.IdUtils;
import com.android.neusoft.rmfy.util.Md5Util;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.android.neusoft.rmfy.util.SmsCountDownTimer;
import com.android.neusoft.rmfy.util.ToastUtil;
import com.victor.loading.rotate.RotateLoading;

/**
 *忘记密码界面
 */
public class ForgetPwdActivity extends BaseActivity<AccountPresenter>
        implements ProfileContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.captcha_txt)
    EditText captchaTxt;
    @BindView(R.id.sms_code_txt)
    EditText smsCodeTxt;
    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;
    @BindView(R.id.captcha)
    ImageView captcha;
    @BindView(R.id.view_loading)
    RotateLoading viewLoading;
    @BindView(R.id.getSmsCode)
    Button getSmsCode;

    /**
     * Stays null until initData runs, which is why the failure callback and onDestroy check it
     * before use.
     */
    private SmsCountDownTimer countDownTimer = null;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbarWithTitle(toolbar, "忘记密码");
        loadCaptcha();
        // The timer is given the send button, so it can drive that button while the short
        // countdown runs.
        countDownTimer = new SmsCountDownTimer(activity, SmsCountDownTimer.SHORT_DURATION, getSmsCode);
    }

    @Override
    public void onResetSuccess(String message) {
        ToastUtil.showToast(message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onResetFailed(String s) {
        ToastUtil.showToast(s);
    }

    @Override
    public void onSmsCodeFailed(String message) {
        ToastUtil.showToast(message);
        // Calls the timer's onFinish right away after a failed send, instead of waiting for the
        // countdown to run out.
        if (countDownTimer != null)
            countDownTimer.onFinish();
    }

    @Override
    public void onSmsCodeSent(String s) {

    }

    @Override
    public void showCaptcha(Bitmap bitmap) {
        captcha.setImageBitmap(bitmap);
    }

    @Override
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewLoading.start();
    }

    @Override
    public void hideLoading() {
        if (viewLoading.isStart()) {
            viewLoading.stop();
        }
        viewLoading.setVisibility(View.GONE);
    }

    /**
     * Tapping the captcha image sends a new request for the picture, so the user can get a
     * different captcha.
     */
    @OnClick({R.id.btn_confirm,  R.id.getSmsCode, R.id.captcha})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                submitReset();
                break;
            case R.id.getSmsCode:
                sendSmsCode();
                break;
            case R.id.captcha:
                loadCaptcha();
                break;
        }
    }
 //请求图片验证码
    private void loadCaptcha() {
        // The captcha request uses the stored device token, or an empty string if none has been
        // saved. The SMS and reset requests use DeviceInfo's device id instead.
        String deviceToken = PrefsUtil.getString("device_token", "");
        presenter.loadCaptcha(deviceToken);
    }
    //请求短信验证码
    private void sendSmsCode() {
        String phone = phoneNum.getText().toString().trim();
        String captcha = captchaTxt.getText().toString().trim();
        // The SMS request needs a valid phone number and the captcha text; without them, nothing
        // is sent and the timer does not start.
        if (!IdUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }

        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The countdown starts and the button is disabled before the request is sent, so repeat
        // taps are blocked while it is in flight; onSmsCodeFailed undoes this through the timer.
        countDownTimer.start();
        getSmsCode.setEnabled(false);

        presenter.requestSmsCode(phone, captcha, DeviceInfo.getDeviceId());
    }
//提交修改密码
    private void submitReset() {
        String phone = phoneNum.getText().toString().trim();
        String captcha = captchaTxt.getText().toString().trim();
        String smsCode = smsCodeTxt.getText().toString().trim();
        String confirmPasswd = confirmPassword.getText().toString().trim();
        String newpassword =newPassword.getText().toString().trim();

        // Same first-failure order as the SMS request: phone, then captcha, then SMS code, then
        // the password entries. The format rule is checked only after the two entries match.
        if (!IdUtils.isPhoneNumber(phone)) {
            ToastUtil.showToast("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showToast("图片验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("短信验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newpassword)) {
            ToastUtil.showToast("密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(confirmPasswd)) {
            ToastUtil.showToast("请再次输入密码");
            return;
        }
        if (!TextUtils.equals(newpassword, confirmPasswd)) {
            ToastUtil.showToast("两次输入密码不一致");
            return;
        }
        if(!IdUtils.isValid(confirmPasswd)){
            ToastUtil.showToast("密码需要8-16位数字和字母组形成");
            return;
        }
        // The presenter gets the phone, SMS code and captcha as plain text, and the new password
        // and its repeat only as MD5 hashes.
        presenter.resetPassword(phone,smsCode,captcha,Md5Util.md5(newpassword),Md5Util.md5(confirmPasswd),DeviceInfo.getDeviceId());
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown before the activity is torn down, so the timer stops touching the
        // send button once the screen has gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
