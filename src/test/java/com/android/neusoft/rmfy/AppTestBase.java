package com.android.neusoft.rmfy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.neusoft.rmfy.server.RmfyServer;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.util.DeviceInfo;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in on the port of R.string.server_url,
 * back to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected RmfyServer server;
    protected int port;

    @Before
    public void startServer() {
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        port = Uri.parse(url).getPort();
        // The server listens on the app's configured port, so the app's requests reach it without
        // any change.
        server = RmfyServer.start(port);
        // The seed data is restored so that one test's changes, such as a new password, do not
        // leak into another.
        server.reset();
    }

    /**
     * Runs the main looper until the condition holds: answers of the server arrive on other
     * threads and are handed to the main looper.
     */
    protected void waitFor(Callable<Boolean> condition) {
        // Waits at most 10 seconds, polling every 10 ms.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // Idle before each check so callbacks that server threads posted run first.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // An exception from the condition, or an interrupt, fails the test instead of being
            // retried.
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    protected void waitForToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Starts the activity that the given one asked for last, as the system would.
     */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // next is null when the activity started nothing.
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to be started, got " + next);
        }
        // Built with the same intent, so its extras reach the new activity.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Logs in through the login screen with the captcha the server made for this device; returns
     * the screen, finished on success.
     */
    protected LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen's own captcha has come once its image shows.
        waitFor(() -> ((ImageView) login.findViewById(R.id.img_verify_code)).getDrawable() != null);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        // The server keeps one captcha per device id. Reading it for this device gives the code
        // just shown.
        type(login, R.id.et_verify_code, server.captchaCode(DeviceInfo.getDeviceId()));
        click(login, R.id.btn_login);
        return login;
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Idle so the click's main-thread work runs. Server replies still need waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
