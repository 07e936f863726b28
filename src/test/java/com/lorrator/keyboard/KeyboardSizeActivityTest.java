/*
 * Robolectric tests of KeyboardSizeActivity. The number of sizes follows the screen width set by
 * the qualifiers. A tap is checked on screen, then again in a new activity to show it was stored.
 * The exit dialog is driven through the latest shown dialog, and click idles the main looper after
 * a press so posted dismiss and finish work has run before anything is asserted.
 */
package com.lorrator.keyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardSizeActivityTest {

    private static RecyclerView sizes(KeyboardSizeActivity activity) {
        return activity.findViewById(R.id.keyboard_size_recycler);
    }

    private static boolean chosen(KeyboardSizeActivity activity, int position) {
        return sizes(activity).findViewHolderForAdapterPosition(position).itemView.isSelected();
    }

    private static void click(KeyboardSizeActivity activity, int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void smallScreenShowsFourSizes() {
        // With a 480dp width there are four size buttons; with 600dp there are five.
        assertEquals(4, sizes(Robolectric.setupActivity(KeyboardSizeActivity.class)).getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w600dp-h800dp-mdpi")
    public void largerScreenShowsFiveSizesAndATapStoresAndMarksTheChoice() {
        KeyboardSizeActivity activity = Robolectric.setupActivity(KeyboardSizeActivity.class);
        assertEquals(5, sizes(activity).getAdapter().getItemCount());
        assertFalse(chosen(activity, 2));
        sizes(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs the rebind posted by notifyDataSetChanged before the selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chosen(activity, 2) && !chosen(activity, 1));
        // A second activity reads the stored preference, so position 2 stays chosen in a new
        // screen.
        assertTrue(chosen(Robolectric.setupActivity(KeyboardSizeActivity.class), 2));
    }

    @Test
    public void backButtonAndExitDialogYesClose_noOnlyDismisses() {
        KeyboardSizeActivity activity = Robolectric.setupActivity(KeyboardSizeActivity.class);
        activity.exitDialogBox(activity);
        click(activity, DialogInterface.BUTTON_NEGATIVE);
        // No dismisses the dialog but leaves the activity running.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || activity.isFinishing());
        activity.exitDialogBox(activity);
        click(activity, DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        activity = Robolectric.setupActivity(KeyboardSizeActivity.class);
        activity.findViewById(R.id.back_btn).performClick();
        // The back button finishes at once, with no dialog.
        assertTrue(activity.isFinishing());
    }
}
