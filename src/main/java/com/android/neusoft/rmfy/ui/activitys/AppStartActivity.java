package com.android.neusoft.rmfy.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseActivity;
import com.android.neusoft.rmfy.presenter.SplashPresenter;
import com.android.neusoft.rmfy.presenter.contract.StatusContract;

/**
 *	启动页
 */
public class AppStartActivity extends BaseActivity<SplashPresenter>
	implements StatusContract.View {

	@Override
	public void showMain() {
		// finish removes the start page from the back stack, so Back from the next screen leaves
		// the app.
		startActivity(new Intent(getBaseContext(), MainActivity.class));
		finish();
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void showNetworkError() {

	}

	@Override
	public void showGuide() {
		startActivity(new Intent(getBaseContext(), GuideActivity.class));
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.app_actvity_appstart;
	}

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	/**
	 * Window features must be requested before any content view is set, so both calls come before
	 * super.onCreate.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		/** 无标题 */
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		/** 全屏显示 */
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/** 应用已在运行时又从桌面启动，直接关闭本页 */
		if (!isTaskRoot()) {
			final Intent intent = getIntent();
			final String action = intent.getAction();
			// The action can be null, so it is checked before equals.
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
				finish();
				// super.onCreate is still required when finishing; Android throws if an activity
				// skips it.
				super.onCreate(savedInstanceState);
				return;
			}
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// 已关闭的本页不再跳转
		if (!isFinishing())
			presenter.checkVersion();
	}
}
