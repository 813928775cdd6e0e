/*
 * Shows a refreshable, paged list of command notices, either for one menu key or, when no key is
 * passed, for all menus under a tab index. onCreate attaches the presenter and then runs initView,
 * which reads the intent extras before initTopBar uses the menu key for the title. It then runs
 * initData, which marks the menu's notices read and starts a refresh. loadPageData picks the
 * presenter query, and getDataSuccess fills mDataList, the same list the adapter renders. A delete
 * goes through a confirm dialog and the presenter; on success the notice is marked read and page 1
 * is reloaded.
 */
package com.velrizo.cxedu.student.ui.commonnotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.CommonCmdNoticeListAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.webshow.WebShowActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonNoticeListActivity
        extends BaseRefreshLoadActivity<ICommonNoticeListView, CommonNoticeListPresenter>
        implements ICommonNoticeListView {

    /**
     * Opens the list for one menu key; no tab index extra is set, so initView falls back to tab
     * index 1.
     */
    public static void startAction(Activity context, String menuKey) {
        Intent intent = new Intent(context, CommonNoticeListActivity.class);
        intent.putExtra("menu_key", menuKey);
        context.startActivity(intent);
    }

    /**
     * Opens the list with no menu key, so the title uses the generic string and loadPageData
     * queries all menus for this tab index.
     */
    public static void startAction(Activity context, int tabIndex) {
        Intent intent = new Intent(context, CommonNoticeListActivity.class);
        intent.putExtra("menu_key_tab_index", tabIndex);
        context.startActivity(intent);
    }

    /**
     * 顶部条
     **/
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    /**
     * 列表
     **/
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;

    /**
     * 刷新布局
     **/
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;

    /**
     * 页面状态布局
     **/
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * 消息适配器
     */
    private CommonCmdNoticeListAdapter mAdapter;

    /**
     * 标题对应的key
     */
    private String mMenuKey;

    /**
     * 通告数据
     */
    private List<CmdMessage> mDataList;

    /**
     * 标签
     */
    private int mTabIndex;

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_common_dynamic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view must be attached before initData, because initData starts loading through the
        // presenter.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();

        // Must be read before initTopBar runs at the end of this method, since the title depends
        // on it; a null or empty key switches the screen to all-menus mode.
        mMenuKey = getIntent().getStringExtra("menu_key");
        mTabIndex = getIntent().getIntExtra("menu_key_tab_index", 1);

        // The adapter keeps this exact list instance, so new data has to go into it through clear
        // and addAll followed by a notify; assigning a new list to the field would leave the
        // adapter showing the old one.
        mDataList = new ArrayList<>();
        mAdapter = new CommonCmdNoticeListAdapter(this, mDataList);
        // One listener serves both the delete button and the row body; forward types other than 1
        // and 2 do nothing on click.
        mAdapter.setOnItemClickListener((view, position) -> {
            CmdMessage message = mDataList.get(position);

            if (view.getId() == R.id.commonCmdNoticeDeleteButton) {
                showDeleteDialog(message);
            } else if (message.getForwardType() == 1) { // 如果是原生页面
                FunctionManager.switchActivity(message.getForwardMenuKey(), this);
            } else if (message.getForwardType() == 2) { // 如果是web页面
                WebShowActivity.startAction(this,
                        message.getForwardUrl(),
                        true,
                        "",
                        message.getForwardMenuKey());
            }
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_dynamic_vertical)));
        mCommonRefreshRecycler.setAdapter(mAdapter);

        initTopBar();
    }

    /**
     * 初始化顶部条
     */
    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        if (TextUtils.isEmpty(mMenuKey)) {
            mTopBar.setTitle(getString(R.string.cmd_message_list_title));
        } else {
            mTopBar.setTitle(FunctionManager.getBreakNewsStringRes(mMenuKey));
        }

        // Marking all as read asks for confirmation first.
        mTopBar.addRightTextButton(R.string.all_read, ResourceHelper.getColor(this, R.color.colorBlack))
                .setOnClickListener(v -> showAllReadDialog());

    }

    private void showDeleteDialog(CmdMessage item) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_delete_cmd_message)
                .addAction(0, R.string.cancel, 2, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();

                    // The record id selects what to delete, while menu key and data id are carried
                    // through to deleteCmdMessageSuccess so that the same notice can be marked
                    // read.
                    mPresenter.deleteCmdMessage(item.getId(), item.getForwardMenuKey(), item.getDataId());
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    private void showAllReadDialog() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_read_all_cmd_message)
                .addAction(0, R.string.cancel, 2, (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm, (dialog, index) -> {
                    dialog.dismiss();

                    // The list is not reloaded here; only a CMD_MESSAGE event arriving in
                    // updateCmdMessage redraws the rows.
                    IMManager.getInstance().doAllReadCmdMessage(this,
                            "homeTab",
                            "classTab");
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    @Override
    public void initData() {
        // Runs before the first load; in all-menus mode mMenuKey is null at this point.
        IMManager.getInstance().doReadCmdMessageWithoutDataId(mMenuKey);

        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public CommonNoticeListPresenter createPresenter() {
        return new CommonNoticeListPresenter(this,
                mLt,
                Injection.provideConfigRepository(getApplicationContext()));
    }

    @Override
    protected void loadPageData(int page, boolean isRefresh) {
        super.loadPageData(page, isRefresh);

        // Example: startAction(activity, 2) leaves mMenuKey null, so this calls
        // getAllCmdMessageList(2, page, isRefresh).
        if (TextUtils.isEmpty(mMenuKey)) {
            mPresenter.getAllCmdMessageList(mTabIndex, page, isRefresh);
        } else {
            mPresenter.getCmdMessageList(mMenuKey, page, isRefresh);
        }
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public boolean isDataEmpty() {
        // An empty result tells the base class that nothing is shown, including after a refresh
        // that returned no items.
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isRefresh) {
        super.getDataSuccess(pageModel, isRefresh);

        // A refresh replaces the rows, and a later page appends to them: with 10 shown, a refresh
        // returning 10 gives 10, then page 2 returning 10 gives 20.
        if (isRefresh) {
            mDataList.clear();
        }

        mDataList.addAll(pageModel.getContent());

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void retry() {
        mCommonRefreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread and only redraws the rows already loaded; it does not fetch again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent event) {
        if (event.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void deleteCmdMessageSuccess(String menuKey, String dataId) {
        IMManager.getInstance().doSingleReadCmdMessage(menuKey, dataId);

        // The list is reloaded from page 1 as a refresh, not edited locally, so any further pages
        // that were loaded drop off until scrolled in again.
        loadPageData(1, true);
    }
}
