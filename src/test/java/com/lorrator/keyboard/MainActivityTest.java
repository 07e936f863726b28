/*
 * Robolectric tests of MainActivity's onboarding. The default keyboard is set through
 * Settings.Secure, enabled keyboards through the shadow InputMethodManager, and keyboard changes
 * come from broadcasting ACTION_INPUT_METHOD_CHANGED and then running the main looper. Before each
 * test, setUp resets the picker flag and makes the system Latin IME the default. A test makes this
 * app the default either before building the activity or after it, and that choice decides which
 * path the activity takes.
 */
package com.lorrator.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PickerShadow.class)
public class MainActivityTest {

    /** The host's input method picker, recording that it was shown. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so tests read it without the shadow instance. It survives between tests, which is
         * why setUp and HomeActivityTest reset it.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    private static void setDefaultKeyboard(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents give their class name and implicit ones, such as the settings intent,
        // their action; null means nothing more was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    @Before
    public void setUp() {
        PickerShadow.shown = false;
        setDefaultKeyboard("com.android.inputmethod.latin/.LatinIME");
    }

    @Test
    public void opensWithAnimationScreenEventAndNativeAdRequest() throws InterruptedException {
        ImageView animation = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.anim_imageview);
        // Polls up to 50 rounds of 100 ms, idling the main looper each round, so work finishing on
        // another thread has up to five seconds to set the drawable.
        for (int i = 0; i < 50 && animation.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(animation.getDrawable());
        // get(0) requires each of these log lines to be the first entry under its tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("Main Activity Enable Screen"));
        assertTrue(ShadowLog.getLogsForTag("AudienceNetwork").get(0).msg.contains("test-native-placement"));
    }

    @Test
    public void notEnabled_enableOpensSettingsAndSelectAsksToEnableFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_enable).performClick();
        // With the Latin IME default and this app not enabled, Enable opens the input method
        // settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextStarted(activity));
        activity.findViewById(R.id.btn_select).performClick();
        // Select checks enablement first and only shows a toast, so the picker stays unshown.
        assertEquals("Please enable keyboard first", ShadowToast.getTextOfLatestToast());
        assertFalse(PickerShadow.shown);
    }

    @Test
    public void enabledOnReturnFromSettings_enableHidesAndSelectShowsPicker() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Registers the app's own service as an enabled input method in the shadow manager.
        shadowOf(activity.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo("com.lorrator.assamese", "com.lorrator.keyboard.KeyboardService", "Keyboard", null)));
        // Delivers the settings result directly, so the activity re-checks enablement and hides
        // Enable.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_enable).getVisibility());
        activity.findViewById(R.id.btn_select).performClick();
        assertTrue(PickerShadow.shown);
    }

    @Test
    public void alreadyDefault_goesOnToHome() {
        // Set before building, so the activity finds its own keyboard already default and goes
        // straight to Home. The id uses the full class name after the slash, where setUp's id uses
        // the short dot form.
        setDefaultKeyboard("com.lorrator.assamese/com.lorrator.keyboard.KeyboardService");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedToAnotherKeyboard_restarts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With another keyboard still default, a change restarts MainActivity and finishes this
        // one.
        activity.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changedToOwnKeyboard_opensHomeAfterOneSecond() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Set after start, so the change arrives while onboarding is showing.
        setDefaultKeyboard("com.lorrator.assamese/com.lorrator.keyboard.KeyboardService");
        activity.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // idle() runs the receiver. After 999 ms nothing has started, and one more millisecond
        // reaches the 1000 ms delay and opens Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(nextStarted(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDefaultKeyboardStored_showsOnboardingAndRestartsOnChange() {
        // With no default stored, the activity must still show onboarding and handle the change.
        setDefaultKeyboard(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_enable).getVisibility());
        activity.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void resumedAgainAfterSettings_oneChangeOpensHomeOnce() {
        // Two pause and resume cycles, as after visiting settings twice; the two nextStarted calls
        // check that one change starts Home exactly once.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause().resume().get();
        setDefaultKeyboard("com.lorrator.assamese/com.lorrator.keyboard.KeyboardService");
        activity.sendBroadcast(new Intent(Intent.ACTION_INPUT_METHOD_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        assertNull(nextStarted(activity));
    }

    @Test
    public void helpAndPrivacyOpenTheirPages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.imgHelp).performClick();
        assertEquals(HelpActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.btn_privacy).performClick();
        // Reads the intent directly, because nextStarted would give only the view action, not the
        // page's data.
        assertEquals("https://appmaker.example/privacy-policy.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
