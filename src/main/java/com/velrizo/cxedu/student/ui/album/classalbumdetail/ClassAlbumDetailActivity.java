/*
 * Shows the files of one class album as a three-column image grid. startAction puts a serializable
 * ClassAlbum into the intent, and onCreate reads it back, shows a toast and finishes when it is
 * absent. Otherwise it attaches the presenter, binds views, builds the grid and asks the presenter
 * for the album's files by id. The presenter answers through getAlbumDetailSuccess, which maps
 * each file to its URL for the adapter or shows an empty state, or through getAlbumDetailFailed,
 * whose load-error screen reruns initData via retry. Tapping a cell opens a media preview at that
 * cell's index.
 */
package com.velrizo.cxedu.student.ui.album.classalbumdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.album.ClassAlbumDetailAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.ClassAlbum;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.mediapreview.MediaPreviewActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.GridDividerItemDecoration;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassAlbumDetailActivity
        extends BaseLoadingActivity<IClassAlbumDetailView, ClassAlbumDetailPresenter>
        implements IClassAlbumDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;

    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;

    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Filled from the intent extra in onCreate; initData reads its id, and onCreate finishes early
     * when it is null, so initData never sees a null album.
     */
    private ClassAlbum mClassAlbum;

    private ClassAlbumDetailAdapter mAdapter;

    public static void startAction(Activity activity, ClassAlbum classAlbum) {
        Intent intent = new Intent(activity, ClassAlbumDetailActivity.class);
        // The key "class_album" must match the one onCreate reads back, or the activity closes
        // with a data-error toast.
        intent.putExtra("class_album", classAlbum);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mClassAlbum = (ClassAlbum) getIntent().getSerializableExtra("class_album");

        // On a missing extra the method returns before the presenter is attached or views are
        // bound, so none of the setup below runs.
        if (mClassAlbum == null) {
            showToast(R.string.notice_data_error);
            finish();
            return;
        }

        // Attach must come before initData, because getAlbumDetail calls
        // getView().startDialogLoading() at once.
        mPresenter.onAttach(this);

        // Binding fills the @BindView fields that initView dereferences, so it has to happen
        // before initView.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        // Both pull gestures are off because the album arrives in one request with no paging; the
        // layout only hosts the list.
        mCommonRefreshLayout.setEnableLoadMore(false);
        mCommonRefreshLayout.setEnableRefresh(false);

        mAdapter = new ClassAlbumDetailAdapter(this);
        // The int passed to the listener is used as the starting index into the adapter's full URL
        // list.
        mAdapter.setOnItemClickListener((v, data) -> {
            previewPicture(v, data);
        });

        int padding = ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal);
        mCommonRefreshRecycler.setPadding(padding, 0, padding, 0);
        // The span count 3 here must stay in step with the "< 3" first-row check in the decoration
        // below.
        mCommonRefreshRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mCommonRefreshRecycler.addItemDecoration(new GridDividerItemDecoration(this,
                QMUIDisplayHelper.dp2px(this, 5), R.color.colorTransparent) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 2 form the top row of a 3-column grid, so only they get a 17dp
                // top offset, which overrides the base decoration's top. For example, position 2
                // gets 17dp and position 3 keeps the base value.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = QMUIDisplayHelper.dp2px(ClassAlbumDetailActivity.this, 17);
                }
            }
        });
        mCommonRefreshRecycler.setAdapter(mAdapter);

        mPageLoadingView.setImageBottomMargin(QMUIDisplayHelper.dp2px(this, 50));
        mPageLoadingView.setTitleSize(22);
        mPageLoadingView.setDetailSize(13);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.class_album_detail_title);
    }

    @Override
    public void initData() {
        // Uses the id of the album passed in; retry comes back through here and repeats the same
        // request.
        mPresenter.getAlbumDetail(mClassAlbum.getId());
    }

    @Override
    public ClassAlbumDetailPresenter createPresenter() {
        // The activity's lifecycle transformer mLt is handed on so the presenter can pass it to
        // each repository call.
        return new ClassAlbumDetailPresenter(this, mLt,
                Injection.provideOAManageRepository(getApplicationContext()));
    }

    private void previewPicture(View view, int index) {
        MediaPreviewActivity.startAction(view, this, index, mAdapter.getData());
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getAlbumDetailSuccess(List<OAFileSearchById> data) {
        // A null list and an empty list are both shown as the empty-album image, and the adapter
        // is left untouched.
        if (data == null || data.size() == 0) {
            mPageLoadingView.showErrorImage(R.drawable.bg_album_empty,
                    ResourceHelper.getString(this, R.string.class_album_empty_title),
                    ResourceHelper.getString(this, R.string.class_album_empty_content));
        } else {
            mPageLoadingView.hide();

            // Only each file's URL is kept, in the server's order, so grid positions and preview
            // indices follow that order.
            List<String> urlList = new ArrayList<>();
            for (OAFileSearchById oaFileSearchById : data) {
                urlList.add(oaFileSearchById.getUrl());
            }
            mAdapter.setData(urlList);
        }
    }

    @Override
    public void getAlbumDetailFailed() {
        showLoadError();
    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_album_detail;
    }
}
