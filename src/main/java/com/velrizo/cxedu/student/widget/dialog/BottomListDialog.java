/*
 * Shows a bottom dialog listing plain strings in a RecyclerView with thin dividers and a close
 * button. Callers build it with create, then pass strings through setData and a listener through
 * setOnBottomListItemClickListener before it is shown; bindView then builds the adapter from that
 * list. Tapping a row closes the dialog and reports the row's position and view type to the
 * listener. The adapter reads row text straight from the dialog's list.
 */
package com.velrizo.cxedu.student.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

/**
 * 描述：底部弹窗
 */
public class BottomListDialog extends BottomDialog {

    /**
     * Only stores the fragment manager; the list and the listener are set afterwards.
     */
    public static BottomListDialog create(FragmentManager fragmentManager) {
        BottomListDialog bottomDialog = new BottomListDialog();
        bottomDialog.setFragmentManager(fragmentManager);
        return bottomDialog;
    }

    public interface OnBottomListItemClickListener {
        void onItemClickListener(int index, int viewType);
    }

    @BindView(R.id.bottomListDialogRecycler)
    RecyclerView mBottomListDialogRecycler;

    private List<String> mDataList;
    private BottomListAdapter mAdapter;
    private OnBottomListItemClickListener mItemClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_list;
    }

    @Override
    public void bindView(View v) {
        ButterKnife.bind(this, v);
        // The adapter is rebuilt on each bindView, so a list supplied after this point is never
        // passed to the adapter's setData.
        mAdapter = new BottomListAdapter(getContext());
        if (mDataList != null) {
            mAdapter.setData(mDataList);
        }
        mAdapter.setOnItemClickListener((view, position) -> {
            // The dialog is dismissed before the listener runs, so the callback happens while it
            // is already closing.
            dismiss();
            if (mItemClickListener != null) {
                // The listener gets the position, for example 2 for the third row, together with
                // the adapter's view type for that row.
                mItemClickListener.onItemClickListener(position, mAdapter.getItemViewType(position));
            }
        });
        mBottomListDialogRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Divider thickness is a dimension resource converted to pixels, and its colour comes from
        // a colour resource.
        mBottomListDialogRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(ResourceHelper.getDimenOfPixel(getContext(), R.dimen.divider_fine_line_height))
                .colorResId(R.color.common_line).build());

        mBottomListDialogRecycler.setAdapter(mAdapter);
    }

    @OnClick(R.id.bottomListDialogButton)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * 外部传入列表数据
     */
    public void setData(List<String> dataList) {
        // A null list is ignored, so any earlier list is kept.
        if (dataList == null) {
            return;
        }
        mDataList = dataList;
    }

    /**
     * item点击事件
     */
    public void setOnBottomListItemClickListener(OnBottomListItemClickListener listener) {
        mItemClickListener = listener;
    }

    class BottomListAdapter extends BaseRecyclerViewAdapter<String, BottomListAdapter.ViewHolder> {

        public BottomListAdapter(Context context) {
            super(context);
        }

        @Override
        protected void bindData(ViewHolder holder, int position) {
            // Text comes from the dialog's mDataList itself, so the position must fall inside that
            // list.
            holder.bottomListContentTextView.setText(mDataList.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
        }

        @Override
        protected int generalLayoutId(int viewType) {
            return R.layout.item_bottom_dialog;
        }

        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.bottomListContentTextView)
            TextView bottomListContentTextView;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }
}
