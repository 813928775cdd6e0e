/*
 * LinearSnapHelper variant that snaps an item's start edge to the list's start padding instead of
 * centering it. findSnapView picks the first visible item or the next one, and
 * calculateDistanceToFinalSnap returns how far that item's start sits from the padding. Once the
 * last item is fully visible it stops snapping. OrientationHelpers are cached and rebuilt when the
 * layout manager changes.
 */
package com.velrizo.cxedu.student.widget.snaphelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚动停下时让某一项的起始边对齐列表的起始边（而不是居中）；滚到末尾时不再强行对齐。
 */
public class AlignStartSnapHelper extends LinearSnapHelper {

    private OrientationHelper mHorizontalHelper;
    private OrientationHelper mVerticalHelper;

    /**
     * Horizontal managers get a horizontal helper and all others a vertical one. The cached helper
     * is reused while it wraps the same manager instance.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager lm) {
        if (lm.canScrollHorizontally()) {
            if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != lm) {
                mHorizontalHelper = OrientationHelper.createHorizontalHelper(lm);
            }
            return mHorizontalHelper;
        }
        if (mVerticalHelper == null || mVerticalHelper.getLayoutManager() != lm) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(lm);
        }
        return mVerticalHelper;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper h = helper(layoutManager);
        // Positive when the item starts after the padding, negative when it is partly scrolled
        // off. E.g. start -40 with padding 16 gives -56.
        int distance = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance;
        } else {
            out[1] = distance;
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Managers that are not LinearLayoutManager, and empty layouts, get no snapping.
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return null;
        }
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        // 已到最后一项时不吸附，避免末尾来回跳
        if (llm.findLastCompletelyVisibleItemPosition() == llm.getItemCount() - 1) {
            return null;
        }
        int first = llm.findFirstVisibleItemPosition();
        View firstView = llm.findViewByPosition(first);
        if (firstView == null) {
            return null;
        }
        OrientationHelper h = helper(layoutManager);
        int end = h.getDecoratedEnd(firstView);
        // E.g. item 200px with padding 0: an end at 120 is at least 100, so this item is chosen;
        // an end at 80 chooses the next one.
        int size = h.getDecoratedMeasurement(firstView);
        // 第一项露出一半以上就对齐它，否则对齐下一项
        if (end >= size / 2 + h.getStartAfterPadding()) {
            return firstView;
        }
        // Null if the next item is not laid out, and then no snap happens.
        return llm.findViewByPosition(first + 1);
    }
}
