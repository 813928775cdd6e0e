/*
 * Shows a horizontally swiped guide of five full pages, and tapping a page leaves for
 * GuideActivity. onCreate runs the base setup, then initView, then initTopBar. initView
 * dereferences mGuidePageRecycler, so the recycler must already be bound when it runs after
 * super.onCreate. generateData supplies the pages. The adapter gets its data and click listener
 * before it is attached. PagerSnapHelper makes the list behave like a pager.
 */
package com.velrizo.cxedu.student.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.GuidePageAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.GuidePageEnity;
import com.velrizo.cxedu.student.ui.guide.GuideActivity;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {
    /**
     * Filled by GuidePageActivity_ViewBinding and set back to null when that binding is unbound.
     */
    @BindView(R.id.guidePageRecycler)
    RecyclerView mGuidePageRecycler;

    private GuidePageAdapter mAdapter;

    /**
     * Starts this screen without finishing the caller; SplashActivity.checkLogin calls finish
     * itself right after.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, GuidePageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initTopBar();
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_guide_page;
    }

    /**
     * Nothing is loaded here; the page list is built in initView through generateData.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mAdapter = new GuidePageAdapter(this);
        // The listener ignores position, so any click the adapter reports opens GuideActivity.
        // finish takes this screen off the back stack, so Back cannot return to it.
        mAdapter.setOnItemClickListener((view, position) -> {
            GuideActivity.startAction(this);
            finish();
        });
        // Data is set before the adapter is attached, so the first layout already has all five
        // pages.
        mAdapter.setData(generateData());
        mGuidePageRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mGuidePageRecycler.setAdapter(mAdapter);
        // PagerSnapHelper settles each fling on exactly one full-width page instead of leaving the
        // list between items.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mGuidePageRecycler);
    }

    @Override
    public void initTopBar() {
        // Translucent status bar with dark icons, since the guide images draw under it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    protected void setEnterAnim() {
        // Zero for both animations disables the enter transition.
        this.overridePendingTransition(0, 0);
    }

    /**
     * Builds five pages in display order. The boolean is true only for the fifth, and the adapter
     * decides what that flag changes.
     */
    public List<GuidePageEnity> generateData() {
        List<GuidePageEnity> list = new ArrayList<>();
        list.add(new GuidePageEnity(R.drawable.bg_guide_page_1, R.drawable.icon_guide_page_point_1, false));
        list.add(new GuidePageEnity(R.drawable.bg_guide_page_2, R.drawable.icon_guide_page_point_2, false));
        list.add(new GuidePageEnity(R.drawable.bg_guide_page_3, R.drawable.icon_guide_page_point_3, false));
        list.add(new GuidePageEnity(R.drawable.bg_guide_page_4, R.drawable.icon_guide_page_point_4, false));
        list.add(new GuidePageEnity(R.drawable.bg_guide_page_5, R.drawable.icon_guide_page_point_5, true));
        return list;
    }
}
