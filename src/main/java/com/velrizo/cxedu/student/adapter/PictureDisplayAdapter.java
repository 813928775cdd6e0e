/*
 * Displays a list of image address strings as rows, each loading its picture into one image view
 * with rounded corners and a default drawable. Holders are inflated from a single layout and bound
 * by ButterKnife. bindData loads the image for the position and forwards clicks on the row to the
 * base class's item listener.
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

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.List;

public class PictureDisplayAdapter extends BaseRecyclerViewAdapter<String,PictureDisplayAdapter.ViewHolder> {

    public PictureDisplayAdapter(Context context) {
        super(context);
    }

    public PictureDisplayAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        // Passes the string at this position, a corner radius of 6 and icon_no_picture_middle as
        // the default image to GlideUtils. The position must lie within mDataList.
        GlideUtils.loadCornerImageWithDefault(mContext,holder.mediaImage,mDataList.get(position),6, R.drawable.icon_no_picture_middle);
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Passes the clicked view v, which here is the row's itemView itself.
                mItemClickListener.onItemClickListener(v,position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates through mContext rather than the parent's context; attachToRoot is false
        // because RecyclerView attaches the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType),parent,false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_media_display;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.mediaImage)
        ImageView mediaImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
