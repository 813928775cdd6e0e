/*
 * Lists class albums, showing each album's cover, name, photo count and an unread marker. The
 * marker's visibility comes from IMManager's read state for the key "std_mk0304" and the album id.
 * A click on a row showing the marker calls doSingleReadCmdMessage with that key and id, then
 * forwards the click to mItemClickListener when one is set.
 */
package com.velrizo.cxedu.student.adapter.album;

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
import com.velrizo.cxedu.student.enity.ClassAlbum;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.Locale;

public class ClassAlbumAdapter extends BaseRecyclerViewAdapter<ClassAlbum, ClassAlbumAdapter.ViewHolder> {

    public ClassAlbumAdapter(Context context) {
        super(context);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.classAlbumImage)
        ImageView classAlbumImage;
        @BindView(R.id.classAlbumTitleTextView)
        TextView classAlbumTitleTextView;
        @BindView(R.id.classAlbumNumberTextView)
        TextView classAlbumNumberTextView;
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        final ClassAlbum classAlbum = mDataList.get(position);
        // The cover is loaded through GlideUtils with 5 and icon_class_album_default as extra
        // arguments.
        GlideUtils.loadCornerImageWithDefault(mContext, holder.classAlbumImage, classAlbum.getCoverUrl(), 5, R.drawable.icon_class_album_default);
        holder.classAlbumTitleTextView.setText(classAlbum.getName());
        // The count gets the suffix 张, so 12 photos show "12张".
        holder.classAlbumNumberTextView.setText(String.format(Locale.getDefault(), "%d张", classAlbum.getNumber()));
        holder.itemView.setOnClickListener(v -> {
            // The check reads the marker's visibility at click time, as set by the last bind. This
            // code does not hide the marker on click; it changes only when the row is bound again.
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0304",
                        classAlbum.getId());
            }
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });

        // INVISIBLE hides a read marker but keeps its space, so rows with and without the marker
        // line up. Both branches set visibility, because holders are reused.
        if (IMManager.getInstance().getCmdMessageIsRead("std_mk0304",
                classAlbum.getId())) {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout from generalLayoutId is inflated with the parent for layout params but
        // not attached, leaving attachment to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int position) {
        return R.layout.item_class_album;
    }
}
