/*
 * Shows the family committee menu for the selected student as a four-column grid and opens the
 * screen that matches a tapped item. onCreate attaches the presenter, builds the views, then asks
 * the presenter for the menu of the student's grade class. The presenter answers through the two
 * view callbacks, and the success path keeps only supported menu keys before handing them to the
 * adapter. The selected student lives in mStudent: it starts as the app's current student, changes
 * through the top-bar popup, and each change reloads the menu. A tapped item's key picks the
 * target activity, which receives the grade class id and a manager flag.
 */
package com.velrizo.cxedu.student.ui.familycommittee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.familycommittee.FamilyCommitteeAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.FunctionManagerModel;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteeFunction;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.familycommittee.classactivity.ClassActivitiesActivity;
import com.velrizo.cxedu.student.ui.familycommittee.classvote.ClassVoteActivity;
import com.velrizo.cxedu.student.ui.familycommittee.committeeactivity.CommitteeActivitiesActivity;
import com.velrizo.cxedu.student.ui.familycommittee.contactmail.ContactMailActivity;
import com.velrizo.cxedu.student.ui.familycommittee.cost.CostApprovalActivity;
import com.velrizo.cxedu.student.ui.familycommittee.cost.CostReimburseActivity;
import com.velrizo.cxedu.student.ui.familycommittee.costlistdetail.CostListDetailActivity;
import com.velrizo.cxedu.student.ui.familycommittee.membersetting.MemberSettingActivity;
import com.velrizo.cxedu.student.ui.familycommittee.payrecordadd.PayRecordAddActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class FamilyCommitteeActivity extends BaseLoadingActivity<IFamilyCommitteeView, FamilyCommitteePresenter>
        implements IFamilyCommitteeView {

    /**
     * Starts this screen with no extras; the student is read from App.getCurrentStudent() in
     * initView instead.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, FamilyCommitteeActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.familyCommitteeRecycler)
    NestRecyclerView mFamilyCommitteeRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Holds the menu items; the key of a tapped item is what switchActivityByMenuKey routes on.
     */
    private FamilyCommitteeAdapter mAdapter;
    /**
     * Top-bar text button that shows the selected student's name and anchors the student popup.
     */
    private QMUIAlphaButton mChooseStudentButton;
    /**
     * Created on the first showStudentPopup call and reused after that.
     */
    private StudentPopupMenu mStudentPopupMenu;
    /**
     * Student whose grade class id is used both for loading the menu and as a navigation extra.
     */
    private Student mStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must be attached before initData runs, because the request it starts calls
        // getView() right away and again in its callbacks.
        mPresenter.onAttach(this);
        // initView has to come before initData: it sets mStudent, which initTopBar and initData
        // both read.
        initView();
        initData();
    }

    @Override
    public void initView() {
        mStudent = App.getCurrentStudent();
        initTopBar();
        mAdapter = new FamilyCommitteeAdapter(this);
        // Each tap looks up the key of the item at that position; keys without a case in the
        // switch do nothing.
        mAdapter.setOnItemClickListener((view, position) -> {
            switchActivityByMenuKey(mAdapter.getItemData(position).getKey());
        });
        mFamilyCommitteeRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        mFamilyCommitteeRecycler.setAdapter(mAdapter);
    }

    /**
     * Routes a menu key to its screen; a null or empty key, or one with no case, returns without
     * starting anything. For example, "std_mk040209" opens CommitteeActivitiesActivity with the
     * manager flag true, while "std_mk040205" opens the same activity with it false.
     */
    public void switchActivityByMenuKey(String key) {
        if (TextUtils.isEmpty(key)) return;

        Intent intent;
        Class activity = null;
        // Only the "std_mk040209" case sets this to true; every other case sends false.
        boolean isManager = false;

        switch (key) {
            case "std_mk040201":
                activity = PayRecordAddActivity.class;
                break;
            case "std_mk040202":
                activity = CostApprovalActivity.class;
                break;
            case "std_mk040203":
                activity = CostReimburseActivity.class;
                break;
            case "std_mk040204":
                activity = CostListDetailActivity.class;
                break;
            case "std_mk040206":
                activity = ClassVoteActivity.class;
                break;
            case "std_mk040207":
                activity = ContactMailActivity.class;
                break;
            case "std_mk040208":
                activity = MemberSettingActivity.class;
                break;
            case "std_mk040209":
                activity = CommitteeActivitiesActivity.class;
                isManager = true;
                break;
            case "std_mk040205":
                activity = CommitteeActivitiesActivity.class;
                break;
            default:
                activity = null;
                break;
        }
        if (activity == null) return;

        intent = new Intent(this, activity);
        // The grade class id extra is added only when a student is set, but the manager flag is
        // sent in every case.
        if (mStudent != null) {
            intent.putExtra(IntentParamKey.GRADE_CLASS_ID, mStudent.getGradeClassId());
        }
        intent.putExtra(IntentParamKey.FAMILY_COMMITTEE_IS_MANAGER, isManager);
        startActivity(intent);
    }

    @Override
    public void initTopBar() {
        // Makes the status bar translucent with dark icons so the top bar is drawn beneath it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.family_committee_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The arrow icon and the name button both open the same student popup.
        mTopBar.addRightImageButton(R.drawable.icon_arrow_down_cut)
                .setOnClickListener(view -> showStudentPopup());
        mChooseStudentButton = mTopBar.addRightTextButton("", ResourceHelper.getColor(this,
                R.color.colorBlack));
        mChooseStudentButton.setSingleLine(true);
        mChooseStudentButton.setEllipsize(TextUtils.TruncateAt.END);
        // Keeps the name on one line of at most 112 dp, ending longer names with an ellipsis.
        mChooseStudentButton.setMaxWidth(QMUIDisplayHelper.dp2px(this, 112));
        mChooseStudentButton.setOnClickListener(v -> showStudentPopup());
        // Sets only the right padding to zero, keeping the other three sides as they were.
        mChooseStudentButton.setPadding(mChooseStudentButton.getPaddingLeft(),
                mChooseStudentButton.getPaddingTop(), 0, mChooseStudentButton.getPaddingBottom());
        mChooseStudentButton.setText(mStudent.getName());
    }

    @Override
    public void initData() {
        // Runs before each load, so it repeats on retry and on every student change.
        IMManager.getInstance().doReadCmdMessageByActivityPage(this);
        // Loads the menu for the selected student's grade class; the result arrives in
        // getFamilyCommitteeFunctionListSuccess or getFamilyCommitteeFunctionListFailed.
        mPresenter.getFamilyCommitteePermissions(mStudent.getGradeClassId());
    }

    @Override
    public FamilyCommitteePresenter createPresenter() {
        // Binds the presenter to mLt, the lifecycle transformer from the base class, and to a
        // function repository built from the application context.
        return new FamilyCommitteePresenter(mLt, Injection.provideFunctionRepository(getApplicationContext()));
    }

    /**
     * 获取家委会游客数据
     */
    public List<FunctionManagerModel> createVisitorFunctionData() {
        // Builds six fixed entries in order, each with an icon, a title and a target activity
        // class; it neither reads mStudent nor calls the server.
        List<FunctionManagerModel> datas = new ArrayList<>();
        FunctionManagerModel model = new FunctionManagerModel();
        model.setDrawableRes(R.drawable.icon_family_committee_fund_manage);
        model.setTitle(ResourceHelper.getString(this, R.string.family_committee_receive_fund_manage));
        model.setToActivityClass(PayRecordAddActivity.class);
        datas.add(model);

        model = new FunctionManagerModel();
        model.setDrawableRes(R.drawable.icon_family_committee_cost_approval);
        model.setTitle(ResourceHelper.getString(this, R.string.family_committee_cost_approval_title));
        model.setToActivityClass(CostApprovalActivity.class);
        datas.add(model);

        model = new FunctionManagerModel();
        model.setDrawableRes(R.drawable.icon_family_committee_cost_reimbursement);
        model.setTitle(ResourceHelper.getString(this, R.string.family_committee_reimbursement));
        model.setToActivityClass(CostReimburseActivity.class);
        datas.add(model);

        model = new FunctionManagerModel();
        model.setDrawableRes(R.drawable.icon_family_committee_cost_list_detail);
        model.setTitle(ResourceHelper.getString(this, R.string.family_committee_cost_list_detail_detail));
        model.setToActivityClass(CostListDetailActivity.class);
        datas.add(model);

        model = new FunctionManagerModel();
        model.setDrawableRes(R.drawable.icon_family_committee_class_activity);
        model.setTitle(ResourceHelper.getString(this, R.string.family_committee_class_activity));
        model.setToActivityClass(ClassActivitiesActivity.class);
        datas.add(model);

        model = new FunctionManagerModel();
        model.setDrawableRes(R.drawable.icon_family_committee_class_vote);
        model.setTitle(ResourceHelper.getString(this, R.string.family_committee_class_vote));
        model.setToActivityClass(ClassVoteActivity.class);
        datas.add(model);

        return datas;
    }

    public void showStudentPopup() {
        // The listener replaces mStudent, shows the new name and reloads the menu for that
        // student's grade class.
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(this);
            mStudentPopupMenu.setOnItemSelectedListener((selectStudent) -> {
                mStudent = selectStudent;
                mChooseStudentButton.setText(mStudent.getName());
                initData();
            });
        }
        // Skips showing when the popup is already visible, so repeated taps don't show it twice.
        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
        }
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getFamilyCommitteeFunctionListFailed() {
        // Hands the failure to the base class's load-error display; retry then runs initData
        // again.
        showLoadError();
    }

    @Override
    public void getFamilyCommitteeFunctionListSuccess(List<FamilyCommitteeFunction> functionList) {
        // An empty result hides the loading view and clears the adapter's old items.
        if (functionList.size() == 0) {
            mPageLoadingView.hide();
            mAdapter.setData(new ArrayList<>());
            return;
        }

        mPageLoadingView.hide();
        List<FamilyCommitteeFunction> filterList = new ArrayList<>();
        // 只展示当前版本支持的菜单 key
        for (int i = 0; i < functionList.size(); i++) {
            // For example, keys ["std_mk040201", "std_mk040205", "std_mk040209"] leave
            // ["std_mk040205", "std_mk040209"] in the grid.
            if (currentVersionHasMenuKey(functionList.get(i).getKey())) {
                filterList.add(functionList.get(i));
            }
        }
        mAdapter.setData(filterList);
    }

    /**
     * Only these four keys return true, so items keyed "std_mk040201" to "std_mk040204" or
     * "std_mk040206" are dropped from the grid even though switchActivityByMenuKey has cases for
     * them.
     */
    private boolean currentVersionHasMenuKey(String menuKey) {
        switch (menuKey) {
            case "std_mk040205":
            case "std_mk040207":
            case "std_mk040208":
            case "std_mk040209":
                return true;
            default:
                return false;
        }
    }

    @Override
    public void retry() {
        // Repeats the whole load for the current mStudent, including the IMManager call.
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_family_committee;
    }
}
