/*
 * Shows in-memory bitmaps as zoomable previews. For each bitmap, bindData picks one of two views
 * by the image's shape. Very tall images go into a SubsamplingScaleImageView, and all others are
 * loaded with Glide into a PhotoView. The unused view is hidden. Taps and zoom changes on either
 * view are forwarded to the OnClickListener given to the constructor. That listener is called
 * without a null check, so it must not be null.
 */
package com.velrizo.cxedu.student.adapter.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.MediaBitmap;

import java.util.List;

public class BitmapPreviewAdapter extends BaseRecyclerViewAdapter<MediaBitmap, BitmapPreviewAdapter.ViewHolder> {

    /**
     * One listener serves every row; it receives taps and scale changes but not the position.
     */
    private OnClickListener mListener;

    public BitmapPreviewAdapter(Context mContext, List<MediaBitmap> mDataList, OnClickListener mListener) {
        super(mContext, mDataList);
        this.mListener = mListener;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        MediaBitmap mediaBitmap = mDataList.get(position);
        Bitmap bitmap = mediaBitmap.getBitmap();
        // The ratio is height over width; the double cast keeps the fraction. For example,
        // 1080×2700 gives 2.5, above 2.3, so it uses the long view, while 1080×1920 gives about
        // 1.78 and uses PhotoView.
        if (bitmap.getHeight() / (double) bitmap.getWidth() > 2.3) {
            viewHolder.ivPhotoView.setVisibility(View.GONE);
            viewHolder.ivLongPhoto.setVisibility(View.VISIBLE);
            // The bitmap is handed straight to the long-image view, without Glide.
            viewHolder.ivLongPhoto.setImage(ImageSource.bitmap(bitmap));
        } else {
            viewHolder.ivLongPhoto.setVisibility(View.GONE);
            viewHolder.ivPhotoView.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(bitmap)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolder.ivPhotoView);
        }
        // Listeners are set on both views on every bind, whichever one is visible, so a recycled
        // holder always reports to this adapter's listener.
        viewHolder.ivLongPhoto.setOnClickListener(
                view -> mListener.onPhotoClick());
        viewHolder.ivPhotoView.setOnClickListener(
                imageView -> mListener.onPhotoClick());
        // Only scale changes are reported; a change of centre, as from panning, is ignored.
        viewHolder.ivLongPhoto.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
                mListener.onPhotoScaleChanged();
            }

            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
            }
        });
        // The zoom is reset to 1 so a recycled PhotoView does not keep the zoom from the bitmap it
        // showed before.
        viewHolder.ivPhotoView.setScale(1);
        viewHolder.ivPhotoView.setOnScaleChangeListener(
                (scaleFactor, focusX, focusY) -> mListener.onPhotoScaleChanged());

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_media_preview_bitmap;
    }

    public class ViewHolder extends BaseViewHolder {
        public SubsamplingScaleImageView ivLongPhoto;
        PhotoView ivPhotoView;
        ImageView ivPlay;

        /**
         * The views are found with findViewById, not ButterKnife; a missing id leaves the field
         * null.
         */
        ViewHolder(View rootView) {
            super(rootView);
            this.ivLongPhoto = rootView.findViewById(R.id.iv_long_photo);
            this.ivPhotoView = rootView.findViewById(R.id.iv_photo_view);
            this.ivPlay = rootView.findViewById(R.id.iv_play);
        }
    }

    public interface OnClickListener {

        void onPhotoClick();

        /**
         * Fired by scale changes from either view type; no scale value is passed on.
         */
        void onPhotoScaleChanged();
    }
}
