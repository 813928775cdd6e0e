/*
 * Shows the list of conduct evaluation types for one student and lets the user switch students
 * from a dropdown in the top bar. On create the presenter is attached, the top bar takes the
 * current student from App, and the list is fetched for that student's id. The presenter answers
 * through getConductTypeSuccess or getConductTypeFailed, which refill the shared mDataList behind
 * the adapter or show the error page. Picking another student in the popup replaces mStudent and
 * fetches again, and tapping a row opens ConductActivity with that type and the student shown at
 * that moment.
 */
package com.velrizo.cxedu.student.ui.conducttype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.ConductTypeAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.conduct.ConductType;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.conduct.ConductActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 品德考评项目
 */
public class ConductTypeActivity extends BaseLoadingActivity<IConductTypeView, ConductTypePresenter> implements IConductTypeView {

    @BindView(R.id.conductTypeRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    /**
     * Text button in the top bar that shows the selected student's name; the popup also drops down
     * from it.
     */
    private QMUIAlphaButton mChooseStudentButton;
    /**
     * Created on the first showStudentPopup call and reused after that, so its selection listener
     * is set only once.
     */
    private StudentPopupMenu mStudentPopupMenu;
    /**
     * Student whose types are listed; set from App in initTopBar and replaced by each popup
     * selection, then read by data loads, retry and row clicks.
     */
    private Student mStudent;

    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter must
     * be notified after each change.
     */
    private List<ConductType> mDataList;
    private ConductTypeAdapter mAdapter;

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, ConductTypeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initData, so the presenter has a view to call startDialogLoading on.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Runs first because it sets mStudent, which initData and the click listener read.
        initTopBar();
        mDataList = new ArrayList<>();
        mAdapter = new ConductTypeAdapter(this, mDataList);
        mAdapter.setOnItemClickListener((view, position) -> {
            // position indexes mDataList, the same list the adapter draws from.
            ConductActivity.startAction(ConductTypeActivity.this, mDataList.get(position), mStudent);
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.divider_crude_line_height)
                .colorResId(R.color.transparent)
                .showLastDivider()
                .build());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        // initData calls getStudentId on this value, so a current student must exist when the
        // screen opens.
        mStudent = App.getCurrentStudent();

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(ConductTypeActivity.this);

        // 标题
        mTopBar.setTitle(R.string.conduct_type);
        // 返回键
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // 右侧图标
        mTopBar.addRightImageButton(R.drawable.icon_arrow_down_cut).setOnClickListener(v -> showStudentPopup());

        // 右侧按钮
        mChooseStudentButton = mTopBar.addRightTextButton("",
                ResourceHelper.getColor(ConductTypeActivity.this, R.color.colorBlack));
        mChooseStudentButton.setSingleLine(true);
        mChooseStudentButton.setEllipsize(TextUtils.TruncateAt.END);
        // Long names are cut to one line with an ellipsis at the end, at most 112 dp wide.
        mChooseStudentButton.setMaxWidth(QMUIDisplayHelper.dp2px(ConductTypeActivity.this, 112));
        mChooseStudentButton.setOnClickListener(v -> showStudentPopup());
        // Keeps the left, top and bottom padding but sets the right padding to zero.
        mChooseStudentButton.setPadding(mChooseStudentButton.getPaddingLeft(),
                mChooseStudentButton.getPaddingTop(),
                0,
                mChooseStudentButton.getPaddingBottom());

        mChooseStudentButton.setText(mStudent.getName());
    }

    @Override
    public void initData() {
        // Uses whichever student is current, so a retry after a popup selection reloads for the
        // chosen student.
        mPresenter.getConductType(mStudent.getStudentId());
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_conduct_type;
    }

    @Override
    public ConductTypePresenter createPresenter() {
        return new ConductTypePresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    public void getConductTypeSuccess(List<ConductType> conductTypes) {
        // Clearing first means a null or empty result also removes the previous student's rows,
        // and notifyDataSetChanged redraws the list as empty behind the empty-state view.
        mDataList.clear();
        if (conductTypes == null || conductTypes.size() == 0) {
            showEmptyData();
            mAdapter.notifyDataSetChanged();
        } else {
            mPageLoadingView.hide();
            mDataList.addAll(conductTypes);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getConductTypeFailed() {
        showLoadError();
    }

    /**
     * 展开孩子弹出菜单
     */
    public void showStudentPopup() {
        // The popup is built lazily here, and its listener updates the name button and fetches the
        // types for the picked student.
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(this);
            mStudentPopupMenu.setOnItemSelectedListener(student -> {
                mStudent = student;
                mChooseStudentButton.setText(mStudent.getName());
                mPresenter.getConductType(mStudent.getStudentId());
            });
        }
        // This guard skips a second showAsDropDown while the popup is already visible, for example
        // when the icon and then the name button are tapped.
        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
        }
    }
}
