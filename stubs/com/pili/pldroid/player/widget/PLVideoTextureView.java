// Stand-in for PLDroidPlayer: the TextureView-based video view (see PLBaseVideoView).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PLBaseVideoView {
    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        setKeepScreenOn(screenOn);
    }

    /** The stand-in holds no wake lock; setScreenOnWhilePlaying keeps the screen on. */
    public void setWakeMode(Context context, int mode) {
    }
}
