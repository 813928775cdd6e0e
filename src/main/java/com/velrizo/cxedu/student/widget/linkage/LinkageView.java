/*
 * Lays out one vertical RecyclerView per adapter side by side in a horizontal row, each taking an
 * equal share of the width. addLinkageItem returns the view itself, so columns can be chained in
 * order from left to right.
 */
package com.velrizo.cxedu.student.widget.linkage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinkageView extends LinearLayout {
    public LinkageView(Context context) {
        super(context);
    }

    public LinkageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor calls init; the one- and two-argument constructors leave orientation
     * at LinearLayout's default.
     */
    public LinkageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public LinkageView addLinkageItem(@NonNull BaseLinkageAdapter adapter){
        addView(generateLinkageRecyclerView(adapter));
        return this;
    }

    public LayoutParams generateLayoutParams() {
        // Zero width with weight 1 gives each column an equal share, as in LinkageTitleView.
        LayoutParams  layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams = generateLayoutParams(layoutParams);
        layoutParams.weight = 1;
        return layoutParams;
    }

    public RecyclerView generateLinkageRecyclerView(@NonNull BaseLinkageAdapter adapter){
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(generateLayoutParams());
        // A LinearLayoutManager built with only a context lists items vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
