/*
 * Shows the detail screen for one borrowed book. The caller passes a BookInfo in the "book_info"
 * extra, and the presenter fetches the fuller BookInfoDetail by that book's id. The presenter then
 * calls getBookDetailSuccess or getBookDetailFailed. Cover, title, author, publisher, publish
 * date, ISBN and school code come from the fetched detail. Borrow time and return state come from
 * the BookInfo that was passed in, so mBookInfo must be set before the request goes out and must
 * stay set until the reply arrives.
 */
package com.velrizo.cxedu.student.ui.book.bookborrowdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.enity.BookInfoDetail;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

public class BookBorrowDetailActivity extends BaseLoadingActivity<IBookDetailView, BookDetailPresenter>
        implements IBookDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.bookDetailImage)
    ImageView mBookDetailImage;
    @BindView(R.id.bookDetailTitleTextView)
    TextView mBookDetailTitleTextView;
    @BindView(R.id.bookDetailWriterTextView)
    TextView mBookDetailWriterTextView;
    @BindView(R.id.bookDetailPublisherLayout)
    CommonTitleContentView mBookDetailPublisherLayout;
    @BindView(R.id.bookDetailPublishDateLayout)
    CommonTitleContentView mBookDetailPublishDateLayout;
    @BindView(R.id.bookDetailISBNLayout)
    CommonTitleContentView mBookDetailISBNLayout;
    @BindView(R.id.bookDetailBookCodeLayout)
    CommonTitleContentView mBookDetailBookCodeLayout;
    @BindView(R.id.bookDetailBookDateLayout)
    CommonTitleContentView mBookDetailBookDateLayout;
    @BindView(R.id.bookDetailReturnDeadLineLayout)
    CommonTitleContentView mBookDetailReturnDeadLineLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadView;


    private BookInfo mBookInfo;

    /**
     * The extra key must match the one read in onCreate, which casts the value back with
     * getSerializableExtra.
     */
    public static void startAction(Activity activity, BookInfo bookInfo) {
        Intent intent = new Intent(activity, BookBorrowDetailActivity.class);
        intent.putExtra("book_info", bookInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData dereferences mBookInfo to get the book id, so this read has to happen before
        // initData runs.
        mBookInfo = ((BookInfo) getIntent().getSerializableExtra("book_info"));

        // The presenter calls getView() at the start of getBookDetail without checking attachment,
        // so it must be attached before initData.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        //设置顶部栏
        initTopBar();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.book_borrow_detail_title);
    }


    @Override
    public void initData() {
        // The reply arrives asynchronously in getBookDetailSuccess or getBookDetailFailed.
        mPresenter.getBookDetail(mBookInfo.getBookId());
    }


    @Override
    public BookDetailPresenter createPresenter() {
        // mLt comes from the base class and is handed on so the repository request is bound to
        // this screen's lifecycle.
        return new BookDetailPresenter(mLt, Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadView;
    }

    @Override
    public void getBookDetailFailed() {
        // Swaps the content for the base class's load-error state; retry below issues the request
        // again.
        showLoadError();
    }

    @Override
    public void getBookDetailSuccess(BookInfoDetail bookInfoDetail) {
        // A successful reply with no data leaves every view as the layout defined it and shows no
        // error.
        if (bookInfoDetail == null) {
            return;
        }

        //加载图片
        Glide.with(this)
                .load(bookInfoDetail.getPicture())
                .placeholder(R.drawable.icon_no_cover_big)
                .into(mBookDetailImage);

        mBookDetailTitleTextView.setText(bookInfoDetail.getName());
        mBookDetailWriterTextView.setText(bookInfoDetail.getAuthor());
        mBookDetailPublisherLayout.setContent(bookInfoDetail.getPublisher());
        mBookDetailPublishDateLayout.setContent(bookInfoDetail.getPublishTime());

        //ISBN不为空时才显示
        if (!TextUtils.isEmpty(bookInfoDetail.getIsbn()))
            mBookDetailISBNLayout.setVisibility(View.VISIBLE);
        mBookDetailISBNLayout.setContent(bookInfoDetail.getIsbn());

        if (!TextUtils.isEmpty(bookInfoDetail.getSchoolBookCode()))
            mBookDetailBookCodeLayout.setVisibility(View.VISIBLE);
        mBookDetailBookCodeLayout.setContent(bookInfoDetail.getSchoolBookCode());

        // The borrow time comes from the BookInfo passed in, not from the fetched detail.
        mBookDetailBookDateLayout.setContent(mBookInfo.getBorrowTime());

        // Status 1 shows the actual return time; any other value, for example 0, shows the "not
        // returned" string instead.
        if (mBookInfo.getStatus() != 1) {
            mBookDetailReturnDeadLineLayout.setContent(ResourceHelper.getString(this, R.string.book_borrow_not_return));
        } else {
            mBookDetailReturnDeadLineLayout.setContent(mBookInfo.getRealBackTime());
        }
    }

    @Override
    public void retry() {
        // Resets the base loading state first, then repeats the same fetch by book id.
        super.retry();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_book_borrow_detail;
    }

}
