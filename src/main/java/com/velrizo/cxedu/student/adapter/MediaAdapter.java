/*
 * Shows a list of Media items as thumbnails, each with a delete icon, and opens or plays an item
 * when its row is tapped. bindData picks the thumbnail and the duration label from the media type
 * and wires the delete icon to OnItemRemovedListener. The ViewHolder's click handler uses the
 * position stored at bind time to open a photo preview, toggle audio through the shared
 * AudioPlayManager, or start the video player. Audio taps do nothing until setAudioPlayManager is
 * called, and the manager's last-play position is the state that keeps at most one row flagged as
 * playing.
 */
package com.velrizo.cxedu.student.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.ui.photopreview.PhotoPreviewActivity;
import com.velrizo.cxedu.student.ui.video.TextureVideoPlayActivity;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BaseRecyclerViewAdapter<Media, MediaAdapter.ViewHolder> {

    /**
     * Receives the position whose delete icon was tapped; the adapter changes no data itself on
     * delete.
     */
    private OnItemRemovedListener mOnItemRemovedListener;

    public interface OnItemRemovedListener {
        void onItemRemove(int position);
    }

    /**
     * Stays null until setAudioPlayManager is called; while null, tapping an audio item is
     * ignored.
     */
    private AudioPlayManager mAudioPlayManager = null;

    public MediaAdapter(Context context) {
        super(context);
    }

    public MediaAdapter(Context context, List<Media> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Saved so the holder's onClick reads the item this row was last bound to.
        holder.position = position;
        Media media = mDataList.get(position);

        // media types: 0 picture, 1 video, 2 audio
        if (media.getMediaType() == 1) {
            holder.mediaTimeTextView.setVisibility(View.GONE);
            GlideUtils.loadCornerImage(mContext, holder.mediaImage, R.drawable.icon_media_video, 6);
        } else if (media.getMediaType() == 0) {
            holder.mediaTimeTextView.setVisibility(View.GONE);
            GlideUtils.loadCornerImageWithDefault(mContext, holder.mediaImage, media.path, 6, R.drawable.icon_no_picture_middle);
        } else if (media.getMediaType() == 2) {
            holder.mediaTimeTextView.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImage(mContext, holder.mediaImage, R.drawable.icon_media_audio, 6);
            // The duration is scaled by 1000 into the milliseconds the formatter takes, and the
            // long literal keeps the product in long arithmetic; a duration of 75 becomes 75000.
            holder.mediaTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(media.duration * 1000L, 3));
        }

        // Set again on every bind, so the captured position matches the row's current item; with
        // no listener registered, the tap is dropped.
        holder.mediaDeleteImage.setOnClickListener(v -> {
            if (mOnItemRemovedListener != null) {
                mOnItemRemovedListener.onItemRemove(position);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    public void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        this.mOnItemRemovedListener = onItemRemovedListener;
    }

    class ViewHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.mediaImage)
        ImageView mediaImage;
        @BindView(R.id.mediaDeleteImage)
        ImageView mediaDeleteImage;
        @BindView(R.id.mediaTimeTextView)
        TextView mediaTimeTextView;

        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Media media = mDataList.get(position);
            if (media.getMediaType() == 0) {
                // Collects every picture in list order and finds the tapped one's index among
                // them, and each Media is added straight into the Photo list. For audio, picture
                // A, video, picture B, tapping B gives photos [A, B] and index 1.
                int mediaIndex = -1;
                ArrayList<Photo> photos = new ArrayList();
                for (int i = 0; i < mDataList.size(); i++) {
                    Media mediaTemp = mDataList.get(i);
                    if (mediaTemp.getMediaType() == 0) {
                        photos.add(mediaTemp);
                    }
                    if (mediaTemp.path.equals(media.path)) {
                        mediaIndex = photos.size() - 1;
                    }
                }
                PhotoPreviewActivity.startAction(mContext, mediaIndex, photos);
            } else {
                if (media.getMediaType() == 2) {
                    if (mAudioPlayManager == null) {
                        return;
                    }
                    // -1 means nothing is playing. A different previous item's flag is cleared
                    // first, so at most one item stays marked as playing.
                    int mLastPlayPosition = mAudioPlayManager.getmLastPlayPosition();
                    if (mLastPlayPosition != -1 && mLastPlayPosition != position) {
                        mDataList.get(mLastPlayPosition).setAudioPlaying(false);
                    }
                    // A second tap on the playing item stops it and resets the last-play position
                    // to -1; otherwise this item starts from its path and becomes the last-play
                    // position.
                    if (media.isAudioPlaying()) {
                        media.setAudioPlaying(false);
                        mAudioPlayManager.setmLastPlayPosition(-1);
                        mAudioPlayManager.stop();
                    } else {
                        media.setAudioPlaying(true);
                        mAudioPlayManager.setmLastPlayPosition(position);
                        mAudioPlayManager.playUrl(media.path);
                    }
                    // Rebinds every row, so both the previous and the tapped item are refreshed.
                    notifyDataSetChanged();
                } else {
                    // Any type other than 0 and 2 opens the video player, and the cast needs the
                    // adapter's context to be an Activity.
                    TextureVideoPlayActivity.startAction((Activity) mContext, media.path);
                }
            }
        }
    }

    public AudioPlayManager getAudioPlayManager() {
        return mAudioPlayManager;
    }

    public void setAudioPlayManager(AudioPlayManager audioPlayManager) {
        this.mAudioPlayManager = audioPlayManager;
    }

    /**
     * Every row uses this one layout, whatever the view type.
     */
    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_media;
    }

}
