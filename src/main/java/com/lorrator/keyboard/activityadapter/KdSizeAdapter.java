/*
 * Shows one image button per entry of sizeImages and treats the stored KEYBOARD_SIZE value as the
 * index of the one selected button. Each bind compares its position with the stored index. A tap
 * overwrites the stored index and rebinds every row, so the previous button loses its mark. Only
 * then is the listener told.
 */
package com.lorrator.keyboard.activityadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrator.keyboard.R;
import com.lorrator.keyboard.kblistener.MyOnClickListener;
import com.lorrator.keyboard.kbutils.Constants;
import com.lorrator.keyboard.kbutils.PreferenceUtils;

import java.util.ArrayList;

/**
 * The keyboard size buttons. A tap stores the button's position as the keyboard size, marks it as
 * chosen and tells the listener.
 */
public class KdSizeAdapter extends RecyclerView.Adapter<KdSizeAdapter.ViewHolder> {

    private final PreferenceUtils preferenceUtils;
    private final ArrayList<Integer> sizeImages;
    private final MyOnClickListener myOnClickListener;

    public KdSizeAdapter(Context mContext, ArrayList<Integer> sizeImages, MyOnClickListener myOnClickListener) {
        this.preferenceUtils = PreferenceUtils.getInstance(mContext);
        this.sizeImages = sizeImages;
        this.myOnClickListener = myOnClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_keyboard_size, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.mImage.setImageResource(sizeImages.get(position));
        // The default of -1 matches no position, so nothing is selected until a size is stored. A
        // stored index past the end, such as 4 with four images, also selects nothing.
        holder.mImage.setSelected(position == preferenceUtils.getIntValue(Constants.KEYBOARD_SIZE, -1));
        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position rather than the bind-time position,
                // which may be stale. During a pending layout this is NO_POSITION (-1), and
                // storing it would leave no button selected.
                preferenceUtils.setIntValue(Constants.KEYBOARD_SIZE, holder.getAdapterPosition());
                // Rebinds every row, because both the old and the new button must refresh their
                // selected state.
                notifyDataSetChanged();
                // Called after apply(), which has already updated the in-memory preferences, so
                // the listener reads the new size.
                myOnClickListener.onClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return sizeImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;

        ViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.size_image);
        }
    }
}
