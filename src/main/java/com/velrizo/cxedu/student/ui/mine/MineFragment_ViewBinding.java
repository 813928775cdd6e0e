/*
 * Connects MineFragment to its inflated layout. The constructor looks up four display views by id
 * and stores them in the fragment's fields. It then attaches a click listener to each of nine row
 * and button views, and every listener forwards to onViewClicked. It keeps its own reference to
 * each clickable view so unbind can detach those listeners and release both the fragment's fields
 * and its own references. After unbind the fragment's view fields are null.
 */
package com.velrizo.cxedu.student.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as the marker that unbinding has happened, so a second unbind
   * throws.
   */
  private MineFragment target;

  /**
   * Each clickable view is held in a field like this one only so that unbind can remove its
   * listener.
   */
  private View minePersonLayoutView;

  private View mineEditImageButtonView;

  private View mineFamilyNumberLayoutView;

  private View mineChangePasswordLayoutView;

  private View mineOnlineServiceLayoutView;

  private View mineCommonProblemLayoutView;

  private View mineFeedbackLayoutView;

  private View mineAboutUsLayoutView;

  private View mineSettingLayoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or has another view type, so a layout change breaks binding at once instead
    // of leaving a null field.
    target.mMineSchoolNameTextView = Utils.findRequiredViewAsType(source, R.id.mineSchoolNameTextView, "field 'mMineSchoolNameTextView'", TextView.class);
    target.mMineImageView = Utils.findRequiredViewAsType(source, R.id.mineImageView, "field 'mMineImageView'", ImageView.class);
    target.mMineNameTextView = Utils.findRequiredViewAsType(source, R.id.mineNameTextView, "field 'mMineNameTextView'", TextView.class);
    target.mMinePhoneTextView = Utils.findRequiredViewAsType(source, R.id.minePhoneTextView, "field 'mMinePhoneTextView'", TextView.class);
    // The same local is reused for each clickable view; its value is copied to the matching field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.minePersonLayout, "method 'onViewClicked'");
    minePersonLayoutView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap opens one screen or
    // one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view itself, since onViewClicked chooses its action by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineEditImageButton, "method 'onViewClicked'");
    mineEditImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFamilyNumberLayout, "method 'onViewClicked'");
    mineFamilyNumberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineChangePasswordLayout, "method 'onViewClicked'");
    mineChangePasswordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineOnlineServiceLayout, "method 'onViewClicked'");
    mineOnlineServiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCommonProblemLayout, "method 'onViewClicked'");
    mineCommonProblemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFeedbackLayout, "method 'onViewClicked'");
    mineFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAboutUsLayout, "method 'onViewClicked'");
    mineAboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last of the nine; adding an id to onViewClicked's @OnClick list means adding a lookup here
    // and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.mineSettingLayout, "method 'onViewClicked'");
    mineSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared at once while the local still reaches
    // the fragment for the steps below.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any second call fail at the check above.
    this.target = null;

    // Nulls the fragment's view fields so it keeps no references to the released layout; code that
    // touches them after unbind gets a NullPointerException.
    target.mMineSchoolNameTextView = null;
    target.mMineImageView = null;
    target.mMineNameTextView = null;
    target.mMinePhoneTextView = null;

    // Removing each listener drops the listener's captured reference to the fragment before this
    // class's own view reference is cleared.
    minePersonLayoutView.setOnClickListener(null);
    minePersonLayoutView = null;
    mineEditImageButtonView.setOnClickListener(null);
    mineEditImageButtonView = null;
    mineFamilyNumberLayoutView.setOnClickListener(null);
    mineFamilyNumberLayoutView = null;
    mineChangePasswordLayoutView.setOnClickListener(null);
    mineChangePasswordLayoutView = null;
    mineOnlineServiceLayoutView.setOnClickListener(null);
    mineOnlineServiceLayoutView = null;
    mineCommonProblemLayoutView.setOnClickListener(null);
    mineCommonProblemLayoutView = null;
    mineFeedbackLayoutView.setOnClickListener(null);
    mineFeedbackLayoutView = null;
    mineAboutUsLayoutView.setOnClickListener(null);
    mineAboutUsLayoutView = null;
    mineSettingLayoutView.setOnClickListener(null);
    mineSettingLayoutView = null;
  }
}
