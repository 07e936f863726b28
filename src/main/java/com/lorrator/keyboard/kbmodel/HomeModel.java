/*
 * Immutable tile data; HomeScreenAdapter shows image as a drawable resource id and uses name both
 * as the label and to route taps.
 */
package com.lorrator.keyboard.kbmodel;

/**
 * One home screen tile: its icon and its name.
 */
public class HomeModel {

    private final int image;
    private final String name;

    public HomeModel(int image, String name) {
        this.image = image;
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
