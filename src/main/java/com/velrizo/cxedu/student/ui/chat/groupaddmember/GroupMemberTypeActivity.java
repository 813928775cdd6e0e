/*
 * Lets the user pick parent or teacher before adding group members. It forwards its group id,
 * which may be null, to GroupAddMemberActivity with type 0 for parents or 1 for teachers. When
 * that screen returns RESULT_OK this one closes as well, so the user goes back past both. There is
 * no presenter.
 */
package com.velrizo.cxedu.student.ui.chat.groupaddmember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

/**
 * 选择是老师还是家长
 */
public class GroupMemberTypeActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    /**
     * chatGroupId is stored under "groupId" and read again on each click, so it passes through
     * unchanged.
     */
    public static void startAction(Activity activity,String chatGroupId){
        Intent intent = new Intent(activity,GroupMemberTypeActivity.class);
        intent.putExtra("groupId",chatGroupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        mTopBar.setTitle(R.string.chat_group_member_type_choose_title);
    }

    @Override
    public void initData() {

    }


    /**
     * Both layouts share this handler, and the clicked view's id picks the add type.
     */
    @OnClick({R.id.groupMemberTypeParentLayout, R.id.groupMemberTypeTeacherLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.groupMemberTypeParentLayout:
                // Both choices use the same request code, and onActivityResult checks only the
                // result code.
                GroupAddMemberActivity.startActionForResult(this,
                        getIntent().getStringExtra("groupId"),
                        0,
                        121);
                break;
            case R.id.groupMemberTypeTeacherLayout:
                GroupAddMemberActivity.startActionForResult(this,
                        getIntent().getStringExtra("groupId"),
                        1,
                        121);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //当子界面 finish setReasult(RESULT_OK)，获取到通知当前activity finish即可
        if (resultCode == RESULT_OK) {
            // Reached after GroupAddMemberActivity sets RESULT_OK on a successful add. Back or
            // cancel leaves this screen open for another choice.
            finish(false);
        }
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_group_member_type;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no requests.
        return null;
    }
}
