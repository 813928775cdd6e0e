// Stand-in for PLDroidPlayer: the SurfaceView-based video view (see PLBaseVideoView).
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoView extends PLBaseVideoView {
    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
