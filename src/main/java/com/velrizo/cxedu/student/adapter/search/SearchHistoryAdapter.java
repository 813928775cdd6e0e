/*
 * Shows recent search entries as a RecyclerView list, one row per item in the base adapter's
 * mDataList. onCreateViewHolder inflates the single history layout and wraps it in a ViewHolder,
 * whose TextView ButterKnife fills in. bindData then writes a Student's name and student number on
 * two lines.
 */
package com.velrizo.cxedu.student.adapter.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.base.baseinterface.ISearchModel;
import com.velrizo.cxedu.student.enity.Student;

public class SearchHistoryAdapter<T extends ISearchModel> extends BaseRecyclerViewAdapter<T, SearchHistoryAdapter<T>.ViewHolder> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public SearchHistoryAdapter<T>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected int generalLayoutId(int position) {
        return R.layout.item_search_history;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        ISearchModel searchModel = mDataList.get(position);
        // Only Student items are written to the row; other ISearchModel types set no text.
        if (searchModel instanceof Student) {
            Student student = (Student) searchModel;
            String sno = student.getSno();
            // A null or empty number becomes "", so name "abc" with number "01" shows "abc\n01",
            // and with no number it shows "abc" over an empty line.
            sno = TextUtils.isEmpty(sno) ? "" : sno;
            holder.searchHistoryTextView.setText(String.format("%s\n%s", student.getName(), sno));
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.searchHistoryTextView)
        TextView searchHistoryTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
