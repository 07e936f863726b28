/*
 * Robolectric tests of HomeActivity. Each test gets a fresh activity through the field
 * initialisers and reads the tile grid through the RecyclerView's view holders. A tap is checked
 * through the next activity the application recorded as started. PickerShadow from
 * MainActivityTest stands in for the input method picker, so the test can see that the switch
 * button opens it.
 */
package com.lorrator.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.PickerShadow.class)
public class HomeActivityTest {

    /**
     * JUnit creates a new test instance per method, so every test starts from a newly built
     * activity.
     */
    private final HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
    private final RecyclerView tiles = activity.findViewById(R.id.home_recycler);

    private Intent tap(int position) {
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Pops the oldest queued start, or gives null when the tap started nothing, as for tile 0.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheNineTilesThreeToARow() {
        assertEquals(3, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        String[] names = new String[tiles.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.home_name)).getText().toString();
        }
        assertArrayEquals(new String[]{"Themes", "Stickers", "Voice", "Fonts", "Resize", "Add Photo", "Setting", "Rate Us", "Privacy Policy"}, names);
    }

    @Test
    public void tilesOpenWhatTheyName() {
        // Drops starts queued before this test's taps, so each tap reads its own intent in order.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent resize = tap(4);
        assertEquals(KeyboardSizeActivity.class.getName(), resize.getComponent().getClassName());
        assertTrue((resize.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, tap(6).getAction());
        // The id in the URI is the build's application id, which differs from the Java package.
        assertEquals("market://details?id=com.lorrator.assamese", tap(7).getDataString());
        assertEquals("https://appmaker.example/privacy-policy.html", tap(8).getDataString());
        // Themes has no target, so the tap starts nothing.
        assertNull(tap(0));
    }

    @Test
    public void switchesKeyboardAsksForAudioLoadsAdsAndBackCloses() {
        MainActivityTest.PickerShadow.shown = false;
        activity.findViewById(R.id.btn_switch_keyboard).performClick();
        assertTrue(MainActivityTest.PickerShadow.shown);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        ViewGroup ads = activity.findViewById(R.id.framelayoutAds);
        assertTrue(ads.getChildCount() == 1 && ads.getChildAt(0) instanceof AdView);
        // The stub InterstitialAd logs its placement id, which is the only sign of the load
        // without an ad server.
        assertTrue(ShadowLog.getLogsForTag("AudienceNetwork").stream().anyMatch(log -> log.msg.contains("test-interstitial-placement")));
        activity.onBackPressed();
        // Back finishes the activity rather than showing an exit dialog.
        assertTrue(activity.isFinishing());
    }
}
