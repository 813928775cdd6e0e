/*
 * Lists the cards of every student on the current user's account and lets the user report a card
 * lost. Loading starts in onCreate. The activity attaches itself to the presenter, which fetches
 * cards for a comma-joined ID string and answers through getCardInfoSuccess or getCardInfoFailed.
 * Tapping a card opens a confirmation dialog, and confirming sends its card number to the
 * presenter. A success callback shows a toast and reloads the list. Dialogs are built on first use
 * and reused, so the card they act on is kept in a field rather than captured.
 */
package com.velrizo.cxedu.student.ui.cardreportloss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.CardReportLossListAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.accountpay.CardInfo;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.popup.StudentPopupMenu;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;

/**
 * 学生卡挂失Activity
 */
public class CardReportLossActivity extends BaseLoadingActivity<ICardReportLossView, CardReportLossPresenter>
        implements ICardReportLossView {

    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, CardReportLossActivity.class));
    }

    public static void startAction(Activity activity, String studentId) {
        Intent intent = new Intent(activity, CardReportLossActivity.class);
        intent.putExtra(IntentParamKey.STUDENT_ID, studentId);
        activity.startActivity(intent);
    }

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.cardReportLossRecycler)
    RecyclerView mCardReportLossRecycler;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    private CardReportLossListAdapter mAdapter;
    private QMUIAlphaButton mChooseStudentButton;
    private StudentPopupMenu mStudentPopupMenu;
    private QMUIDialog mCancelLossDialog;
    private QMUIDialog mReportLossDialog;

    // 当前对话框所操作的卡（对话框会被复用）
    private CardInfo mSelectedCardInfo;

    /**
     * Starts as the app's current student and is replaced when a student is picked from the popup.
     */
    private Student mStudent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaching must come before initData, since getCardInfo calls getView() at once to start
        // the loading dialog.
        mPresenter.onAttach(this);

        initView();
        initData();
    }

    @Override
    public void initView() {
        mStudent = App.getCurrentStudent();
        initTopBar();

        mAdapter = new CardReportLossListAdapter(this);
        mAdapter.setOnItemClickListener((view, position) -> {
            CardInfo cardInfo = mAdapter.getItemData(position);

            // Cards with status -1 only get a hint toast; any other status opens the report
            // dialog.
            if (cardInfo.getCardStatus() == -1) {
                showToast(R.string.card_report_loss_already_reoprt_hint);
            } else {
                showReportLossDialog(cardInfo);
            }
        });

        mCardReportLossRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCardReportLossRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);  // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);    // 黑色字体的状态栏
        mTopBar.setTitle(R.string.card_report_loss_title);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(view -> finish());
    }

    @Override
    public void initData() {
        // Fetches cards for all of the user's students in one request; retry and each successful
        // report or cancel also call this to refresh the list.
        mPresenter.getCardInfo(getStudentIds());
    }

    @Override
    public CardReportLossPresenter createPresenter() {
        // The lifecycle transformer ties each request to this activity's lifecycle; the repository
        // comes from Injection with the application context.
        return new CardReportLossPresenter(mLt, Injection.provideAccountPayRepository(getApplicationContext()));
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_card_report_loss;
    }

    public void showStudentPopup() {
        if (mStudentPopupMenu == null) {
            mStudentPopupMenu = new StudentPopupMenu(this);
            mStudentPopupMenu.setOnItemSelectedListener(student -> {
                mStudent = student;
                mChooseStudentButton.setText(mStudent.getName());
                initData();
            });
        }

        if (!mStudentPopupMenu.isShowing()) {
            mStudentPopupMenu.showAsDropDown(mChooseStudentButton, 0, 0);
        }
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    public void getCardInfoFailed() {
        showLoadError();
    }

    @Override
    public void retry() {
        initData();
    }

    @Override
    public void getCardInfoSuccess(List<CardInfo> cardInfos) {
        // A null or empty list shows the empty state and returns early, so the adapter keeps
        // whatever items it held before.
        if (cardInfos == null || cardInfos.size() == 0) {
            showEmptyData();
            return;
        }

        // The load view is hidden only when there is data to show.
        mPageLoadingView.hide();

        mAdapter.setData(cardInfos);
    }

    @Override
    public void reportSuccess() {
        showToast(R.string.notice_card_report_loss_success);
        initData();
    }

    @Override
    public void cancelSuccess() {
        showToast(R.string.notice_card_cancel_loss_success);
        initData();
    }

    public void showReportLossDialog(CardInfo cardInfo) {
        // Stored before showing because the confirm action below is built only once and reads this
        // field, so a reused dialog acts on the card tapped most recently rather than the first
        // one.
        mSelectedCardInfo = cardInfo;
        if (mReportLossDialog == null) {
            mReportLossDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.notice_card_report_loss_title)
                    .setMessage(R.string.notice_card_report_loss_content)
                    .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        dialog.dismiss();

                        // The card type argument is passed as 0 here; the outcome comes back
                        // through reportSuccess or as a toast with the error.
                        mPresenter.reportLoss(mSelectedCardInfo.getCardNo(), 0);
                    })
                    .create(R.style.QMUI_Dialog);
        }

        // Keeps the same dialog from being shown again while it is already open, for example after
        // quick repeated taps.
        if (!mReportLossDialog.isShowing()) {
            mReportLossDialog.show();
        }
    }

    public void showCancelLossDialog(CardInfo cardInfo) {
        // Same reuse pattern as the report dialog: the field, not a captured parameter, tells the
        // confirm action which card to act on.
        mSelectedCardInfo = cardInfo;
        if (mCancelLossDialog == null) {
            mCancelLossDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(R.string.notice_card_cancel_loss_title)
                    .setMessage(R.string.notice_card_cancel_loss_content)
                    .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.confirm, (dialog, index) -> {
                        dialog.dismiss();

                        mPresenter.cancelLoss(mSelectedCardInfo.getCardNo());
                    })
                    .create(R.style.QMUI_Dialog);
        }

        if (!mCancelLossDialog.isShowing()) {
            mCancelLossDialog.show();
        }
    }

    /**
     * Joins every student ID of the current user with commas and no trailing separator. For
     * example, IDs 11, 12, 13 become "11,12,13" and a single ID 11 stays "11". A null or empty
     * student list gives an empty string.
     */
    public String getStudentIds() {
        List<Student> students = App.getCurrentUser().getStudents();

        StringBuilder studentIds = new StringBuilder();

        if (students == null || students.size() == 0) {
            return "";
        }

        for (int i = 0; i < students.size(); i++) {
            studentIds.append(students.get(i).getStudentId());

            if (i != students.size() - 1) {
                studentIds.append(",");
            }
        }
        return studentIds.toString();
    }
}
