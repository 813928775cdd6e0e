// Stand-in for PhotoView 2.x: told when the zoom changes.
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {
    /** scaleFactor is the new scale divided by the old one; focus is where the zoom is centred. */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
