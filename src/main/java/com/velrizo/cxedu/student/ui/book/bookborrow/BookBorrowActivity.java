/*
 * Shows the student's book borrowing records as five status tabs, each backed by its own list
 * fragment, with a top-bar control for switching students. initView reads the current student,
 * builds the top bar, creates the fragments in a fixed order and then adds the tabs. The tab order
 * must match the fragment order. Picking another student in the popup stores it in mStudent,
 * updates the button text and posts an UpdateBookBorrowEvent. The fragments receive that event
 * over EventBus and reload for the new student.
 */
package com.velrizo.cxedu.student.ui.book.bookborrow;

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
import com.velrizo.cxedu.student.adapter.book.BookBorrowPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookBorrowActivity extends BaseActivity<IBookBorrowView, BookBorrowPresenter> {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.bookBorrowTabView)
    QMUITabSegment mBookBorrowTabView;
    @BindView(R.id.bookBorrowViewPager)
    ViewPager mBookBorrowViewPager;
    private Student mStudent;
    private QMUIAlphaButton mChooseStudentButton;
    private StudentPopupMenu mStudentPopupMenu;

    /**
     * Starts this screen from the given activity. It passes no extras, so the student always comes
     * from App.getCurrentStudent() in initView.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, BookBorrowActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_book_borrow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the base class has set the layout from getGeneralLayoutId.
        // initView follows and expects the bound views to be ready.
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public BookBorrowPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // mStudent has to be set before initTopBar, because initTopBar writes the student's name
        // into the choose-student button.
        mStudent = App.getCurrentStudent();
        initTopBar();
        // The position in this list fixes the tab: type -1 pairs with All, 2 with Overdue Soon, 0
        // with In Borrow, 3 with Overdue and 1 with Finished. This only holds while the addTab
        // calls in initTabs keep the same order.
        List<BookBorrowListFragment> bookBorrowListFragments = new ArrayList<>();
        // Every fragment starts with the same class and student ids. Only the status type differs
        // between them.
        bookBorrowListFragments.add(BookBorrowListFragment.newInstance(-1, mStudent.getGradeClassId(), mStudent.getStudentId()));
        bookBorrowListFragments.add(BookBorrowListFragment.newInstance(2, mStudent.getGradeClassId(), mStudent.getStudentId()));
        bookBorrowListFragments.add(BookBorrowListFragment.newInstance(0, mStudent.getGradeClassId(), mStudent.getStudentId()));
        bookBorrowListFragments.add(BookBorrowListFragment.newInstance(3, mStudent.getGradeClassId(), mStudent.getStudentId()));
        bookBorrowListFragments.add(BookBorrowListFragment.newInstance(1, mStudent.getGradeClassId(), mStudent.getStudentId()));
        mBookBorrowViewPager.setAdapter(new BookBorrowPageAdapter(getSupportFragmentManager(), bookBorrowListFragments));
        // ViewPager keeps this many pages alive on each side of the current one. With five pages,
        // all five fragments are created and kept, not torn down when the user swipes away.
        mBookBorrowViewPager.setOffscreenPageLimit(bookBorrowListFragments.size());
        initTabs();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The back button closes this activity.
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.book_borrow_title);
        // Both the down-arrow image button and the text button open the same student popup.
        mTopBar.addRightImageButton(R.drawable.icon_arrow_down_cut)
                .setOnClickListener(v -> showStudentPopup());
        // The text starts empty and is filled with the student's name at the end of this method.
        mChooseStudentButton = mTopBar.addRightTextButton("", ResourceHelper.getColor(this,R.color.colorBlack));
        mChooseStudentButton.setSingleLine(true);
        mChooseStudentButton.setEllipsize(TextUtils.TruncateAt.END);
        // Long names stay on one line and are cut with an ellipsis once the button reaches 90dp.
        mChooseStudentButton.setMaxWidth(QMUIDisplayHelper.dp2px(this,90));
        mChooseStudentButton.setOnClickListener(v -> showStudentPopup());
        // Sets the right padding to zero and keeps the other three sides as they were.
        mChooseStudentButton.setPadding(mChooseStudentButton.getPaddingLeft(),mChooseStudentButton.getPaddingTop(),0,
                mChooseStudentButton.getPaddingBottom());
        mChooseStudentButton.setText(mStudent.getName());
    }

    @Override
    public void initData() {
        // Passes this activity to the IM manager once the views are built.
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
    }

    public void initTabs(){
        // In fixed mode the five tabs share the width. The indicator sits at the bottom and is
        // sized to each tab's text.
        mBookBorrowTabView.setMode(QMUITabSegment.MODE_FIXED);
        mBookBorrowTabView.setHasIndicator(true);
        mBookBorrowTabView.setIndicatorPosition(false);
        mBookBorrowTabView.setTabTextSize(getResources().getDimensionPixelSize(R.dimen.textSize_15));
        mBookBorrowTabView.setDefaultNormalColor(getResources().getColor(R.color.colorLightBlack));
        mBookBorrowTabView.setDefaultSelectedColor(getResources().getColor(R.color.colorBlack));
        mBookBorrowTabView.setIndicatorWidthAdjustContent(true);
        mBookBorrowTabView.setIndicatorDrawable(getResources().getDrawable(R.drawable.bg_common_tab_indicator));

        mBookBorrowTabView.addTab(new QMUITabSegment.Tab(getString(R.string.book_borrow_all)));
        mBookBorrowTabView.addTab(new QMUITabSegment.Tab(getString(R.string.book_borrow_overdue_soon)));
        mBookBorrowTabView.addTab(new QMUITabSegment.Tab(getString(R.string.book_borrow_in_borrow)));
        mBookBorrowTabView.addTab(new QMUITabSegment.Tab(getString(R.string.book_borrow_overdue)));
        mBookBorrowTabView.addTab(new QMUITabSegment.Tab(getString(R.string.tab_finished)));
        // The second argument is false, so the tab titles added above are kept and not replaced by
        // adapter titles. Tabs and pages are paired by index.
        mBookBorrowTabView.setupWithViewPager(mBookBorrowViewPager, false);
    }

    /**
     * The popup is built on first use and reused after that. Its listener is attached only once.
     */
    public void showStudentPopup() {
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(this);
            // When a student is picked, the screen updates mStudent and the button label, then
            // posts an event carrying the new class and student ids. Every subscribed list
            // fragment handles it.
            mStudentPopupMenu.setOnItemSelectedListener(student -> {
                mStudent = student;
                mChooseStudentButton.setText(mStudent.getName());
                EventBus.getDefault().post(new BookBorrowListFragment.UpdateBookBorrowEvent(mStudent.getGradeClassId(),mStudent.getStudentId()));
            });
        }
        // Skips showing the popup if it is already open, for example after a second tap.
        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
        }
    }


}
