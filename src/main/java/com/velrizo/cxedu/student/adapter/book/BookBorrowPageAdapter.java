/*
 * Passes the fragment manager and the borrowing-record fragments straight to the base page
 * adapter; changing the pages means changing the list the caller builds.
 */
package com.velrizo.cxedu.student.adapter.book;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.book.bookborrow.BookBorrowListFragment;

import java.util.List;

/**
 * 借阅记录的分页：每页一个状态的列表
 */
public class BookBorrowPageAdapter extends BaseFragmentPageAdapter<BookBorrowListFragment> {

    public BookBorrowPageAdapter(FragmentManager fm, List<BookBorrowListFragment> fragments) {
        super(fm, fragments);
    }
}
