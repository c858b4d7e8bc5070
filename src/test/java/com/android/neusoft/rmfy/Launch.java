/*
 * Walks the app from its launch intent through every activity the previous one starts, then
 * reports on the last one. start builds each activity from its intent and pumps the main looper
 * 100 times with 20 ms sleeps, about two seconds, so that server answers can arrive before the
 * next step. launch keeps going while the current activity has a next started intent. Native
 * graphics and a fixed 360x640 dp xhdpi screen let the decor view be drawn into a real bitmap.
 */
package com.android.neusoft.rmfy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.neusoft.rmfy.server.RmfyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=Launch): starts the server stand-in, launches the
 * manifest's launcher activity, follows it to its first screen, prints what shows and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike AppTestBase, the server is not reset here, and its handle is not kept.
        RmfyServer.start(Uri.parse(app.getString(R.string.server_url)).getPort());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        Intent next;
        // Ends at the first activity that starts nothing further; an activity that keeps starting
        // others keeps the loop going.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = start(next);
        }
        System.out.println("Activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        System.out.println("Texts:");
        printTexts(activity.getWindow().getDecorView());
        screenshot(activity.getWindow().getDecorView());
    }

    private Activity start(Intent intent) throws Exception {
        // The component's class name must name an Activity subclass, or asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A fixed number of rounds is used because no screen-specific condition is known in
        // advance.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private void printFragments(List<Fragment> fragments, String indent) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Only visible fragments are printed, with their own visible children indented two
            // more spaces per level.
            if (fragment != null && fragment.isVisible()) {
                System.out.println(indent + "Fragment: " + fragment.getClass().getName());
                printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }

    private void printTexts(View view) {
        // A view that is not shown, or has no visible area on screen, is skipped together with all
        // its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out of the listing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void screenshot(View root) {
        try {
            // A decor view that was never given a size has zero width, and createBitmap then
            // throws, which the catch below reports.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No picture of the screen on this machine: " + e);
        }
    }
}
