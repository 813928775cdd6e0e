/*
 * Lets the user pick a school, either by stepping through province, city and school columns or by
 * typing part of a school name, and returns the chosen SchoolBean to the caller. initData requests
 * the school tree for the "loginName" extra. On success the province column is filled and its
 * first item selected, which cascades down to cities and schools. Every school is also flattened
 * into mAllSchoolList for search. Typing filters that flat list into the search recycler and hides
 * the confirm button. Both the confirm button and a tap on a search hit go through confirm, which
 * sets RESULT_OK and finishes.
 */
package com.velrizo.cxedu.student.ui.chooseschool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.chooseschool.CitiesAdapter;
import com.velrizo.cxedu.student.adapter.chooseschool.ProvincesAdapter;
import com.velrizo.cxedu.student.adapter.chooseschool.SchoolsAdapter;
import com.velrizo.cxedu.student.adapter.search.SearchSchoolAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.school.CityBean;
import com.velrizo.cxedu.student.enity.school.ProvinceBean;
import com.velrizo.cxedu.student.enity.school.SchoolBean;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.linkage.LinkageTitleView;
import com.velrizo.cxedu.student.widget.linkage.LinkageView;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:选择学校
 */

public class ChooseSchoolActivity extends BaseLoadingActivity<IChooseSchoolView,
        ChooseSchoolPresenter> implements IChooseSchoolView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.linkageTitleTextView)
    TextView mLinkageTitleTextView;
    @BindView(R.id.linkageTitleContainer)
    LinkageTitleView mLinkageTitleContainer;
    @BindView(R.id.linkageListContainer)
    LinkageView mLinkageListContainer;
    @BindView(R.id.searchEditContainer)
    LinearLayout mSearchEditContainer;
    @BindView(R.id.searchEditText)
    EditText mSearchEditText;
    @BindView(R.id.linkageSearchRecycler)
    RecyclerView mChooseSchoolSearchRecycler;

    private ProvincesAdapter mProvincesAdapter;
    private CitiesAdapter mCitiesAdapter;
    private SchoolsAdapter mSchoolsAdapter;
    /**
     * Every school of every city of every province, in load order; filled by initAllSchool and
     * only read by the search filter.
     */
    private List<SchoolBean> mAllSchoolList;
    /**
     * Built over the same mShowSchoolList instance, so refreshSearchList edits that list in place
     * and only needs to notify.
     */
    private SearchSchoolAdapter mSearchSchoolAdapter;
    /**
     * Current search hits; their positions match the search adapter's, which the item click lookup
     * relies on.
     */
    private List<SchoolBean> mShowSchoolList;
    /**
     * Kept in a field so refreshSearchList can hide it while search results are on screen.
     */
    private QMUIAlphaButton mConfirmButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attached before initData so the request's callbacks, which check isAttached, reach this
        // view.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // 初始化TopBar
        initTopBar();

        mLinkageTitleTextView.setText(R.string.choose_linkage_province_city_school_title);

        mProvincesAdapter = new ProvincesAdapter(this);
        mCitiesAdapter = new CitiesAdapter(this);
        mSchoolsAdapter = new SchoolsAdapter(this);

        // A chosen province reloads the city column; if that column reports no selection, its
        // first city is selected, which in turn triggers the city listener below.
        mProvincesAdapter.setOnItemSelectedListener(position -> {
            ProvinceBean provinceBean = mProvincesAdapter.getItemData(position);
            mCitiesAdapter.setData(provinceBean.getCitys());
            if (mCitiesAdapter.getCurrentPosition() == -1) {
                mCitiesAdapter.selectedItemByPosition(0);
            }
        });

        // A chosen city reloads the school column the same way, selecting the first school when
        // none is selected.
        mCitiesAdapter.setOnItemSelectedListener(position -> {
            CityBean cityBean = mCitiesAdapter.getItemData(position);
            mSchoolsAdapter.setData(cityBean.getSchools());
            if (mSchoolsAdapter.getCurrentPosition() == -1) {
                mSchoolsAdapter.selectedItemByPosition(0);
            }
        });

        // Three titles, one per column, in the order the adapters are added below.
        mLinkageTitleContainer.addTitles(getResources().getStringArray(R.array.choose_linkage_province_city_school));

        // Column order is provinces, then cities, then schools; the school column's current item
        // is what the confirm button returns.
        mLinkageListContainer
                .addLinkageItem(mProvincesAdapter)
                .addLinkageItem(mCitiesAdapter)
                .addLinkageItem(mSchoolsAdapter);

        // 搜索
        mShowSchoolList = new ArrayList<>();
        // Both lists exist before the search adapter and text watcher that use them, and before
        // any load result arrives.
        mAllSchoolList = new ArrayList<>();
        mSearchSchoolAdapter = new SearchSchoolAdapter(this, mShowSchoolList);
        // A tap on a search hit returns that school at once, bypassing the column selection;
        // position indexes mShowSchoolList.
        mSearchSchoolAdapter.setOnItemClickListener((itemView, position) -> {
            // 调用 confirm 函数
            confirm(mShowSchoolList.get(position));
        });

        mChooseSchoolSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        mChooseSchoolSearchRecycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .margin(getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal))
                        .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                        .build());
        mChooseSchoolSearchRecycler.setAdapter(mSearchSchoolAdapter);

        mSearchEditContainer.setVisibility(View.VISIBLE);
        mSearchEditText.setHint(R.string.notice_please_input_school_name);

        // Filtering runs in afterTextChanged, so every edit refilters, including deleting back to
        // empty, which hides the results again.
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSearchList(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });
    }

    @Override
    public void initTopBar() {
        // 修改状态栏颜色，因为需要让 Topbar 的背景延伸到状态栏去
        QMUIStatusBarHelper.translucent(this);
        // 状态栏字体设置为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // 左边的返回按钮及事件
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(v -> finish());

        mTopBar.setBackgroundDividerEnabled(false);

        mConfirmButton = mTopBar
                .addRightTextButton(R.string.confirm, ResourceHelper.getColor(this, R.color.colorPrimary));
        // Returns the school column's current item, which is null when no school is selected;
        // confirm then ignores the tap.
        mConfirmButton.setOnClickListener(v ->
                // 调用 confirm 函数
                confirm(mSchoolsAdapter.getCurrentItem())
        );
    }

    /**
     * Common exit for both ways of choosing: a null school leaves the screen open; otherwise the
     * caller reads the school back through the "schoolBundle" extra and then the "school" key
     * inside it.
     */
    public void confirm(SchoolBean schoolBean) {
        if (schoolBean == null) {
            return;
        }
        Intent intent = new Intent();
        Bundle schoolBundle = new Bundle();
        intent.putExtra("schoolBundle", schoolBundle);
        schoolBundle.putSerializable("school", schoolBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
        // Both start methods put the login name under "loginName"; a missing extra reaches the
        // request as null.
        mPresenter.getSchoolLists(getIntent().getStringExtra("loginName"));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_choose_school;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public ChooseSchoolPresenter createPresenter() {
        return new ChooseSchoolPresenter(this, mLt, Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    public void getSchoolListsSuccess(List<ProvinceBean> data) {
        // An empty list leaves all three columns and the search list empty.
        if (data.size() > 0) {
            mProvincesAdapter.setData(data);
            mProvincesAdapter.selectedItemByPosition(0);
            // Search only has data after a successful load; text typed before then finds no hits.
            initAllSchool(data);
        }
    }

    /**
     * Flattens the tree, skipping null provinces, provinces with null or empty city lists, null
     * cities, and cities with null or empty school lists. Example: province P with city A (3
     * schools) and city B (no schools), plus a null province, adds 3 schools. Each call appends
     * without clearing.
     */
    private void initAllSchool(List<ProvinceBean> data) {
        for (int i = 0; i < data.size(); i++) {
            ProvinceBean provinceBean = data.get(i);
            if (provinceBean == null) {
                continue;
            }
            List<CityBean> citys = provinceBean.getCitys();
            if (citys == null || citys.size() <= 0) {
                continue;
            }
            for (int j = 0; j < citys.size(); j++) {
                CityBean cityBean = citys.get(j);
                if (cityBean == null) {
                    continue;
                }
                List<SchoolBean> schools = cityBean.getSchools();
                if (schools == null || schools.size() <= 0) {
                    continue;
                }

                mAllSchoolList.addAll(schools);
            }
        }
    }

    /**
     * Starts the screen without asking for a result, so the RESULT_OK set by confirm has no
     * receiver.
     */
    public static void startAction(Activity activity,
                                   String phone) {
        Intent intent = new Intent(activity, ChooseSchoolActivity.class);
        intent.putExtra("loginName", phone);
        activity.startActivity(intent);
    }

    /**
     * The caller gets the chosen school in onActivityResult under this requestCode.
     */
    public static void startActionForResult(Activity activity,
                                            String loginName,
                                            int requestCode) {
        Intent intent = new Intent(activity, ChooseSchoolActivity.class);
        intent.putExtra("loginName", loginName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Empty text hides the result list, shows the confirm button and clears the hits. Non-empty
     * text does the reverse and keeps every school whose name contains the text as a
     * case-sensitive substring. Example: "Lake" keeps "Lake View" and "Silver Lake" but not
     * "lakeside".
     */
    public synchronized void refreshSearchList(Editable editable) {
        boolean showSearch = !TextUtils.isEmpty(editable);

        mChooseSchoolSearchRecycler.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        mConfirmButton.setVisibility(showSearch ? View.GONE : View.VISIBLE);
        // Cleared in place rather than replaced, since the search adapter holds this same list.
        mShowSchoolList.clear();

        if (!TextUtils.isEmpty(editable)) {
            for (int i = 0; i < mAllSchoolList.size(); i++) {
                SchoolBean schoolBean = mAllSchoolList.get(i);

                if (schoolBean.getName().contains(editable.toString())) {
                    mShowSchoolList.add(schoolBean);
                }
            }
        }

        // Notified on every pass, so a cleared list also empties the recycler.
        mSearchSchoolAdapter.notifyDataSetChanged();
    }
}
