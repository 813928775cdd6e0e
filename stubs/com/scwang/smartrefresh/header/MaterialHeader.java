// Stand-in for SmartRefreshLayout 1.x header: a small spinning progress circle shown while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends FrameLayout implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context);
        // A plain ProgressBar that ignores the pull, unlike the library's circle following it.
        ProgressBar bar = new ProgressBar(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size, Gravity.CENTER);
        lp.topMargin = lp.bottomMargin = size / 3;
        addView(bar, lp);
    }

    @Override
    public View getView() {
        return this;
    }
}
