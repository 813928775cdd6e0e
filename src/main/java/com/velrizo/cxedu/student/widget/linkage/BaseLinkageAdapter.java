/*
 * A single-selection list adapter for one column of a linkage picker. setData clears every
 * selected flag, flags item 0 and resets the recorded position to NO_POSITION. A row click then
 * calls selectedItemByPosition, which moves the flag, records the position, notifies the listener
 * and redraws. bindData shows the check icon on the side given by mIconLocation, and subclasses
 * fill in the text through bindDataTitle.
 */
package com.velrizo.cxedu.student.widget.linkage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;

import java.util.List;

public abstract class BaseLinkageAdapter<S extends BaseLinkageModel> extends BaseRecyclerViewAdapter<S,
        BaseLinkageAdapter.ViewHolder> {
    public enum IconLocation {LEFT,RIGHT}

    public static final int NO_POSITION = -1;

    /**
     * This stays NO_POSITION after setData even though item 0 is flagged, so getCurrentItem
     * returns null until a row is selected.
     */
    private int mCurrentSelectedPosition = NO_POSITION;

    private IconLocation mIconLocation = IconLocation.RIGHT;

    private OnItemSelectedListener mOnItemSelectedListener = null;

    public BaseLinkageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, final int position) {
        BaseLinkageModel model = mDataList.get(position);
        // Both images are set on every bind because holders are recycled; the unused side is
        // INVISIBLE, not GONE, so it keeps its space in the row.
        if(mIconLocation == IconLocation.LEFT){
            viewHolder.linkageLeftImage.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
            viewHolder.linkageRightImage.setVisibility(View.INVISIBLE);
        }else
        {
            viewHolder.linkageLeftImage.setVisibility(View.INVISIBLE);
            viewHolder.linkageRightImage.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        // The position captured here can go stale after list changes; selectedItemByPosition calls
        // notifyDataSetChanged, which rebinds every row with fresh positions.
        viewHolder.itemView.setOnClickListener(v -> selectedItemByPosition(position));
        bindDataTitle(viewHolder,position);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_linkage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    public abstract void bindDataTitle(ViewHolder viewHolder, final int position);

    /**
     * 设置数据，清除所有选中状态并将第0项标记为选中
     */
    @Override
    public void setData(List<S> list) {
        super.setData(list);
        // The flags are cleared on the caller's model objects, since the loop walks the list that
        // was passed in.
        if (list != null) {
            for (S model : list) {
                if (model.isSelected()) {
                    model.setSelected(false);
                }
            }
        }
        mCurrentSelectedPosition = NO_POSITION;
        // On a null or empty list, the bounds check in updatePosition makes this a no-op.
        updatePosition(0, true);
    }

    public void selectedItemByPosition(int position) {
        // For example, with item 2 selected in a 5-item list, a click on 4 unflags 2, flags 4,
        // records 4, reports 4 and redraws; position 5 would be ignored.
        if (position != NO_POSITION && mDataList != null && mDataList.size() != 0&&mDataList.size() > position) {
            // Clears the previous flag before setting the new one, so only one item is flagged.
            // With no previous selection, the flag that setData put on item 0 is cleared.
            updatePosition(mCurrentSelectedPosition == NO_POSITION ? 0 : mCurrentSelectedPosition, false);
            updatePosition(position, true);
            mCurrentSelectedPosition = position;
            // The listener runs after the position is recorded, so getCurrentItem inside it
            // returns the new item.
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(position);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 设置指定位置的选中状态
     */
    private void updatePosition(int position, boolean selected) {
        if (position != NO_POSITION && mDataList != null && mDataList.size() != 0&&mDataList.size() > position) {
            mDataList.get(position).setSelected(selected);
        }
    }

    public S getCurrentItem() {
        if (mDataList != null && mDataList.size() != 0 && mCurrentSelectedPosition != NO_POSITION) {
            return mDataList.get(mCurrentSelectedPosition);
        }
        return null;
    }

    public int getCurrentPosition() {
        return mCurrentSelectedPosition;
    }

    public void setIconLocation(IconLocation iconLocation) {
        this.mIconLocation = iconLocation;
        // bindData reads mIconLocation, so every visible row must be rebound.
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.mOnItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener{
        void onItemSelected(int position);
    }

   /**
    * ButterKnife.bind fills these fields through the binding class, which assigns them directly,
    * so they must stay non-private.
    */
   public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.linkageLeftImage)
        public ImageView linkageLeftImage;
        @BindView(R.id.linkageTitleTextView)
        public TextView linkageTitleTextView;
        @BindView(R.id.linkageRightImage)
        public ImageView linkageRightImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
