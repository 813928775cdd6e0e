/*
 * Lists search results with masked names. bindData takes the item at the given position from
 * mDataList and attaches a click handler that forwards to mItemClickListener. For a Student it
 * writes the masked name and the student number on one line. Every row uses the single search-list
 * layout that onCreateViewHolder inflates.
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

public class SearchListAdapter<T extends ISearchModel>
    extends BaseRecyclerViewAdapter<T, SearchListAdapter<T>.ViewHolder> {

  public SearchListAdapter(Context context) {
    super(context);
  }

  @Override
  protected void bindData(ViewHolder holder, int position) {
    ISearchModel searchModel = mDataList.get(position);
    // Each bind installs a new listener in place of the old one, and that listener reports the
    // position from that bind; the null check runs at click time, so a listener set after binding
    // still receives clicks.
    holder.itemView.setOnClickListener(
        view -> {
          if (mItemClickListener != null) {
            mItemClickListener.onItemClickListener(view, position);
          }
        });

    if (searchModel instanceof Student) {
      Student student = (Student) searchModel;
      String sno = student.getSno();
      sno = TextUtils.isEmpty(sno) ? "" : sno;
      holder.searchListTextView.setText(
          String.format("%s\t\t(%s)", generateHideName(student.getName()), sno));
    }
  }

  /**
   * Replaces every character except the last with '*': "abc" becomes "**c", a one-character name
   * stays as it is, and null or empty gives "".
   */
  public String generateHideName(String name) {
    if (TextUtils.isEmpty(name)) {
      return "";
    }

    char[] nameArray = name.toCharArray();
    for (int i = 0; i < name.length(); i++) {
      if (i >= name.length() - 1) {
        continue;
      }
      nameArray[i] = '*';
    }
    return new String(nameArray);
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
