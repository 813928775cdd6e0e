/*
 * Lets the user pick a teacher as the visit object and returns the choice to the caller as an
 * activity result. On create it attaches the presenter, builds the list, and then requests
 * teachers for the grade classes of the current user's students. Loaded groups are flattened into
 * one list that the adapter and the sticky-header decoration share. Tapping a row puts that item
 * in the result under "visit_object" and closes the screen.
 */
package com.velrizo.cxedu.student.ui.visitor.visitobject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.visit.VisitObjectAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.GradeClassesTeacherInfoWrapper;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.DensityUtil;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.mail.suspension.SuspensionDecoration;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VisitObjectActivity extends BaseLoadingActivity<IVisitObjectView,VisitObjectPresenter> implements IVisitObjectView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.visitObjectRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private VisitObjectAdapter mVisitObjectAdapter;
    private List<GradeClassesTeacherInfoWrapper.UserSimpleVosBean> mDataList;

    /**
     * Callers receive the chosen teacher in onActivityResult with this request code and RESULT_OK.
     * Leaving by the back button sets no result, so the caller gets RESULT_CANCELED.
     */
    public static void startActionForResult(Activity activity,int requestCode) {
        activity.startActivityForResult(new Intent(activity,VisitObjectActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be attached before initData, since the request calls getView()
        // straight away.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_visit_object;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public VisitObjectPresenter createPresenter() {
        return new VisitObjectPresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void initView() {
        initTopBar();
        // The adapter and the decoration are given this same list instance, so it is only cleared
        // and refilled, never reassigned.
        mDataList = new ArrayList<>();
        mVisitObjectAdapter=new VisitObjectAdapter(this,mDataList);
        mVisitObjectAdapter.setOnItemClickListener((view, position) -> {
            Intent returnIntent=new Intent();
            // position indexes the flattened list, which is the same list the adapter draws from.
            returnIntent.putExtra("visit_object",mDataList.get(position));
            setResult(Activity.RESULT_OK,returnIntent);
            finish();
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        SuspensionDecoration mDecoration = new SuspensionDecoration(this, mDataList);
        //如果add两个，那么按照先后顺序，依次渲染。
        mDecoration.setTitleFontSize(DensityUtil.sp2px(this,12));
        mDecoration.setmTitleHeight(DensityUtil.dp2px(this,25));
        mRecycler.addItemDecoration(mDecoration);
        mRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(ResourceHelper.getDimenOfPixel(this,R.dimen.divider_fine_line_height))
                .colorResId(R.color.common_line)
                .build());
        mRecycler.setAdapter(mVisitObjectAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.visit_object);
    }

    @Override
    public void initData() {
        mPresenter.getVisitObjectList(getGradeClassIds());
    }

    /**
     * Joins each student's grade class id with commas and no trailing comma; for ids 3 and 7 the
     * result is "3,7". A null student list adds no ids.
     */
    public String getGradeClassIds() {
        List<Student> students = App.getCurrentUser().getStudents();
        StringBuilder stringBuilder = new StringBuilder();
        if (students != null) {
            for (int i = 0,size= students.size(); i < size; i++) {
                Student student = students.get(i);
                stringBuilder.append(student.getGradeClassId());
                if (i != size - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void retry() {
        // Retrying simply repeats the initial request.
        initData();
    }

    @Override
    public void getVisitObjectListFailed() {
        showLoadError();
    }

    @Override
    public void getVisitObjectListSuccess(List<GradeClassesTeacherInfoWrapper> data) {
        // A null or empty group list shows the empty state instead of the list.
        if(data==null||data.size()==0){
            showEmptyData();
        }else{
            mPageLoadingView.hide();
            // Clearing first keeps a retry from duplicating rows. Groups are then appended in the
            // order received, with each group's teachers kept together.
            mDataList.clear();
            for(int i=0;i<data.size();i++){
                mDataList.addAll(data.get(i).getTeacherSimpleVos());
            }
            mVisitObjectAdapter.notifyDataSetChanged();
        }
    }
}
