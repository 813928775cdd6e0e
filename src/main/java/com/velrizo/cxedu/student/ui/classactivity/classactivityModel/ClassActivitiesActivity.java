/*
 * Shows a paged, pull-to-refresh list of class activities for one student, lets the user switch
 * student from a top-bar drop-down, and opens an item's detail screen on tap. onCreate attaches
 * the presenter, then initData picks the current student and asks for an automatic refresh, then
 * initView builds the top bar and the list. The refresh base class calls loadPageData, which asks
 * the presenter for a page filtered by the student's grade-class id. The presenter's callback
 * lands in getDataSuccess, which replaces the list on an initial load and appends to it otherwise.
 * Picking another student, or an UpDataActivitiesListEvent delivered on the main thread, starts a
 * fresh refresh.
 */
package com.velrizo.cxedu.student.ui.classactivity.classactivityModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classactivity.ClassActListEntity;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.classactivity.ClassActivitiesAdapter;
import com.velrizo.cxedu.student.ui.classactivity.classactivitiesdetailModel.ClassActivitiesDetailActivity;
import com.velrizo.cxedu.student.ui.classmail.ClassMailFragment;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班级活动列表
 */

public class ClassActivitiesActivity extends BaseRefreshLoadActivity<IClassActivityView, ClassActivityPresenter> implements IClassActivityView {
    /**
     * Right-hand top-bar button that shows the selected student's name and anchors the student
     * popup; it is null until initTopBar creates it.
     */
    QMUIAlphaButton alphaButton;
    /**
     * Backing list for the adapter. initView assigns a new list just before building the adapter,
     * so the two share that instance, and getDataSuccess changes it in place instead of
     * reassigning it.
     */
    private List<ClassActListEntity> mDataList = new ArrayList<>();
    private ClassActivitiesAdapter mAdapter;
    /**
     * Student whose class is listed; set in initData and replaced by a popup choice. initTopBar
     * and loadPageData both read it, so it must be set before either runs.
     */
    private Student mStudent;
    /**
     * Created on the first showStudentPopup call and reused after that.
     */
    private StudentPopupMenu mStudentPopupMenu;
    /**
     * Posting this event to the default EventBus makes UpDataActivitiesList refresh the list, if
     * this activity is registered as a subscriber.
     */
    public static class UpDataActivitiesListEvent{}
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Passes no extras; the student comes from App in initData.
     */
    public static void startAction(Activity activity){
        Intent intent = new Intent(activity,ClassActivitiesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter is used straight after the base onCreate, so the base class must have created
        // it by then.
        mPresenter.onAttach(this);
        // initData must come before initView because initTopBar reads mStudent.getName() to label
        // the student button.
        initData();
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mCommonRefreshLayout.setEnableLoadMore(true);
        mCommonRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();

        mAdapter = new ClassActivitiesAdapter(this, mDataList);
        // The position indexes mDataList, so the tapped row's id is passed to the detail screen.
        mAdapter.setOnItemClickListener((view, position) -> {
            ClassActivitiesDetailActivity.startAction(this,mDataList.get(position).id);
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Draws a horizontal divider between rows, sized twice from the same horizontal-margin
        // dimension by two different lookups.
        mCommonRefreshRecycler.addItemDecoration(
                ViewHelper.generalCommonHorizontalDivider(
                        this,
                        getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                        ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal)
                )
        );
        mCommonRefreshRecycler.setAdapter(mAdapter);


    }
    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }
    /**
     * Builds the popup once; choosing a student stores it, relabels the button, refreshes the list
     * for that student's class and posts UpdateClassMailEvent so class mail can follow the same
     * student.
     */
    public void showStudentPopup() {
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(this);
            mStudentPopupMenu.setOnItemSelectedListener((student)->{
                mStudent =student;
                alphaButton.setText(student.getName());
                // The refresh reaches loadPageData, which now reads the newly chosen student's
                // grade-class id.
                mCommonRefreshLayout.autoRefresh();
                EventBus.getDefault().post(new ClassMailFragment.UpdateClassMailEvent(mStudent));
            });
        }
        // Tapping the button while the popup is open does not show it a second time.
        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(alphaButton, 0, 0);
        }
    }
    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The title is a fixed literal, not a string resource.
        mTopBar.setTitle("\u73ed\u7ea7\u6d3b\u52a8");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Labelled with the current student's name, so mStudent must already be set here.
        alphaButton = mTopBar.addRightTextButton(mStudent.getName(), getResources().getColor(R.color.colorBlack));
        alphaButton.setCompoundDrawablePadding(DensityUtil.dp2px(this, 10));
        // Puts the drop-down icon to the right of the name, 10dp away from the text.
        alphaButton.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_choose_time), null);
        alphaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStudentPopup();
            }
        });
    }

    @Override
    public void initData() {
        mStudent = App.getCurrentStudent();
        // Starts the first load through the refresh layout rather than calling the presenter
        // directly.
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public ClassActivityPresenter createPresenter() {
        // mLt comes from the base class and ties each request to this activity's lifecycle.
        return new ClassActivityPresenter(mLt,Injection.provideOAManageRepository(this));
    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.size() == 0;
    }

    @Override
    public void getDataSuccess(PageModel pageModel, boolean isInitialLoad) {
        // The base class handles the result first; after that, an initial load clears old rows.
        // For example, a first page of 10 rows gives 10, and the next page of 10 gives 20.
        super.getDataSuccess(pageModel, isInitialLoad);
        if(isInitialLoad){
            mDataList.clear();
        }
        // The cast is unchecked, so an element of another type would only fail when the adapter or
        // the click handler reads it.
        mDataList.addAll((List<ClassActListEntity>) pageModel.getContent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_activity;
    }

    @Override
    protected void loadPageData(int pageNum, boolean isInitialLoad) {
        super.loadPageData(pageNum, isInitialLoad);
        // The query uses the grade-class id of whichever student is selected at the time of the
        // call.
        mPresenter.getListClassActivity(pageNum,mStudent.getGradeClassId(),isInitialLoad);
    }
    /**
     * Runs on the main thread, so calling autoRefresh on the view here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpDataActivitiesList(ClassActivitiesActivity.UpDataActivitiesListEvent event){
        mCommonRefreshLayout.autoRefresh();
    }
}
