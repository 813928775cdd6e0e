/*
 * Lets the user pick a grade class for a school from a two-column linked list, and returns the
 * chosen class to the caller as an activity result. A caller starts it with startActionForResult
 * and a school id. onCreate attaches the presenter, builds the views and asks the presenter to
 * load the classes for that id. On success the first column gets the ClassInfo list and its first
 * item is selected, which fills the second column with that entry's grade classes. The top bar's
 * confirm button packs the selected GradeClassInfo into a bundle and finishes with RESULT_OK.
 */
package com.velrizo.cxedu.student.ui.chooseclass;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chooseclass.ClassesAdapter;
import com.velrizo.cxedu.student.adapter.chooseclass.GradeClassesAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.gradeclass.ClassInfo;
import com.velrizo.cxedu.student.enity.gradeclass.GradeClassInfo;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.linkage.LinkageTitleView;
import com.velrizo.cxedu.student.widget.linkage.LinkageView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;

/**
 * Desc:选择班级界面
 */

public class ChooseClassActivity extends BaseLoadingActivity<IChooseClassView,
        ChooseClassPresenter> implements IChooseClassView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.linkageTitleTextView)
    TextView mLinkageTitleTextView;
    @BindView(R.id.linkageTitleContainer)
    LinkageTitleView mLinkageTitleContainer;
    @BindView(R.id.linkageListContainer)
    LinkageView mLinkageListContainer;

    /**
     * First column of the linkage; selecting one of its items refills mGradeClassAdapter.
     */
    private ClassesAdapter mClassAdapter;
    /**
     * Second column; its current item is the value the confirm button returns.
     */
    private GradeClassesAdapter mGradeClassAdapter;

    /**
     * The school id travels under the "schoolId" extra, which initData reads back; the caller
     * receives the chosen class in onActivityResult under the same requestCode.
     */
    public static void startActionForResult(Activity activity,
                                            String schoolId,
                                            int requestCode) {
        Intent intent = new Intent(activity, ChooseClassActivity.class);
        intent.putExtra("schoolId", schoolId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData fires the request, because the request's
        // callbacks call getView and deliver nothing once isAttached is false.
        mPresenter.onAttach(this);
        // initView must come first: the success callback writes into the adapters created there.
        initView();
        initData();
    }

    @Override
    public void initView() {
        // 初始化TopBar
        initTopBar();

        mLinkageTitleTextView.setText(R.string.choose_linkage_class_grade_title);

        mClassAdapter = new ClassesAdapter(this);
        mGradeClassAdapter = new GradeClassesAdapter(this);

        // When a class entry is selected, the second column is loaded with its grade classes. If
        // the second column then reports no selection (position -1), its first entry is selected,
        // so confirm has something to return without a second tap.
        mClassAdapter.setOnItemSelectedListener(position -> {
            ClassInfo classInfo = mClassAdapter.getItemData(position);
            mGradeClassAdapter.setData(classInfo.getGradeClasses());
            if (mGradeClassAdapter.getCurrentPosition() == -1) {
                mGradeClassAdapter.selectedItemByPosition(0);
            }
        });

        // Column titles come from a string array; their order should match the order in which the
        // adapters are added below.
        mLinkageTitleContainer.addTitles(getResources().getStringArray(R.array.choose_linkage_class_grade));

        // Adding order sets column order: classes on the left, their grade classes on the right.
        mLinkageListContainer
                .addLinkageItem(mClassAdapter)
                .addLinkageItem(mGradeClassAdapter);
    }

    @Override
    public void initTopBar() {
        // 修改状态栏颜色，因为需要让 Topbar 的背景延伸到状态栏去
        QMUIStatusBarHelper.translucent(this);
        // 状态栏字体设置为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // 左边的返回按钮及事件
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());

        mTopBar.setBackgroundDividerEnabled(false);
        mTopBar.addRightTextButton(R.string.confirm, ResourceHelper.getColor(this, R.color.colorPrimary))
                .setOnClickListener(v -> {
                    Intent intent = new Intent();
                    Bundle gradeClassBundle = new Bundle();
                    // With nothing selected in the second column the tap is ignored, and the
                    // screen stays open with no result set.
                    GradeClassInfo classInfo = mGradeClassAdapter.getCurrentItem();
                    if (classInfo == null) {
                        return;
                    }
                    // The caller reads the choice back through the "gradeClassBundle" extra and
                    // then the "gradeClass" key inside it.
                    intent.putExtra("gradeClassBundle", gradeClassBundle);
                    gradeClassBundle.putSerializable("gradeClass", classInfo);
                    setResult(RESULT_OK, intent);
                    finish();
                });
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        mPresenter.getGradeClasses(getIntent().getStringExtra("schoolId"));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_choose_class;
    }

    /**
     * No page-level load view is supplied; progress is shown through the presenter's
     * startDialogLoading and stopDialogLoading calls instead.
     */
    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public ChooseClassPresenter createPresenter() {
        // The presenter gets this activity as context, the inherited lifecycle transformer mLt for
        // binding the request, and the user repository.
        return new ChooseClassPresenter(this, mLt, Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    public void getGradeClassesSuccess(List<ClassInfo> classInfos) {
        // An empty list leaves both columns empty with nothing selected, so the confirm button
        // does nothing.
        if (classInfos.size() > 0) {
            mClassAdapter.setData(classInfos);
            mClassAdapter.selectedItemByPosition(0);
        }
    }
}
