/*
 * Shows a list of photos, GIFs, very tall images, videos and audio clips, choosing a layout for
 * each item. getItemViewType takes the type from a Media item, or gives 1 or 0 for a plain Photo.
 * onCreateViewHolder maps 1 to the video holder, 2 to the audio holder and anything else to the
 * photo holder. onBindViewHolder fills that holder and wires its listeners. Every audio row shares
 * one AudioPlayManager, supplied through setAudioManager, which remembers the last played position
 * so the play button can tell a resume from a new clip. Taps and zoom changes on images go to the
 * OnClickListener given at construction.
 */
package com.velrizo.cxedu.student.adapter.media;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.manager.GlideManager;
import com.velrizo.cxedu.student.manager.media.AudioCallback;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.util.Toaster;
import com.velrizo.cxedu.student.widget.media.SimpleControlVideo;

import java.io.File;
import java.util.ArrayList;

/**
 * A RecyclerView Adapter to show media.
 */
public class PreviewPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only for the toast shown when audio playback fails.
     */
    Context mContext;
    private LayoutInflater inflater;
    /**
     * Called without a null check, so it must be non-null before a photo or GIF item is bound.
     */
    private OnClickListener listener;
    /**
     * Held by reference, so changes the caller makes to the list appear after a notify call.
     */
    private ArrayList<Photo> photos;
    /**
     * Null until setAudioManager is called; while it is null, the audio play, pause and seek
     * handlers do nothing.
     */
    private AudioPlayManager mAudioPlayManager;

    public PreviewPhotosAdapter(Context context, ArrayList<Photo> photos, OnClickListener listener) {
        mContext = context;
        this.photos = photos;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Photo photo = photos.get(position);
        // Example: a plain Photo whose type is "video/mp4" gives 1 and one with "image/jpeg" gives
        // 0. A Media item's own type is returned as is.
        if (photo instanceof Media){
            return ((Media) photo).getMediaType();
        }
        return (photo.type.contains("video")) ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2, including 0, gets the photo holder, which handles both
        // GIFs and still images.
        if (viewType == 1){
            return new PreviewVideoViewHolder(inflater.inflate(R.layout.item_media_preview_video, parent,false));
        }else if (viewType == 2){
            return new PreviewAudioViewHolder(inflater.inflate(R.layout.item_media_preview_audio, parent,false));
        }else{
            return new PreviewPhotosViewHolder(inflater.inflate(R.layout.item_media_preview_photo, parent,false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Uri uri = photos.get(position).uri;
        String path = photos.get(position).path;
        int itemViewType = getItemViewType(position);
        // Height over width, computed in double so it is not truncated. Example: 1080 wide by 3000
        // high gives about 2.78 and takes the long-image branch, while 1080 by 1920 gives about
        // 1.78. A zero width gives Infinity, a long image, or NaN when the height is zero too,
        // which fails the comparison and takes the normal photo branch.
        double ratio = photos.get(position).height / (double) photos.get(position).width;
        if (itemViewType == 1){
            PreviewVideoViewHolder videoViewHolder = (PreviewVideoViewHolder) holder;
            // Holders are reused, so the player is set up again on every bind with this item's
            // path and name.
            videoViewHolder.mediaPreviewVideo.loadCoverImage(path);
            videoViewHolder.mediaPreviewVideo.setUp(path, true, photos.get(position).name);
        }else if (itemViewType == 2){
            PreviewAudioViewHolder previewAudioViewHolder = (PreviewAudioViewHolder) holder;
            // The seek bar runs from 0 to the item's duration, cast to int. Progress from the
            // manager and seek targets therefore share the duration's units.
            previewAudioViewHolder.previewAudioPlaySeekBar.setMax((int) photos.get(position).duration);
            // Put the row back in its stopped state, because a recycled holder may still show
            // another clip's progress or the pause button.
            previewAudioViewHolder.previewAudioPlaySeekBar.setProgress(0);
            previewAudioViewHolder.previewAudioPlayButton.setVisibility(View.VISIBLE);
            previewAudioViewHolder.previewAudioPauseButton.setVisibility(View.GONE);
            previewAudioViewHolder.previewAudioPlaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only drags by the user are forwarded. Progress set by playback callbacks
                    // arrives with fromUser false and must not seek the player. When the player is
                    // paused, seekToWithoutStart moves the position without resuming.
                    if (fromUser && mAudioPlayManager!=null){
                        if (mAudioPlayManager.isPlaying()){
                            mAudioPlayManager.seekTo(progress);
                        }else{
                            mAudioPlayManager.seekToWithoutStart(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) { }
            });
            previewAudioViewHolder.previewAudioTotalTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(photos.get(position).duration, 3));
            previewAudioViewHolder.previewAudioPlayingTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(0L, 3));
            // Resuming after a pause is left to the play button's else branch, which calls play()
            // with no path.
            previewAudioViewHolder.previewAudioPauseButton.setOnClickListener(view->{
                if (mAudioPlayManager != null) {
                    mAudioPlayManager.pause();
                    previewAudioViewHolder.previewAudioPlayButton.setVisibility(View.VISIBLE);
                    previewAudioViewHolder.previewAudioPauseButton.setVisibility(View.GONE);
                }
            });
            previewAudioViewHolder.previewAudioPlayButton.setOnClickListener(view->{
                if (mAudioPlayManager != null) {
                    // A new clip is loaded when the last one finished or was started from another
                    // position; otherwise play() resumes the current clip. Example: after playing
                    // item 3 and pausing, a tap on item 3 resumes. A tap on item 5 records 5 and
                    // loads item 5's path.
                    int lastPlayPosition = mAudioPlayManager.getLastPlayPosition();
                    if (mAudioPlayManager.isFinished() || lastPlayPosition!=position){
                        mAudioPlayManager.setLastPlayPosition(position);
                        mAudioPlayManager.play(photos.get(position).path, new AudioCallback() {
                            @Override
                            public void onPlayProgressUpdate(int progress) {
                                previewAudioViewHolder.previewAudioPlayingTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(progress, 3));
                                previewAudioViewHolder.previewAudioPlaySeekBar.setProgress(progress);
                            }

                            @Override
                            public void onPlayFinish() {
                                // On finish the row returns to its stopped state: time and
                                // progress at zero and the play button shown.
                                previewAudioViewHolder.previewAudioPlayingTimeTextView.setText(TimeUtils.millis2FitTimeSpanOfDay(0L, 3));
                                previewAudioViewHolder.previewAudioPlaySeekBar.setProgress(0);
                                previewAudioViewHolder.previewAudioPlayButton.setVisibility(View.VISIBLE);
                                previewAudioViewHolder.previewAudioPauseButton.setVisibility(View.GONE);
                            }

                            @Override
                            public void onPlayStart(int duration) {
                                previewAudioViewHolder.previewAudioPlayButton.setVisibility(View.GONE);
                                previewAudioViewHolder.previewAudioPauseButton.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                Toaster.showShort(mContext, R.string.notice_play_error);
                            }

                            @Override
                            public void onBufferingUpdate(int percent) {

                            }
                        });
                    }else{
                        mAudioPlayManager.play();
                    }
                    previewAudioViewHolder.previewAudioPlayButton.setVisibility(View.GONE);
                    previewAudioViewHolder.previewAudioPauseButton.setVisibility(View.VISIBLE);
                }
            });

        }
        else { // gif or photo
            PreviewPhotosViewHolder ppHolder = (PreviewPhotosViewHolder) holder;
            // GIFs are recognised only by a path ending in "gif" and shown in the PhotoView. An
            // item with a uri is loaded through the image engine held in Setting, and one without
            // a uri is loaded by path through GlideManager.
            if (path.endsWith("gif")) {
                ppHolder.ivPlay.setVisibility(View.GONE);
                ppHolder.ivPhotoView.setVisibility(View.GONE);
                ppHolder.ivLongPhoto.setVisibility(View.GONE);
                ppHolder.ivPhotoView.setVisibility(View.VISIBLE);
                if (uri != null) {
                    Setting.imageEngine.loadGif(ppHolder.ivPhotoView.getContext(),
                            uri, ppHolder.ivPhotoView);
                } else {
                    GlideManager.getInstance().loadGif(ppHolder.ivPhotoView.getContext(),
                            path, ppHolder.ivPhotoView);
                }
            }
            else if (ratio > 2.3) { // 处理长图
                ppHolder.ivPhotoView.setVisibility(View.GONE);
                ppHolder.ivLongPhoto.setVisibility(View.VISIBLE);
                ppHolder.ivLongPhoto.setImage(ImageSource.uri(path));
            } else {
                ppHolder.ivLongPhoto.setVisibility(View.GONE);
                ppHolder.ivPhotoView.setVisibility(View.VISIBLE);
                if (uri != null) {
                    Setting.imageEngine
                            .loadPhoto(ppHolder.ivPhotoView.getContext(),
                                    uri, ppHolder.ivPhotoView);
                } else {
                    GlideManager.getInstance().loadPhoto(ppHolder.ivPhotoView.getContext(), path, ppHolder.ivPhotoView);
                }
            }
            // Both image views get listeners on every bind, whichever is visible, so a recycled
            // holder keeps working when the next item takes the other branch.
            ppHolder.ivLongPhoto.setOnClickListener(v -> listener.onPhotoClick());
            ppHolder.ivPhotoView.setOnClickListener(v -> listener.onPhotoClick());
            ppHolder.ivLongPhoto.setOnStateChangedListener(
                    new SubsamplingScaleImageView.OnStateChangedListener() {
                        @Override
                        public void onScaleChanged(float newScale, int origin) {
                            listener.onPhotoScaleChanged();
                        }

                        @Override
                        public void onCenterChanged(PointF newCenter, int origin) {

                        }
                    });
            // Clears zoom left over from the previous item shown in this recycled holder.
            ppHolder.ivPhotoView.setScale(1.0f);
            ppHolder.ivPhotoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
                listener.onPhotoScaleChanged();
            });
        }
    }

    private Uri getUri(Context context, String path, Intent textPaintedIntent) {
        File imageFile = new File(path);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textPaintedIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            textPaintedIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, Setting.fileProviderAuthority, imageFile);
        } else {
            uri = Uri.fromFile(imageFile);
        }
        return uri;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Forgets the last play position, because after a data change that position may point at a
     * different item; the next play tap then loads its clip afresh. setAudioManager must have been
     * called first, since the manager is used here without a null check.
     */
    public void notifyPreviewDataSetChange(){
        mAudioPlayManager.setLastPlayPosition(-1);
        notifyDataSetChanged();
    }

    /**
     * The handlers read this field when tapped, so rows already bound pick up the manager without
     * being bound again.
     */
    public void setAudioManager(AudioPlayManager audioManager) {
        this.mAudioPlayManager = audioManager;
    }

    /**
     * Used for GIFs and still images. Its views are looked up directly with findViewById rather
     * than through ButterKnife.
     */
    public class PreviewPhotosViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlay;
        PhotoView ivPhotoView;
        public SubsamplingScaleImageView ivLongPhoto;

        PreviewPhotosViewHolder(View itemView) {
            super(itemView);
            ivLongPhoto = (SubsamplingScaleImageView) itemView.findViewById(R.id.iv_long_photo);
            ivPhotoView = (PhotoView) itemView.findViewById(R.id.iv_photo_view);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
        }
    }

    public class PreviewVideoViewHolder extends RecyclerView.ViewHolder{
        public static final String TAG = "PreviewVideoViewHolder";
        @BindView(R.id.mediaPreviewVideo)
        SimpleControlVideo mediaPreviewVideo;

        public PreviewVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Cuts the player down to an inline preview by hiding the back, title and fullscreen
            // controls.
            mediaPreviewVideo.getBackButton().setVisibility(View.INVISIBLE);
            mediaPreviewVideo.getTitleTextView().setVisibility(View.INVISIBLE);
            mediaPreviewVideo.getBackButton().setVisibility(View.GONE);
            mediaPreviewVideo.getFullscreenButton().setVisibility(View.GONE);
            mediaPreviewVideo.setHideKey(true);
            mediaPreviewVideo.setDismissControlTime(5000);
        }
    }

    public class PreviewAudioViewHolder extends RecyclerView.ViewHolder{
        public static final String TAG = "PreviewAudioViewHolder";

        /**
         * These fields are package-private so the separate binding class can assign them during
         * ButterKnife.bind.
         */
        @BindView(R.id.previewAudioPlayButton)
        ImageButton previewAudioPlayButton;
        @BindView(R.id.previewAudioPauseButton)
        ImageButton previewAudioPauseButton;
        @BindView(R.id.previewAudioPlayingTimeTextView)
        TextView previewAudioPlayingTimeTextView;
        @BindView(R.id.previewAudioPlaySeekBar)
        AppCompatSeekBar previewAudioPlaySeekBar;
        @BindView(R.id.previewAudioTotalTimeTextView)
        TextView previewAudioTotalTimeTextView;

        public PreviewAudioViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * onPhotoClick fires on a tap of either image view. onPhotoScaleChanged fires on every scale
     * change of either view, so it can fire many times during one pinch.
     */
    public interface OnClickListener {
        void onPhotoClick();

        void onPhotoScaleChanged();
    }
}
