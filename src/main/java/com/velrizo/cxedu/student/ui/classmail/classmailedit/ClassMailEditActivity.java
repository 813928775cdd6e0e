/*
 * Shows one class mailbox letter, either as a read-only thread or as a form for writing a letter,
 * and sends new letters or replies through ClassMailEditPresenter. The launch flags from
 * startAction set the mode. initView reads them, initTopBar builds the title and a reply or send
 * button from them, and initData asks the presenter for the thread only when an existing letter is
 * being read. The presenter calls back into the view methods, which either render the returned
 * letters as styled text or post an update event and close the screen after a send. Reply screens
 * are opened with request code 120, and a successful result closes this screen as well.
 */
package com.velrizo.cxedu.student.ui.classmail.classmailedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.classmail.ClassMailFragment;
import com.velrizo.cxedu.student.util.CustomTypefaceSpan;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.LineEditText;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级信箱编辑类
 */

public class ClassMailEditActivity
        extends BaseLoadingActivity<IClassMailEditView, ClassMailEditPresenter> implements IClassMailEditView {

    /**
     * These three views are filled by ClassMailEditActivity_ViewBinding, which looks each one up
     * by id and throws if it is missing from the layout.
     */
    @BindView(R.id.topBar)
    MyTopBar mTopBar;
    @BindView(R.id.classMailEdit)
    LineEditText mClassMailEdit;
    @BindView(R.id.classMailEditContentView)
    LinearLayout mClassMailEditContentView;

  /**
   * True when the screen writes a letter and shows a send button; false when it shows an existing
   * letter and a reply button. It is read from the launch Intent and defaults to true.
   */
  private boolean isSend;
  /**
   * Decides whether the text field can take focus for typing and which title is shown; it defaults
   * to true.
   */
  private boolean canEdit;

  /**
   * Student passed by the caller. It supplies the class id and the charge teacher for a new
   * letter, and it is carried in every UpdateClassMailEvent.
   */
  private Student mStudent;

  /**
   * Letter being read or answered. It is null when a new letter to the charge teacher is written,
   * and that null selects the second send branch.
   */
  private ClassMailMessage mClassMailMessage;

  /**
   * Letter category 0 to 4, which picks the background and the type name; any other value gets the
   * custom variants.
   */
  private int mMessageType = -1;

  /**
   * Packs the arguments into the Intent extras that initView reads, then starts the screen for a
   * result with request code 120, the code that onActivityResult checks.
   */
  public static void startAction(Activity activity, ClassMailMessage mailMessage,
      Student student, boolean isSend, boolean canEdit, int messageType) {
    Intent intent = new Intent(activity, ClassMailEditActivity.class);
    intent.putExtra("class_mail_message", mailMessage);
    intent.putExtra("class_mail_edit_is_send", isSend);
    intent.putExtra("class_mail_edit_is_can", canEdit);
    intent.putExtra("class_mail_type", messageType);
    intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
    activity.startActivityForResult(intent, 120);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The presenter is attached before initView and initData run, because the send button and the
    // detail request both call into it.
    mPresenter.onAttach(this);

    initView();

    initData();
  }

  @Override
  public int getGeneralLayoutId() {
    return R.layout.activity_class_mail_edit;
  }

  @Override
  protected PageLoadView getGeneralLoadView() {
    return null;
  }

  @Override
  public void initView() {
    isSend = getIntent().getBooleanExtra("class_mail_edit_is_send", true);
    canEdit = getIntent().getBooleanExtra("class_mail_edit_is_can", true);
    // When the extra is missing the type becomes 5. No case in getImageResourceByType matches 5,
    // so the custom background is used.
    mMessageType = getIntent().getIntExtra("class_mail_type", 5);
    mClassMailMessage =
        (ClassMailMessage) getIntent().getSerializableExtra("class_mail_message");
    mStudent = (Student) getIntent().getSerializableExtra(IntentParamKey.STUDENT);

    mClassMailEdit.setFocusable(canEdit);
    mClassMailEdit.setFocusableInTouchMode(canEdit);
    // With canEdit false the field can neither take focus nor be clicked, so it only displays the
    // thread.
    mClassMailEdit.setClickable(false);

    mClassMailEditContentView.setBackgroundResource(getImageResourceByType());

    initTopBar();
  }

  @Override
  public void initTopBar() {

    QMUIStatusBarHelper.translucent(this);//设置状态栏透明
    QMUIStatusBarHelper.setStatusBarDarkMode(this);//设置状态栏文字深色

    mTopBar.setBackgroundDividerEnabled(false);
    mTopBar.setBackgroundResource(R.color.colorTransparent);

    //设置状态栏高度,隔开
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
    // The status bar is made translucent, so content starts underneath it. Pushing the top bar
    // down by the status bar height keeps the bar below it.
    int top = QMUIDisplayHelper.getStatusBarHeight(this);

    params.topMargin = top;

    //返回键
    mTopBar.addLeftImageButton(R.drawable.icon_back_white).setOnClickListener(
        v -> finish());

    if (canEdit) {
      mTopBar.setTitle(getString(R.string.class_mail_write_message), true);
    } else {
      mTopBar.setTitle(getString(R.string.class_mail_message_detail), true);
    }

    // In reading mode the reply button opens another instance of this screen in writing mode with
    // the same letter. The send branch below then treats the new letter as a reply, and a
    // successful send there returns RESULT_OK and closes this screen too.
    if (!isSend) {
      mTopBar.addRightTextButton(R.string.reply, getResources().getColor(R.color.colorWhite))
          .setOnClickListener(
              v -> ClassMailEditActivity
                  .startAction(this, mClassMailMessage, mStudent, true, true, mMessageType));
    } else {
      mTopBar.addRightTextButton(R.string.send,
          getResources().getColor(R.color.colorWhite)).setOnClickListener(v -> {
        String content = mClassMailEdit.getText().toString();
        // Empty text is refused with a toast and nothing is sent.
        if (TextUtils.isEmpty(content)) {
          showToast(R.string.notice_please_input_mail_content);
          return;
        }

        ClassMailMessage mailMessage = new ClassMailMessage();
        // Letters written here get user type 0. The reply branch checks the same value to tell
        // whether the letter being answered was written from this side.
        mailMessage.setUserType(0);
        mailMessage.setMessage(content);
        mailMessage.setTypeName(ResourceHelper.getString(this, getTypeNameByType()));

        //如果是回复则设置回复的相关对象参数
        if (mClassMailMessage != null) {
          // A reply to a type-0 letter keeps that letter's recipient; a reply to any other letter
          // goes to its creator.
          if (mClassMailMessage.getUserType() == 0) {
            mailMessage.setAcceptUserId(mClassMailMessage.getAcceptUserId());
            mailMessage.setAcceptUserName(mClassMailMessage.getAcceptUserName());
          } else {
            mailMessage.setAcceptUserId(mClassMailMessage.getCreateUserId());
            mailMessage.setAcceptUserName(mClassMailMessage.getCreateUserName());
          }
          // pid links the reply to the letter it answers. The presenter's thread walk follows
          // these links upward.
          mailMessage.setPid(mClassMailMessage.getId());
          mailMessage.setGradeClassId(mClassMailMessage.getGradeClassId());
          mailMessage.setPidType(0);
        } else { //这个情况是发送老师的邮件设置班级和老师相关参数
          // A new letter needs mStudent, because its class id and charge teacher come from it. pid
          // "-1" and pidType -1 mark a letter that has no parent.
          mailMessage.setGradeClassId(mStudent.getGradeClassId());
          mailMessage.setAcceptUserName(mStudent.getChargeTeacherName());
          mailMessage.setAcceptUserId(mStudent.getChargeTeacherId());
          mailMessage.setPidType(-1);
          mailMessage.setPid("-1");
        }

        mPresenter.sendClassMailMessage(mailMessage);
      });
    }
  }

  @Override
  public void initData() {
    // Only an existing letter opened for reading needs its thread loaded; writing mode starts with
    // an empty field.
    if (mClassMailMessage != null && !isSend) {
      mPresenter.getClassMailMessageDetail(mClassMailMessage.getId());
    }
  }

  @Override
  public ClassMailEditPresenter createPresenter() {
    // mLt comes from the base activity and is passed to every repository call the presenter makes.
    return new ClassMailEditPresenter(this, mLt,
        Injection.provideOAManageRepository(getApplicationContext()));
  }

  @Override
  public void sendClassMailMessageSuccess() {
    showToast(R.string.notice_submit_success);
    // RESULT_OK tells a reading screen that opened this one with code 120 to close as well. The
    // UpdateClassMailEvent carrying the student is then posted to the default EventBus
    // subscribers.
    setResult(Activity.RESULT_OK);
    EventBus.getDefault().post(new ClassMailFragment.UpdateClassMailEvent(mStudent));
    finish();
  }

  @Override
  public void getClassMailMessageListSuccess(List<ClassMailMessage> messageList) {
    List<ClassMailMessage> m = messageList;
    // A null list is replaced by an empty one, so the field is cleared instead of Collections.sort
    // failing on null.
    if (messageList == null) {
      m = new ArrayList<>();
    }

    mClassMailEdit.setText(generateMailListString(m));

    // The update event is posted after a thread loads as well, not only after a send.
    EventBus.getDefault().post(new ClassMailFragment.UpdateClassMailEvent(mStudent));
  }

  /**
   * No extra handling is needed here, because the presenter has already dismissed the loading
   * dialog before calling this.
   */
  @Override
  public void getClassMailMessageListFailed() {

  }

  /**
   * Cases 0 to 4 map to the praise, thank, greet, bless and criticism backgrounds. Any other
   * value, such as -1 or 5, falls to the custom background. getTypeNameByType uses the same
   * mapping for the type name.
   */
  public int getImageResourceByType() {
    switch (mMessageType) {
      case 0:
        return R.drawable.bg_class_mail_praise;
      case 1:
        return R.drawable.bg_class_mail_thank;
      case 2:
        return R.drawable.bg_class_mail_greet;
      case 3:
        return R.drawable.bg_class_mail_bless;
      case 4:
        return R.drawable.bg_class_mail_criticism;
      default:
        return R.drawable.bg_class_mail_custom;
    }
  }

  public int getTypeNameByType() {
    switch (mMessageType) {
      case 0:
        return R.string.class_mail_message_praise;
      case 1:
        return R.string.class_mail_message_thank;
      case 2:
        return R.string.class_mail_message_greet;
      case 3:
        return R.string.class_mail_message_bless;
      case 4:
        return R.string.class_mail_message_criticism;
      default:
        return R.string.class_mail_message_custom;
    }
  }

  /**
   * Sorts the given list in place, newest first, then joins each letter's block from
   * generateMailString into one styled text.
   */
  public SpannableStringBuilder generateMailListString(List<ClassMailMessage> messageList) {

    //将信件按时间排序(时间最近在前,时间久的在后)
    Collections.sort(messageList, (o1, o2) -> {
      long o1Stamp = TimeUtils
          .string2Millis(o1.getCreateTime(),
              new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()));
      long o2Stamp = TimeUtils
          .string2Millis(o2.getCreateTime(),
              new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()));
      // For example, o1Stamp 1000 and o2Stamp 2000 return 1, so o2, the later letter, is placed
      // before o1. Each comparison builds new date formats for both times.
      if (o1Stamp == o2Stamp) {
        return 0;
      } else if (o2Stamp > o1Stamp) {
        return 1;
      } else {
        return -1;
      }
    });

    SpannableStringBuilder mails = new SpannableStringBuilder();
    for (int i = 0; i < messageList.size(); i++) {
      mails.append(generateMailString(messageList.get(i)));
    }

    return mails;
  }

  /**
   * Builds one letter block: the source, sender, time and recipient lines, then the body in
   * colour, bold and the FZSJ.TTF asset typeface, then a blank line. The body must be non-null,
   * because its length sets the span ranges.
   */
  public SpannableStringBuilder generateMailString(ClassMailMessage message) {
    //信件来源
    String classMailSource = ResourceHelper.getString(this, R.string.class_mail_source);
    //信件类型  暂不需要设置
    message.getTypeName();
    //收信人
    String receiveUserName =
        getString(R.string.class_mail_receive_person_title, message.getAcceptUserName());
    //发信时间
    String sendTime = getString(R.string.class_mail_send_time_title, message.getCreateTime());
    //发信人
    String sendUserName =
        getString(R.string.class_mail_send_person_title, message.getCreateUserName());
    //内容
    String messageContent = message.getMessage();

    SpannableStringBuilder mail = new SpannableStringBuilder();
    //信件来源
    mail.append(classMailSource).append("\n")
        .append(sendUserName).append("\n")
        .append(sendTime).append("\n")
        .append(receiveUserName).append("\n");

    //内容
    SpannableString content = new SpannableString(messageContent);
    content.setSpan(new ForegroundColorSpan(
            ResourceHelper.getColor(this, R.color.colorDeepBlack)),
        0, messageContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    content
        .setSpan(new StyleSpan(Typeface.BOLD), 0, messageContent.length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The typeface is created from assets again for every letter that is rendered.
    content.setSpan(
        new CustomTypefaceSpan(Typeface.createFromAsset(getAssets(), "FZSJ.TTF")),
        0,
        messageContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    //append content
    mail.append(content);

    //分开两张信件
    mail.append("\n").append("\n");

    return mail;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      // 120 is the request code used by startAction, and RESULT_OK from a reply screen means the
      // reply was sent.
      case 120:
        if (resultCode == Activity.RESULT_OK) {
          // This reading screen then closes through the base class's finish(false).
          ClassMailEditActivity.this.finish(false);
        }
        break;
      default:
    }
  }
}
