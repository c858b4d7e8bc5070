/*
 * Drives the login screen. It gathers username, password and captcha input, hands them to the
 * LoginPresenter, and reacts to the presenter through the LoginContract.View callbacks. A new
 * captcha is requested on every resume and whenever the captcha image is tapped, both keyed by the
 * device id. A successful login runs in two steps. First the returned token is stored and used to
 * load the account. Then the account is stored as JSON, two broadcasts are sent and the screen
 * closes.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseActivity;
import com.android.neusoft.rmfy.presenter.LoginPresenter;
import com.android.neusoft.rmfy.presenter.contract.LoginContract;
import com.android.neusoft.rmfy.util.DeviceInfo;
import com.android.neusoft.rmfy.util.Md5Util;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.android.neusoft.rmfy.util.ToastUtil;
import com.android.neusoft.rmfy.model.bean.Account;
import com.android.neusoft.rmfy.model.bean.LoginEntity;
import com.google.gson.Gson;
import com.victor.loading.rotate.RotateLoading;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.img_verify_code)
    ImageView imgVerifyCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @BindView(R.id.view_loading)
    RotateLoading viewLoading;

    @Override
    protected void initViews() {
        getActivityComponent().inject(LoginActivity.this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbarWithTitle(toolbar, "登录");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCaptcha();
    }

    @Override
    public void showLoginResult(LoginEntity loginEntity) {
        // Only the token is taken from the login reply; the account request that follows uses it,
        // and its answer arrives in showAccount.
        String token = loginEntity.token;
        PrefsUtil.putString("token", token);
        presenter.loadAccount(token);
    }

    @Override
    public void showError(String string) {
        ToastUtil.showToast(string);
    }

    @Override
    public void showAccount(Account data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        Log.e("account", json);
        PrefsUtil.putString("account", json);
        // Position 3 tells MainActivity's receiver for this action to select its fourth tab; a
        // second broadcast, action_update_user_info with no extras, follows before the screen
        // closes.
        sendBroadcast(new Intent("action_to_main_first_pafe").putExtra("position", 3));
        sendBroadcast(new Intent("action_update_user_info"));
        finish();
    }

    @Override
    public void dismissProgress() {
        // Closes the whole screen rather than hiding an indicator; the spinner itself is handled
        // by hideLoading.
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Leaving without logging in sends position 0, so MainActivity returns to its first tab.
        sendBroadcast(new Intent("action_to_main_first_pafe")
                .putExtra("position", 0));
    }

    @Override
    public void showCaptcha(Bitmap data) {
        imgVerifyCode.setImageBitmap(data);
    }

    @Override
    public void showLoading() {
        this.viewLoading.setVisibility(View.VISIBLE);
        this.viewLoading.start();
    }

    @Override
    public void hideLoading() {
        // Stops the spinner only if it is running, then hides it either way, so a repeated call
        // only applies GONE again.
        if (this.viewLoading.isStart()) {
            this.viewLoading.stop();
        }
        this.viewLoading.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_verify_code, R.id.btn_login, R.id.btn_register, R.id.btn_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_verify_code:
                refreshCaptcha();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                // Request code 1 marks registration and 2 marks password recovery;
                // onActivityResult clears the form on RESULT_OK for both.
                startActivityForResult(new Intent(this, RegisterActivity.class), 1);
                break;
            case R.id.btn_forget_password:
                startActivityForResult(new Intent(this, ForgetPwdActivity.class), 2);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://register
                if (resultCode == RESULT_OK) {
                    etUsername.setText("");
                    etPassword.setText("");
                    etVerifyCode.setText("");
                    etUsername.requestFocus();
                }
                break;
            case 2://forgetPwd
                if (resultCode == RESULT_OK) {
                    etUsername.setText("");
                    etPassword.setText("");
                    etVerifyCode.setText("");
                    etUsername.requestFocus();
                }
                break;
        }
    }

    private void login() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etVerifyCode.getText().toString().trim();
        // Fields are checked after trimming, in the order username, password, captcha. The first
        // empty one shows a prompt and stops, so a blank password with an empty captcha reports
        // only the password.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        String deviceId = DeviceInfo.getDeviceId();
        // The password is sent as its MD5 digest, not as typed. After the fixed platform value
        // android, the device id fills both of the last two parameters.
        presenter.login(username, Md5Util.md5(password), code, "android", deviceId, deviceId);
    }

    private void refreshCaptcha() {
        // Passes the same device id that login later sends with the credentials.
        presenter.loadCaptcha(DeviceInfo.getDeviceId());
    }
}
