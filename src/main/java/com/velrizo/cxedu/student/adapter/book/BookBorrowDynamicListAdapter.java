/*
 * Shows book-borrow dynamic messages in a RecyclerView, one CmdMessage per row. onCreateViewHolder
 * inflates the single row layout, and the ViewHolder binds its views through ButterKnife. bindData
 * then copies the message's time, title and content into text views and spreads its detail list
 * over four title/content rows plus a status line. It also installs a click handler that forwards
 * to the item click listener held by the base adapter.
 */
package com.velrizo.cxedu.student.adapter.book;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class BookBorrowDynamicListAdapter
        extends BaseRecyclerViewAdapter<CmdMessage,
        BookBorrowDynamicListAdapter.ViewHolder> {

    public BookBorrowDynamicListAdapter(Context context,
                                        List<CmdMessage> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(final ViewHolder holder, final int position) {
        CmdMessage message = mDataList.get(position);
        holder.dynamicTimeTextView.setText(message.getCreateTime());
        holder.bookBorrowDynamicTypeTextView.setText(message.getTitle());
        holder.bookBorrowDynamicTypeNameTextView.setText(message.getContent());
        // 明细（学生、班级、时间、应还）依次填入各行，第五项为状态
        List<CmdMessage.DetailListBean> details = message.getDetailList();
        // A null detail list counts as empty, so every row is hidden and the status is blank
        // instead of throwing.
        int count = details == null ? 0 : details.size();
        CommonTitleContentView[] rows = {holder.bookBorrowDynamicNameTextView, holder.bookBorrowDynamicGradeTextView,
                holder.bookBorrowDynamicTimeTextView, holder.bookBorrowDynamicOverdueTextView};
        // Row i shows detail i when that detail exists and is set GONE otherwise; visibility is
        // reset on every bind because holders are reused. With three details, rows 0 to 2 show and
        // row 3 is hidden.
        for (int i = 0; i < rows.length; i++) {
            rows[i].setVisibility(i < count ? View.VISIBLE : View.GONE);
            if (i < count) {
                rows[i].setTitle(details.get(i).getKey());
                rows[i].setContent(details.get(i).getValue());
            }
        }
        // Only a fifth detail (index 4) fills the status. With four or fewer details the text is
        // cleared, so a reused holder drops its old status, and details past the fifth are
        // ignored.
        holder.bookBorrowDynamicStatusTextView.setText(count > rows.length ? details.get(rows.length).getValue() : "");

        // The listener is checked when the row is clicked, not when it is bound, and it receives
        // the position from this bind.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(holder.itemView, position);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's own layout params apply.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType),
                parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Every view type gets the same layout.
        return R.layout.item_book_borrow_dynamic;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamicTimeTextView)
        TextView dynamicTimeTextView;
        @BindView(R.id.bookBorrowDynamicImage)
        ImageView bookBorrowDynamicImage;
        @BindView(R.id.bookBorrowDynamicTypeTextView)
        TextView bookBorrowDynamicTypeTextView;
        @BindView(R.id.bookBorrowDynamicTypeNameTextView)
        TextView bookBorrowDynamicTypeNameTextView;
        @BindView(R.id.bookBorrowDynamicNameTextView)
        CommonTitleContentView bookBorrowDynamicNameTextView;
        @BindView(R.id.bookBorrowDynamicGradeTextView)
        CommonTitleContentView bookBorrowDynamicGradeTextView;
        @BindView(R.id.bookBorrowDynamicTimeTextView)
        CommonTitleContentView bookBorrowDynamicTimeTextView;
        @BindView(R.id.bookBorrowDynamicOverdueTextView)
        CommonTitleContentView bookBorrowDynamicOverdueTextView;
        @BindView(R.id.bookBorrowDynamicStatusTextView)
        TextView bookBorrowDynamicStatusTextView;
        @BindView(R.id.oneCardDynamicSeeDetailLayout)
        RelativeLayout oneCardDynamicSeeDetailLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
