/*
 * Shows the registered parents of one grade class and lets the user pick either one person or
 * several, then returns the pick as an activity result. The caller sets the mode and passes any
 * earlier pick. initData asks the presenter for the whole parent list in one request.
 * getGradeClassParentListSuccess turns each parent into a FamilyCommitteePerson and checks the
 * rows equal to the earlier pick. In mode 1 a select-all button in the top bar toggles every row.
 * Submit returns either the single checked person or the adapter's current data.
 */
package com.velrizo.cxedu.student.ui.familycommittee.chooseperson;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.ChoosePersonAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.GradeClassRegisterParent;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePerson;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChoosePersonActivity extends BaseLoadingActivity<IChoosePersonView,
        ChoosePersonPresenter> implements IChoosePersonView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private ChoosePersonAdapter mAdapter;
    private String mGradeClassId;
    private FamilyCommitteePerson mSelectedPerson;
    private ArrayList<FamilyCommitteePerson> mSelectedPersonList;
    private QMUIAlphaButton mRightTextButton;
    private int mMode;

    /**
     * Multi-select entry: initView reads personList only when mode is not 0, so this overload
     * pairs with a nonzero mode; the list may be null when nothing was picked before.
     */
    public static void startActionFroResult(Activity context, int requestCode, int mode, String gradeClassId,
                                            ArrayList<FamilyCommitteePerson> personList) {
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.CHECK_MODEL, mode);
        bundle.putString(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        bundle.putParcelableArrayList(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON_LIST, personList);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Single-select entry: the person is read back only when mode is 0; with any other mode it is
     * ignored and the list key is read instead, which gives null.
     */
    public static void startActionFroResult(Activity context, int requestCode, int mode, String gradeClassId,
                                            FamilyCommitteePerson person) {
        Intent intent = new Intent(context, ChoosePersonActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(IntentParamKey.CHECK_MODEL, mode);
        bundle.putString(IntentParamKey.GRADE_CLASS_ID, gradeClassId);
        bundle.putParcelable(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON, person);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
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
        Bundle extras = getIntent().getExtras();
        // A missing mode falls back to 1, which takes the multi-select path.
        mMode = extras.getInt(IntentParamKey.CHECK_MODEL, 1);
        mGradeClassId = extras.getString(IntentParamKey.GRADE_CLASS_ID);
        if(mMode == 0){
            mSelectedPerson = extras.getParcelable(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON);
        }else{
            mSelectedPersonList = extras.getParcelableArrayList(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON_LIST);
        }
        initTopBar();
        // Pull-down and load-more are both turned off because the whole list arrives in one
        // request with no paging.
        mCommonRefreshLayout.setEnableRefresh(false);
        mCommonRefreshLayout.setEnableLoadMore(false);
        mCommonRefreshRecycler.setBackgroundResource(R.color.colorWhite);
        // The adapter gets the mode; initTopBar above has already created the select-all button
        // when mode is 1, and refreshMultiView may click it.
        mAdapter = new ChoosePersonAdapter(this, mMode);
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommonRefreshRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .marginResId(R.dimen.margin_common_horizontal, R.dimen.margin_common_horizontal)
                .colorResId(R.color.common_line)
                .showLastDivider()
                .build());
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_activity_choose_person_title);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(view -> finish());
        initRightTextButton();
    }

    @Override
    public void initData() {
        // Used for the first load and again by retry; the presenter shows and hides the loading
        // state around the request.
        mPresenter.getGradeClassParentList(mGradeClassId);
    }

    @Override
    public ChoosePersonPresenter createPresenter() {
        return new ChoosePersonPresenter(this, mLt,
                Injection.provideHomeSchoolLinkRepository(getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_family_committee_choose_person;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getGradeClassParentListSuccess(List<GradeClassRegisterParent> dataList) {
        // A null or empty list shows the empty state and leaves the adapter without data; mode 0
        // takes the single-select path and every other mode the multi-select path.
        if(dataList == null || dataList.size() == 0){
            showEmptyData();
        }else if (mMode == 0){
            refreshSingleView(dataList);
        }else{
            refreshMultiView(dataList);
        }
    }

    /**
     * Copies each parent's id, type, name, header image and phone into a FamilyCommitteePerson and
     * records the rows that equal, by equals, an entry of the earlier list; e.g. rows A, B, C with
     * an earlier list {C, A} give checkList [0, 2].
     */
    public void refreshMultiView(List<GradeClassRegisterParent> dataList){
        List<FamilyCommitteePerson> dataSet = new ArrayList<>();
        List<Integer> checkList = new ArrayList<>();
        for(int i = 0; i< dataList.size(); i++){
            FamilyCommitteePerson person = new FamilyCommitteePerson();
            GradeClassRegisterParent parent = dataList.get(i);
            person.setId(parent.getUserId());
            person.setUserType(parent.getUserType());
            person.setUserName(parent.getUserName());
            person.setHeaderImage(parent.getHeaderImage());
            person.setTelephone(parent.getTelephone());
            if(mSelectedPersonList != null && mSelectedPersonList.contains(person)){
                checkList.add(i);
            }
            dataSet.add(person);
        }
        mAdapter.setData(dataSet);
        // When every loaded row was chosen before, select-all is clicked and every row is checked.
        // Otherwise only the rows chosen before are checked.
        if(mSelectedPersonList != null && checkList.size() == dataSet.size()){
            // Going through performClick runs the button's own handler, so the label and color
            // also switch to the cancel state when that handler checks all rows.
            mRightTextButton.performClick();
        }else{
            for(int position : checkList){
                mAdapter.check(position);
            }
        }
    }

    /**
     * Copies parents into persons the same way as refreshMultiView and keeps the last row equal to
     * mSelectedPerson; with no match, or no earlier person, checkPosition stays 0 and the first
     * row is checked.
     */
    public void refreshSingleView(List<GradeClassRegisterParent> dataList){
        List<FamilyCommitteePerson> dataSet = new ArrayList<>();
        int checkPosition = 0;
        for(int i = 0; i< dataList.size(); i++){
            FamilyCommitteePerson person = new FamilyCommitteePerson();
            GradeClassRegisterParent parent = dataList.get(i);
            person.setId(parent.getUserId());
            person.setUserType(parent.getUserType());
            person.setUserName(parent.getUserName());
            person.setHeaderImage(parent.getHeaderImage());
            person.setTelephone(parent.getTelephone());
            if(person.equals(mSelectedPerson)){
                checkPosition = i;
            }
            dataSet.add(person);
        }
        mAdapter.setData(dataSet);
        // The list is non-empty here, so any checkPosition the loop finds is in range.
        if(dataSet.size() > checkPosition){
            mAdapter.check(checkPosition);
        }
    }

    @Override
    public void retry() {
        // Reloads the parent list for the same grade class.
        initData();
    }

    @OnClick(R.id.patrolPlaceAddSubmitButton)
    public void onViewClicked() {
        List<FamilyCommitteePerson> currentData = mAdapter.getCurrentData();
        Intent intent = new Intent();
        // Mode 0 returns the item at the adapter's checked index under the single-person key;
        // other modes return the adapter's current data under CHECK_BUNDLE, a different key from
        // the one used to pass the list in.
        if(mMode == 0){
            intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_CLASS_CHOOSE_PERSON,
                    (Serializable) mAdapter.getItemData(mAdapter.getCurrentIndex()));
        }else{
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(IntentParamKey.CHECK_BUNDLE, (ArrayList<FamilyCommitteePerson>) currentData);
            intent.putExtras(bundle);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only mode 1 gets a select-all button; it toggles on the adapter's own all-checked state, and
     * its label and color show what the next tap does: select all in black, or cancel in the
     * primary color.
     */
    public void initRightTextButton(){
        if(mMode == 1){
            mRightTextButton = mTopBar.addRightTextButton(
                    getResources().getString(R.string.select_all),
                    ResourceHelper.getColor(this, R.color.colorBlack)
            );
            mRightTextButton.setOnClickListener(view -> {
                if(mAdapter.getAllIsChecked()){
                    mAdapter.multiUnCheckAll();
                    mRightTextButton.setText(getResources().getString(R.string.select_all));
                    mRightTextButton.setTextColor(ResourceHelper.getColor(this, R.color.colorBlack));
                }else{
                    mAdapter.multiCheckAll();
                    mRightTextButton.setText(getResources().getString(R.string.cancel));
                    mRightTextButton.setTextColor(ResourceHelper.getColor(this, R.color.colorPrimary));
                }
            });
        }
    }
}
