/*
 * Lets the user pick one student from the current user's student list and returns that choice to
 * the calling screen. startActionForResult sends the student chosen before as an extra. onCreate
 * builds the list, then initData fills the adapter with deep copies of the account's students and
 * checks the row equal to that extra. The submit button keeps the screen open until a row is
 * checked, then puts the checked copy into the result intent with RESULT_OK.
 */
package com.velrizo.cxedu.student.ui.consumption.consumptionchoosestudent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.App;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.ConsumptionPersonAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.ViewHelper;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsumptionChooseStudentActivity extends BaseActivity {
    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;
    @BindView(R.id.consumptionChooseStudentRecycler)
    RecyclerView mChooseStudentRecycler;
    ConsumptionPersonAdapter mAdapter;

    /**
     * The student may be null, in which case initData leaves every row unchecked. The caller
     * receives the selection in onActivityResult under the given requestCode.
     */
    public static void startActionForResult(Activity activity, Student student,
                                            int requestCode) {
        Intent intent = new Intent(activity, ConsumptionChooseStudentActivity.class);
        intent.putExtra(IntentParamKey.STUDENT, (Parcelable) student);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData calls into mAdapter, which initView
        // creates.
        initView();
        initData();
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_consumption_choose_student;
    }

    @Override
    public void initView() {
        initTopBar();
        mAdapter = new ConsumptionPersonAdapter(this);
        mChooseStudentRecycler.setLayoutManager(new LinearLayoutManager(this));
        mChooseStudentRecycler.addItemDecoration(ViewHelper.generalCommonHorizontalDivider(this,
                getResources().getDimensionPixelSize(R.dimen.margin_common_horizontal),
                ResourceHelper.getDimenOfPixel(this, R.dimen.margin_common_horizontal)));
        mChooseStudentRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.setTitle(R.string.choose_student);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> this.finish());
    }

    @Override
    public void initData() {
        Student currentStudent = getIntent().getParcelableExtra(IntentParamKey.STUDENT);

        // The returned student is therefore one of the copies made below, not the object held by
        // the current user.
        List<Student> students = App.getCurrentUser().getStudents();

        //Deep clone students
        List<Student> consumptionPersonEntities = new ArrayList<>();
        for (int i = 0; i < students.size(); i++) {
            consumptionPersonEntities.add(students.get(i).deepClone());
        }

        mAdapter.setData(consumptionPersonEntities);

        // Equality is tested against the original list, but the same index is checked in the
        // adapter. This works because the copies were added in the same order: if the extra equals
        // the third student, row 2 is checked.
        if (currentStudent != null) {
            for (int i = 0; i < students.size(); i++) {
                if (students.get(i).equals(currentStudent)) {
                    mAdapter.check(i);
                }
            }
        }
    }

    @OnClick(R.id.consumptionChooseStudentSubmitButton)
    public void onViewClicked() {
        // A negative index means no row is checked yet, so the user gets a prompt and the screen
        // stays open.
        if (mAdapter.getCurrentIndex() < 0) {
            showToast(R.string.choose_student);
            return;
        }
        Intent intent = new Intent();
        // The checked copy is cast to Parcelable so it goes into the intent under the same key the
        // caller used to send its student.
        intent.putExtra(IntentParamKey.STUDENT, (Parcelable) mAdapter.getItemData(mAdapter.getCurrentIndex()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
