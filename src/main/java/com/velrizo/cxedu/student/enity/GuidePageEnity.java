/*
 * Serializable description of one guide page: a drawable for the page, a drawable for its position
 * indicator, and a flag marking the final page. The constructor sets all three, and the setters
 * can change them later.
 */
package com.velrizo.cxedu.student.enity;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class GuidePageEnity implements Serializable {
    @DrawableRes
    private int image;
    @DrawableRes
    private int pointImage;
    private boolean isLast;

    public GuidePageEnity(int image, int pointImage, boolean isLast) {
        this.image = image;
        this.pointImage = pointImage;
        this.isLast = isLast;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getPointImage() {
        return pointImage;
    }

    public void setPointImage(int pointImage) {
        this.pointImage = pointImage;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
