/*
 * Shows one notification notice and lets the student mark it as read. The notice passed in the
 * intent supplies only its id at first: initData asks the presenter for the full detail, and
 * getDetailSuccess stores the returned notice and redraws every field through refreshView. The
 * read button sends a status update, and on success the read badge replaces the button and an
 * update event is posted on the default EventBus. A null or failed detail shows the load error
 * page, whose retry repeats the same request.
 */
package com.velrizo.cxedu.student.ui.notificationdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.manager.event.NotificationUpdateEvent;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.recycler.MediaGridAddDeleteRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotificationDetailActivity
        extends BaseLoadingActivity<INotificationDetailView, NotificationDetailPresenter>
        implements INotificationDetailView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.notificationTitleTextView)
    TextView mNotificationTitleTextView;
    @BindView(R.id.notificationTimeTextView)
    TextView mNotificationTimeTextView;
    @BindView(R.id.notificationNameTextView)
    TextView mNotificationNameTextView;
    @BindView(R.id.notificationContent)
    TextView mNotificationContent;
    @BindView(R.id.notificationRecycler)
    MediaGridAddDeleteRecyclerView mNotificationRecycler;
    @BindView(R.id.notificationLabelTextView)
    TextView mNotificationLabelTextView;
    @BindView(R.id.notificationReadButton)
    ImageView mNotificationReadButton;
    @BindView(R.id.notificationAlreadyReadImage)
    ImageView mNotificationAlreadyReadImage;
    @BindView(R.id.pageLoadingView)
    PageLoadView mPageLoadingView;

    /**
     * Starts as the intent's notice, used only for its id, then is replaced by the fetched detail;
     * initData, refreshView and the read button all read it, so the intent must carry a notice.
     */
    private NotificationNotice mNotificationNotice;

    /**
     * onCreate reads the notice back with getSerializableExtra under this same key, so the two
     * must stay in step.
     */
    public static void startAction(Activity activity, NotificationNotice news) {
        Intent intent = new Intent(activity, NotificationDetailActivity.class);
        intent.putExtra("notification_notice", news);
        activity.startActivity(intent);
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return mPageLoadingView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNotificationNotice =
                (NotificationNotice) getIntent().getSerializableExtra(
                        "notification_notice");
        // Attaches this screen as the presenter's view before initData, because the presenter
        // calls getView() as soon as a request starts.
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.notification_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        mPresenter.getNotificationNoticeDetail(mNotificationNotice.getId());
    }

    @Override
    public void retry() {
        // Repeats the detail request with the id of the current notice.
        initData();
    }

    @Override
    public NotificationDetailPresenter createPresenter() {
        // The activity itself is passed as the presenter's Context, and mLt is handed on to every
        // repository call.
        return new NotificationDetailPresenter(
                this, mLt, Injection.provideOAManageRepository(getApplicationContext()));
    }

    @Override
    public void updateNotificationNoticeSuccess() {
        // Switches to the read state without fetching the notice again, then posts a
        // NotificationUpdateEvent so other subscribers learn that a notice changed.
        mNotificationAlreadyReadImage.setVisibility(View.VISIBLE);
        mNotificationReadButton.setVisibility(View.INVISIBLE);
        EventBus.getDefault().post(new NotificationUpdateEvent());
    }

    @Override
    public void getDetailSuccess(NotificationNotice notice) {
        // A request can succeed with no data; that case is handled like a failure and shows the
        // error page.
        if (notice == null) {
            showLoadError();
            return;
        }
        mNotificationNotice = notice;
        refreshView();
    }

    @Override
    public void getDetailFailed() {
        showLoadError();
    }

    private void refreshView() {
        if (mNotificationNotice == null) {
            return;
        }
        // Reached only with a notice in hand, so the loading page can go before the fields are
        // filled.
        mPageLoadingView.hide();
        Drawable drawable;
        // Source type 2 gets the school icon, colour and fixed school label; any other value gets
        // the class icon, the primary colour and the notice's own target-type text.
        if (mNotificationNotice.getSourceType() == 2) {
            drawable = ResourceHelper.getDrawable(this, R.drawable.icon_label_school_notification);
            mNotificationLabelTextView.setTextColor(
                    ResourceHelper.getColor(this, R.color.text_color_notification_school));
            mNotificationLabelTextView.setText(R.string.notification_notice_school);
        } else {
            drawable = ResourceHelper.getDrawable(this, R.drawable.icon_label_class_notification);
            mNotificationLabelTextView.setTextColor(
                    ResourceHelper.getColor(this, R.color.colorPrimary));
            mNotificationLabelTextView.setText(mNotificationNotice.getTargetTypeValue());
        }
        mNotificationLabelTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mNotificationTitleTextView.setText(mNotificationNotice.getTitle());
        String message = mNotificationNotice.getMessage();
        if (!TextUtils.isEmpty(message)) {
            // Removes anything shaped like an HTML tag, so "<p>Hi<br/>all</p>" becomes "Hiall".
            // Entities such as &amp; stay as they are.
            message = message.replaceAll("</?[^>]+>", "");
        }
        mNotificationContent.setText(message);
        // 如果要求回执
        if (mNotificationNotice.getNeedReceipt() == 1) {
            // With a receipt required, exactly one of badge and button is visible: unread (hasRead
            // 0) shows the button, any other value shows the badge. INVISIBLE keeps the hidden
            // view's space so the layout does not shift.
            if (mNotificationNotice.getHasRead() == 0) {
                mNotificationAlreadyReadImage.setVisibility(View.INVISIBLE);
                mNotificationReadButton.setVisibility(View.VISIBLE);
            } else {
                mNotificationAlreadyReadImage.setVisibility(View.VISIBLE);
                mNotificationReadButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without a receipt the button is never offered; the badge shows only when hasRead is
            // 1, and any other value removes it with GONE, freeing its space.
            if (mNotificationNotice.getHasRead() == 1) {
                mNotificationAlreadyReadImage.setVisibility(View.VISIBLE);
            } else {
                mNotificationAlreadyReadImage.setVisibility(View.GONE);
            }
            mNotificationReadButton.setVisibility(View.INVISIBLE);
        }
        mNotificationNameTextView.setText(
                getString(R.string.notification_pulisher, mNotificationNotice.getCreateUserName()));
        mNotificationTimeTextView.setText(
                getString(R.string.notification_pulish_time, mNotificationNotice.getPublishTime()));
        List<String> attachmentUrl = mNotificationNotice.getAttachmentUrl();
        // A null list hides the grid without touching its data; an empty list also hides it but is
        // still passed to setStringData.
        if (attachmentUrl != null) {
            mNotificationRecycler.setVisibility(attachmentUrl.size() > 0 ? View.VISIBLE : View.GONE);
            mNotificationRecycler.setStringData(attachmentUrl);
        } else {
            mNotificationRecycler.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.notificationReadButton)
    public void onViewClicked() {
        // Uses the id of the notice shown now; the screen flips to read only after the presenter
        // reports success.
        mPresenter.updateNotificationNoticeStatus(mNotificationNotice.getId());
    }
}
