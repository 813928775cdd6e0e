/*
 * Turns a RecyclerView into a check list: a setup method installs an adapter whose rows are
 * CommonCheckItemView subclasses backed by CheckBean objects. Rows copy each bean's checked flag
 * on bind; on a tap, the adapter updates the beans through singleCheck or multiCheck according to
 * mMode, then notifies so rows rebind from the beans. Single mode tracks the checked row in
 * mCurrentIndex, and multi mode collects positions in mCurrentIndexes. Each setup method sets the
 * layout manager and adapter and returns this for chaining.
 */
package com.velrizo.cxedu.student.widget.check;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.check.CommonCheckItemView.RechargeAmountCheckItem;
import com.velrizo.cxedu.student.widget.check.CommonCheckItemView.RechargeWayCheckItem;
import com.velrizo.cxedu.student.widget.check.CommonCheckItemView.SingleCheckItemView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonCheckRecyclerView extends RecyclerView {

    public static final int MODE_SINGLE = 0;

    public static final int MODE_MULTI = 1;

    /**
     * Compared with MODE_SINGLE and MODE_MULTI in bindData; it starts as MODE_SINGLE and nothing
     * in this class assigns it, so taps take the single-choice path.
     */
    private int mMode = 0;

    private int mCurrentIndex = -1;

    private List<Integer> mCurrentIndexes;

    private Context mContext;

    private OnCheckedChangeListener mCheckedChangeListener;

    public CommonCheckRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public CommonCheckRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCheckRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Starts at 0 rather than -1, so the first singleCheck unchecks the first item, which
        // createDefaultCheckBeanList checks by default.
        this.mCurrentIndex = 0;
        this.mCurrentIndexes = new ArrayList<>();
    }

    /**
     * 创建默认检查项列表
     * @param arrayId 数据来源
     * @return 返回默认检查项列表
     */
    public List<CheckBean> createDefaultCheckBeanList(@ArrayRes int arrayId) {
        // Each array entry becomes one bean with that entry as title, and only the first is
        // checked; for example, {"10", "20", "50"} gives three beans with "10" checked, and an
        // empty array gives an empty list.
        String[] temps = this.getResources().getStringArray(arrayId);
        List<CheckBean> list = new ArrayList<>();

        for (int i = 0; i < temps.length; i++) {
            CheckBean bean = new CheckBean();
            bean.setTitle(temps[i]);
            bean.setChecked(i == 0);
            list.add(bean);
        }
        return list;
    }

    /**
     * Meaningful in single mode only; it stays 0 until another row is chosen.
     */
    public int getCurrentIndex() {
        return this.mCurrentIndex;
    }

    /**
     * 初始化充值金额
     */
    public CommonCheckRecyclerView initRechargeAmount() {
        // Each row is a RechargeAmountCheckItem; bindData first runs the base binding for index,
        // check state and click handling, then sets the title.
        CommonCheckRecyclerViewAdapter adapter =
                new CommonCheckRecyclerViewAdapter(mContext) {
                    @NonNull
                    @Override
                    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                        return new CheckViewHolder(new RechargeAmountCheckItem(mContext));
                    }

                    @Override
                    protected void bindData(CheckViewHolder holder, int position) {
                        super.bindData(holder, position);
                        RechargeAmountCheckItem itemView = (RechargeAmountCheckItem) holder.itemView;
                        itemView.setText(mDataList.get(position).getTitle());
                        itemView.setIndex(position);
                    }
                };

        adapter.setData(this.createDefaultCheckBeanList(R.array.recharge_amount_array));
        // Three columns; the decoration below adds 10dp on every side of each cell, so
        // neighbouring cells end up 20dp apart.
        this.setLayoutManager(new GridLayoutManager(mContext, 3));

        this.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull State state) {
                int space = QMUIDisplayHelper.dp2px(mContext, 10);
                outRect.set(space, space, space, space);
            }
        });

        this.setAdapter(adapter);
        return this;
    }

    /**
     * 充值方式选择
     */
    public CommonCheckRecyclerView initRechargeWay() {
        // Rows are RechargeWayCheckItem in a vertical list; no item-click listener is set on this
        // adapter, so mCheckedChangeListener is not called for this list.
        CommonCheckRecyclerViewAdapter adapter =
                new CommonCheckRecyclerViewAdapter(mContext) {
                    @NonNull
                    @Override
                    public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                        return new CheckViewHolder(new RechargeWayCheckItem(mContext));
                    }

                    @Override
                    protected void bindData(CheckViewHolder holder, int position) {
                        super.bindData(holder, position);
                        RechargeWayCheckItem itemView = (RechargeWayCheckItem) holder.itemView;
                        itemView.setText(mDataList.get(position).getTitle());
                    }
                };

        adapter.setData(this.createDefaultCheckBeanList(R.array.recharge_way));
        this.setLayoutManager(new LinearLayoutManager(mContext));
        this.setAdapter(adapter);
        return this;
    }

    /**
     * 创建单选列表
     */
    public CommonCheckRecyclerView createSingleCheckRecyclerView() {
        // Rows are SingleCheckItemView separated by fine divider lines; unlike the recharge
        // setups, this method sets no data on the adapter.
        CommonCheckRecyclerViewAdapter adapter = new CommonCheckRecyclerViewAdapter(mContext) {
            @NonNull
            @Override
            public CheckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                return new CheckViewHolder(new SingleCheckItemView(mContext));
            }

            @Override
            protected void bindData(CheckViewHolder holder, int position) {
                super.bindData(holder, position);
                SingleCheckItemView itemView = (SingleCheckItemView) holder.itemView;
                itemView.setText(mDataList.get(position).getTitle());
            }
        };

        // Passes the tapped position and its bean to mCheckedChangeListener when one is
        // registered; the field is read at tap time, so setOnCheckChangeListener may be called
        // before or after this method.
        adapter.setOnItemClickListener(((view, position) -> {
            if (mCheckedChangeListener != null) {
                mCheckedChangeListener.onCheckedChange(position, adapter.getItemData(position));
            }
        }));

        this.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this.getContext())
                                .size(ResourceHelper.getDimenOfPixel(this.getContext(), R.dimen.divider_fine_line_height))
                                .colorResId(R.color.common_line)
                                .build());

        this.setLayoutManager(new LinearLayoutManager(mContext));
        this.setAdapter(adapter);
        return this;
    }

    public void setOnCheckChangeListener(OnCheckedChangeListener onCheckChangeListener) {
        this.mCheckedChangeListener = onCheckChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChange(int position, CheckBean bean);
    }

    public abstract class CommonCheckRecyclerViewAdapter
            extends BaseRecyclerViewAdapter<CheckBean, CommonCheckRecyclerViewAdapter.CheckViewHolder> {

        public CommonCheckRecyclerViewAdapter(Context context) {
            super(context);
        }

        class CheckViewHolder extends BaseViewHolder {
            CheckViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @Override
        protected void bindData(CheckViewHolder holder, final int position) {
            // Every onCreateViewHolder here builds a CommonCheckItemView subclass, so this cast
            // holds for all rows.
            View itemView = holder.itemView;
            CommonCheckItemView checkItemView = (CommonCheckItemView)itemView;
            checkItemView.setIndex(position);
            checkItemView.setChecked(this.mDataList.get(position).checked);
            // Each bind replaces the listener, so a row recycled for another position reports its
            // new index; selection is updated first, then the adapter's item-click listener runs
            // if set.
            checkItemView.setListener((index) -> {
                if (mMode == MODE_SINGLE) {
                    this.singleCheck(index, checkItemView);
                } else if (mMode == MODE_MULTI) {
                    this.multiCheck(index, checkItemView);
                }

                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(itemView, position);
                }
            });
        }

        /**
         * 单选
         */
        public void singleCheck(int position, CommonCheckItemView view) {
            // With no data there is nothing to select, and tapping the already checked row returns
            // early, so a tap cannot uncheck the selected row.
            if (mDataList == null) {
                return;
            }

            if( mDataList.get(position).isChecked()){
                return;
            }

            // Clears the previous bean; the previous row's view is refreshed by
            // notifyDataSetChanged, because every row rebinds from its bean. For example, with row
            // 0 checked, tapping row 2 leaves only bean 2 checked and mCurrentIndex at 2.
            if ( mCurrentIndex != -1) {
                mDataList.get(mCurrentIndex).setChecked(false);
                view.setChecked(false);
            }

            mDataList.get(position).setChecked(true);
            view.setChecked(true);
            mCurrentIndex = position;
            this.notifyDataSetChanged();
        }

        /**
         * 多选
         */
        public void multiCheck(int position, CommonCheckItemView view) {
            if (mDataList == null) {
                return;
            }

            // Toggles the tapped bean and records or drops its position; for example, with [1, 3]
            // recorded, tapping row 3 unchecks it and leaves [1].
            CheckBean checkBean = mDataList.get(position);
            checkBean.setChecked(!checkBean.isChecked());
            view.setChecked(!checkBean.isChecked());

            // Beans checked before any tap, such as item 0 from createDefaultCheckBeanList, are
            // not in mCurrentIndexes, so unchecking one removes nothing.
            if (checkBean.isChecked()) {
                mCurrentIndexes.add(position);
            } else {
                // remove the stored position value, not the element at that list index
                mCurrentIndexes.remove(Integer.valueOf(position));
            }
            // Rebinding this row sets its view from the bean's new checked flag.
            this.notifyItemChanged(position);
        }

        @Override
        protected int generalLayoutId(int position) {
            return 0;
        }
    }

    /**
     * 检查项和实体
     */
    public static class CheckBean {
        /**
         * bindData reads this field directly rather than through isChecked.
         */
        private boolean checked;

        private String title;

        private String subTitle;

        private int iconRes;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }
    }
}
