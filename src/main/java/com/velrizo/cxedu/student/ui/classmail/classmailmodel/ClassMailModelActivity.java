/*
 * Shows a three-column grid of six class-mail templates and sends the student on to the editing
 * screen for the chosen one. startAction puts the Student into the intent, and onCreate builds the
 * top bar and the grid. createVisitorFunctionData supplies the items, and their list order sets
 * both the grid position and the integer type passed on. A tap opens the item's target activity
 * with request code 120, passing that type and the Student copied from this activity's intent. A
 * RESULT_OK coming back closes this screen as well.
 */
package com.velrizo.cxedu.student.ui.classmail.classmailmodel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.adapter.classmail.ClassMailModelAdapter;
import com.velrizo.cxedu.student.base.BaseActivity;
import com.velrizo.cxedu.student.base.BasePresenter;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.classmail.ClassMailManageModel;
import com.velrizo.cxedu.student.ui.classmail.classmailedit.ClassMailEditActivity;
import com.velrizo.cxedu.student.util.IntentParamKey;
import com.velrizo.cxedu.student.widget.GridDividerItemDecoration;
import com.velrizo.cxedu.student.widget.recycler.NestRecyclerView;
import com.velrizo.cxedu.student.widget.topbar.MyTopBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassMailModelActivity extends BaseActivity {

    @BindView(R.id.topBar)
    MyTopBarLayout mTopBar;

    @BindView(R.id.classMailModelRecycler)
    NestRecyclerView mClassMailModelRecycler;

    /**
     * The Student is passed as Serializable under IntentParamKey.STUDENT; the click handler reads
     * it back from getIntent(), so a launch without it forwards a null extra.
     */
    public static void startAction(Activity activity, Student student) {
        Intent intent = new Intent(activity, ClassMailModelActivity.class);
        intent.putExtra(IntentParamKey.STUDENT, (Serializable) student);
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
        ClassMailModelAdapter adapter = new ClassMailModelAdapter(this);
        adapter.setOnItemClickListener((view, position) -> {
            // Items come from createVisitorFunctionData, so position 0 to 5 maps to type 0 to 5;
            // an item with no target class ignores the tap.
            ClassMailManageModel itemData = adapter.getItemData(position);
            if (itemData.getToActivityClass() != null) {
                Intent intent = new Intent(ClassMailModelActivity.this, itemData.getToActivityClass());
                // The type travels under the literal key class_mail_type for the edit screen to
                // read.
                intent.putExtra("class_mail_type", itemData.getType());
                intent.putExtra(IntentParamKey.STUDENT, getIntent().getSerializableExtra(IntentParamKey.STUDENT));
                // Request code 120 is never checked: onActivityResult reacts to any RESULT_OK.
                startActivityForResult(intent, 120);
            }
        });
        // The span count of 3 must stay in step with the position < 3 test in the decoration
        // below, which treats positions 0 to 2 as the first row.
        mClassMailModelRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Two 5dp spacings in a transparent colour give gaps between cells without drawing visible
        // lines.
        mClassMailModelRecycler.addItemDecoration(new GridDividerItemDecoration(this,
                QMUIDisplayHelper.dp2px(this, 5),
                QMUIDisplayHelper.dp2px(this, 5),
                R.color.colorTransparent) {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The position comes from the layout manager; with 3 columns, item 4 (the
                // suggestion entry, type 4) is in row two, column two, and keeps only the
                // superclass offset.
                int position = parent.getLayoutManager().getPosition(view);
                // extra top spacing for the first row
                if (position < 3) {

                    // This assignment replaces the top offset the superclass set rather than
                    // adding to it.
                    outRect.top = QMUIDisplayHelper.dp2px(ClassMailModelActivity.this, 10);
                }
            }
        });
        mClassMailModelRecycler.setAdapter(adapter);
        // Data is supplied only after the adapter and decoration are attached.
        adapter.setData(createVisitorFunctionData());

    }

    @Override
    public void initTopBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        mTopBar.setTitle(R.string.class_mail_write_message);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getGeneralLayoutId() {
        return R.layout.activity_class_mail_model;
    }

    @Override
    public void initData() {

    }

    /**
     * Builds the six entries in display order; each gets an icon, a type equal to its index and
     * ClassMailEditActivity as target.
     */
    public List<ClassMailManageModel> createVisitorFunctionData() {
        List<ClassMailManageModel> list = new ArrayList<>();
        ClassMailManageModel praiseIcon = new ClassMailManageModel();
        praiseIcon.setDrawableRes(R.drawable.icon_class_mail_model_parise);
        praiseIcon.setType(0);
        praiseIcon.setToActivityClass(ClassMailEditActivity.class);
        list.add(praiseIcon);

        ClassMailManageModel thankIcon = new ClassMailManageModel();
        thankIcon.setDrawableRes(R.drawable.icon_class_mail_model_thank);
        thankIcon.setType(1);
        thankIcon.setToActivityClass(ClassMailEditActivity.class);
        list.add(thankIcon);

        ClassMailManageModel greetIcon = new ClassMailManageModel();
        greetIcon.setDrawableRes(R.drawable.icon_class_mail_model_greet);
        greetIcon.setToActivityClass(ClassMailEditActivity.class);
        greetIcon.setType(2);
        list.add(greetIcon);

        ClassMailManageModel blessIcon = new ClassMailManageModel();
        blessIcon.setDrawableRes(R.drawable.icon_class_mail_model_bless);
        blessIcon.setToActivityClass(ClassMailEditActivity.class);
        blessIcon.setType(3);
        list.add(blessIcon);

        ClassMailManageModel suggestionIcon = new ClassMailManageModel();
        suggestionIcon.setDrawableRes(R.drawable.icon_class_mail_model_suggestion);
        suggestionIcon.setToActivityClass(ClassMailEditActivity.class);
        suggestionIcon.setType(4);
        list.add(suggestionIcon);

        ClassMailManageModel customIcon = new ClassMailManageModel();
        customIcon.setDrawableRes(R.drawable.icon_class_mail_model_custom);
        customIcon.setToActivityClass(ClassMailEditActivity.class);
        customIcon.setType(5);
        list.add(customIcon);
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any OK result from the launched screen closes this picker too, so going back from
            // there skips it.
            finish(false);
        }
    }
}
