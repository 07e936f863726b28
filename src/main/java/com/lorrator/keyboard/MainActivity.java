/*
 * Runs the onboarding flow that has the user enable this app's keyboard in system settings and
 * then pick it as the current input method, forwarding to HomeActivity once it is the default.
 * checkEnable reads the system default input method and the list of enabled ones to choose which
 * button and animation to show, and installs its own button listeners when the keyboard is not yet
 * the default. A receiver registered in onResume and removed in onPause watches input method
 * changes: selecting this keyboard sets isSuccessfully and opens HomeActivity after a second,
 * while any other choice restarts this screen. An Audience Network native ad is loaded into
 * frameLayoutAds when its id is configured.
 */
package com.lorrator.keyboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.lorrator.keyboard.facebook.AudienceNetworkInitializeHelper;
import com.lorrator.keyboard.firebase.AnalyticsHelper;
import com.lorrator.keyboard.kbutils.Constants;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    ImageView mImageView;
    ImageView dot_1, dot_2, dot_3;
    ImageView mEnableBtn, mSelectBtn;
    Handler handler;
    Runnable runnable;
    int count = 0;
    Animation animation;
    TextView mTextView;
    private View btnPrivacyPolicy;
    Boolean isSuccessfully = false;
    private NativeAd nativeAd;
    private FrameLayout frameLayoutAds;
    private String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AnalyticsHelper.getAnalyticsHelper(this).logScreenEvent("Main Activity Enable Screen", this);

        frameLayoutAds = findViewById(R.id.framelayoutAds);
        // The native ad is requested only when its placement id is configured; otherwise
        // frameLayoutAds stays empty.
        if (Constants.getAdIds(this).getFb_native_two_id() != null) {
            loadNativeadsFacebook();
        }
        // UI motion
        mImageView = findViewById(R.id.anim_imageview);
        // Starts with the first animation; checkEnable switches to the second once the keyboard is
        // found enabled.
        Glide.with(getApplicationContext()).load(R.raw.ic_gif_one)
                .into(mImageView);
        // keyboard privacy policy Button
        btnPrivacyPolicy = findViewById(R.id.btn_privacy);


        mTextView = findViewById(R.id.mTextView);
        dot_1 = findViewById(R.id.indicator_1);
        dot_2 = findViewById(R.id.indicator_2);
        dot_3 = findViewById(R.id.indicator_3);
        mSelectBtn = findViewById(R.id.btn_select);
        mEnableBtn = findViewById(R.id.btn_enable);

        // Show Help screen
        findViewById(R.id.imgHelp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, HelpActivity.class));
            }
        });

        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no app can open the policy link, the exception is ignored and the tap does
                // nothing.
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_POLICY_URL));
                    startActivity(browserIntent);
                } catch (Exception ignored) {
                }
            }

        });
        // Check Enable Select keyboard
        checkEnable();
        // 1st button
        mSelectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             AnalyticsHelper.getAnalyticsHelper(MainActivity.this).logTapEvent("tab_Select_Button");
                // Once the receiver has seen this keyboard selected, the button goes to the home
                // screen; otherwise it opens input settings with request code 0, which
                // onActivityResult does not act on.
                if (isSuccessfully) {
                    startActivity(new Intent(MainActivity.this, HomeActivity.class));
                    finish();
                } else {
                    try {
                        startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // 2nd button
        mEnableBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.getAnalyticsHelper(MainActivity.this).logTapEvent("tab_on_Enable_Button");
                // Not yet enabled: open input settings with code 100 so the return triggers
                // checkEnable. Already enabled: show the picker so the user can select it.
                if (!isInputEnabled()) {
                    startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 100);
                } else {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                }
            }
        });
    }

    // Native FB Ads code
    private void loadNativeadsFacebook() {
        // The Audience Network SDK is initialized before the native ad is created.
        AudienceNetworkInitializeHelper.initialize(this);
        nativeAd = new NativeAd(this, Constants.getAdIds(this).getFb_native_two_id());

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }


            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                View adView = NativeAdView.render(MainActivity.this, nativeAd);
                // The rendered view fills the width with a fixed height of 500 pixels.
                frameLayoutAds.addView(adView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 500));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener travels inside the load config rather than being set on the ad.
        nativeAd.loadAd(
                (NativeAdBase.NativeLoadAdConfig) nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener));
    }

    /**
     * Builds a four-second fade from transparent to opaque and keeps it in the animation field;
     * when it ends, it hides mImageView unless the keyboard has been selected.
     */
    public void animation() {
        animation = new AlphaAnimation(0f, 1);
        animation.setDuration(4000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isSuccessfully) {
                    mImageView.setVisibility(View.GONE);
                }
            }
        });


    }

    // Check whether the keyboard is enabled and selected
    private void checkEnable() {
        // Input method ids are component names that start with the owning package, so the contains
        // test matches when one of this app's services is the system default; a null setting
        // counts as not selected.
        final String selectedInputMethodId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (selectedInputMethodId != null && selectedInputMethodId.contains(getPackageName())) {
            mEnableBtn.setEnabled(false);
            mEnableBtn.setAlpha(0.5f);
            mEnableBtn.setVisibility(View.GONE);
            Glide.with(getApplicationContext()).load(R.raw.ic_gif_two)
                    .into(mImageView);
            mSelectBtn.setEnabled(false);
            mSelectBtn.setAlpha(0.5f);
            // Already the default: the buttons are dimmed and the screen goes straight to
            // HomeActivity.
            startActivity(new Intent(MainActivity.this, HomeActivity.class));
            finish();
        } else {
            // Update the UI depending on whether the keyboard is enabled
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no input method manager, the else branch shows the enable state: the enable
            // button is active and the select button is hidden.
            if (inputMethodManager != null) {
                final List<InputMethodInfo> mInputMethodProperties = inputMethodManager.getEnabledInputMethodList();
                final String ownPackageName = getPackageName();

                boolean keyboardEnabled = false;
                // The loop does not stop at the first match; any entry from this package marks the
                // keyboard enabled, and an empty list leaves it false.
                for (InputMethodInfo imi : mInputMethodProperties) {
                    if (imi.getPackageName().equals(ownPackageName)) {
                        keyboardEnabled = true;
                    }
                }

                // Enabled but not selected: hide the enable step and show the select step. If the
                // keyboard is not enabled, the buttons keep their current state.
                if (keyboardEnabled) {
                    mEnableBtn.setAlpha(0.5f);
                    mEnableBtn.setEnabled(false);
                    mEnableBtn.setVisibility(View.GONE);
                    Glide.with(getApplicationContext()).load(R.raw.ic_gif_two)
                            .into(mImageView);
                    mSelectBtn.setVisibility(View.VISIBLE);
                    mSelectBtn.setEnabled(true);
                }
            } else {
                mEnableBtn.setAlpha(1f);
                mEnableBtn.setEnabled(true);
                Glide.with(getApplicationContext()).load(R.raw.ic_gif_one)
                        .into(mImageView);
                mSelectBtn.setAlpha(1f);
                mSelectBtn.setEnabled(false);
                mSelectBtn.setVisibility(View.GONE);
            }

            // These listeners replace earlier ones on both buttons: here, enable goes home once
            // isSuccessfully is set or else opens input settings with code 0, and select opens the
            // picker only when the keyboard is enabled.
            mEnableBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSuccessfully) {
                        startActivity(new Intent(MainActivity.this, HomeActivity.class));
                        finish();
                    } else {
                        try {
                            startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });

            mSelectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isInputEnabled()) {
                        inputMethodManager.showInputMethodPicker();
                    } else {
                        Toast.makeText(MainActivity.this, "Please enable keyboard first", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    // Enable keyboard check method
    public boolean isInputEnabled() {
        // Matches by id containing the package name, the same test checkEnable applies to the
        // default id; an empty enabled list returns false.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledInputMethodList = inputMethodManager.getEnabledInputMethodList();
        int size = enabledInputMethodList.size();
        for (int i = 0; i < size; i++) {
            if (enabledInputMethodList.get(i).getId().contains(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 from the enable path rechecks here; returns with code 0 are left to
        // onResume, which calls checkEnable while isSuccessfully is false.
        if (requestCode == 100) {
            checkEnable();
        }
    }

    /**
     * Reacts to the system broadcast sent when the current input method changes, and only while
     * registered between onResume and onPause.
     */
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_INPUT_METHOD_CHANGED)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    final String selectedInputMethodId =
                            Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                    if (selectedInputMethodId != null && selectedInputMethodId.contains(getPackageName())) {
                        // From now on, the isSuccessfully checks send button taps to HomeActivity,
                        // and onResume skips checkEnable.
                        isSuccessfully = true;

                        mEnableBtn.setAlpha(0.5f);
                        mSelectBtn.setAlpha(0.5f);
                        // The one-second delay is posted on the main thread, where onReceive runs,
                        // and then opens HomeActivity and closes this screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(MainActivity.this, HomeActivity.class));
                                finish();
                            }
                        }, 1000); // 1000 milliseconds delay
                    } else {
                        // Another keyboard, or none, is selected; restart this screen
                        startActivity(new Intent(MainActivity.this, MainActivity.class));
                        finish();
                    }

                }
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Listen for input method changes
        try {
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
            // Registered on each resume and removed in onPause, so broadcasts are heard only while
            // the screen is in front; setup errors are ignored.
            registerReceiver(myReceiver, intentFilter);
            // Once this keyboard has been seen as selected, the recheck is skipped, since
            // HomeActivity is already being opened.
            if (!isSuccessfully) {
                checkEnable();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that was never registered throws, which is ignored here.
            unregisterReceiver(myReceiver);
        } catch (Exception ignored) {
        }
    }
}
