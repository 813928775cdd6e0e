/*
 * Shows the user's saved shortcut row and all function groups, and offers an edit mode where a
 * four-column drag grid is reordered and filled by toggling items. The cached function info is
 * shown at once, then a server fetch through the presenter replaces it; the result is cached and
 * rebuilt into the lists by refreshView. Edits are tracked in the drag adapter and in
 * mInChangingFunctionList. Finishing sends the grid's menu keys, and only the presenter's success
 * callback leaves edit mode with the changes kept, while cancel or back either discards the edits
 * or asks first.
 */
package com.velrizo.cxedu.student.ui.function;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.function.FunctionEditAdapter;
import com.velrizo.cxedu.student.adapter.function.FunctionEditDragAdapter;
import com.velrizo.cxedu.student.adapter.function.FunctionEditedAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.enity.FunctionAllInfo;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.util.GsonUtil;
import com.velrizo.cxedu.student.widget.GridDividerItemDecorationBounds;
import com.velrizo.cxedu.student.widget.dragedit.ItemDragCallback;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunctionEditActivity
        extends BaseLoadingActivity<IFunctionEditView, FunctionEditPresenter>
        implements
        IFunctionEditView,
        BaseRecyclerViewAdapter.OnItemLongClickListener {
  @BindView(R.id.topBar) MyTopBarLayout mTopBar;
  @BindView(R.id.editedRecyclerView) RecyclerView mAlreadySaveRecyclerView;
  @BindView(R.id.editWrapperTitleTextView) TextView mEditWrapperTitleTextView;
  @BindView(R.id.editWrapperDesTextView) TextView mEditWrapperDesTextView;
  @BindView(R.id.editWrapperRecycler) RecyclerView mEditDragRecycler;
  @BindView(R.id.editRecycler) RecyclerView mEditRecycler;
  @BindView(R.id.functionEditLayout) LinearLayout mFunctionEditLayout;
  @BindView(R.id.editContainerLayout) LinearLayout mEditContainerLayout;
  @BindView(R.id.editSpaceLine) View mEditSpaceLine;
  /**
   * Info as received from the cache or the server; refreshView works on a JSON copy of it, so this
   * object stays free of children and flags set while editing.
   */
  private FunctionAllInfo mSourceFunctionAllInfo;
  private QMUIAlphaImageButton mBackImageButton;
  private TextView mTitle;
  private Button mCancelButton;
  private Button mFinishButton;
  /**
   * Top row of saved items; the initial setup and refreshView end it with a type -1 placeholder.
   */
  private List<FunctionModel> mAlreadySaveList;
  private List<FunctionModel> mAllFunctionGroupList;
  private FunctionEditAdapter mAllGroupAdapter;
  private FunctionEditedAdapter mAlreadySaveAdapter;
  /**
   * Working list for the drag grid in edit mode; refreshFunctionDragList inserts into it and
   * removes from it alongside the adapter.
   */
  private List<FunctionModel> mDragEditList;
  private FunctionEditDragAdapter mFunctionDragAdapter;
  private ItemDragCallback mItemDragCallback;
  private QMUIDialog mSaveDialog;
  /**
   * Items toggled during the current edit; adding an item and then removing it again drops it back
   * out, so hasChanged ignores toggles undone this way.
   */
  private List<FunctionModel> mInChangingFunctionList = new ArrayList<>();

  public static void startAction(Activity activity) {
    Intent intent = new Intent(activity, FunctionEditActivity.class);
    activity.startActivity(intent);
  }

  /**
   * A caller using this gets RESULT_OK once a save succeeds.
   */
  public static void startActionForResult(Activity activity, int requestCode) {
    Intent intent = new Intent(activity, FunctionEditActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is attached before initData, which starts a request through it, and initView
    // runs before initData because refreshView fills the adapters that initView creates.
    mPresenter.onAttach(this);
    initView();
    initData();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_function_edit;
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return null;
  }

  @Override
  public void initView() {
    initTopBar();
    // The lists must exist before the recycler setup below, which seeds two of them with a
    // placeholder item.
    mAlreadySaveList = new ArrayList<>();
    mDragEditList = new ArrayList<>();
    mAllFunctionGroupList = new ArrayList<>();
    mEditWrapperTitleTextView.setText(R.string.function_title_common_tools);
    mEditWrapperDesTextView.setText(R.string.function_edit_drag_hint);
    mEditWrapperDesTextView.setVisibility(View.VISIBLE);
    initFunctionAllGroupRecycler();
    initFunctionAlreadySaveRecycler();
    initFunctionEditDragRecycler();
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
    QMUIStatusBarHelper.setStatusBarLightMode(this); // 状态栏字体、图标颜色变成黑色
    mBackImageButton = mTopBar.addLeftImageButton(R.drawable.icon_back_black);
    mBackImageButton.setOnClickListener(v -> {
      onBackPressed();
    });

    mTitle = mTopBar.setTitle(R.string.more_function_title);

    /* 左上角取消按钮，在编辑状态下 */
    mCancelButton = mTopBar.addLeftTextButton(R.string.cancel, getResources().getColor(R.color.colorPrimary));
    mCancelButton.setVisibility(View.GONE);
    // Without changes, cancelling only leaves edit mode and rebuilds the views from the source
    // info.
    mCancelButton.setOnClickListener(v -> {
      if (hasChanged()) {
        showSaveNoticeDialog();
      } else {
        saveChange(false);
      }
    });

    /* 右上角完成按钮，在编辑状态下 */
    mFinishButton = mTopBar.addRightTextButton(R.string.finish, getResources().getColor(R.color.colorPrimary));
    mFinishButton.setVisibility(View.GONE);
    // Sends the grid's current items even when nothing changed; edit mode is left only in
    // saveFunctionEditSuccess, so a failed request keeps the user editing.
    mFinishButton.setOnClickListener(v -> {
      mPresenter.saveFunctionEdit(App.getCurrentUser().getUserId(),
              FunctionManager.getSaveMenukeys(getNeedToSaveList()));
    });
  }

  /**
   * In edit mode, back acts like the cancel button instead of closing the screen.
   */
  @Override
  public void onBackPressed() {
    if (mFunctionDragAdapter.isEditing()) {
      if (hasChanged()) {
        showSaveNoticeDialog();
      } else {
        saveChange(false);
      }
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Returns the drag adapter's whole list as a subList view backed by it, so the menu keys are
   * built from exactly what the grid holds.
   */
  public List<FunctionModel> getNeedToSaveList() {
    List<FunctionModel> list = mFunctionDragAdapter.getData();

    return list.subList(0, list.size());
  }

  /**
   * True when any toggle is still recorded or the drag adapter reports a move.
   */
  public boolean hasChanged() {
    return mInChangingFunctionList.size() > 0 || mFunctionDragAdapter.isHasDragged();
  }

  @Override
  public void initData() {
    // The cached info is shown at once; the server request then replaces it through
    // getFunctionGroupSuccess.
    mSourceFunctionAllInfo = CatchManager.getFunctionInfo(this);
    refreshView();
    mPresenter.getFunctionGroupList(
            App.getCurrentUser().getSchoolId(), App.getCurrentUser().getUserId(), 7);
  }

  @Override
  public FunctionEditPresenter createPresenter() {
    return new FunctionEditPresenter(mLt, Injection.provideFunctionRepository(getApplicationContext()));
  }

  @OnClick(R.id.editEnterButton)
  public void onViewClicked() {
    // A second tap while already editing does nothing.
    if (!mFunctionDragAdapter.isEditing()) {
      setInEdit(true);
    }
  }

  @Override
  public void onLongItemClickListener(View view, int position) {
    setInEdit(true);
  }

  @Override
  public void saveFunctionEditSuccess() {
    // Leaves edit mode keeping the edits, then sets RESULT_OK for a caller that started this
    // screen for a result.
    saveChange(true);
    setResult(RESULT_OK);
  }

  public void refreshView() {
    // With neither cache nor server data yet, the views keep their placeholders.
    if (null == mSourceFunctionAllInfo) {
      return;
    }

    // Works on a JSON round-trip copy, so setChildren below and later changes to the built models
    // never touch mSourceFunctionAllInfo, which is cached and reused when edits are discarded.
    FunctionAllInfo info = GsonUtil.getObjectFromJson(
            GsonUtil.toJson(mSourceFunctionAllInfo),
            FunctionAllInfo.class);
    /* 编辑区域顶部“常用工具”区域的数据 */
    List<FunctionModel> normalFunctionList = FunctionManager.getNormalFunctionChildrenUnified(info);

    // An empty result keeps the previous row. Otherwise the placeholder is added first and the
    // functions are inserted in front of it, so for functions A and B the row becomes A, B,
    // placeholder.
    if ((normalFunctionList.size() > 0)) {
      mAlreadySaveList.clear();
      mAlreadySaveList.add(createDefaultSingleInfo());
      mAlreadySaveList.addAll(0, normalFunctionList);
      mAlreadySaveAdapter.setData(mAlreadySaveList);
    }

    /* 编辑区域其余部分：当前版本的各分组及其子功能 */
    List<FunctionModel> allFunctionList = FunctionManager.getAllFunctionChildren(info);

    mAllFunctionGroupList.clear();
    // Keeps only entries whose menu key is a current-version group key and that have at least one
    // child in the flat list; those children are attached to the group model.
    for (int i = 0; i < allFunctionList.size(); i++) {
      FunctionModel functionModel = allFunctionList.get(i);
      if (!FunctionManager.isCurrentVersionGroupMenuKey(functionModel.getMenuKey()))
        continue;
      List<FunctionModel> childList = FunctionManager.getFunctionChildMenu(functionModel.getMenuKey(), allFunctionList);
      if (childList.size() > 0) {
        functionModel.setChildren(childList);
        mAllFunctionGroupList.add(functionModel);
      }
    }
    mAllGroupAdapter.setData(mAllFunctionGroupList);
  }

  @Override
  public void getFunctionGroupSuccess(FunctionAllInfo info) {
    mSourceFunctionAllInfo = info;
    CatchManager.saveFunctionInfo(this, mSourceFunctionAllInfo);
    refreshView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  public void initFunctionAlreadySaveRecycler() {
    mAlreadySaveAdapter = new FunctionEditedAdapter(this);
    // Starts with only the placeholder, so the row has an item before any data arrives.
    mAlreadySaveList.add(createDefaultSingleInfo());
    mAlreadySaveAdapter.setData(mAlreadySaveList);

    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    mAlreadySaveRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
            .size(QMUIDisplayHelper.dp2px(this, 10))
            .colorResId(R.color.colorTransparent)
            .build());
    mAlreadySaveRecyclerView.setLayoutManager(mLayoutManager);
    mAlreadySaveRecyclerView.setAdapter(mAlreadySaveAdapter);
    mAlreadySaveRecyclerView.setNestedScrollingEnabled(false);
  }

  public void initFunctionAllGroupRecycler() {
    mAllGroupAdapter = new FunctionEditAdapter(this);
    mAllGroupAdapter.setOnItemLongClickListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    mEditRecycler.setNestedScrollingEnabled(false);
    mEditRecycler.setLayoutManager(layoutManager);
    mEditRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
            .size(getResources().getDimensionPixelSize(R.dimen.divider_crude_line_height))
            .colorResId(R.color.recycler_function_edit_space_line)
            .build());
    mEditRecycler.setAdapter(mAllGroupAdapter);
  }

  public void initFunctionEditDragRecycler() {
    mDragEditList.add(createDefaultSingleInfo());
    mFunctionDragAdapter = new FunctionEditDragAdapter(this);
    mFunctionDragAdapter.setOnItemLongClickListener(this);
    mFunctionDragAdapter.setData(mDragEditList);
    // Tapping a grid item opens that function's screen by its menu key; a position without data is
    // ignored.
    mFunctionDragAdapter.setOnItemClickListener((view, position) -> {
      FunctionModel item = mFunctionDragAdapter.getItemData(position);
      if (item != null) {
        FunctionManager.switchActivity(item.getMenuKey(), this);
      }
    });

    mEditDragRecycler.setNestedScrollingEnabled(false);
    mEditDragRecycler.setHasFixedSize(true);
    // Four columns; the drag callback wraps the adapter, and setInEdit turns dragging on and off
    // through it.
    mEditDragRecycler.setLayoutManager(new GridLayoutManager(this, 4));
    mEditDragRecycler.addItemDecoration(new GridDividerItemDecorationBounds(this, QMUIDisplayHelper.dp2px(this, 10), R.color.colorTransparent));
    mItemDragCallback = new ItemDragCallback(mFunctionDragAdapter);
    new ItemTouchHelper(mItemDragCallback).attachToRecyclerView(mEditDragRecycler);
    mEditDragRecycler.setAdapter(mFunctionDragAdapter);
  }

  /**
   * 创建默认的功能Item（type 为 -1），占位用的
   */
  public FunctionModel createDefaultSingleInfo() {
    FunctionModel info = new FunctionModel();
    info.setType(-1);
    return info;
  }

  /**
   * Switches both adapters and the drag callback together, swaps the normal and edit layouts and
   * the top-bar buttons, and on entering copies the saved row into the working list.
   */
  public void setInEdit(boolean edit) {
    mFunctionDragAdapter.setEditing(edit);
    mAllGroupAdapter.setEditing(edit);
    mItemDragCallback.setEdit(edit);

    if (edit) {
      mFunctionEditLayout.setVisibility(View.GONE);
      mEditSpaceLine.setVisibility(View.GONE);
      mBackImageButton.setVisibility(View.GONE);
      mEditContainerLayout.setVisibility(View.VISIBLE);
      mCancelButton.setVisibility(View.VISIBLE);
      mFinishButton.setVisibility(View.VISIBLE);
      mTitle.setText(R.string.more_function_edit_title);
      mDragEditList.clear();
      mDragEditList.addAll(mAlreadySaveList);
      mFunctionDragAdapter.setData(mAlreadySaveList);
    } else {
      mFunctionEditLayout.setVisibility(View.VISIBLE);
      mEditSpaceLine.setVisibility(View.VISIBLE);
      mBackImageButton.setVisibility(View.VISIBLE);
      mEditContainerLayout.setVisibility(View.GONE);
      mCancelButton.setVisibility(View.GONE);
      mFinishButton.setVisibility(View.GONE);
      mTitle.setText(R.string.more_function_title);
    }

    // Both adapters redraw so their items show the new mode.
    mFunctionDragAdapter.notifyDataSetChanged();
    mAllGroupAdapter.notifyDataSetChanged();
  }

  public void saveChange(boolean isSave) {
    // Edit mode is always left first, so both adapters are back in normal mode before the lists
    // are refilled.
    setInEdit(false);
    if (isSave) {
      mAlreadySaveList.clear();
      mAlreadySaveList.addAll(mFunctionDragAdapter.getData());
      mAlreadySaveAdapter.setData(mAlreadySaveList);
      mAlreadySaveAdapter.notifyDataSetChanged();
      mAllFunctionGroupList.clear();
      List<FunctionModel> t = mAllGroupAdapter.getData();
      if (t != null) {
        mAllFunctionGroupList.addAll(t);
      }
      mDragEditList.clear();
      mInChangingFunctionList.clear();
    } else {
      // Discarding rebuilds the lists from the untouched source info, then resets the working grid
      // list to the rebuilt saved row.
      refreshView();
      mInChangingFunctionList.clear();
      mDragEditList.clear();
      mDragEditList.addAll(mAlreadySaveList);
      mFunctionDragAdapter.setData(mDragEditList);
    }
  }

  public void showSaveNoticeDialog() {
    // The dialog is built once and reused, and the isShowing check keeps it from being shown
    // twice. Its cancel action discards the edits, and its save action sends the same request as
    // the finish button.
    if (mSaveDialog == null) {
      mSaveDialog = new QMUIDialog.MessageDialogBuilder(this)
              .setMessage(R.string.notice_save_function_change)
              .addAction(0, R.string.cancel, (dialog, index) -> {
                dialog.dismiss();
                saveChange(false);
              })
              .addAction(R.string.save, (dialog, index) -> {
                dialog.dismiss();
                mPresenter.saveFunctionEdit(App.getCurrentUser().getUserId(),
                        FunctionManager.getSaveMenukeys(getNeedToSaveList()));
              })
              .create();

    }
    if (!mSaveDialog.isShowing()) {
      mSaveDialog.show();
    }
  }

  /**
   * Runs on the main thread for each FunctionEditEvent and toggles the carried item in the grid; a
   * null event is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void functionEdit(FunctionEditEvent event) {
    if (event != null) {
      FunctionModel info = event.getInfo();
      refreshFunctionDragList(info);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateCmdMessage(EMMessageEvent message) {
    // Only command messages trigger a redraw of the group list; other message types are ignored.
    if (message.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
      mAllGroupAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Toggles one item: an item not yet added is put into the grid, an added one is taken out, and
   * each toggle is recorded in or cleared from mInChangingFunctionList.
   */
  public void refreshFunctionDragList(FunctionModel info) {
    if (!info.isAdded()) /* 没有添加过 */ {/* 添加操作 */
      // Adding stops once the grid would exceed 8 items by the adapter's count: with 8 items, 9 >
      // 8 and the call returns without changing anything.
      if (mFunctionDragAdapter.getItemCount() + 1 > 8) {
        return;
      }
      info.setAdded(true);
      if (mDragEditList.size() >= 1) {
        // Inserts at one before the adapter's count, which lands in front of the last item; with 3
        // items such as A, B, placeholder, the new item goes to index 2.
        mDragEditList.add(mFunctionDragAdapter.getItemCount() - 1, info);
      } else {
        mDragEditList.add(0, info);
      }
      mFunctionDragAdapter.addData(info);
      if (!mInChangingFunctionList.contains(info))
        mInChangingFunctionList.add(info);
    } else { /* 添加过 */
      info.setAdded(false);
      // Removal clears the flag even when the item is not in the working list.
      if (mDragEditList.contains(info)) { /* 移除操作 */
        mDragEditList.remove(info);
        mFunctionDragAdapter.removeItem(info);
      }
      // Removing an item that is already recorded, such as one added in this session, cancels the
      // record; otherwise the removal is recorded.
      if (mInChangingFunctionList.contains(info)) /* 已经在已变化的列表中 */ {
        mInChangingFunctionList.remove(info);
      } else {
        mInChangingFunctionList.add(info);
      }
    }
    // The group list redraws so its items reflect the changed added flags.
    mAllGroupAdapter.notifyDataSetChanged();
  }

  /**
   * Event carrying the one model to toggle in the drag grid.
   */
  public static class FunctionEditEvent {
    private FunctionModel info;

    public FunctionEditEvent(FunctionModel info) {
      this.info = info;
    }

    public FunctionModel getInfo() {
      return info;
    }

    public void setInfo(FunctionModel info) {
      this.info = info;
    }
  }
}
