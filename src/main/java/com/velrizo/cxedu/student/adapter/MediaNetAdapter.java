/*
 * Shows Media items as thumbnails with a duration label for audio and routes row taps through the
 * base class's item click listener. bindData sets the thumbnail from the media type and installs a
 * row click listener that reports the bound position. The holder also carries its own click
 * handler, which opens a photo preview, toggles audio through an AudioPlayManager passed in with
 * setAudioPlayManager, or starts the video player. The manager's last-play position is the shared
 * state that lets at most one item stay flagged as playing.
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

public class MediaNetAdapter extends BaseRecyclerViewAdapter<Media, MediaNetAdapter.ViewHolder> {

    /**
     * Null until setAudioPlayManager; audio taps do nothing while it is unset.
     */
    private AudioPlayManager mAudioPlayManager = null;

    public MediaNetAdapter(Context context) {
        super(context);
    }

    public MediaNetAdapter(Context context, List<Media> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Kept on the holder so its onClick reads the item bound here.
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
            // The duration is scaled by 1000 into milliseconds, and the long literal keeps the
            // product long; 45 becomes 45000.
            holder.mediaTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(media.duration * 1000L, 3));
            GlideUtils.loadCornerImage(mContext, holder.mediaImage, R.drawable.icon_media_audio, 6);
        }

        // A view holds one click listener, so this replaces the one the holder's constructor set;
        // after binding, a row tap goes to mItemClickListener with this position and is dropped if
        // that listener is null.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder implements View.OnClickListener {

        @BindView(R.id.mediaImage)
        ImageView mediaImage;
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
                // Builds the list of pictures in list order and the tapped one's index in it: for
                // video, picture A, picture B, tapping A gives [A, B] and index 0.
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
            } else if (media.getMediaType() == 2) {
                if (mAudioPlayManager == null) {
                    return;
                }
                // -1 means no item is playing. A different earlier item's flag is cleared first,
                // so at most one is flagged.
                int lastPlayPosition = mAudioPlayManager.getmLastPlayPosition();
                if (lastPlayPosition != -1 && lastPlayPosition != position) {
                    mDataList.get(lastPlayPosition).setAudioPlaying(false);
                }
                // Tapping the playing item stops it and resets the last-play position to -1;
                // otherwise this item plays from its path and its position is recorded.
                if (media.isAudioPlaying()) {
                    media.setAudioPlaying(false);
                    mAudioPlayManager.setmLastPlayPosition(-1);
                    mAudioPlayManager.stop();
                } else {
                    media.setAudioPlaying(true);
                    mAudioPlayManager.setmLastPlayPosition(position);
                    mAudioPlayManager.playUrl(media.path);
                }
                // Only the tapped row is rebound.
                notifyItemChanged(position);
            } else {
                // Any type other than 0 and 2 opens the video player, and the cast needs the
                // context to be an Activity.
                TextureVideoPlayActivity.startAction((Activity) mContext, media.path);
            }
        }
    }

    public AudioPlayManager getAudioPlayManager() {
        return mAudioPlayManager;
    }

    public void setAudioPlayManager(AudioPlayManager audioPlayManager) {
        this.mAudioPlayManager = audioPlayManager;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        // The same row layout as MediaDisplayAdapter, for every view type.
        return R.layout.item_media_display;
    }

}
