/*
 * Hosts the borrowed-book screen: a tab strip over a ViewPager of five BookBorrowListFragment
 * pages. Each page is created with a status code that selects which loans it lists. onCreate
 * builds the top bar, the pages and the tabs, then asks IMManager to process command messages for
 * this page. Pages and tabs are paired only by position, so the two lists must be kept in the same
 * order.
 */
package com.velrizo.cxedu.student.ui.bookborrow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.BookBorrowPageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * des:借阅图书页面
 */
public class BookBorrowActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.bookBorrowTabView)
    QMUITabSegment mBookBorrowTabView;
    @BindView(R.id.bookBorrowViewPager)
    ViewPager mBookBorrowViewPager;

    /**
     * Launches this screen from the given activity with no extras.
     */
    public static void startAction(Activity activity){
        activity.startActivity(new Intent(activity,BookBorrowActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_book_borrow;
    }

    @Override
    public BookBorrowPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        initTopBar();

        // Status codes passed to the pages are -1 all, 2 due soon, 1 on loan, 3 overdue and 0
        // finished. The list fragment treats -1 as a request for every record and sends any other
        // value as a status filter.
        List<BookBorrowListFragment> fragments = new ArrayList<>();

        //全部
        BookBorrowListFragment bookBorrowAllFragment = BookBorrowListFragment.newInstance(-1);
        //即将到期
        BookBorrowListFragment bookBorrowOverdueSoonFragment = BookBorrowListFragment.newInstance(2);
        //借阅中
        BookBorrowListFragment bookBorrowLoaningFragment = BookBorrowListFragment.newInstance(1);
        //逾期
        BookBorrowListFragment bookBorrowOverdueFragment = BookBorrowListFragment.newInstance(3);
        //已完成
        BookBorrowListFragment bookBorrowFinishedFragment = BookBorrowListFragment.newInstance(0);

        // This add order is the page order and must match the tab order in initTabs. For example,
        // the second tab, due soon, shows page index 1, which is the fragment made with code 2.
        fragments.add(bookBorrowAllFragment);
        fragments.add(bookBorrowOverdueSoonFragment);
        fragments.add(bookBorrowLoaningFragment);
        fragments.add(bookBorrowOverdueFragment);
        fragments.add(bookBorrowFinishedFragment);

        BookBorrowPageAdapter adapter = new BookBorrowPageAdapter(getSupportFragmentManager(), fragments);
        mBookBorrowViewPager.setAdapter(adapter);
        initTabs();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(l -> finish());
        mTopBar.setTitle(R.string.book_borrow_title);
    }

    @Override
    public void initData() {
        //读取CMD消息
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
    }

    public void initTabs(){
        // MODE_FIXED spreads the five tabs across the full width instead of letting them scroll.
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

        // Passing false keeps the five titles added above rather than taking titles from the pager
        // adapter. Tab selection and page swipes then follow each other.
        mBookBorrowTabView.setupWithViewPager(mBookBorrowViewPager,false);
    }
}
