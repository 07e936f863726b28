/*
 * Hosts the home screen: it logs a screen event, starts loading an Audience Network interstitial,
 * fills a three-column grid with nine fixed feature tiles through HomeScreenAdapter, and puts an
 * adaptive banner into frameLayoutAds. The banner path runs showBannerFunction, which sizes the ad
 * with getAdSize and requests it with loadBanner, all behind a network check. A button opens the
 * system keyboard picker, and the microphone permission is requested last if it is not yet
 * granted. Back simply finishes the activity.
 */
package com.lorrator.keyboard;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lorrator.keyboard.activityadapter.HomeScreenAdapter;
import com.lorrator.keyboard.facebook.FacebookAdsInterstitialAd;
import com.lorrator.keyboard.firebase.AnalyticsHelper;
import com.lorrator.keyboard.kbmodel.HomeModel;
import com.lorrator.keyboard.kbutils.AdClass;
import com.lorrator.keyboard.kbutils.Constants;

import java.util.ArrayList;
import java.util.Objects;

public class HomeActivity extends AppCompatActivity {

    HomeScreenAdapter mAdapter;
    RecyclerView mRecyclerView;
    AdClass adClass;
    FrameLayout frameLayoutAds;
    FacebookAdsInterstitialAd facebookAdsInterstitialAd;
    private ArrayList<HomeModel> homeModelArrayList;
    private View mSelectKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Registers the device named by a string resource as an Audience Network test device,
        // ahead of the interstitial load below.
        AdSettings.addTestDevice(getString(R.string.facebook_addTestDevice));


        AnalyticsHelper.getAnalyticsHelper(HomeActivity.this)
                .logScreenEvent("Home Activity", this);

        mRecyclerView = findViewById(R.id.home_recycler);
        mSelectKeyboard = findViewById(R.id.btn_switch_keyboard);
        frameLayoutAds = findViewById(R.id.framelayoutAds);
        facebookAdsInterstitialAd = FacebookAdsInterstitialAd.getDefaultInstance(this);
        // Starts loading the shared interstitial as soon as the screen is created.
        facebookAdsInterstitialAd.mLaodThemeIntersitional();
        // The adapter receives the application context and a new list whose order sets the order
        // of the tiles in the grid.
        mAdapter = new HomeScreenAdapter(getApplicationContext(), getHomeModelArrayList());
        adClass = AdClass.getDefaultInstance(this);
        // Must follow the lookup of frameLayoutAds, since the banner is added to that container.
        showBannerFunction();

        // Three columns, so the nine tiles fill three rows.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);


        mSelectKeyboard.setOnClickListener(view -> {
            // A failure to open the picker is only printed, so the tap then does nothing visible.
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Runs last, once the screen is built; the user's answer arrives through the activity's
        // permission result callback with request code 1.
        doPermAudio();

    }

    /*Permission method*/
    private boolean doPermAudio() {
        String perm = Manifest.permission.RECORD_AUDIO;

        // Returns true only when the microphone permission is already granted; otherwise it
        // requests it and returns false at once, before the user answers.
        if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{perm}, 1);
            return false;
        }

        return true;
    }


    // Adaptive AdMob banner
    private void showBannerFunction() {
        // Any exception while setting up the banner is swallowed, so onCreate continues without an
        // ad.
        try {
            // Without a network connection no ad view is created and the container keeps its
            // layout content.
            if (Constants.IsNetworkAvailable(getApplicationContext())) {
                // MobileAds is initialized only when an app id is configured; the banner is still
                // created and requested either way.
                if (Constants.getAdIds(this).getApp_id() != null) {
                    MobileAds.initialize(this, Constants.getAdIds(this).getApp_id());
                }
                // Create an ad view.
                AdView adView = new AdView(this);
                adView.setAdUnitId(Constants.getAdIds(this).getBanner_id());
                adView.setAdSize(getAdSize());

                // Clearing first keeps at most one banner in the container if this method runs
                // again.
                if (frameLayoutAds.getChildCount() > 0) {
                    frameLayoutAds.removeAllViews();
                }
                frameLayoutAds.addView(adView);
                // Start loading the ad in the background.
                loadBanner(adView);

                // The listener is set after the load request, and both callbacks only defer to the
                // base class.
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }


                });
            }

        } catch (Exception e) {
        }

    }

    private void loadBanner(AdView adView) {
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.loadAd(adRequest);
    }

    /**
     * Converts the display width from pixels to density-independent units for the adaptive banner:
     * for example 1080 pixels at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = Objects.requireNonNull((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Builds a new list of nine icon and label pairs on each call; the list order is the grid
     * order.
     */
    private ArrayList<HomeModel> getHomeModelArrayList() {
        ArrayList<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel(R.drawable.ic_theme_btn, "Themes"));
        list.add(new HomeModel(R.drawable.ic_sticker_btn, "Stickers"));
        list.add(new HomeModel(R.drawable.ic_voice_btn, "Voice"));
        list.add(new HomeModel(R.drawable.ic_font, "Fonts"));
        list.add(new HomeModel(R.drawable.ic_resize_btn, "Resize"));
        list.add(new HomeModel(R.drawable.ic_camera_btn, "Add Photo"));
        list.add(new HomeModel(R.drawable.ic_setting_btn, "Setting"));
        list.add(new HomeModel(R.drawable.ic_rate_btn, "Rate Us"));
        list.add(new HomeModel(R.drawable.ic_privacy_btn, "Privacy Policy"));

        return list;
    }

}
