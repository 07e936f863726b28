/*
 * getDefaultInstance returns a new, stateless AdClass on every call and ignores its context.
 */
package com.lorrator.keyboard.kbutils;

import android.content.Context;

/**
 * The ads of the screen that holds it.
 */
public class AdClass {

    public static AdClass getDefaultInstance(Context context) {
        return new AdClass();
    }
}
