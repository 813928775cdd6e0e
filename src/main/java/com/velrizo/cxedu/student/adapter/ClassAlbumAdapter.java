/*
 * Shows each ClassAlbum as a row with a rounded cover, its name, a photo count and a red unread
 * dot. Rows are inflated from one layout and bound by position from the base class's data list.
 * Read state is looked up through IMManager under the key "std_mk911" with the album id. A click
 * on a row whose dot is showing marks it read there before the item click listener is called.
 */
package com.velrizo.cxedu.student.adapter;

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

    @Override
    protected void bindData(ViewHolder holder, int position) {
        ClassAlbum classAlbum = mDataList.get(position);

        // Loads the cover with corner radius 5 and falls back to the default album drawable.
        GlideUtils.loadCornerImageWithDefault(mContext, holder.classAlbumImage,
                classAlbum.getCoverUrl(), 5, R.drawable.icon_class_album_default);
        holder.classAlbumTitleTextView.setText(classAlbum.getName());
        // The count is formatted with the default locale, so 12 gives "12张".
        holder.classAlbumNumberTextView.setText(String.format(Locale.getDefault(), "%d张",
                classAlbum.getNumber()));

        holder.itemView.setOnClickListener(v->{
            // Visibility is read at click time, so the read message is sent only while the dot
            // shows. The click does not hide the dot; its visibility changes only when bindData
            // runs again.
            if (holder.commonCmdNoticeStatusImageView.getVisibility() == View.VISIBLE){
                IMManager.getInstance().doSingleReadCmdMessage("std_mk911",classAlbum.getId());
            }
           if (mItemClickListener!=null){
               mItemClickListener.onItemClickListener(v,position);
           }
        });

        // 红点
        boolean classAlbumIsRead = IMManager.getInstance().getCmdMessageIsRead("std_mk911", classAlbum.getId());
        // INVISIBLE rather than GONE keeps the dot's space, so the row layout does not shift
        // between read and unread.
        if (classAlbumIsRead){
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        }else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int type) {
        return R.layout.item_class_album;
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

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which stay non-private so the binding class can assign
            // them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
