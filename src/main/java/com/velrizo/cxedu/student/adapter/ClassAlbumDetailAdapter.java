/*
 * Shows one image per string in the data list, and passes each string to Glide as the load source.
 * Every row shares one layout. Each row forwards its clicks, with the position it was bound at, to
 * the base class's item click listener.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;

public class ClassAlbumDetailAdapter extends BaseRecyclerViewAdapter<String, ClassAlbumDetailAdapter.ViewHolder> {
    public ClassAlbumDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // The same no-picture drawable shows while loading and on failure. A recycled row
        // therefore shows an empty slot rather than its previous image.
        Glide.with(mContext)
                .load(mDataList.get(position))
                .placeholder(R.drawable.icon_no_picture_big)
                .error(R.drawable.icon_no_picture_big)
                .into(holder.classAlbumDetailImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the row gets layout params from it.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int type) {
        return R.layout.item_class_album_detail;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classAlbumDetailImage)
        ImageView classAlbumDetailImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
