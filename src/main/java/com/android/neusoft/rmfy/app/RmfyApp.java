package com.android.neusoft.rmfy.app;

import android.app.Application;

import com.android.neusoft.rmfy.base.config.AppModule;
import com.android.neusoft.rmfy.base.http.ApiServiceProvider;
import com.android.neusoft.rmfy.base.http.DaggerAppComponent;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import io.realm.Realm;

/**
 * The application: sets up preferences, logging, the local store, the app component that hands
 * the ApiService to the screens, and the push service whose device token identifies this device.
 */
public class RmfyApp extends Application {
    private static RmfyApp instance;
    private ApiServiceProvider appComponent;

    public static RmfyApp getInstance() {
        return instance;
    }

    public ApiServiceProvider getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else runs: EntityMapper and the base screens reach the app through
        // getInstance(), which returns null until this line.
        instance = this;
        PrefsUtil.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        Realm.init(this);
        // BaseActivity and BaseFragment build their components on top of this one, so it has to
        // exist before any screen starts.
        appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();

        // Registration answers later through the callback, and no device_token is stored until
        // onSuccess runs.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // DeviceInfo.getDeviceId() reads it: the captcha and the requests that send the
                // device id use this one id.
                PrefsUtil.putString("device_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged, so device_token keeps whatever value an earlier run
                // stored, or stays absent.
                Logger.e("push register failed: %s %s", s, s1);
            }
        });
    }
}
