package com.velrizo.cxedu.student.widget.keyboard;

/**
 * Callback for keyboard height changes, reported in pixels with the orientation.
 */
public interface KeyboardHeightObserver {

    /**
     * Called when the keyboard height has changed.
     *
     * @param height       The height of the keyboard in pixels
     * @param orientation  The screen orientation
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
