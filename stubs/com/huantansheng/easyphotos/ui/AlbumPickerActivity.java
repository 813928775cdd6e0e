// Stand-in for the EasyPhotos album screen: a grid of the device's images (and videos when asked)
// from MediaStore; tapping toggles a pick (up to the count), "完成" returns them as
// "keyOfEasyPhotosResult" (ArrayList<Photo>). Must be declared in the app manifest.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlbumPickerActivity extends Activity {

    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_GIF = "gif";
    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_SELECTED = "selectedPaths";

    private final List<Photo> mPhotos = new ArrayList<>();
    private final ArrayList<Photo> mPicked = new ArrayList<>();
    private int mCount;
    private TextView mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        mCount = Math.max(1, in.getIntExtra(EXTRA_COUNT, 1));
        boolean gif = in.getBooleanExtra(EXTRA_GIF, false);
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, gif);
        if (in.getBooleanExtra(EXTRA_VIDEO, false)) {
            query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, gif);
        }
        Collections.sort(mPhotos, (a, b) -> Long.compare(b.time, a.time));
        ArrayList<String> selected = in.getStringArrayListExtra(EXTRA_SELECTED);
        for (Photo p : mPhotos) {
            if (selected != null && selected.contains(p.path) && mPicked.size() < mCount) {
                mPicked.add(p);
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mDone = new TextView(this);
        int pad = dp(12);
        mDone.setPadding(pad, pad, pad, pad);
        mDone.setGravity(Gravity.END);
        mDone.setOnClickListener(v -> finishWithResult());
        root.addView(mDone);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(new Adapter());
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void query(Uri base, boolean video, boolean gif) {
        String[] cols = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                video ? MediaStore.Video.VideoColumns.DURATION : MediaStore.MediaColumns.SIZE};
        try (Cursor c = getContentResolver().query(base, cols, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String type = c.getString(7);
                if (!gif && type != null && type.contains("gif")) {
                    continue;
                }
                mPhotos.add(new Photo(c.getString(1), ContentUris.withAppendedId(base, c.getLong(0)),
                        c.getString(2), c.getLong(3) * 1000, c.getInt(4), c.getInt(5), c.getLong(6),
                        video ? c.getLong(8) : 0, type));
            }
        } catch (RuntimeException ignored) {
            // no storage access: the grid stays empty
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mPicked.size() + "/" + mCount + ")");
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, mPicked));
        finish();
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int side = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
            cell.setLayoutParams(new RecyclerView.LayoutParams(-1, side));
            cell.setPadding(2, 2, 2, 2);
            ImageView iv = new ImageView(parent.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(iv, -1, -1);
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.WHITE);
            mark.setBackgroundColor(0x88000000);
            mark.setPadding(dp(6), 0, dp(6), 0);
            cell.addView(mark, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Photo p = mPhotos.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView iv = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            if (Setting.imageEngine != null) {
                Setting.imageEngine.loadPhoto(AlbumPickerActivity.this, p.uri, iv);
            } else {
                iv.setImageURI(p.uri);
            }
            int index = mPicked.indexOf(p);
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            cell.setOnClickListener(v -> {
                if (!mPicked.remove(p)) {
                    if (mPicked.size() >= mCount) {
                        return;
                    }
                    mPicked.add(p);
                }
                updateDone();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mPhotos.size();
        }
    }
}
