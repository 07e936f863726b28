/*
 * Resolves the launcher activity from the package manager and sets another keyboard as the
 * default. It then builds the activity through its full start-up lifecycle and prints its class,
 * followed by every visible view that has an id. print walks the tree depth first; a hidden view
 * is skipped together with all of its children.
 */
package com.lorrator.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: does what the device does at a launch and
 * prints what the first screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and
        // getComponent below would then throw.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // Every device has a keyboard of its own; this app's is not yet the default.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        // setup() runs create, start, post-create, resume and visible, as a real launch does.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() != View.NO_ID) {
            // A TextView prints its text; any other view prints its content description, or
            // nothing when it has none.
            String text = view instanceof TextView ? ((TextView) view).getText().toString()
                    : view.getContentDescription() == null ? "" : view.getContentDescription().toString();
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + ": " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
