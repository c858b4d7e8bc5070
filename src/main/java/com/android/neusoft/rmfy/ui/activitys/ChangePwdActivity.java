/*
 * Lets a signed-in user change their password. A tap on confirm reads the old, new and repeated
 * passwords, then checks them in order and shows a toast for the first one that fails. If all
 * checks pass, it sends MD5 hashes of all three values to the presenter, together with the stored
 * token. The presenter reports back through the toast callbacks and the loading show/hide pair.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseActivity;
import com.android.neusoft.rmfy.presenter.PasswordPresenter;
import com.android.neusoft.rmfy.presenter.contract.SearchContract;
import com.android.neusoft.rmfy.util.IdUtils;
import com.android.neusoft.rmfy.util.Md5Util;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.android.neusoft.rmfy.util.ToastUtil;
import com.victor.loading.rotate.RotateLoading;

/**
 *	修改密码界面
 */
public class ChangePwdActivity extends BaseActivity<PasswordPresenter>
	implements SearchContract.View {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.password)
	EditText password;
	@BindView(R.id.new_password)
	EditText newPassword;
	@BindView(R.id.confirm_password)
	EditText confirmPassword;
	@BindView(R.id.view_loading)
	RotateLoading viewLoading;

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setupToolbarWithTitle(toolbar, "修改密码");
	}

	@Override
	public void onPasswordChanged(String s) {
		ToastUtil.showToast(s);
	}

	@Override
	public void onPasswordChangeFailed(String s) {
		ToastUtil.showToast(s);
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
	 * Only the confirm button is wired here; the default branch ignores any other id.
	 */
	@OnClick({R.id.btn_confirm})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_confirm:
			submitPasswordChange();
			break;
		default:
			break;
		}
	}
	//修改密码请求后台
	private void submitPasswordChange() {
		String passWord = password.getText().toString().trim();
		String confirmPasswd = confirmPassword.getText().toString().trim();
        String newpassword =newPassword.getText().toString().trim();
		// Checks run in a fixed order and stop at the first failure, so the user sees one message
		// at a time. The format rule runs last, and only after the two new entries already match.
		if (TextUtils.isEmpty(passWord)) {
			ToastUtil.showToast("密码不能为空");
			return;
		}
		if (TextUtils.isEmpty(newpassword)) {
			ToastUtil.showToast("新密码不能为空");
			return;
		}
		if (TextUtils.isEmpty(confirmPasswd)) {
			ToastUtil.showToast("请再次输入新密码");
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
		// If no token has been saved, an empty string is sent to the presenter.
		String token = PrefsUtil.getString("token", "");
		// The hashes are computed from the trimmed text, so leading and trailing spaces typed by
		// the user never reach the presenter.
		presenter.changePassword(Md5Util.md5(passWord), Md5Util.md5(newpassword), Md5Util.md5(confirmPasswd), token);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_change_pwd;
	}
}
