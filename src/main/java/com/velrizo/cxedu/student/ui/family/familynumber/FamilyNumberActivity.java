/*
 * Shows the family phone numbers fetched from the user repository in a list and sends each row to
 * editing, dialing or a conversation record. onCreate attaches the activity to
 * FamilyNumberPresenter, builds the top bar and list, then asks the presenter for the list, which
 * comes back through getFamilyNumberSuccess into the adapter. Adding and editing both open
 * AddNewFamilyNumberActivity for a result, and any RESULT_OK that comes back triggers a fresh
 * fetch of the whole list.
 */
package com.velrizo.cxedu.student.ui.family.familynumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.FamilyNumberAdapter;
import com.velrizo.cxedu.student.base.BaseLoadingActivity;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.manager.Injection;
import com.velrizo.cxedu.student.ui.conversationrecord.ConversationRecordActivity;
import com.velrizo.cxedu.student.ui.family.familynumberaddnew.AddNewFamilyNumberActivity;
import com.velrizo.cxedu.student.util.DeviceUtil;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.loading.PageLoadView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.List;

public class FamilyNumberActivity extends BaseLoadingActivity<IFamilyNumberView, FamilyNumberPresenter>
        implements IFamilyNumberView {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.familyNumberRecycler)
    RecyclerView mFamilyNumberRecycler;
    private FamilyNumberAdapter mFamilyNumberAdapter;

    /**
     * Opens the list with a plain intent that carries no extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, FamilyNumberActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter gets this activity as its view before initData runs, because
        // getFamilyNumberList starts by calling getView().
        mPresenter.onAttach(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        initTopBar();
        mFamilyNumberAdapter = new FamilyNumberAdapter(this);
        // One listener serves every row, and the id of the clicked child view picks the action:
        // the edit button opens the edit screen with the row's FamilyNumber, the call button dials
        // its telephone, and a tap anywhere else opens its conversation record.
        mFamilyNumberAdapter.setOnItemClickListener((view, position) -> {
            FamilyNumber familyNumber = mFamilyNumberAdapter.getItemData(position);
            switch (view.getId()) {
                case R.id.familyNumberEditButton:
                    AddNewFamilyNumberActivity.startAction(FamilyNumberActivity.this, familyNumber, 107);
                    break;
                case R.id.familyNumberCallButton:
                    DeviceUtil.call(FamilyNumberActivity.this, familyNumber.getTelephone());
                    break;
                default:
                    ConversationRecordActivity.startAction(FamilyNumberActivity.this, familyNumber);
                    break;
            }
        });
        mFamilyNumberRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal)));
        mFamilyNumberRecycler.setLayoutManager(new LinearLayoutManager(this));
        mFamilyNumberRecycler.setAdapter(mFamilyNumberAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.mine_family_number);
        mTopBar.addLeftImageButton(R.drawable.icon_back_black).setOnClickListener(v -> {
            finish();
        });
        mTopBar.addRightTextButton(R.string.add, ResourceHelper.getColor(this, R.color.colorBlack))
                .setOnClickListener(v -> {
                    // Starting without a FamilyNumber puts the next screen in add mode.
                    AddNewFamilyNumberActivity.startAction(FamilyNumberActivity.this, 107);
                });
    }

    @Override
    public void initData() {
        mPresenter.getFamilyNumberList();
    }

    @Override
    public FamilyNumberPresenter createPresenter() {
        // The presenter receives the application context, the inherited mLt and a UserRepository
        // from Injection.
        return new FamilyNumberPresenter(getApplicationContext(), mLt,
                Injection.provideUserRepository(getApplicationContext()));
    }

    @Override
    protected PageLoadView getGeneralLoadView() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_family_number;
    }

    @Override
    public void getFamilyNumberSuccess(List<FamilyNumber> familyNumberList) {
        // A null list returns early and leaves the rows already shown in place, such as the
        // previous list after a reload.
        if (familyNumberList == null) {
            return;
        }
        mFamilyNumberAdapter.setData(familyNumberList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from either the add or the edit launch (both
        // use 107) refetches the full list, while a child screen closed by its back button leaves
        // the list as it is.
        if (resultCode == RESULT_OK) {
            initData();
        }
    }
}
