/*
 * Turns off nested scrolling from every constructor, so a parent scrolling container takes the
 * scroll gestures. Subclasses such as the media grid inherit this.
 */
package com.velrizo.cxedu.student.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {


    public NestRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NestRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Private, so the constructors never call a subclass's own init, and each subclass runs its
     * own setup.
     */
    private void init(){
        setNestedScrollingEnabled(false);
    }
}
