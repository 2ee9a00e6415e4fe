/*
 * Mutable holder for one slider image string, read and written by accessors.
 */
package com.ralbevio.nirankarivideos;

public class SliderImage {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
