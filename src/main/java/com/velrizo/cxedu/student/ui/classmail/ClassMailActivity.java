/*
 * Hosts the class mail screen, which has a top bar with a student chooser, four tabbed pages of
 * mail and a write button. onCreate runs initView, then initData. initView reads the current
 * student, builds the top bar and creates one ClassMailFragment per page. The chosen student is
 * kept in mStudent. Picking another student in the popup updates the top bar text and posts
 * UpdateClassMailEvent, so the pages reload for that student. The write button opens the compose
 * screen for mStudent only when that student has a charge teacher.
 */
package com.velrizo.cxedu.student.ui.classmail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.classmail.ClassMailPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.classmail.classmailmodel.ClassMailModelActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassMailActivity extends BaseActivity {
    @BindView(R.id.topBar)
    MyTopBarLayout       mTopBar;
    @BindView(R.id.classMailTabView)
    QMUITabSegment       mClassMailTabView;
    @BindView(R.id.classMailViewPager)
    ViewPager            mClassMailViewPager;
    /**
     * Student the screen currently shows. It is set from App in initView and replaced on each
     * popup selection. The pages received it once as an argument, so later changes reach them only
     * through UpdateClassMailEvent.
     */
    private   Student            mStudent;
    private QMUIAlphaButton mChooseStudentButton;

    /**
     * Created on the first showStudentPopup call and reused after that.
     */
    private StudentPopupMenu mStudentPopupMenu;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, ClassMailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // Must run before initTopBar and before the fragments are created below, because both read
        // mStudent.
        mStudent = App.getCurrentStudent();

        initTopBar();

        // Fragment types 0, 1, 2 and 4 are the codes ClassMailFragment.loadPageData switches on.
        // The list order is the page order, and the tabs added in initTabs must follow it.
        List<ClassMailFragment> fragments = new ArrayList<>();
        fragments.add(ClassMailFragment.newInstance(0, mStudent));
        fragments.add(ClassMailFragment.newInstance(1, mStudent));
        fragments.add(ClassMailFragment.newInstance(2, mStudent));
        fragments.add(ClassMailFragment.newInstance(4, mStudent));
        mClassMailViewPager.setAdapter(new ClassMailPageAdapter(getSupportFragmentManager(),
                fragments));
        // A limit equal to the page count (4) keeps every page instantiated, so switching tabs
        // does not tear pages down and rebuild them.
        mClassMailViewPager.setOffscreenPageLimit(fragments.size());

        initTabs();
    }


    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.class_mail_title);
        mTopBar.addRightImageButton(R.drawable.icon_arrow_down_cut).setOnClickListener(v ->
                showStudentPopup());


        // Text button showing the chosen student's name. It opens the same popup as the arrow icon
        // and is the anchor the popup drops down from.
        mChooseStudentButton = mTopBar.addRightTextButton("", ResourceHelper.getColor(this,
                R.color.colorBlack));
        mChooseStudentButton.setSingleLine(true);
        mChooseStudentButton.setEllipsize(TextUtils.TruncateAt.END);
        // Capped at 90dp on a single line with an end ellipsis, so a long name is cut short
        // instead of wrapping.
        mChooseStudentButton.setMaxWidth(QMUIDisplayHelper.dp2px(this, 90));
        mChooseStudentButton.setOnClickListener(v -> showStudentPopup());
        mChooseStudentButton.setPadding(mChooseStudentButton.getPaddingLeft(),
                mChooseStudentButton.getPaddingTop(), 0, mChooseStudentButton.getPaddingBottom());

        mChooseStudentButton.setText(mStudent.getName());
    }

    @Override
    public void initData() {
        // Hands this activity to the IM manager once, after the views are built.
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
    }

    @Override
    public ClassMailPresenter createPresenter() {
        // The activity builds its own presenter on the same repository type as the pages. The
        // pages load their data through their own presenters.
        return new ClassMailPresenter(this, mLt, Injection.provideOAManageRepository
                (getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_mail;
    }

    public void showStudentPopup() {
        // The selection listener is attached only once, here, so every later pick goes through
        // this same handler.
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(ClassMailActivity.this);
            mStudentPopupMenu.setOnItemSelectedListener(student -> {
                mStudent = student;
                mChooseStudentButton.setText(mStudent.getName());
                // 通知各页面按新选中的学生重新加载
                EventBus.getDefault().post(new ClassMailFragment.UpdateClassMailEvent(mStudent));
            });
        }
        // Stops the popup from being shown a second time when the arrow or the name is tapped
        // while it is already open.
        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
        }
    }

    @OnClick(R.id.classMailWriteButton)
    public void onViewClicked() {

        // Composing needs both the charge teacher's id and name. If either is null or empty, for
        // example an id with an empty name, a toast is shown and no screen opens.
        String chargeTeacherName = mStudent.getChargeTeacherName();
        if (TextUtils.isEmpty(mStudent.getChargeTeacherId()) || TextUtils.isEmpty
                (chargeTeacherName)) {
            showToast(R.string.class_mail_no_charge_teacher);
            return;
        }

        ClassMailModelActivity.startAction(this, mStudent);
    }

    public void initTabs() {
        // Fixed mode spreads the four tabs across the width. Passing false puts the indicator at
        // the bottom, and the indicator is sized to each tab's text.
        mClassMailTabView.setMode(QMUITabSegment.MODE_FIXED);
        mClassMailTabView.setHasIndicator(true);
        mClassMailTabView.setIndicatorPosition(false);
        mClassMailTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));
        mClassMailTabView.setDefaultNormalColor(getResources().getColor(R
                .color.colorLightBlack));
        mClassMailTabView.setDefaultSelectedColor(getResources().getColor(R.color.colorBlack));
        mClassMailTabView.setIndicatorWidthAdjustContent(true);
        mClassMailTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable
                .bg_common_tab_indicator));

        mClassMailTabView.addTab(new QMUITabSegment.Tab(getString(R.string.all)));
        mClassMailTabView.addTab(new QMUITabSegment.Tab(getString(R.string.not_read)));
        mClassMailTabView.addTab(new QMUITabSegment.Tab(getString(R.string.already_read)));
        mClassMailTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_send_mail)));

        // Passing false keeps the four tabs added above rather than taking titles from the
        // adapter, so their order must match the fragment list built in initView.
        mClassMailTabView.setupWithViewPager(mClassMailViewPager, false);
    }
}
