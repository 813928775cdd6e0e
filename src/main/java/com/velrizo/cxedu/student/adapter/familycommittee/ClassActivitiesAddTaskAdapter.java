/*
 * Shows an editable list of activity tasks, each with a numbered title, a content field and a row
 * summarising the assigned people. Text edits are written straight back into the backing
 * ClassActivitiesTask objects. bindData refreshes a recycled holder and swaps its TextWatcher. The
 * holder sends delete clicks to a confirmation dialog that calls removeItem, and person-row clicks
 * to the item click listener. canEdit is read both when a holder is created and at every bind, so
 * holders created before setCanEdit keep their earlier focus and arrow settings.
 */
package com.velrizo.cxedu.student.adapter.familycommittee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.familycommittee.ClassActivitiesTask;
import com.velrizo.cxedu.student.enity.familycommittee.FamilyCommitteePerson;
import com.velrizo.cxedu.student.widget.CommonGroupItemLayout;

import java.util.List;

public class ClassActivitiesAddTaskAdapter extends BaseRecyclerViewAdapter<ClassActivitiesTask, ClassActivitiesAddTaskAdapter.ViewHolder> {

    /**
     * False until setCanEdit is called. It decides delete-button visibility at each bind, but
     * enabled, arrow and focus state only when a holder is created.
     */
    private boolean canEdit;

    public ClassActivitiesAddTaskAdapter(Context context, List<ClassActivitiesTask> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        // remove last TextWatcher
        if (viewHolder.classActivitiesAddTaskEdit.getTag() instanceof TextWatcher) {
            viewHolder.classActivitiesAddTaskEdit.removeTextChangedListener((TextWatcher) viewHolder.classActivitiesAddTaskEdit.getTag());
        }

        ClassActivitiesTask classActivitiesTask = mDataList.get(position);

        // Titles count from one: position 0 shows number 1, position 2 shows number 3.
        viewHolder.classActivitiesAddDeleteTitle.setText(mContext.getResources().getString(R.string.family_committee_class_activity_add_task_number, position + 1));
        viewHolder.position = position;
        // Runs after the old watcher is removed and before the new one is added, so filling the
        // field never writes into any task.
        viewHolder.classActivitiesAddTaskEdit.setText(classActivitiesTask.getContent());
        List<FamilyCommitteePerson> famList = classActivitiesTask.getUserList();
        // With three people the detail is the format string filled with the first user's name and
        // 3. A single person shows just the name. A null or empty list clears the text so a
        // recycled row does not keep an old summary.
        if (famList != null && famList.size() > 0) {
            if (famList.size() > 1) {
                viewHolder.classActivitiesAddPersonLayout.setDetailText(mContext.getResources()
                        .getString(R.string.family_committee_class_activity_add_task_person_describe,
                                famList.get(0).getUserName(), famList.size()));
            } else {
                viewHolder.classActivitiesAddPersonLayout.setDetailText(famList.get(0).getUserName());
            }
        } else {
            viewHolder.classActivitiesAddPersonLayout.setDetailText("");
        }
        // The first task never shows a delete button, and no task shows one while canEdit is
        // false.
        viewHolder.classActivitiesAddDeleteButton.setVisibility(position == 0 || !canEdit ? View.GONE : View.VISIBLE);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes to the task at the position captured when this row was bound.
                ClassActivitiesTask task = mDataList.get(position);
                task.setContent(s.toString());
            }
        };
        viewHolder.classActivitiesAddTaskEdit.addTextChangedListener(watcher);
        // The watcher is stored in the tag so the next bind of this recycled holder can find and
        // remove it before attaching its own.
        viewHolder.classActivitiesAddTaskEdit.setTag(watcher);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_family_committee_class_activities_add;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.classActivitiesAddDeleteTitle)
        TextView classActivitiesAddDeleteTitle;
        @BindView(R.id.classActivitiesAddDeleteButton)
        QMUIAlphaTextView classActivitiesAddDeleteButton;
        @BindView(R.id.classActivitiesAddPersonLayout)
        CommonGroupItemLayout classActivitiesAddPersonLayout;
        @BindView(R.id.classActivitiesAddTaskEdit)
        EditText classActivitiesAddTaskEdit;
        /**
         * Position from the latest bind, used by both click branches.
         */
        public int position;

        private QMUIDialog mDeleteDialog;

        // position the reused delete dialog acts on
        private int mDeletePosition;

        @SuppressLint("ClickableViewAccessibility")
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Read once here. bindData later overrides delete visibility per row, but the enabled,
            // arrow and focus settings stay as set at creation.
            classActivitiesAddDeleteButton.setVisibility(canEdit ? View.VISIBLE : View.GONE);
            classActivitiesAddPersonLayout.setEnabled(canEdit);
            classActivitiesAddPersonLayout.setRightArrowVisible(canEdit);
            classActivitiesAddTaskEdit.setFocusable(canEdit);
            classActivitiesAddTaskEdit.setFocusableInTouchMode(canEdit);
        }

        private void showDeleteDialog(final int position) {
            // Set before reuse because the confirm action is built only once and reads this field
            // when tapped, so it deletes the position of the latest click.
            mDeletePosition = position;
            if (mDeleteDialog == null) {
                mDeleteDialog = new QMUIDialog.MessageDialogBuilder(mContext)
                        .setMessage(R.string.notice_delete_class_activities_task)
                        .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                        .addAction(R.string.confirm, (dialog, index) -> {
                            removeItem(mDeletePosition);
                            dialog.dismiss();
                        }).create(R.style.QMUI_Dialog);
            }

            // Prevents showing the same dialog a second time while it is already open.
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }
        }

        @OnClick({R.id.classActivitiesAddDeleteButton, R.id.classActivitiesAddPersonLayout})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.classActivitiesAddDeleteButton:
                    showDeleteDialog(position);
                    break;
                case R.id.classActivitiesAddPersonLayout:
                    // Passes the person layout as the clicked view together with this row's
                    // position, so the host can pick people for that task.
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClickListener(classActivitiesAddPersonLayout, position);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    /**
     * Does not notify or rebind, so existing rows change only when they are next bound or
     * recreated.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
}
