/*
 * Lists schools by name for selection. The constructor hands the list to the base adapter as
 * mDataList, and onCreateViewHolder inflates the shared search-list row. bindData writes each
 * school's name and forwards row clicks, with their position, to mItemClickListener.
 */
package com.velrizo.cxedu.student.adapter.search;

import android.content.Context;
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
import com.velrizo.cxedu.student.enity.school.SchoolBean;

import java.util.List;

public class SearchSchoolAdapter extends BaseRecyclerViewAdapter<SchoolBean, SearchSchoolAdapter.ViewHolder> {

  public SearchSchoolAdapter(Context context, List<SchoolBean> dataList) {
    super(context, dataList);
  }

  @Override
  protected void bindData(ViewHolder holder, int position) {
    SchoolBean searchModel = mDataList.get(position);
    holder.searchListTextView.setText(searchModel.getName());
    // Reinstalled on each bind with that bind's position; mItemClickListener is read at click
    // time, so it may be set after the list appears.
    holder.itemView.setOnClickListener(
        view -> {
          if (mItemClickListener != null) {
            mItemClickListener.onItemClickListener(view, position);
          }
        });
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false);
    return new ViewHolder(view);
  }

  @Override
  protected int generalLayoutId(int position) {
    return R.layout.item_search_list;
  }

  class ViewHolder extends BaseViewHolder {

    @BindView(R.id.searchListTextView)
    TextView searchListTextView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
