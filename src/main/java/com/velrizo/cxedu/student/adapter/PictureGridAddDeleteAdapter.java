package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseEditRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.List;

/**
 * Edits a grid of picture address strings in which a "picture_add" entry stands for an add tile.
 * getItemViewType gives that entry type 0 while adding is allowed and everything else type 1.
 * bindData draws the add icon without a delete button for type 0, and the picture with an optional
 * delete button for type 1. setCanAdd inserts or removes the marker in the data list, and
 * setCanDelete toggles delete buttons; both refresh the whole grid. Tapping delete notifies the
 * item listener, removes the item with animation through the base class, then reports the removed
 * position.
 */
public class PictureGridAddDeleteAdapter extends BaseEditRecyclerViewAdapter<String, PictureGridAddDeleteAdapter.ViewHolder> {

    private boolean isCanAdd = true;    //是否可以添加图片
    private boolean isCanDelete = true;    //是否可以删除图片

    public PictureGridAddDeleteAdapter(Context context) {
        super(context);
    }

    public PictureGridAddDeleteAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            GlideUtils.loadCornerImage(mContext, holder.mediaImage, R.drawable.icon_album_add, 6);
            holder.mediaDeleteImage.setVisibility(View.GONE);
        } else {
            // For type 1 the entry itself is the image address; the delete button follows
            // isCanDelete.
            GlideUtils.loadCornerImageWithDefault(mContext, holder.mediaImage, mDataList.get(position), 6, R.drawable.icon_no_picture_middle);
            holder.mediaDeleteImage.setVisibility(isCanDelete?View.VISIBLE:View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // Runs in a fixed order: item listener first, then the animated removal, then the removal
        // callback. All three receive the position captured when the row was bound.
        holder.mediaDeleteImage.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
            removeItemWithAnim(position);
            if (mOnItemRemovedListener != null) {
                mOnItemRemovedListener.onItemRemove(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Putting the constant first means a null entry yields false instead of throwing. For
        // example, with isCanAdd true, ["a.jpg","picture_add"] gives types 1 and 0; with isCanAdd
        // false, both are 1.
        if (isCanAdd && "picture_add".equals(mDataList.get(position))) {
            return 0;
        }
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    public boolean isCanAdd() {
        return isCanAdd;
    }

    public void setCanAdd(boolean canAdd) {
        // Returns before touching the flag, so without a list isCanAdd keeps its old value.
        if (mDataList==null) return;
        isCanAdd = canAdd;
        if (!isCanAdd) {
            // remove(Object) drops only the first "picture_add" entry.
            mDataList.remove("picture_add");
        } else {
            if (!mDataList.contains("picture_add")) {
                // The contains check prevents a second add tile. Appending puts the tile after
                // existing pictures, so ["a.jpg"] becomes ["a.jpg","picture_add"].
                mDataList.add("picture_add");
            }
        }
        // Refreshes the whole grid because positions and view types may both have shifted.
        notifyDataSetChanged();
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
        notifyDataSetChanged();
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Both view types share this layout; the type only changes how bindData fills it.
        return R.layout.item_media;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.mediaImage)
        ImageView mediaImage;

        @BindView(R.id.mediaDeleteImage)
        ImageView mediaDeleteImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Optional; while null, deletions trigger no removal callback.
     */
    private OnItemRemovedListener mOnItemRemovedListener;

    public void setOnItemRemovedListener(OnItemRemovedListener mOnItemRemovedListener) {
        this.mOnItemRemovedListener = mOnItemRemovedListener;
    }

    public interface OnItemRemovedListener {
        void onItemRemove(int position);
    }
}
