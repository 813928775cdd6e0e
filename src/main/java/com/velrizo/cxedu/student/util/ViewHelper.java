/*
 * Two small view helpers: a setSelected that does nothing for a null ImageView, and a RecyclerView
 * decoration that spaces the items of a vertical list.
 */
package com.velrizo.cxedu.student.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View 相关辅助方法
 */
public class ViewHelper {

    public static void safeSetImageViewSelected(ImageView imageView, boolean selected) {
        if (imageView != null) {
            imageView.setSelected(selected);
        }
    }

    /**
     * 竖向列表的透明分隔：每两项之间留 size 像素，第一项上方留 top 像素
     */
    public static RecyclerView.ItemDecoration generalCommonHorizontalDivider(Context context, int size, int top) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the top offset is set, so left, right and bottom stay 0. With size 8 and
                // top 16, the first item sits 16 px down and each later item 8 px below the one
                // before it.
                outRect.set(0, position == 0 ? top : size, 0, 0);
            }
        };
    }
}
