/*
 * A no-argument callback; KdSizeAdapter fires it after storing a size.
 */
package com.lorrator.keyboard.kblistener;

public interface MyOnClickListener {
    void onClick();
}
