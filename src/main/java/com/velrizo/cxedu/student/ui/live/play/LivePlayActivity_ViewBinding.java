/*
 * Connects the live screen's six view fields and sends the send button's click to onSendClicked;
 * unbind reverses both exactly once. Lookups go by id under the given root and throw an exception
 * naming the quoted field when a view is absent or has the wrong type.
 */
package com.velrizo.cxedu.student.ui.live.play;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  /**
   * The send button is not a field of the activity; it is held here only so unbind can detach its
   * listener.
   */
  private View viewSend;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Binding against the decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.livePlayVideoView, "field 'mVideoView'", PLVideoView.class);
    target.mOnlineTextView = Utils.findRequiredViewAsType(source, R.id.livePlayOnlineTextView, "field 'mOnlineTextView'", TextView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.livePlayTabView, "field 'mTabView'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.livePlayViewPager, "field 'mViewPager'", ViewPager.class);
    target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.livePlayInputEditText, "field 'mInputEditText'", EditText.class);
    viewSend = Utils.findRequiredView(source, R.id.livePlaySendButton, "method 'onSendClicked'");
    // The debouncing listener makes a rapid double tap send one message, not two.
    viewSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mVideoView = null;
    target.mOnlineTextView = null;
    target.mTabView = null;
    target.mViewPager = null;
    target.mInputEditText = null;

    // Detaching the listener drops its reference to the activity.
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
