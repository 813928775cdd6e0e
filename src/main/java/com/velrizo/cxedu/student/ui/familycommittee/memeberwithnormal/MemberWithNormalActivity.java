/*
 * Lets the user tick people from a grade class's member-and-normal-person list and returns the
 * ticked ones to the caller as an activity result. The caller's earlier choices come in through
 * the intent and are ticked again once the presenter's fetch succeeds. Two lists are kept: the
 * full fetched list and the shown subset, which the search box replaces through SearchSortHelper.
 * Adapter check callbacks keep a running count that drives the count label and whether confirm is
 * enabled. Confirm collects ticked entries from the full list, so people hidden by the current
 * search stay chosen.
 */
package com.velrizo.cxedu.student.ui.familycommittee.memeberwithnormal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.MemberWithNormalAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.familycommittee.MemberAndNormalPerson;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.SearchSortHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MemberWithNormalActivity
    extends BaseLoadingActivity<IMemberWithNormalView, MemberWithNormalPresenter>
    implements IMemberWithNormalView {

  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;
  @BindView(R.id.searchEditText)
  EditText mSearchEditText;
  @BindView(R.id.searchEditContainer)
  LinearLayout mSearchEditContainer;
  @BindView(R.id.familyCommitteeMemberWithNormalRecycler)
  RecyclerView mRecycler;
  @BindView(R.id.familyCommitteeMemberWithNormalConfirmButton)
  QMUIAlphaButton mConfirmButton;
  @BindView(R.id.familyCommitteeMemberWithNormalCountLayout)
  CommonTitleContentView mCountLayout;
  @BindView(R.id.pageLoadingView)
  PageLoadView mPageLoadingView;

  @BindView(R.id.memberWithNormalBottomContainer)
  LinearLayout mBottomContainer;

  private MemberWithNormalAdapter mAdapter;

  /**
   * Every fetched entry; check state lives on these objects, so it survives search filtering.
   */
  private List<MemberAndNormalPerson> mSourceList;
  /**
   * The adapter's backing list, refilled from a search result or from mSourceList; only cleared
   * and refilled, never replaced.
   */
  private List<MemberAndNormalPerson> mShowDataList;

  private SearchSortHelper<MemberAndNormalPerson> mSearchSortHelper;

  private String mGradeClassId;
  /**
   * Counts ticked people; it starts from the pre-ticked matches and then follows the adapter's
   * check callbacks.
   */
  private int mCurrentChooseNumber = 0;

  /**
   * Sends the current choices so they can be re-ticked, and starts for a result so the caller
   * receives the new choice list.
   */
  public static void startAction(Activity activity, String gradeClassId, ArrayList<MemberAndNormalPerson> chooseMemberList, int requestCode) {
    Intent intent = new Intent(activity, MemberWithNormalActivity.class);
    intent.putExtra(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
    intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_WITH_NORMAL_LIST, chooseMemberList);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mPresenter.onAttach(this);
    initView();
    initData();
  }

  @Override
  public void initView() {
    mGradeClassId = getIntent().getStringExtra(IntentParamKey.GRADE_CLASS_ID);
    initTopBar();
    mSearchSortHelper = new SearchSortHelper<>();
    mSourceList = new ArrayList<>();
    mShowDataList = new ArrayList<>();
    mAdapter = new MemberWithNormalAdapter(this, mShowDataList);
    mAdapter.setOnCheckedChangedListener(new MemberWithNormalAdapter.OnCheckedChangeListener() {
      @Override
      public void onChecked(int position) {
        // For example, going from 2 to 3 ticked enables confirm and sets the label to 3 followed
        // by the person suffix.
        mCurrentChooseNumber++;
        if (mCurrentChooseNumber > 0) {
          mConfirmButton.setEnabled(true);
        }
        mCountLayout.setContent(String.format(Locale.getDefault(), "%d%s", mCurrentChooseNumber, getString(R.string.suffix_person)));
      }

      @Override
      public void onUnChecked(int position) {
        // The guard keeps the count from going below zero even if an un-check arrives at zero.
        if (mCurrentChooseNumber >= 1) {
          mCurrentChooseNumber--;
        }
        if (mCurrentChooseNumber == 0) {
          mConfirmButton.setEnabled(false);
        }
        mCountLayout.setContent(String.format(Locale.getDefault(), "%d%s", mCurrentChooseNumber, getString(R.string.suffix_person)));
      }
    });
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
        .colorResId(R.color.common_line)
        .sizeResId(R.dimen.divider_fine_line_height)
        .showLastDivider().build());
    mRecycler.setAdapter(mAdapter);
    mSearchEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        // An empty box restores the full list; otherwise the helper searches mSourceList and hands
        // its result back to refreshDataList.
        if (editable == null || editable.length() == 0) {
          refreshDataList(mSourceList);
        } else {
          mSearchSortHelper.search(editable, mSourceList, list -> refreshDataList(list));
        }

      }
    });
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);
    mTopBar.setTitle(R.string.family_committee_member_and_normal_person_title);
    mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
  }

  @Override
  public void initData() {
    mPresenter.getMemberWithNormalList(mGradeClassId);
  }

  @Override
  public MemberWithNormalPresenter createPresenter() {
    return new MemberWithNormalPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return mPageLoadingView;
  }

  @OnClick(R.id.familyCommitteeMemberWithNormalConfirmButton)
  public void onViewClicked() {
    Intent intent = new Intent();
    ArrayList<MemberAndNormalPerson> chooseList = new ArrayList<>();
    // Walks the full list rather than the shown one, so ticked people filtered out by the search
    // are still returned.
    for (int i = 0; i < mSourceList.size(); i++) {
      if (mSourceList.get(i).isChecked()) {
        chooseList.add(mSourceList.get(i));
      }
    }
    // Returns the ticked entries under the same key the caller used for its input, so the caller
    // can pass the result straight back in next time.
    intent.putParcelableArrayListExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_WITH_NORMAL_LIST, chooseList);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void getMemberWithNormalListSuccess(List<MemberAndNormalPerson> list) {
    // An empty or null result shows the empty page and leaves the search box, bottom bar and count
    // unchanged.
    if (list == null || list.size() == 0) {
      showEmptyData();
      return;
    }
    mPageLoadingView.hide();
    mSourceList.addAll(list);
    // Pre-check the members that were passed in as already chosen
    ArrayList<MemberAndNormalPerson> currentChooseList = getIntent().getParcelableArrayListExtra(IntentParamKey.FAMILY_COMMITTEE_MEMBER_WITH_NORMAL_LIST);
    if (currentChooseList != null) {
      for (int i = 0; i < mSourceList.size(); i++) {
        // contains compares with equals, so a passed-in choice is re-ticked only if it equals a
        // fetched entry; two such matches make the count 2 and enable confirm.
        if (currentChooseList.contains(mSourceList.get(i))) {
          mSourceList.get(i).setChecked(true);
          mCurrentChooseNumber++;
        }
      }
    }
    mShowDataList.addAll(mSourceList);
    mAdapter.notifyDataSetChanged();
    mConfirmButton.setEnabled(mCurrentChooseNumber > 0);
    // The bottom bar and search box appear only after a non-empty load.
    mBottomContainer.setVisibility(View.VISIBLE);
    mSearchEditContainer.setVisibility(View.VISIBLE);
    mCountLayout.setContent(String.format(Locale.getDefault(), "%d%s", mCurrentChooseNumber, getString(R.string.suffix_person)));
  }

  @Override
  public void getMemberWithNormalListFailed() {
    showLoadError();
  }

  @Override
  public void retry() {
    // Hides the page loading view before fetching again.
    mPageLoadingView.hide();
    initData();
  }

  /**
   * A null list empties the shown rows instead of failing; the adapter is notified in either case.
   */
  public void refreshDataList(List<MemberAndNormalPerson> dataList) {
    mShowDataList.clear();
    if (dataList != null) {
      mShowDataList.addAll(dataList);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_member_with_normal;
  }
}
