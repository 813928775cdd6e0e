/*
 * Bottom sheet that offers mute or unmute, chat and remove actions on a group member, plus cancel.
 * Callers build it with create, set the admin and mute flags, then show it. bindView reads those
 * flags to decide which rows and dividers appear and which label the mute row shows. Clicks on the
 * three action rows go to the registered OnOperationClickListener, while cancel dismisses the
 * sheet.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.cxedu.student.R;

public class GroupMemberOperationDialog extends BottomDialog {

  /**
   * Assigned by ButterKnife.bind in bindView and null until then; setInMute checks this to tell
   * whether the views exist yet.
   */
  @BindView(R.id.groupMemberOperationForbidden) TextView   mGroupMemberOperationForbidden;
  @BindView(R.id.groupMemberOperationChat)      TextView   mGroupMemberOperationChat;
  @BindView(R.id.groupMemberOperationRemove)    TextView   mGroupMemberOperationRemove;
  @BindView(R.id.groupMemberSpaceLine1)         View       mGroupMemberSpaceLine1;
  @BindView(R.id.groupMemberSpaceLine2)         View       mGroupMemberSpaceLine2;
  private OnOperationClickListener mOperationClickListener;

  /**
   * Chooses the mute row label: true shows the relieve text, false shows the set text.
   */
  private boolean isInMute        = false;//是否已经处于禁言状态
  /**
   * Read only in bindView, so changing it after binding does not change the visible rows.
   */
  private boolean isAdminOrOwner;

  /**
   * Only stores the fragment manager through BottomDialog.setFragmentManager; both flags keep
   * their default of false until the setters are called.
   */
  public static GroupMemberOperationDialog create(@NonNull FragmentManager fragmentManager) {
    GroupMemberOperationDialog dialog = new GroupMemberOperationDialog();
    dialog.setFragmentManager(fragmentManager);
    return dialog;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Example: with isAdminOrOwner false, the mute row, the remove row and both divider lines are
   * GONE and chat takes the fully rounded background. With true, all of them are VISIBLE and chat
   * uses the top-corner background.
   */
  @Override public void bindView(View view) {
    ButterKnife.bind(this, view);
    //管理员和群主才可以进行"踢"操作
    mGroupMemberOperationForbidden.setVisibility(isAdminOrOwner ? View.VISIBLE : View.GONE);
    mGroupMemberOperationForbidden.setText(isInMute ? R.string.chat_group_member_relieve_forbidden : R.string.chat_group_member_set_forbidden);
    mGroupMemberOperationRemove.setVisibility(isAdminOrOwner ? View.VISIBLE : View.GONE);
    mGroupMemberSpaceLine1.setVisibility(isAdminOrOwner ? View.VISIBLE : View.GONE);
    mGroupMemberSpaceLine2.setVisibility(isAdminOrOwner ? View.VISIBLE : View.GONE);
    mGroupMemberOperationChat.setBackgroundResource(isAdminOrOwner ? R.drawable.ripple_bg_shape_rectangle_top_corner_15 : R.drawable.ripple_bg_shape_rectangle_corner_15);
  }

  public void setOnOperationClickListener(OnOperationClickListener operationClickListener) {
    mOperationClickListener = operationClickListener;
  }

  @Override public int getLayoutRes() {
    return R.layout.dialog_group_member_operation;
  }

  /**
   * The action rows only notify the listener and leave the sheet open; only cancel dismisses here.
   * With no listener set, the action rows do nothing.
   */
  @OnClick({R.id.groupMemberOperationForbidden, R.id.groupMemberOperationChat,
      R.id.groupMemberOperationRemove, R.id.groupMemberOperationCancel})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.groupMemberOperationForbidden:
        if (mOperationClickListener != null) {
          mOperationClickListener.onForbidden();
        }
        break;
      case R.id.groupMemberOperationChat:
        if (mOperationClickListener != null) {
          mOperationClickListener.onChat();
        }
        break;
      case R.id.groupMemberOperationRemove:
        if (mOperationClickListener != null) {
          mOperationClickListener.onRemove();
        }
        break;
      case R.id.groupMemberOperationCancel:
        dismiss();
        break;
      default:
        break;
    }
  }


  public boolean isInMute() {
    return isInMute;
  }

  /**
   * Stores the flag and, when the views are already bound, relabels the mute row at once so a
   * sheet already on screen shows the new state.
   */
  public void setInMute(boolean inMute) {
    isInMute = inMute;

    if (mGroupMemberOperationForbidden != null) {
      mGroupMemberOperationForbidden.setText(inMute ? R.string.chat_group_member_relieve_forbidden : R.string.chat_group_member_set_forbidden);
    }
  }

  public void setIsAdminOrOwner(boolean adminOrOwner) {
    isAdminOrOwner = adminOrOwner;
  }

  /**
   * Callback for the three action rows; cancel has no callback.
   */
  public interface OnOperationClickListener {
    void onForbidden();

    void onChat();

    void onRemove();
  }
}
