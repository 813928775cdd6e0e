/*
 * Connects VideoPlayActivity's annotated members to its layout. The constructor looks up the video
 * view and the back button under a root view and stores the video view in the activity's field. It
 * also routes debounced clicks on the back button to onViewClicked. unbind undoes this and may run
 * only once.
 */
package com.velrizo.cxedu.student.ui.videoplay;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.velrizo.cxedu.student.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    private View videoPlayBackView;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // With no root given, lookups search the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // This lookup fails if the id is missing or the view has another type, and the message
        // names the field.
        target.mVideoPlayView = Utils.findRequiredViewAsType(source, R.id.videoPlayView, "field 'mVideoPlayView'", PLVideoView.class);
        view = Utils.findRequiredView(source, R.id.videoPlayBack, "method 'onViewClicked'");
        // The button is kept so that unbind can remove its listener.
        videoPlayBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoPlayView = null;

        videoPlayBackView.setOnClickListener(null);
        videoPlayBackView = null;
    }
}
