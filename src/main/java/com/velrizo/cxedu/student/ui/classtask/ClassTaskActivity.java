/*
 * Shows a student's class tasks in two tabs, and each tab holds a ClassTaskFragment built for the
 * student who is current when the screen opens. onCreate first runs initView, which reads the
 * current student, sets up the top bar, fills the pager and adds the tabs. It then runs initData,
 * which sends read receipts through IMManager. Picking another student from the top bar popup
 * updates the shown name and posts an UpdateClassTaskEvent, which each registered fragment handles
 * by taking the new student and refreshing its list.
 */
package com.velrizo.cxedu.student.ui.classtask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.classtask.ClassTaskPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassTaskActivity extends BaseActivity {

  @BindView(R.id.topBar)
  MyTopBarLayout mTopBar;
  @BindView(R.id.classTaskTabView)
  QMUITabSegment mClassTaskTabView;
  @BindView(R.id.classTaskViewPager)
  ViewPager mClassTaskViewPager;

  /**
   * Built on the first popup request and reused after that.
   */
  private StudentPopupMenu mStudentPopupMenu;
  private QMUIAlphaButton mChooseStudentButton;
  /**
   * Student whose tasks are shown; starts as App.getCurrentStudent() and changes when one is
   * picked in the popup.
   */
  private Student mStudent;

  @Override
  public BasePresenter createPresenter() {
    // No presenter here; each fragment loads its own list through its own ClassTaskPresenter.
    return null;
  }

  /**
   * Opens the screen with no extras; the student is read later from App.getCurrentStudent() inside
   * initView.
   */
  public static void startAction(Activity activity) {
    Intent intent = new Intent(activity, ClassTaskActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initView();
    initData();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_class_task;
  }

  @Override
  public void initView() {
    // Must be read before initTopBar, which puts this student's name on the choose button, and
    // before the fragments are built, since each gets this student in its arguments.
    mStudent = App.getCurrentStudent();

    initTopBar();

    List<ClassTaskFragment> fragmentList = new ArrayList<>();
    // Type 1 and type 2 fragments pair by position with the first and second tab labels added in
    // initTabs, so the list order and the label order must stay in step.
    fragmentList.add(ClassTaskFragment.newInstance(1, mStudent));
    fragmentList.add(ClassTaskFragment.newInstance(2, mStudent));
    ClassTaskPageAdapter adapter = new ClassTaskPageAdapter(getSupportFragmentManager(), fragmentList);
    mClassTaskViewPager.setAdapter(adapter);

    initTabs();
  }

  @Override
  public void initTopBar() {
    QMUIStatusBarHelper.translucent(this);
    QMUIStatusBarHelper.setStatusBarLightMode(this);

    mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    mTopBar.setTitle(R.string.class_task_title);
    // The arrow icon and the name button both open the same student popup.
    mTopBar.addRightImageButton(R.drawable.icon_arrow_down_cut)
      .setOnClickListener(v -> showStudentPopup());
    // Text starts empty and is set to the student's name at the end of this method.
    mChooseStudentButton = mTopBar.addRightTextButton("",
      ResourceHelper.getColor(this, R.color.colorBlack));
    mChooseStudentButton.setSingleLine(true);
    mChooseStudentButton.setEllipsize(TextUtils.TruncateAt.END);
    // Caps the width at 112 dp, so a longer name stays on one line and ends in an ellipsis.
    mChooseStudentButton.setMaxWidth(QMUIDisplayHelper.dp2px(this,112));
    mChooseStudentButton.setOnClickListener(v -> showStudentPopup());
    // Zeroes only the right padding and keeps the other three sides as they were.
    mChooseStudentButton.setPadding(mChooseStudentButton.getPaddingLeft(),
      mChooseStudentButton.getPaddingTop(), 0, mChooseStudentButton.getPaddingBottom());
    mChooseStudentButton.setText(mStudent.getName());
  }

  @Override
  public void initData() {
    //阅读回执
    IMManager.getInstance().doReadCmdMessageByActivityPage(this);
  }

  /**
   * 初始化Tab
   */
  public void initTabs() {
    mClassTaskTabView.setMode(1);

    mClassTaskTabView.setHasIndicator(true);
    mClassTaskTabView.setIndicatorPosition(false);
    mClassTaskTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));
    mClassTaskTabView.setDefaultNormalColor(getResources().getColor(R.color.colorLightBlack));
    mClassTaskTabView.setDefaultSelectedColor(getResources().getColor(R.color.colorBlack));
    mClassTaskTabView.setIndicatorWidthAdjustContent(true);
    mClassTaskTabView.setIndicatorDrawable(getResources().
      getDrawable(R.drawable.bg_common_tab_indicator));

    String[] tabs = new String[]{
      getString(R.string.tab_in_progress), getString(R.string.tab_end)
    };
    for (String tabName : tabs) {
      mClassTaskTabView.addTab(new QMUITabSegment.Tab(tabName));
    }

    // Links tab taps with page swipes; false keeps the two labels added above instead of taking
    // titles from the pager adapter.
    mClassTaskTabView.setupWithViewPager(mClassTaskViewPager, false);
  }

  public void showStudentPopup() {
    if (mStudentPopupMenu == null) {
      mStudentPopupMenu = new StudentPopupMenu(this);
      // The listener changes this screen's student and shown name, and through EventBus it changes
      // each registered ClassTaskFragment's student and list.
      mStudentPopupMenu.setOnItemSelectedListener(student -> {
        ClassTaskActivity.this.mStudent = student;
        mChooseStudentButton.setText(mStudent.getName());
        EventBus.getDefault().post(new ClassTaskFragment.UpdateClassTaskEvent(mStudent));
      });
    }

    // Skips a second show while the popup is already open.
    if (!mStudentPopupMenu.isShowing()) {
      mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
    }
  }

}
