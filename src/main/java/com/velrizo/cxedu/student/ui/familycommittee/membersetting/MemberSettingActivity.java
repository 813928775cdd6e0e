/*
 * Shows the members of one grade class in a divided vertical list and opens the add-or-edit screen
 * for a tapped member, or with no member from the bottom button. The class id comes from the
 * launching intent in initView and is passed to the presenter in initData. The presenter calls
 * back with a list or a failure, and this screen swaps the shared list contents or shows the empty
 * or error page. A MemberUpdateEvent, or a retry from the error page, runs the same fetch again.
 */
package com.velrizo.cxedu.student.ui.familycommittee.membersetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.MemberSettingAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.MemberWithPermission;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.memberaddoredit.MemberAddOrEditActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberSettingActivity
    extends BaseLoadingActivity<IMemberSettingView, MemberSettingPresenter>
    implements IMemberSettingView {

  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;
  @BindView(R.id.familyCommitteeMemberSettingRecycler)
  RecyclerView mRecycler;
  @BindView(R.id.familyCommitteeMemberSettingButton)
  QMUIAlphaImageButton mButton;
  @BindView(R.id.pageLoadingView)
  PageLoadView mPageLoadView;

  /**
   * Holds mMemberList and draws from it, so every change to that list must be followed by a notify
   * call.
   */
  private MemberSettingAdapter mMemberSettingAdapter;
  /**
   * Created once in initView and only cleared or refilled afterwards, never replaced, so the
   * adapter and the click handler keep pointing at the same instance.
   */
  private List<MemberWithPermission> mMemberList;

  /**
   * Read from the intent in initView and reused for every fetch and for both routes into the
   * add-or-edit screen.
   */
  private String mGradeClassId;

  /**
   * Packs the admin flag and class id as extras; this screen reads back only the class id.
   */
  public static void startAction(Activity activity, boolean isAdmin, String gradeClassId) {
    Intent intent = new Intent(activity, MemberSettingActivity.class);
    intent.putExtra(IntentParamKey.HAS_PERMISSION, isAdmin);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Attaches before initData, because the fetch calls getView() on the presenter at once to
    // start the loading dialog.
    mPresenter.onAttach(this);
    initView();
    initData();
  }

  @Override
  public void initView() {
    mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
    initTopBar();
    mMemberList = new ArrayList<>();
    mMemberSettingAdapter = new MemberSettingAdapter(this, mMemberList);
    // Looks up the position in the same list the adapter shows, so the tapped row and the member
    // passed on always match.
    mMemberSettingAdapter.setOnItemClickListener((view, position) -> MemberAddOrEditActivity
        .startAction(this, mMemberList.get(position), mGradeClassId));
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
        .sizeResId(R.dimen.divider_fine_line_height)
        .marginResId(R.dimen.margin_common_horizontal, R.dimen.activity_horizontal_margin)
        .colorResId(R.color.common_line)
        .showLastDivider().build());
    mRecycler.setAdapter(mMemberSettingAdapter);
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.setTitle(R.string.family_committee_person_title);
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
  }

  @Override
  public void initData() {
    mPresenter.getMemberList(mGradeClassId);
  }

  @Override
  public MemberSettingPresenter createPresenter() {
    return new MemberSettingPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadView;
  }

  @OnClick(R.id.familyCommitteeMemberSettingButton)
  public void onViewClicked() {
    // Passes null as the member, unlike the item click, which passes the tapped entry.
    MemberAddOrEditActivity.startAction(this, null, mGradeClassId);
  }

  @Override
  public void getMemberListSuccess(List<MemberWithPermission> list) {
    // Clears first so that an empty result also drops stale rows; for example, three shown members
    // followed by an empty reload leave zero rows and the empty page.
    mMemberList.clear();
    if (list == null || list.size() == 0) {
      showEmptyData();
      mMemberSettingAdapter.notifyDataSetChanged();
      return;
    }
    mPageLoadView.hide();
    mMemberList.addAll(list);
    mMemberSettingAdapter.notifyDataSetChanged();
  }

  @Override
  public void getMemberListFailed() {
    showLoadError();
  }

  @Override
  public void retry() {
    // Shows the page loading view before fetching again.
    mPageLoadView.show(null,null);
    initData();
  }

  /**
   * Delivered on the main thread, so the refetch and the later list updates stay on the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void memberUpdate(MemberUpdateEvent event) {
    initData();
  }

  /**
   * Carries no data; only its arrival matters, and it triggers a full reload.
   */
  public static class MemberUpdateEvent {

  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_member_setting;
  }
}
