/*
 * Holds the shared preference keys and policy URL, plus two helpers: a connectivity check, and the
 * loading of ad ids from string resources. In that loading, getId turns each empty string into
 * null before AdIdsModel stores it.
 */
package com.lorrator.keyboard.kbutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.lorrator.keyboard.R;
import com.lorrator.keyboard.kbmodel.AdIdsModel;

public class Constants {

    public static final String IS_FROM_KEYBOARD = "is_from_keyboard";
    public static final String KEYBOARD_SIZE = "keyboard_size";
    public static final String PRIVACY_POLICY_URL = "https://appmaker.example/privacy-policy.html";

    public static boolean IsNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The ad ids from res/values/ad_ids.xml; an empty one counts as not configured.
     */
    public static AdIdsModel getAdIds(Context context) {
        return new AdIdsModel(getId(context, R.string.app_id), getId(context, R.string.banner_id),
                getId(context, R.string.fb_native_two_id), getId(context, R.string.fb_interstitial_id));
    }

    private static String getId(Context context, int resId) {
        String id = context.getString(resId);
        // TextUtils.isEmpty is true for both null and zero-length text, so either case gives null.
        return TextUtils.isEmpty(id) ? null : id;
    }
}
