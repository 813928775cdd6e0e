/*
 * Adds family committee members or edits one member's permissions, depending on whether a
 * MemberWithPermission arrives in the intent. In add mode the user picks members and permissions
 * through two picker activities; in edit mode the member is fixed and only permissions can change
 * or the member can be removed. Picker results come back in onActivityResult and replace the held
 * lists and row labels. Submit joins the chosen IDs into comma-separated strings for the
 * presenter, and after a successful save or delete the screen posts an update event and finishes.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memberaddoredit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;
import com.velrizo.cxedu.student.enity.familycommittee.MemberPermission;
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.membersetting.MemberSettingActivity;
import com.velrizo.cxedu.student.ui.familycommittee.memeberwithnormal.MemberWithNormalActivity;
import com.velrizo.cxedu.student.ui.familycommittee.permissiondispatch.PermissionDispatchActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MemberAddOrEditActivity
    extends BaseLoadingActivity<IMemberAddOrEditView, MemberAddOrEditPresenter>
    implements IMemberAddOrEditView {


  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;

  @BindView(R.id.familyCommitteeMemberAddOrEditMemberTextView)
  TextView mMemberTextView;

  @BindView(R.id.familyCommitteeMemberAddOrEditMemberArrowImage)
  ImageView nMemberArrowImageView;

  @BindView(R.id.familyCommitteeMemberAddOrEditMemberContainer)
  LinearLayout mMemberContainer;

  @BindView(R.id.familyCommitteeMemberAddOrEditPermissionTextView)
  TextView mPermissionTextView;

  @BindView(R.id.familyCommitteeMemberAddOrEditPermissionContainer)
  LinearLayout mPermissionContainer;

  @BindView(R.id.familyCommitteeMemberAddOrEditRemoveButton)
  QMUIAlphaButton mRemoveButton;

  @BindView(R.id.familyCommitteeMemberAddOrEditSubmitButton)
  QMUIAlphaButton mSubmitButton;

  @BindView(R.id.reportDetailReceiveRefuseContainer)
  LinearLayout reportDetailReceiveRefuseContainer;

  @BindView(R.id.reportDetailBottomContainer)
  RelativeLayout reportDetailBottomContainer;


  /**
   * Member being edited, read from the intent; null means add mode, and every add-or-edit branch
   * keys off this field.
   */
  private MemberWithPermission mMember;

  /**
   * Class ID passed to both pickers, sent as organizationId on save and as the class ID on delete.
   */
  private String mGradeClassId;

  /**
   * People returned by the member picker under request 126; used only in add mode, where it must
   * be non-empty to submit.
   */
  private ArrayList<MemberAndNormalPerson> mMemberAndNormalArrayList;

  /**
   * Permissions returned by the permission picker under request 125; submitted as their IDs.
   */
  private ArrayList<MemberPermission> mMemberPermissionArrayList;

  /**
   * Passing null data opens the screen in add mode.
   */
  public static void startAction(Activity context, MemberWithPermission data, String gradeClassId) {
    Intent intent = new Intent(context, MemberAddOrEditActivity.class);
    intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER, data);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attaching before initView means the presenter already has its view when any click starts a
    // request.
    mPresenter.onAttach(this);
    initView();
    initData();
  }

  @Override
  public void initView() {
    mMember = getIntent().getParcelableExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER);
    mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
    // The lists are replaced from picker results in onActivityResult; in edit mode the
    // permissions start from the member's own, so saving without the picker keeps them.
    mMemberAndNormalArrayList = new ArrayList<>();
    mMemberPermissionArrayList = new ArrayList<>();
    // The null check lets edit mode with no permission list start from an empty list.
    if (mMember != null && mMember.getPermissionList() != null) {
      mMemberPermissionArrayList.addAll(mMember.getPermissionList());
    }
    initTopBar();
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    // Add mode leaves the member row enabled; edit mode disables it, hides its arrow and fills
    // both labels from the member.
    if (mMember == null) {
      mTopBar.setTitle(R.string.family_committee_person_add_title);
      mMemberContainer.setEnabled(true);
    } else {
      mTopBar.setTitle(R.string.family_committee_person_edit_title);
      mMemberContainer.setEnabled(false);
      nMemberArrowImageView.setVisibility(View.GONE);
      mMemberTextView.setText(mMember.getMemberName());
      mPermissionTextView.setText(mMember.getPermissions());
    }
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
  }

  @Override
  public MemberAddOrEditPresenter createPresenter() {
    return new MemberAddOrEditPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
  }

  @OnClick({ R.id.familyCommitteeMemberAddOrEditMemberContainer,
      R.id.familyCommitteeMemberAddOrEditPermissionContainer,
      R.id.familyCommitteeMemberAddOrEditRemoveButton,
      R.id.familyCommitteeMemberAddOrEditSubmitButton })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.familyCommitteeMemberAddOrEditMemberContainer:
        // 126 and 125 are the request codes onActivityResult matches to tell the two pickers
        // apart; the current selections are passed along with them.
        MemberWithNormalActivity.startAction(this, mGradeClassId, mMemberAndNormalArrayList, 126);
        break;
      case R.id.familyCommitteeMemberAddOrEditPermissionContainer:
        // In add mode there is no user ID yet, so the permission picker gets null.
        if (mMember != null) {
          PermissionDispatchActivity.startAction(this, mGradeClassId, mMember.getUserId(), mMemberPermissionArrayList, 125);
        } else {
          PermissionDispatchActivity.startAction(this, mGradeClassId, null, mMemberPermissionArrayList, 125);
        }
        break;
      case R.id.familyCommitteeMemberAddOrEditRemoveButton:
        // Remove acts only in edit mode; the presenter reports back through deleteMemberSuccess.
        if (mMember != null) {
          mPresenter.removeMember(mMember.getUserId(), mGradeClassId);
        }
        break;
      case R.id.familyCommitteeMemberAddOrEditSubmitButton:
        checkData();
        break;
    }
  }

  /**
   * 校验数据正确性
   */
  private void checkData() {
    // Joins permission IDs with commas and no trailing comma: IDs 4, 9, 12 give "4,9,12", one ID
    // gives just that ID, and an empty list gives an empty string, which is still sent.
    int permissionSize = mMemberPermissionArrayList.size();
    StringBuilder permissionIds = new StringBuilder();
    for (int i = 0; i < permissionSize; i++) {
      permissionIds.append(mMemberPermissionArrayList.get(i).getId());
      if (permissionSize > 1 && i < permissionSize - 1) {
        permissionIds.append(",");
      }
    }
    // Edit mode always saves, sending the edited member's user ID as the only user ID.
    if (mMember != null) {
      mPresenter.saveMemberInfo(mGradeClassId, permissionIds.toString(), mMember.getUserId());
    } else {
      int memberSize = mMemberAndNormalArrayList.size();
      // Add mode needs at least one chosen person; otherwise it shows a hint and sends nothing.
      if (memberSize == 0) {
        showToast(R.string.family_committee_person_add_or_edit_member_hint);
        return;
      }
      // Person IDs are joined the same way, so two people with IDs 5 and 8 give "5,8".
      StringBuilder memberIds = new StringBuilder();
      for (int i = 0; i < memberSize; i++) {
        memberIds.append(mMemberAndNormalArrayList.get(i).getId());
        if (memberSize > 1 && i < memberSize - 1) {
          memberIds.append(",");
        }
      }
      mPresenter.saveMemberInfo(mGradeClassId, permissionIds.toString(), memberIds.toString());
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled pickers and results without data leave the current selections and labels
    // untouched.
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case 125:
          // Clearing first makes the returned list replace the old selection rather than extend
          // it; a missing extra therefore empties it.
          mMemberPermissionArrayList.clear();
          ArrayList<MemberPermission> memberPermissionList =
              data.getParcelableArrayListExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_PERMISSION_LIST);
          if (memberPermissionList != null) {
            mMemberPermissionArrayList.addAll(memberPermissionList);
          }
          int size = mMemberPermissionArrayList.size();
          // An empty selection blanks the label; returning here skips only the label building,
          // since nothing follows the switch.
          if (size == 0) {
            mPermissionTextView.setText("");
            return;
          }
          // The label shows permission names joined by commas, e.g. names A and B give "A,B".
          StringBuilder builder = new StringBuilder();
          for (int i = 0; i < size; i++) {
            builder.append(mMemberPermissionArrayList.get(i).getName());
            if (size > 1 && i < size - 1) {
              builder.append(",");
            }
          }
          mPermissionTextView.setText(builder);
          break;
        case 126:
          // Same replace-then-label steps as the permission case, but the label shows each
          // person's parent name.
          mMemberAndNormalArrayList.clear();
          ArrayList<MemberAndNormalPerson> memberList =
              data.getParcelableArrayListExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_WITH_NORMAL_LIST);
          if (memberList != null) {
            mMemberAndNormalArrayList.addAll(memberList);
          }
          int size2 = mMemberAndNormalArrayList.size();
          if (size2 == 0) {
            mMemberTextView.setText("");
            return;
          }
          StringBuilder builder2 = new StringBuilder();
          for (int i = 0; i < size2; i++) {
            builder2.append(mMemberAndNormalArrayList.get(i).getParentName());
            if (size2 > 1 && i < size2 - 1) {
              builder2.append(",");
            }
          }
          mMemberTextView.setText(builder2);
          break;
      }
    }
  }

  @Override
  public void deleteMemberSuccess() {
    showToast(R.string.notice_delete_success);
    // Posts an update event on the default EventBus for any subscriber, then closes the screen.
    EventBus.getDefault().post(new MemberSettingActivity.MemberUpdateEvent());
    finish();
  }

  @Override
  public void saveMemberInfoSuccess() {
    // Same event and finish as after a delete, with a submit toast instead.
    showToast(R.string.notice_submit_success);
    EventBus.getDefault().post(new MemberSettingActivity.MemberUpdateEvent());
    finish();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_member_add_or_edit;
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return null;
  }

  @Override
  public void initData() {

  }
}
