/*
 * Robolectric tests of the borrowed-books screen, opened after login through the menu key
 * std_mk0305. tab selects a ViewPager page, finds the fragment whose TYPE_KEY argument matches
 * that page's state, and waits for its list to load. rows copies the adapter data for assertions.
 * The tests cover each tab's rows, a reload after picking another student from the name popup, and
 * the detail screen a row opens.
 */
package com.velrizo.cxedu.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.velrizo.cxedu.student.adapter.book.BookBorrowListAdapter;
import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.book.bookborrow.BookBorrowActivity;
import com.velrizo.cxedu.student.ui.book.bookborrow.BookBorrowListFragment;
import com.velrizo.cxedu.student.ui.book.bookborrowdetail.BookBorrowDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Borrowed books (five state tabs, switch student) and a book's detail. */
@RunWith(RobolectricTestRunner.class)
public class BookTest {

    private BookBorrowActivity mBooks;

    @Before
    public void setUp() {
        ScreenDriver.server();
        Activity main = ScreenDriver.login("13800000001", "123456");
        FunctionManager.switchActivity("std_mk0305", main);
        // awaitNext returns the activity that switchActivity started.
        mBooks = (BookBorrowActivity) ScreenDriver.awaitNext();
    }

    /** The list of the tab at index, once it has loaded. */
    private RecyclerView tab(int index) {
        ((ViewPager) mBooks.findViewById(R.id.bookBorrowViewPager)).setCurrentItem(index);
        // Pages are not in state order, so the fragment is found by its argument rather than by
        // position; for example, index 1 looks for the fragment with TYPE_KEY 2.
        int type = new int[]{-1, 2, 0, 3, 1}[index];
        for (Fragment f : ((FragmentActivity) mBooks).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(BookBorrowListFragment.TYPE_KEY) == type) {
                RecyclerView list = f.getView().findViewById(R.id.commonRefreshRecycler);
                // The wait result is not asserted; if the list stays empty, the later size checks
                // fail instead.
                ScreenDriver.waitFor(() -> list.getAdapter().getItemCount() > 0);
                // A short extra run lets the RecyclerView lay out rows so that view holders exist
                // for clicks.
                ScreenDriver.run(300);
                return list;
            }
        }
        // Reached when the ViewPager has not created a fragment with that state.
        throw new AssertionError("no tab " + type);
    }

    private static List<BookInfo> rows(RecyclerView list) {
        // The data is copied, so a later reload of the adapter does not change a list the test
        // already holds.
        return new ArrayList<>(((BookBorrowListAdapter) list.getAdapter()).getData());
    }

    @Test
    public void eachTabListsTheBooksOfItsState() {
        // The all tab holds four books, and each state tab below holds one of them.
        assertEquals(4, rows(tab(0)).size());
        // tabs: all, near overdue (2), borrowing (0), overdue (3), returned (1)
        String[] names = {null, "夏洛的网", "小王子", "十万个为什么", "草房子"};
        int[] states = {-1, 2, 0, 3, 1};
        for (int i = 1; i < 5; i++) {
            List<BookInfo> rows = rows(tab(i));
            assertEquals(1, rows.size());
            assertEquals(states[i], rows.get(0).getStatus());
            assertEquals(names[i], rows.get(0).getBookName());
        }
    }

    @Test
    public void switchingStudentReloadsTheTabs() {
        // The second student is added to the logged-in user for this test only and removed in
        // finally, so later tests see the original student list.
        Student other = new Gson().fromJson("{\"studentId\":\"st2\",\"name\":\"刘小红\",\"gradeClassId\":\"c1\"}", Student.class);
        App.getCurrentUser().getStudents().add(other);
        try {
            tab(0);
            View nameButton = null;
            // Finds the student name button among the touchable views by its text; if none
            // matches, nameButton stays null.
            for (View v : mBooks.getWindow().getDecorView().getTouchables()) {
                if (v instanceof android.widget.TextView && "张小明".contentEquals(((android.widget.TextView) v).getText())) nameButton = v;
            }
            ScreenDriver.click(nameButton);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView students = popup.getContentView().findViewById(R.id.listPopupRecycler);
            ScreenDriver.run(300);
            // Position 1 is the added student, after the user's own student at position 0.
            ScreenDriver.click(students.findViewHolderForAdapterPosition(1).itemView);
            RecyclerView all = tab(0);
            // The other student has a single book, so the all tab drops from four rows to one.
            assertTrue(ScreenDriver.waitFor(() -> rows(all).size() == 1));
            assertEquals("小王子", rows(all).get(0).getBookName());
            assertTrue(ScreenDriver.texts(mBooks.getWindow().getDecorView()).contains("刘小红"));
        } finally {
            App.getCurrentUser().getStudents().remove(other);
        }
    }

    @Test
    public void aRowOpensTheBookDetail() {
        // Index 4 is the returned tab, which holds one book.
        RecyclerView list = tab(4);
        ScreenDriver.click(list.findViewHolderForAdapterPosition(0).itemView);
        Activity detail = ScreenDriver.awaitNext();
        assertTrue(detail instanceof BookBorrowDetailActivity);
        assertTrue(ScreenDriver.waitFor(() -> ScreenDriver.texts(detail.getWindow().getDecorView()).contains("草房子")));
        List<String> texts = ScreenDriver.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("曹文轩"));
        assertTrue(texts.contains("江苏少年儿童出版社"));
        assertTrue(texts.contains("9787535358134"));
        assertTrue(texts.contains("2025-03-02 16:10"));
    }
}
