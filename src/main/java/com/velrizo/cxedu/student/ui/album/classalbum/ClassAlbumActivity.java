/*
 * Shows the current student's class albums in a plain list. onCreate attaches the presenter,
 * builds the views and requests the albums for the student's grade class id. The presenter answers
 * through getClassAlbumSuccess or getClassAlbumFailed. Those calls switch the page load view
 * between the list, an empty state and an error state, and retry simply requests again.
 */
package com.velrizo.cxedu.student.ui.album.classalbum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.album.ClassAlbumAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.ClassAlbum;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.album.classalbumdetail.ClassAlbumDetailActivity;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;

/**
 * 班级相册：当前学生所在班级的相册列表，点开进入相册详情
 */
public class ClassAlbumActivity extends BaseLoadingActivity<IClassAlbumView, ClassAlbumPresenter>
        implements IClassAlbumView {

    private PageLoadView mPageLoadingView;
    private ClassAlbumAdapter mAdapter;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ClassAlbumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initData, so the presenter's callbacks have a view to reach.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mPageLoadingView = findViewById(R.id.pageLoadingView);
        initTopBar();
        SmartRefreshLayout refreshLayout = findViewById(R.id.commonRefreshLayout);
        // Pull to refresh and load more are both off, so the list is loaded once, or again through
        // retry.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter = new ClassAlbumAdapter(this);
        // A tap opens the detail screen with the album at that position.
        mAdapter.setOnItemClickListener((v, position) ->
                ClassAlbumDetailActivity.startAction(this, mAdapter.getItemData(position)));
        RecyclerView recycler = findViewById(R.id.commonRefreshRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        MyTopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> finish());
        topBar.setTitle(R.string.class_album_title);
    }

    @Override
    public void initData() {
        mPresenter.getClassAlbum(App.getCurrentStudent().getGradeClassId());
    }

    @Override
    public void getClassAlbumSuccess(List<ClassAlbum> albums) {
        // A null or empty result shows the empty state instead of an empty list.
        if (albums == null || albums.isEmpty()) {
            showEmptyData();
        } else {
            mPageLoadingView.hide();
            mAdapter.setData(albums);
        }
    }

    @Override
    public void getClassAlbumFailed() {
        // A failure shows the load error view, whose retry calls initData again.
        showLoadError();
    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    public ClassAlbumPresenter createPresenter() {
        // Built with the activity's mLt and the OA manage repository from Injection.
        return new ClassAlbumPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_album;
    }
}
