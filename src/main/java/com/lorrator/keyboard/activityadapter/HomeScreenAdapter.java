/*
 * Binds HomeModel tiles into item_home rows and turns a tile tap into an Intent chosen only by the
 * tile's name. onBindViewHolder sets the icon and label and attaches a listener. On a tap, the
 * listener asks getIntent for a target. A null target means the tap does nothing, and a target no
 * installed app can handle is dropped by the empty catch. The list is read as given and never
 * changed here.
 */
package com.lorrator.keyboard.activityadapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrator.keyboard.BuildConfig;
import com.lorrator.keyboard.KeyboardSizeActivity;
import com.lorrator.keyboard.R;
import com.lorrator.keyboard.kbmodel.HomeModel;
import com.lorrator.keyboard.kbutils.Constants;

import java.util.ArrayList;

/**
 * The home screen's tiles. A tap opens what the tile names where the app or the system has it;
 * the context is the application's, so each screen starts as a new task.
 */
public class HomeScreenAdapter extends RecyclerView.Adapter<HomeScreenAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Held as passed, not copied, so getItemCount and each bind read the caller's list directly.
     */
    private final ArrayList<HomeModel> homeModelArrayList;

    public HomeScreenAdapter(Context mContext, ArrayList<HomeModel> homeModelArrayList) {
        this.mContext = mContext;
        this.homeModelArrayList = homeModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Final so the anonymous listener captures this bind's model. A recycled holder gets a
        // fresh listener on its next bind, so a tap always acts on the tile now shown.
        final HomeModel homeModel = homeModelArrayList.get(position);
        holder.mImage.setImageResource(homeModel.getImage());
        holder.mName.setText(homeModel.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent(homeModel.getName());
                if (intent != null) {
                    try {
                        // NEW_TASK is required when mContext is not an Activity; HomeActivityTest
                        // asserts the flag is set on the resize intent.
                        mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        });
    }

    // Themes, Stickers, Voice, Fonts and Add Photo name keyboard screens the app does not hold.
    private Intent getIntent(String name) {
        // Matching is exact and case-sensitive, so "resize" gives null like any other unlisted
        // name, and a null name would throw NullPointerException in the switch.
        switch (name) {
            case "Resize":
                return new Intent(mContext, KeyboardSizeActivity.class);
            case "Setting":
                return new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
            case "Rate Us":
                // The market scheme opens only where some app handles it; otherwise startActivity
                // throws and the catch leaves the tap silent. The id is the build's application
                // id, not the Java package.
                return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
            case "Privacy Policy":
                return new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PRIVACY_POLICY_URL));
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        return homeModelArrayList.size();
    }

    /**
     * Looks up both child views once per inflated row, so rebinding never searches the tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;
        final TextView mName;

        ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.home_image);
            mName = itemView.findViewById(R.id.home_name);
        }
    }
}
