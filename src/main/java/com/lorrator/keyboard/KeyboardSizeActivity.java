/*
 * Shows the keyboard size choices as a two-column grid of button images handed to KdSizeAdapter
 * with an empty click callback. Four sizes are always offered, and a fifth, largest one is added
 * only when the screen exceeds 500 pixels in both width and height. It reads the IS_FROM_KEYBOARD
 * preference into isFromKeyboard and logs a screen event. The back button and system back both
 * just finish the activity.
 */
package com.lorrator.keyboard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.lorrator.keyboard.activityadapter.KdSizeAdapter;
import com.lorrator.keyboard.firebase.AnalyticsHelper;
import com.lorrator.keyboard.kblistener.MyOnClickListener;
import com.lorrator.keyboard.kbutils.AdClass;
import com.lorrator.keyboard.kbutils.Constants;
import com.lorrator.keyboard.kbutils.PreferenceUtils;

import java.util.ArrayList;

public class KeyboardSizeActivity extends AppCompatActivity {

    KdSizeAdapter mAdapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;

    ArrayList<Integer> homeImages = new ArrayList<>();
    boolean isFromKeyboard;
    AdClass adClass;
    private NativeAd nativeAd;
    private FrameLayout frameLayoutAds;
    private int count = 0;
    private String TAG= "FACEBOOK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_keyboard_size);
        // Defaults to false when the preference has never been written.
        isFromKeyboard=   PreferenceUtils.getInstance(getApplicationContext()).getBoolanValue(Constants.IS_FROM_KEYBOARD,false);
        AnalyticsHelper.getAnalyticsHelper(KeyboardSizeActivity.this)
                .logScreenEvent("KeyboardSizeActivity", this);

        mRecyclerView = findViewById(R.id.keyboard_size_recycler);
        frameLayoutAds = findViewById(R.id.framelayoutAds);

        homeImages.add(R.drawable.ic_smallest_layout_button);
        homeImages.add(R.drawable.ic_small_layout_button);
        homeImages.add(R.drawable.ic_medium_layout_button);
        homeImages.add(R.drawable.ic_large_layout_button);


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizes are raw pixels, not density units: a 480 by 800 screen fails the width test below
        // and gets four options, while 720 by 1280 gets five.
        int devicewidth = displayMetrics.widthPixels;
        int deviceheight = displayMetrics.heightPixels;

        // The largest layout is only offered on screens bigger than 500px in both dimensions
        if (devicewidth > 500 && deviceheight > 500) {
            homeImages.add(R.drawable.ic_largest_layout_button);
        }

        // The click callback is empty, so a tile tap triggers nothing in this activity beyond what
        // the adapter itself does.
        mAdapter = new KdSizeAdapter(KeyboardSizeActivity.this, homeImages, new MyOnClickListener() {
            @Override
            public void onClick() {
            }
        });

        // Two columns, so five images give three rows, the last holding only the largest option.
        mLayoutManager = new GridLayoutManager(this.getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


    /**
     * Yes calls the platform back handling directly, bypassing this class's onBackPressed
     * override, then finishes and dismisses; No only dismisses.
     */
    public void exitDialogBox(Context mContext) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Do you really want to exit?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                KeyboardSizeActivity.super.onBackPressed();
                finish();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen at once without asking through exitDialogBox.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
