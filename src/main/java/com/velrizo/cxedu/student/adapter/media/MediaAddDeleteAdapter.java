/*
 * Shows a grid of media items (images, videos, audio and GIFs) plus an add-button entry of type
 * -1. Each row shows a rounded thumbnail or icon, a duration for video and audio, and a progress
 * view for audio. The delete icon removes the item with an animation and notifies
 * OnItemRemovedListener. Audio playback goes through an AudioPlayManager set with
 * setAudioPlayManager. Its last-play position and each Media's playing flag are shared state, kept
 * in step by playAudio and restoreAudioManager. setCanAdd adds or removes the trailing add entry,
 * and setCanDelete shows or hides the delete icons.
 */
package com.velrizo.cxedu.student.adapter.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseEditRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.manager.media.AudioCallback;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.util.GlideUtils;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.util.Toaster;
import com.velrizo.cxedu.student.widget.media.AudioPlayProgressView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;

import java.util.List;

/**
 * 支持删除的Adapter
 */
public class MediaAddDeleteAdapter extends BaseEditRecyclerViewAdapter<Media, MediaAddDeleteAdapter.ViewHolder> {

    /**
     * Null until setAudioPlayManager is called. playAudio returns early without it, but bindData
     * calls it directly for audio items, so it must be set before an audio row binds.
     */
    private AudioPlayManager mAudioPlayManager = null;
    /**
     * Read only in the ViewHolder constructor, so it affects only holders created after it is set.
     */
    private boolean isNeedRemoveImageContainerPadding;
    private OnItemRemovedListener mOnItemRemovedListener;
    private boolean isCanAdd = true;
    private boolean isCanDelete = true;

    public MediaAddDeleteAdapter(Context mContext, List<Media> mDataList) {
        super(mContext, mDataList);
    }

    public MediaAddDeleteAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public long getItemId(int position) {
        // Each id is the hash of the item's path, so every item, the add entry included, needs a
        // non-null path, and items sharing a path share an id.
        return mDataList.get(position).path.hashCode();
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        Media media = mDataList.get(position);
        // -1: 添加按钮, 0: 图片, 1: 视频, 2: 音频, 3: GIF
        if (media.getMediaType() == -1) {
            // The add entry gets a plain icon with a 6 corner radius, no border background, no
            // padding and no delete icon.
            GlideUtils.loadCornerImage(mContext, viewHolder.mediaImage, R.drawable.icon_album_add, 6);
            viewHolder.mediaDeleteImage.setVisibility(View.GONE);
            viewHolder.mediaImage.setBackgroundResource(0);
            viewHolder.mediaImage.setPadding(0, 0, 0, 0);
        } else {
            // The 1dp padding on every side lets the gray stroke background show as a border
            // around the thumbnail.
            viewHolder.mediaImage.setPadding(DensityUtil.dp2px(mContext, 1),
                    DensityUtil.dp2px(mContext, 1),
                    DensityUtil.dp2px(mContext, 1),
                    DensityUtil.dp2px(mContext, 1));
            viewHolder.mediaImage.setBackgroundResource(R.drawable.shape_gray_stroke_rectangle_corner_6);
            if (media.getMediaType() == 1) {
                // A uri is preferred; the path is used only when uri is null. The same rule holds
                // for images and GIFs below.
                if (media.uri != null) {
                    GlideUtils.loadVideoCornerCover(mContext, viewHolder.mediaImage, media.uri, 6);
                } else {
                    GlideUtils.loadVideoCornerCover(mContext, viewHolder.mediaImage, media.path, 6);
                }
                viewHolder.mediaTimeTextView.setVisibility(View.VISIBLE);
                viewHolder.mediaTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(media.duration, 3));
                viewHolder.audioPlayProgressView.setVisibility(View.GONE);
            } else if (media.getMediaType() == 0) {
                viewHolder.mediaTimeTextView.setVisibility(View.GONE);
                viewHolder.audioPlayProgressView.setVisibility(View.GONE);
                if (media.uri != null) {
                    GlideUtils.loadCornerImageWithDefault(mContext, viewHolder.mediaImage, media.uri, 6,
                            R.drawable.icon_no_picture_middle);
                } else {
                    GlideUtils.loadCornerImageWithDefault(mContext, viewHolder.mediaImage, media.path, 6,
                            R.drawable.icon_no_picture_middle);
                }
            } else if (media.getMediaType() == 3) {
                viewHolder.mediaTimeTextView.setVisibility(View.GONE);
                viewHolder.audioPlayProgressView.setVisibility(View.GONE);
                if (media.uri != null) {
                    GlideUtils.loadCornerGifWithDefault(mContext, viewHolder.mediaImage, media.uri, 6,
                            R.drawable.icon_no_picture_middle);
                } else {
                    GlideUtils.loadCornerGifWithDefault(mContext, viewHolder.mediaImage, media.path, 6,
                            R.drawable.icon_no_picture_middle);
                }
            } else if (media.getMediaType() == 2) {
                viewHolder.mediaTimeTextView.setVisibility(View.VISIBLE);
                GlideUtils.loadCornerImage(mContext, viewHolder.mediaImage, R.drawable.icon_media_audio, 6);
                viewHolder.mediaTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(media.duration, 3));
                viewHolder.audioPlayProgressView.setVisibility(View.VISIBLE);
                // The progress maximum is the duration cast from long to int, in the same unit as
                // the duration given to the time text.
                viewHolder.audioPlayProgressView.setMaxProgress((int) media.duration);
                //只处理不在播放中的条目
                if (!media.isAudioPlaying()) {
                    // Progress is reset when this row is not the last one played, or when playback
                    // has finished. A paused last-played row keeps its progress; for example, row
                    // 2 paused midway keeps its place because lastPlayPosition is 2 and playback
                    // is not finished.
                    if (mAudioPlayManager.getLastPlayPosition() != position || mAudioPlayManager.isFinished()) {
                        viewHolder.audioPlayProgressView.setProgress(0);
                    }
                    viewHolder.audioPlayProgressView.setPlaying(media.isAudioPlaying());
                }
            }
            // Real media items follow isCanDelete; the add entry above always hides the icon.
            viewHolder.mediaDeleteImage.setVisibility(isCanDelete ? View.VISIBLE : View.GONE);
        }

        viewHolder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        // A delete tap first reports the delete view to the item click listener, then removes the
        // item with an animation (which resets audio state first), and then passes the removed
        // position to OnItemRemovedListener.
        viewHolder.mediaDeleteImage.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
            removeItemWithAnim(position);
            if (mOnItemRemovedListener != null) {
                mOnItemRemovedListener.onItemRemove(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_media;
    }

    /**
     * 不可删除时是否去掉图片容器的padding
     */
    public void setIsNeedRemoveImageContainerPadding(boolean isNeedRemoveImageContainerPadding) {
        this.isNeedRemoveImageContainerPadding = isNeedRemoveImageContainerPadding;
    }

    public void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        mOnItemRemovedListener = onItemRemovedListener;
    }


    public boolean isCanAdd() {
        return isCanAdd;
    }

    /**
     * 删除或者添加最后的添加按钮
     *
     * @param canAdd 是否能添加
     */
    public void setCanAdd(boolean canAdd) {

        // When the list is null, the method returns before storing canAdd, so isCanAdd keeps its
        // old value.
        if (mDataList == null) {
            return;
        }

        isCanAdd = canAdd;
        // remove and contains compare with Media.equals, so they find the existing add entry only
        // if equals treats it as equal to this freshly made one.
        Media addMedia = MediaGridAddDeleteRecyclerView.generateEmptyMedia();

        if (!isCanAdd) {
            mDataList.remove(addMedia);
        } else if (!mDataList.contains(addMedia)) {
            // The entry is appended, so the add button sits after all media.
            mDataList.add(addMedia);
        }

        notifyDataSetChanged();
    }

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        // Each bind reads this flag for the delete icon, and the full refresh applies it to every
        // row.
        isCanDelete = canDelete;
        notifyDataSetChanged();
    }

    public void setAudioPlayManager(AudioPlayManager audioPlayManager) {
        mAudioPlayManager = audioPlayManager;
    }

    /**
     * Toggles pause and resume when the tapped row is the last one played and has not finished.
     * Otherwise it stops any playing previous row and clears that row's flag, records the new
     * position and starts playback, with callbacks driving the given progress view. For example,
     * if row 1 is playing and row 3 is tapped, row 1 is stopped and cleared, lastPlayPosition
     * becomes 3 and row 3's path starts playing.
     */
    public void playAudio(int position, AudioPlayProgressView playProgressView) {
        if (mAudioPlayManager == null) {
            return;
        }
        Media media = getItemData(position);
        int lastPosition = mAudioPlayManager.getLastPlayPosition();
        if (lastPosition == position && !mAudioPlayManager.isFinished()) {
            if (mAudioPlayManager.isPlaying()) {
                media.setAudioPlaying(false);
                mAudioPlayManager.pause();
                playProgressView.pause();
            } else {
                media.setAudioPlaying(true);
                mAudioPlayManager.play();
            }
        } else {
            //修改上一个播放的标识符
            if (lastPosition != -1) {
                Media lastMedia = mDataList.get(lastPosition);
                if (lastMedia.isAudioPlaying()) {
                    mAudioPlayManager.stop();
                }
                lastMedia.setAudioPlaying(false);
            }
            mAudioPlayManager.setLastPlayPosition(position);
            media.setAudioPlaying(true);
            mAudioPlayManager.play(media.path, new AudioCallback() {
                @Override
                public void onPlayProgressUpdate(int currentPosition) {
                    playProgressView.setProgress(currentPosition);
                }

                @Override
                public void onBufferingUpdate(int percent) {
                }

                @Override
                public void onPlayFinish() {
                    playProgressView.stop();
                }

                @Override
                public void onPlayStart(int duration) {
                    playProgressView.play();
                }

                @Override
                public void onError() {
                    Toaster.showShort(mContext, R.string.notice_play_error);
                }
            });
        }
        // Rebinds every row so each row's playing flag and progress reset show on screen.
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // A position at or past the end is ignored, leaving the list unchanged.
        if (mDataList == null || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        // This goes through notifyChildDataSetChanged so audio state is reset before the rebind.
        notifyChildDataSetChanged();
    }

    @Override
    public void removeItemWithAnim(int position) {
        // Audio state is reset before removal because lastPlayPosition indexes mDataList and would
        // point at a different item once later items shift down.
        restoreAudioManager();
        super.removeItemWithAnim(position);
    }

    public void notifyChildDataSetChanged() {
        restoreAudioManager();
        notifyDataSetChanged();
    }

    /**
     * 恢复播放音频标志位
     */
    public void restoreAudioManager() {
        // Runs only if something was played: it clears every item's playing flag, stops playback
        // that is still running and sets the last position back to -1.
        if (mAudioPlayManager != null && mAudioPlayManager.getLastPlayPosition() != -1) {
            for (int i = 0; i < mDataList.size(); i++) {
                Media media = mDataList.get(i);
                media.setAudioPlaying(false);
            }
            if (mAudioPlayManager.isPlaying()) {
                mAudioPlayManager.stop();
            }
            mAudioPlayManager.setLastPlayPosition(-1);
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.mediaImageContainer)
        FrameLayout mediaImageContainer;

        @BindView(R.id.mediaImage)
        ImageView mediaImage;

        @BindView(R.id.mediaDeleteImage)
        ImageView mediaDeleteImage;

        @BindView(R.id.mediaTimeTextView)
        TextView mediaTimeTextView;

        @BindView(R.id.mediaAudioPlayProgressView)
        AudioPlayProgressView audioPlayProgressView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 不可删除时调整容器padding和时间文字的下边距
            if (!isCanDelete) {
                if (isNeedRemoveImageContainerPadding) {
                    mediaImageContainer.setPadding(0, 0, 0, 0);
                }
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mediaTimeTextView.getLayoutParams();
                // The margin is written into the view's existing LayoutParams object, so the 4dp
                // margin applies on the view's next layout.
                lp.bottomMargin = DensityUtil.dp2px(MediaAddDeleteAdapter.this.mContext, 4);
            }
        }
    }

    public interface OnItemRemovedListener {

        /**
         * Receives the position the item had before it was removed.
         */
        void onItemRemove(int position);
    }
}
