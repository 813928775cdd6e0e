/*
 * No-op Transition.TransitionListener meant to be subclassed, overriding only the callbacks
 * needed. TargetApi marks it for KitKat, where android.transition appeared.
 */
package com.velrizo.cxedu.student.widget.media;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * 过渡动画监听的空实现，按需覆盖。
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
