/*
 * Shows a student's borrowed books in a RecyclerView, one BookInfo per row, and tracks which rows
 * still have an unread notice. bindData fills the title, cover, and borrow, due and return times.
 * It picks a status badge from the numeric status and shows or hides an unread marker based on the
 * read state IMManager keeps for the book's id. Clicking a row that shows the marker asks
 * IMManager to mark that message read before the base adapter's item click listener runs.
 */
package com.velrizo.cxedu.student.adapter.book;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class BookBorrowListAdapter extends BaseRecyclerViewAdapter<BookInfo,
        BookBorrowListAdapter.ViewHolder> {

    public BookBorrowListAdapter(Context context,
                                 List<BookInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(final ViewHolder holder, final int position) {
        final BookInfo bookInfo = mDataList.get(position);
        holder.bookBorrowTitleTextView.setText(bookInfo.getBookName());
        // Glide loads the cover asynchronously into the image view and shows the small no-cover
        // drawable until the load completes.
        Glide.with(mContext)
                .load(bookInfo.getBookUrl())
                .placeholder(R.drawable.icon_no_cover_small)
                .into(holder.bookBorrowImage);

        holder.bookBorrowTime.setContent(bookInfo.getBorrowTime());
        holder.bookBorrowReturnOverdueTime.setContent(bookInfo.getBackTime());
        // Only status 1 has a real return time. Every other status shows the not-returned string,
        // so a borrowed, near-overdue or overdue book reads as not returned.
        if (bookInfo.getStatus() != 1) {
            holder.bookBorrowReturnTime.setContent(ResourceHelper.getString(mContext,
                    R.string.book_borrow_not_return));
        } else {
            holder.bookBorrowReturnTime.setContent(bookInfo.getRealBackTime());
        }

        // 0: borrowed, 1: returned, 2: near overdue, 3: overdue
        switch (bookInfo.getStatus()) {
            case 0:
                holder.bookBorrowStatusTextView.setBackgroundResource(
                        R.drawable.icon_book_borrow_in_progress);
                break;
            case 2:
                holder.bookBorrowStatusTextView.setBackgroundResource(
                        R.drawable.icon_book_borrow_near_overdue);
                break;
            case 3:
                holder.bookBorrowStatusTextView.setBackgroundResource(
                        R.drawable.icon_book_overdue);
                break;
            case 1:
                holder.bookBorrowStatusTextView.setBackgroundResource(
                        R.drawable.icon_book_borrow_already_return);
                break;
        }

        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // The marker's visibility serves as the unread test here, so a row bound as read
                // skips the IMManager call. The marker itself is not hidden on click; it changes
                // only at the next bind.
                if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                    IMManager.getInstance()
                            .doSingleReadCmdMessage("std_mk0305",
                                    bookInfo.getId());
                }
                mItemClickListener.onItemClickListener(v, position);
            }
        });


        // This uses the same message key and book id as the click handler, so a row marked read on
        // click shows no marker once it is bound again.
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk0305",
                bookInfo.getId())) {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift between the read and unread states.
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                         int viewType) {
        // Inflates through a LayoutInflater for mContext with attachToRoot false, since
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_book_borrow_list;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.bookBorrowImage)
        ImageView bookBorrowImage;
        @BindView(R.id.bookBorrowTitleTextView)
        TextView bookBorrowTitleTextView;
        @BindView(R.id.bookBorrowStatusTextView)
        TextView bookBorrowStatusTextView;
        @BindView(R.id.bookBorrowTime)
        CommonTitleContentView bookBorrowTime;
        @BindView(R.id.bookBorrowReturnOverdueTime)
        CommonTitleContentView bookBorrowReturnOverdueTime;
        @BindView(R.id.bookBorrowReturnTime)
        CommonTitleContentView bookBorrowReturnTime;
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
