/*
 * Shows a grid or list of pictures whose items are plain URL strings from mDataList. Each row's
 * click goes to mItemClickListener with its position.
 */
package com.velrizo.cxedu.student.adapter.album;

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

/**
 * The item type is String, and each element is handed to Glide as the URL to load.
 */
public class ClassAlbumDetailAdapter extends BaseRecyclerViewAdapter<String, ClassAlbumDetailAdapter.ViewHolder> {


    public ClassAlbumDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {

        // The listener is set before the image load, so the row reacts to clicks even while the
        // picture is still loading or has failed.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // icon_no_picture_big shows while loading and on failure. Loading into a reused ImageView
        // replaces the request pending for an earlier row.
        Glide.with(mContext)
                .load(mDataList.get(position))
                .placeholder(R.drawable.icon_no_picture_big)
                .error(R.drawable.icon_no_picture_big)
                .into(holder.classAlbumDetailImage);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int position) {
        // The argument is ignored, so every row uses item_class_album_detail.
        return R.layout.item_class_album_detail;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classAlbumDetailImage)
        ImageView classAlbumDetailImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
