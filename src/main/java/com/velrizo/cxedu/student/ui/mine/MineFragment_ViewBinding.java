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

/**
 * Butter Knife binding for MineFragment. The constructor finds the four text and image views and
 * routes every listed click to onViewClicked. unbind undoes both steps.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each view field keeps one clicked view, so that unbind can remove its listener and drop the
   * reference.
   */
  private View view2131297364;

  private View view2131297358;

  private View view2131297359;

  private View view2131297356;

  private View view2131297363;

  private View view2131297357;

  private View view2131297360;

  private View view2131297355;

  private View view2131297367;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // message names the field so the failure can be traced.
    target.mMineSchoolNameTextView = Utils.findRequiredViewAsType(source, R.id.mineSchoolNameTextView, "field 'mMineSchoolNameTextView'", TextView.class);
    target.mMineImageView = Utils.findRequiredViewAsType(source, R.id.mineImageView, "field 'mMineImageView'", ImageView.class);
    target.mMineNameTextView = Utils.findRequiredViewAsType(source, R.id.mineNameTextView, "field 'mMineNameTextView'", TextView.class);
    target.mMinePhoneTextView = Utils.findRequiredViewAsType(source, R.id.minePhoneTextView, "field 'mMinePhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minePersonLayout, "method 'onViewClicked'");
    view2131297364 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The edit button shares the same handler as the other rows; onViewClicked switches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.mineEditImageButton, "method 'onViewClicked'");
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFamilyNumberLayout, "method 'onViewClicked'");
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineChangePasswordLayout, "method 'onViewClicked'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineOnlineServiceLayout, "method 'onViewClicked'");
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCommonProblemLayout, "method 'onViewClicked'");
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineFeedbackLayout, "method 'onViewClicked'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineAboutUsLayout, "method 'onViewClicked'");
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSettingLayout, "method 'onViewClicked'");
    view2131297367 = view;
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
    MineFragment target = this.target;
    // Bindings can be cleared only once. target is nulled first and serves as the marker, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views after its view is destroyed.
    target.mMineSchoolNameTextView = null;
    target.mMineImageView = null;
    target.mMineNameTextView = null;
    target.mMinePhoneTextView = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
  }
}
