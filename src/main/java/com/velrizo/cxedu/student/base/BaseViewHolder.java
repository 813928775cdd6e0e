/*
 * Common holder base that BaseRecyclerViewAdapter requires as its holder type; it adds nothing
 * beyond the item view.
 */
package com.velrizo.cxedu.student.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 作用：作为用户自定义的 {@link RecyclerView.ViewHolder} 的基类
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }


}
