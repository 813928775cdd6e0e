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

        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(holder.itemView, position);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType),
                parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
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
