package com.welnofen.shahid.ArabicNames;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command (mvn -q test -Dtest=StartApp; the test run leaves it out): starts
 * the activity that the manifest names as launcher under Robolectric, and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The manifest's MAIN/LAUNCHER activity, as the launcher finds it. */
    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static Class<? extends Activity> launcher() throws ClassNotFoundException {
        return Class.forName(launchIntent().getComponent().getClassName()).asSubclass(Activity.class);
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(launcher(), launchIntent()).setup().get();
        System.out.println(activity.getString(R.string.app_name) + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
