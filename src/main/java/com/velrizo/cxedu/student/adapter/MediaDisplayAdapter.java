/*
 * Shows Media items as read-only thumbnails with no delete control, opening or playing an item
 * when its row is tapped. bindData chooses the thumbnail and, for audio, a duration label from the
 * media type and stores the position on the holder. The holder's click handler uses that position
 * to start a photo preview over all pictures in the list, toggle audio through the
 * AudioPlayManager supplied by setAudioPlayManager, or open the video player. The manager's
 * last-play position is shared state that decides which item's playing flag is cleared on the next
 * audio tap.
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

public class MediaDisplayAdapter extends BaseRecyclerViewAdapter<Media, MediaDisplayAdapter.ViewHolder> {

    /**
     * Null until setAudioPlayManager is called; audio taps are ignored meanwhile.
     */
    private AudioPlayManager mAudioPlayManager = null;

    public MediaDisplayAdapter(Context context) {
        super(context);
    }

    public MediaDisplayAdapter(Context context, List<Media> list) {
        super(context, list);
    }

    @Override
    protected void bindData(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Read later by the holder's onClick to find the tapped item.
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
            // Multiplied by 1000 into the millisecond argument, with the long literal keeping the
            // product in long arithmetic; 90 becomes 90000.
            holder.mediaTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(media.duration * 1000L, 3));
            GlideUtils.loadCornerImage(mContext, holder.mediaImage, R.drawable.icon_media_audio, 6);
        }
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
                // Gathers the pictures in list order and records the tapped picture's index among
                // them: for picture A, video, picture B, audio, tapping B gives [A, B] and index
                // 1.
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
                    int mLastPlayPosition = mAudioPlayManager.getmLastPlayPosition();
                    // Read before the clear below, because when the tapped item is itself the last
                    // played, that clear resets its own flag, and the toggle would then always
                    // restart playback instead of stopping.
                    boolean wasPlaying = media.isAudioPlaying();
                    // The previously playing item loses its flag, including when it is the tapped
                    // item.
                    if (mLastPlayPosition != -1) {
                        mDataList.get(mLastPlayPosition).setAudioPlaying(false);
                    }
                    // Stops and resets the last-play position to -1 if this item was playing;
                    // otherwise plays its path and records this position.
                    if (wasPlaying) {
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
                    // Types other than 0 and 2 open the video player; the cast needs the context
                    // to be an Activity.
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

    @Override
    protected int generalLayoutId(int viewType) {
        // All rows use one layout regardless of view type.
        return R.layout.item_media_display;
    }
}
