package com.android.neusoft.rmfy.presenter;

import android.text.TextUtils;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.presenter.contract.StatusContract;
import com.android.neusoft.rmfy.util.AppUtil;
import com.android.neusoft.rmfy.util.PrefsUtil;

/**
 * Decides where the start screen goes: the guide on a first start or after an update, otherwise
 * straight to the main screen.
 */
public class SplashPresenter extends BasePresenter<StatusContract.View> implements StatusContract.Presenter {

    public SplashPresenter() {
    }

    /**
     * 检查版本：与引导页保存的版本不同（或从未保存）时显示引导页
     */
    public void checkVersion() {
        // GuideActivity saves the version under "app_version" when its jump button is pressed.
        String savedVersion = PrefsUtil.getString("app_version", "");
        String currentVersion = AppUtil.getVersionName(RmfyApp.getInstance());
        // An empty saved value covers a first start, since the lookup defaults to "". Any
        // difference, e.g. "1.2" saved and "1.3" running, shows the guide again, and so does a
        // downgrade.
        if (TextUtils.isEmpty(savedVersion) || !TextUtils.equals(savedVersion, currentVersion)) {
            view.showGuide();
        } else {
            view.showMain();
        }
    }
}
