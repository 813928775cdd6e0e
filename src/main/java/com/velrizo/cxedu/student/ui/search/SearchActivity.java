/*
 * Searches a set of models and returns the chosen one to the caller as an activity result.
 * initView reads the search type from the extras, and initData uses that type. For students,
 * initData asks the presenter for a class's students, getStudentListSuccess stores them in
 * mSearchAllModels, and every text change filters them by name. A grid of saved history shows
 * while the box is empty. Picking a result saves it to history and finishes with RESULT_OK.
 */
package com.velrizo.cxedu.student.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.search.SearchHistoryAdapter;
import com.velrizo.cxedu.student.adapter.search.SearchListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.base.baseinterface.ISearchModel;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.GridDividerItemDecoration;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchActivity extends BaseLoadingActivity<ISearchView, SearchPresenter>
        implements ISearchView {

    /**
     * Values of the SEARCH_TYPE extra. Only the student type fetches data and filters on typing.
     */
    private static final int SEARCH_TYPE_DEFAULT = 0;

    private static final int SEARCH_TYPE_STUDENT = 1;

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.searchTitle)
    TextView mSearchTitle;
    @BindView(R.id.searchEditText)
    EditText mSearchEditText;
    @BindView(R.id.searchEditContainer)
    LinearLayout mSearchEditContainer;
    @BindView(R.id.searchCancel)
    QMUIAlphaTextView mSearchCancel;
    @BindView(R.id.searchHistoryRecycler)
    RecyclerView mSearchHistoryRecycler;
    @BindView(R.id.searchDisplayRecycler)
    RecyclerView mSearchDisplayRecycler;

    /**
     * Stays -1, which matches neither type, until initView reads the extra.
     */
    private int mSearchType = -1;
    private SearchHistoryAdapter<ISearchModel> mHistoryAdapter;
    private SearchListAdapter<ISearchModel> mListAdapter;
    /**
     * All fetched models used for filtering. Created in initData and only ever appended to.
     */
    private List<ISearchModel> mSearchAllModels;

    /**
     * The bundle is read for SEARCH_TYPE, and the student type also needs GRADE_CLASS_ID. A
     * missing SEARCH_TYPE reads as 0, the default type.
     */
    public static void startActionForResult(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();

        // requireNonNull fails fast when the screen is opened with no extras at all.
        mSearchType = Objects.requireNonNull(getIntent().getExtras()).getInt(IntentParamKey.SEARCH_TYPE);

        // The title depends on mSearchType, so the type must be read before this line and before
        // the history is loaded.
        mSearchTitle.setText(getSearchTitleByType());

        initSearchHistory();
        initSearchList();

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the history grid; any text hides it.
                mSearchHistoryRecycler.setVisibility(s.length() > 0
                        ? View.GONE : View.VISIBLE);
                // Other types show no results for typed text. For students the full list is
                // re-filtered on every change: with names "ab" and "ac" loaded, typing "a" keeps
                // both and "ab" keeps one.
                if (mSearchType == SEARCH_TYPE_STUDENT) {
                    List<ISearchModel> contactSearchModels = searchStudent(String.valueOf(s));
                    mListAdapter.setData(contactSearchModels);
                }
            }
        });

        mSearchEditText.requestFocus();
        // Keeps the soft keyboard up for the focused box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if (mSearchType == SEARCH_TYPE_STUDENT) {
            mSearchEditText.setHint(R.string.notice_please_input_student_name);
        }
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(view -> finish());

        mTopBar.setBackgroundDividerEnabled(false);
    }

    @Override
    public void initData() {
        mSearchAllModels = new ArrayList<>();

        // Only the student type starts a fetch; the other types leave mSearchAllModels empty.
        switch (mSearchType) {
            case SEARCH_TYPE_STUDENT:
                // getString returns null when GRADE_CLASS_ID is absent, and that null is passed on
                // to the presenter.
                mPresenter.getStudentLists(Objects.requireNonNull(getIntent().getExtras())
                        .getString(IntentParamKey.GRADE_CLASS_ID));
                break;

            case SEARCH_TYPE_DEFAULT:
                break;

            default:
                break;
        }
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this, mLt, Injection.provideUserRepository(
                getApplicationContext()));
    }

    public void initSearchList() {
        mListAdapter = new SearchListAdapter<>(this);
        // The chosen model is saved to this type's history before returning, so it appears in the
        // grid the next time.
        mListAdapter.setOnItemClickListener((view, position) -> {
            ISearchModel searchModel = mListAdapter.getItemData(position);

            CatchManager.saveUserSearchHistory(this, searchModel, mSearchType);

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The model travels as a Serializable in a nested bundle. The caller reads
            // SEARCH_BUNDLE first, then SEARCH_RESULT from it.
            bundle.putSerializable(IntentParamKey.SEARCH_RESULT, searchModel);
            intent.putExtra(IntentParamKey.SEARCH_BUNDLE, bundle);
            setResult(RESULT_OK, intent);
            finish(false);
        });
        mSearchDisplayRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSearchDisplayRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .margin(getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                        getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal))
                .size(getResources().getDimensionPixelSize(R.dimen.divider_fine_line_height))
                .build());
        mSearchDisplayRecycler.setAdapter(mListAdapter);
    }

    public void initSearchHistory() {
        mHistoryAdapter = new SearchHistoryAdapter<>(this);
        // The history grid shows three entries per row with a 10 dp transparent gap.
        mSearchHistoryRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mSearchHistoryRecycler.addItemDecoration(new GridDividerItemDecoration(this,
                QMUIDisplayHelper.dp2px(this, 10), R.color.colorTransparent));
        mSearchHistoryRecycler.setAdapter(mHistoryAdapter);

        mHistoryAdapter.setData(getSearchHistoryByType());
    }

    public String getSearchTitleByType() {
        if (mSearchType == SEARCH_TYPE_STUDENT) {
            return ResourceHelper.getString(this, R.string.search_student_title);
        } else {
            // Types other than student use this fixed title rather than a string resource.
            return "搜索";
        }
    }

    public List<ISearchModel> getSearchHistoryByType() {
        return CatchManager.getUserSearchHistory(this, mSearchType);
    }

    @OnClick(R.id.searchCancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getStudentListSuccess(List<Student> studentList) {
        // A null or empty result leaves everything as it is. Otherwise the students are appended
        // and the whole accumulated list is shown.
        if (studentList != null && !studentList.isEmpty()) {
            mSearchAllModels.addAll(studentList);
            mListAdapter.setData(mSearchAllModels);
        }
    }

    @NonNull
    public List<ISearchModel> searchStudent(String content) {
        List<ISearchModel> contactSearchModels = new ArrayList<>();
        for (int i = 0; i < mSearchAllModels.size(); i++) {
            Student student = (Student) mSearchAllModels.get(i);
            String name = student.getName();
            // Matching is a case-sensitive substring test, and a student whose name is null or
            // empty never matches.
            if (!TextUtils.isEmpty(name) && name.contains(content)) {
                contactSearchModels.add(student);
            }
        }
        return contactSearchModels;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        // No page load view is used. The presenter's fetch shows a loading dialog instead.
        return null;
    }

}
