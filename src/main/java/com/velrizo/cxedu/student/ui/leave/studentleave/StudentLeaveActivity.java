/*
 * Screen that lists leave requests for all of the current user's students in a pull-to-refresh
 * paged list. Paging runs through the BaseRefreshLoadActivity base: loadPageData asks
 * StudentLeavePresenter for a page using the comma-joined student ids. getDataSuccess then
 * replaces or extends mDataList, which the adapter shares by reference. A row can be approved
 * through a confirm dialog, refused through a remark screen, or opened in detail. An approval
 * success or an UpdateLeaveEvent reloads page 1.
 */
package com.velrizo.cxedu.student.ui.leave.studentleave;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.StudentLeaveAdapter;
import com.velrizo.cxedu.student.base.BaseRefreshLoadActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.leave.LeaveInfo;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.EMMessageEvent;
import com.velrizo.cxedu.student.ui.leave.addnewleave.AddNewLeaveActivity;
import com.velrizo.cxedu.student.ui.leave.studentleavedetail.StudentLeaveDetailActivity;
import com.velrizo.cxedu.student.ui.leave.studentleaveremark.StudentLeaveRemarkActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudentLeaveActivity extends BaseRefreshLoadActivity<IStudentLeaveView, StudentLeavePresenter> implements IStudentLeaveView {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.commonRefreshRecycler)
    RecyclerView mCommonRefreshRecycler;
    @BindView(R.id.commonRefreshLayout)
    SmartRefreshLayout mCommonRefreshLayout;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private StudentLeaveAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<LeaveInfo> mDataList;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity,StudentLeaveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before initData starts the first refresh, so its callbacks
        // find an attached view.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        initTopBar();

        mDataList = new ArrayList<>();
        mAdapter = new StudentLeaveAdapter(this,mDataList);
        // The click position indexes mDataList directly. The clicked child view's id chooses
        // agree, disagree, or, for any other view, the detail screen.
        mAdapter.setOnItemClickListener((view, position) -> {
            LeaveInfo leaveInfo = mDataList.get(position);
            switch (view.getId()) {
                case R.id.studentLeaveAgreeButton:
                    showConfirmAgreeDialog(leaveInfo.getId());
                    break;
                case R.id.studentLeaveDisagreeButton:
                    // approval type 0: disagree
                    StudentLeaveRemarkActivity.startAction(this,
                            0,
                            leaveInfo.getId());
                    break;
                default:
                    StudentLeaveDetailActivity.startAction(this,leaveInfo);
            }
        });
        mCommonRefreshRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCommonRefreshRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(
                this,getResources().getDimensionPixelSize(R.dimen.margin_dynamic_vertical),
                ResourceHelper.getDimenOfPixel(this,R.dimen.margin_dynamic_vertical)));
        mCommonRefreshRecycler.setAdapter(mAdapter);
    }

    /**
     * Approval with state 1 and an empty message is sent only when the user confirms; cancel just
     * closes the dialog. The result comes back through approvalSuccess or a toast.
     */
    private void showConfirmAgreeDialog(String leaveId) {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage(R.string.notice_is_add_student_leave_agree)
                .addAction(0, R.string.cancel, 2,
                        (dialog, index) -> dialog.dismiss())
                .addAction(R.string.confirm,
                (dialog, index) -> {
                    mPresenter.approvalLeave(1,leaveId,"");
                    dialog.dismiss();
                })
                .create(R.style.QMUI_Dialog).show();
    }


    @Override
    protected void loadPageData(int page, boolean isPullRefresh) {
        super.loadPageData(page, isPullRefresh);
        // The student id string is rebuilt on every page request, so it reflects the current
        // user's student list at that moment.
        mPresenter.getLeaveDetail(getStudentIds(),page, isPullRefresh);

    }

    @Override
    protected SmartRefreshLayout getGeneralRefreshLayout() {
        return mCommonRefreshLayout;
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black)
                .setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.student_leave_title);
        mTopBar.addRightTextButton(R.string.add_new,ResourceHelper.getColor(this,R.color.colorBlack))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddNewLeaveActivity.startAction(StudentLeaveActivity.this,117);
                    }
                });
    }

    @Override
    public void initData() {
        // Marks command messages as read for this page through IMManager, then starts the first
        // load with the refresh layout's autoRefresh.
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
        mCommonRefreshLayout.autoRefresh();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_student_leave;
    }

    @Override
    public StudentLeavePresenter createPresenter() {
        // mLt comes from the base activity, and the repository is built from the application
        // context rather than the activity.
        return new StudentLeavePresenter(mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public boolean isDataEmpty() {
        return mDataList.size() == 0;
    }

    @Override
    protected int getDataSize() {
        return mDataList.size();
    }

    @Override
    public void getDataSuccess(PageModel result, boolean isPullRefresh) {
        super.getDataSuccess(result, isPullRefresh);
        // A pull refresh starts over, so old rows are dropped first; other pages are appended.
        // Example: with 10 rows shown, page 2 adds 10 more for 20 in total, and a later pull
        // refresh returning 10 leaves only 10.
        if (isPullRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(result.getContent());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the student ids with commas and no trailing separator. Ids A, B and C give "A,B,C", a
     * single id gives just that id, and no students give an empty string.
     */
    public String getStudentIds() {
        StringBuffer idsBuffer = new StringBuffer("");
        List<Student>studentList = App.getCurrentUser().getStudents();
        for (int i = 0; i < studentList.size(); i++) {
            idsBuffer.append(studentList.get(i).getStudentId());
            if (i != studentList.size() -1) {
                idsBuffer.append(",");
            }
        }
        return idsBuffer.toString();
    }

    @Override
    public void retry() {
        mCommonRefreshLayout.autoRefresh();
    }

    /**
     * Empty marker event. Receiving it on the main thread reloads page 1 as a pull refresh.
     */
    public static class UpdateLeaveEvent{}
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLeaveList(UpdateLeaveEvent updateLeaveEvent) {
        loadPageData(1,true);
    }

    @Override
    public void approvalSuccess() {
        // Reloads from page 1 so the list shows rows fetched after the approval.
        loadPageData(1,true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCmdMessage(EMMessageEvent emMessageEvent) {
        // Only command messages matter here. The list is redrawn from the rows already held,
        // without a new request.
        if (emMessageEvent.getMessageType() == EMMessageEvent.MessageType.CMD_MESSAGE) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
