/*
 * Shows a group's muted members and lets the user lift a mute. onCreate attaches the presenter,
 * then initView checks the "groupId" extra and builds an adapter over mDataList, and initData asks
 * the presenter for the mute list. Results come back through the IForbiddenListView callbacks,
 * which refill mDataList in place so the adapter keeps the same list. Tapping a row opens a
 * confirm dialog whose action asks the presenter to lift that member's mute; the presenter then
 * reloads the list. A SimpleInfoEvent only redraws the rows.
 */
package com.velrizo.cxedu.student.ui.chat.forbiddenlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chat.GroupForbiddenListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.SimpleInfoEvent;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * @desc 禁言列表
 * </pre>
 */
public class ForbiddenListActivity extends BaseLoadingActivity<IForbiddenListView, ForbiddenListPresenter>
    implements IForbiddenListView {


  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;

  @BindView(R.id.commonRefreshRecycler)
  RecyclerView mCommonRefreshRecycler;

  @BindView(R.id.commonRefreshLayout)
  SmartRefreshLayout mCommonRefreshLayout;

  @BindView(R.id.pageLoadingView)
  PageLoadView mPageLoadingView;

  private String mGroupId;

  private List<EaseUser> mDataList;

  private GroupForbiddenListAdapter mAdapter;

  private QMUIDialog mRelieveDialog;

  public static void startAction(Activity activity,String groupId) {
    Intent intent = new Intent(activity, ForbiddenListActivity.class);
    intent.putExtra("groupId",groupId);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is attached before initView because initData, which runs straight after, makes
    // it call back into this view.
    mPresenter.onAttach(this);

    initView();
    initData();
  }

  @Override
  public void initView() {
    mGroupId = getIntent().getStringExtra("groupId");

    // A missing or empty id shows an error toast and closes the screen before the list and adapter
    // are created.
    if (TextUtils.isEmpty(mGroupId)){
      showToast(R.string.notice_data_error);
      finish();
      return;
    }

    initTopBar();

    mDataList = new ArrayList<>();

    // Pull-to-refresh and load-more are turned off and only over-scroll dragging stays on, so
    // reloads come only from the presenter.
    mCommonRefreshLayout.setEnableRefresh(false);
    mCommonRefreshLayout.setEnableLoadMore(false);
    mCommonRefreshLayout.setEnableOverScrollDrag(true);

    mAdapter = new GroupForbiddenListAdapter(this, mDataList);
    // The position indexes mDataList, the same list the adapter draws, so the tapped row and the
    // user passed on match.
    mAdapter.setOnItemClickListener((view, position) -> showRelieveForbiddenList(mDataList.get(position)));
    mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
    mCommonRefreshRecycler.addItemDecoration(
        new HorizontalDividerItemDecoration.Builder(this)
            .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
            .sizeResId(R.dimen.divider_fine_line_height)
            .colorResId(R.color.colorTransparent)
            .build());
    mCommonRefreshRecycler.setAdapter(mAdapter);
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);

    mTopBar.setTitle(R.string.chat_group_forbidden_words_list);
    mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
  }

  @Override
  public void initData() {
    mPresenter.getForbiddenListFromServer(mGroupId);
  }

  @Override
  public ForbiddenListPresenter createPresenter() {
    return new ForbiddenListPresenter(mLt, Injection.provideHomeSchoolLinkRepository(getApplicationContext()));
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadingView;
  }

  public void showRelieveForbiddenList(EaseUser user){
    // A new dialog is built on each tap, so the confirm action captures that row's user. The
    // message shows the nickname, while the presenter receives the username.
    mRelieveDialog = new QMUIDialog.MessageDialogBuilder(this)
        .setMessage(getString(R.string.notice_relieve_forbidden, user.getNickname()))
        .addAction(0, R.string.cancel, 2, (dialog, index) -> dialog.dismiss())
        .addAction(R.string.confirm, (dialog, index) -> {
          mPresenter.relieveForbidden(mGroupId, user.getUsername());
          dialog.dismiss();
        })
          .create(R.style.QMUI_Dialog);

    mRelieveDialog.show();
  }

  @Override
  public void getForbiddenListFromServerSuccess(List<String> list) {
    // The list is cleared in place rather than replaced because the adapter holds this same list
    // object.
    mDataList.clear();

    // An empty or null result shows the empty notice in the page view and redraws the list, which
    // is now empty.
    if(list == null || list.size() == 0){
      mPageLoadingView.show(null, ResourceHelper.getString(this, R.string.notice_forbidden_list_is_empty));
      mAdapter.notifyDataSetChanged();
      return;
    }

    mPageLoadingView.hide();

    for (int i = 0; i < list.size(); i++) {
      // Each muted id becomes an EaseUser through EaseUserUtils, in the list's order; for example,
      // two ids give two rows.
      mDataList.add(EaseUserUtils.getUserInfo(list.get(i)));
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void getForbiddenListFromServerFailed() {
    // Uses the base class's load error display, and mDataList keeps whatever rows it had before.
    showLoadError();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Delivered in order on the main thread. It redraws the rows so they pick up user info that
   * changed after they were bound.
   */
  @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
  public void getSimpleInfoSuccess(SimpleInfoEvent event){
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_forbidden_list;
  }

}
