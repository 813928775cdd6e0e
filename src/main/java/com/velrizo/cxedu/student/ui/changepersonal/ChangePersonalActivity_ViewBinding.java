/*
 * Connects ChangePersonalActivity to its layout: it looks up each annotated view by id under a
 * source view, stores it in the matching activity field, and puts debouncing click listeners on
 * the gender, birthday and choose-image views. Each listener sends the clicked view to
 * onViewClicked, which tells the cases apart by view id. unbind reverses all of this once,
 * clearing the fields and listeners; a second call throws.
 */
package com.velrizo.cxedu.student.ui.changepersonal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;
import com.velrizo.cxedu.student.widget.CommonTitleEditView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class ChangePersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ChangePersonalActivity target;

  /**
   * The three viewXXXX fields keep the clickable views (gender, birthday and choose-image, in that
   * order) so that unbind can remove their listeners.
   */
  private View view7f0900e4;

  private View view7f0900e2;

  private View view7f0900e3;

  @UiThread
  public ChangePersonalActivity_ViewBinding(ChangePersonalActivity target) {
    // The default source is the window's decor view, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePersonalActivity_ViewBinding(final ChangePersonalActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field in the message, if the id is absent under
    // source or the view has a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", MyTopBarLayout.class);
    target.mChangePersonalImage = Utils.findRequiredViewAsType(source, R.id.changePersonalImage, "field 'mChangePersonalImage'", ImageView.class);
    target.mChangePersonImageNameTextView = Utils.findRequiredViewAsType(source, R.id.changePersonalImageNameTextView, "field 'mChangePersonImageNameTextView'", TextView.class);
    target.mChangePersonPhoneTextView = Utils.findRequiredViewAsType(source, R.id.changePersonalPhoneTextView, "field 'mChangePersonPhoneTextView'", TextView.class);
    target.mChangePersonalNicknameEdit = Utils.findRequiredViewAsType(source, R.id.changePersonalNicknameEdit, "field 'mChangePersonalNicknameEdit'", CommonTitleEditView.class);
    view = Utils.findRequiredView(source, R.id.changePersonalGenderLayout, "field 'mChangePersonalGenderLayout' and method 'onViewClicked'");
    target.mChangePersonalGenderLayout = Utils.castView(view, R.id.changePersonalGenderLayout, "field 'mChangePersonalGenderLayout'", CommonGroupItemLayout.class);
    view7f0900e4 = view;
    // DebouncingOnClickListener ignores repeated quick taps, so one fast double tap cannot open
    // two permission requests or two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePersonalBirthdayLayout, "field 'mChangePersonalBirthdayLayout' and method 'onViewClicked'");
    target.mChangePersonalBirthdayLayout = Utils.castView(view, R.id.changePersonalBirthdayLayout, "field 'mChangePersonalBirthdayLayout'", CommonGroupItemLayout.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChangePersonalMobileLayout = Utils.findRequiredViewAsType(source, R.id.changePersonalMobileLayout, "field 'mChangePersonalMobileLayout'", CommonGroupItemLayout.class);
    target.mChangePersonalResidenceLayout = Utils.findRequiredViewAsType(source, R.id.changePersonalResidenceLayout, "field 'mChangePersonalResidenceLayout'", CommonGroupItemLayout.class);
    // The choose-image layout has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.changePersonalChooseImageLayout, "method 'onViewClicked'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePersonalActivity target = this.target;
    // The check runs before any field is cleared, so a second unbind fails at once and changes
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mChangePersonalImage = null;
    target.mChangePersonImageNameTextView = null;
    target.mChangePersonPhoneTextView = null;
    target.mChangePersonalNicknameEdit = null;
    target.mChangePersonalGenderLayout = null;
    target.mChangePersonalBirthdayLayout = null;
    target.mChangePersonalMobileLayout = null;
    target.mChangePersonalResidenceLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
  }
}
