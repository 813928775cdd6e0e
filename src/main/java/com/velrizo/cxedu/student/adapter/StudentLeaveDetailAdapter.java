/*
 * Shows a leave request's detail as a list of differently shaped rows: the leave information, a
 * parent opinion row or a no-parent-needed row, and the leaving and returning records. The row
 * type from getItemViewType picks a layout in generalLayoutId. onCreateViewHolder inflates that
 * layout into the matching holder subclass. bindData then casts the holder back to that subclass
 * and hands it to a per-type bind method. Items are typed as Object, so the adapter itself puts no
 * type on them.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

public class StudentLeaveDetailAdapter extends BaseRecyclerViewAdapter<Object, StudentLeaveDetailAdapter.ViewHolder> {
    /**
     * These constants are the keys of all three switches, so a new row type needs a case in
     * onCreateViewHolder, generalLayoutId and bindData together.
     */
    private static final int TYPE_INFO = 0;
    private static final int TYPE_PARENT_OPINION = 1;
    private static final int TYPE_NO_NEED_PARENT = 2;
    private static final int TYPE_LEAVE_RETURN = 3;
    private static final int TYPE_LEAVE_LEFT = 4;

    public StudentLeaveDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    protected void bindData(final ViewHolder holder, final int position) {

        // The casts below hold because RecyclerView hands back a holder created by
        // onCreateViewHolder for this same type. A holder built for a different type would throw
        // ClassCastException here.
        int viewType = this.getItemViewType(position);
        switch (viewType) {
            case TYPE_INFO:
                this.bindLeaveInfo((InfoHolder) holder, position);
                break;
            case TYPE_PARENT_OPINION:
                this.bindParentOpinion((ParentOpinionHolder) holder, position);
                break;
            // NoNeedParentHolder declares no views, so there is nothing to fill for this type.
            case TYPE_NO_NEED_PARENT:

                break;
            case TYPE_LEAVE_RETURN:
                this.bindReturnHappening((ReturnHolder) holder, position);
                break;
            case TYPE_LEAVE_LEFT:
                this.bindLeaveHappening((LeaveHolder) holder, position);
                break;
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_INFO:
                // Inflating with attachToRoot false lets RecyclerView add the row to parent
                // itself, while the row still gets parent's layout params.
                return new InfoHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
            case TYPE_PARENT_OPINION:
                return new ParentOpinionHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
            case TYPE_NO_NEED_PARENT:
                return new NoNeedParentHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
            case TYPE_LEAVE_RETURN:
                return new ReturnHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
            case TYPE_LEAVE_LEFT:
                return new LeaveHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
        }
    }

    public void bindLeaveInfo(InfoHolder holder, int position) {

    }

    public void bindParentOpinion(ParentOpinionHolder holder, int position) {

    }

    public void bindReturnHappening(ReturnHolder holder, int position) {

    }

    public void bindLeaveHappening(LeaveHolder holder, int position) {

    }

    @Override
    protected int generalLayoutId(int viewType) {
        // Maps each row type to its item layout, and onCreateViewHolder uses this same mapping for
        // every type.
        switch (viewType) {
            case TYPE_INFO:
                return R.layout.item_student_leave_detail_leave_info;
            case TYPE_PARENT_OPINION:
                return R.layout.item_student_leave_detail_leave_parents_opinion;
            case TYPE_NO_NEED_PARENT:
                return R.layout.item_student_leave_detail_leave_no_need_parents_opinion;
            case TYPE_LEAVE_RETURN:
                return R.layout.item_student_leave_detail_leave_return;
            case TYPE_LEAVE_LEFT:
                return R.layout.item_student_leave_detail_leave_left;
        }
        return 0;
    }

    // Leave Info
    class InfoHolder extends ViewHolder {
        /**
         * Six rows are bound by id here. ParentOpinionHolder reuses the reason id inside its own
         * layout.
         */
        @BindView(R.id.studentLeaveDetailNameView)
        CommonTitleContentView studentLeaveDetailNameView;
        @BindView(R.id.studentLeaveDetailStartTimeView)
        CommonTitleContentView studentLeaveDetailStartTimeView;
        @BindView(R.id.studentLeaveDetailEndTimeView)
        CommonTitleContentView studentLeaveDetailEndTimeView;
        @BindView(R.id.studentLeaveDetailTimeLongView)
        CommonTitleContentView studentLeaveDetailTimeLongView;
        @BindView(R.id.studentLeaveDetailSponsorView)
        CommonTitleContentView studentLeaveDetailSponsorView;
        @BindView(R.id.studentLeaveDetailReasonView)
        CommonTitleContentView studentLeaveDetailReasonView;

        InfoHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // Parent Opinion
    class ParentOpinionHolder extends ViewHolder {
        @BindView(R.id.studentLeaveDetailAuditResultView)
        CommonTitleContentView studentLeaveDetailAuditResultView;
        @BindView(R.id.studentLeaveDetailReasonView)
        CommonTitleContentView studentLeaveDetailReasonView;
        @BindView(R.id.studentLeaveDetailAuditTimeView)
        CommonTitleContentView studentLeaveDetailAuditTimeView;

        ParentOpinionHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // Parent no need
    class NoNeedParentHolder extends ViewHolder {

        NoNeedParentHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // Leave
    class LeaveHolder extends ViewHolder {
        /**
         * The image is declared first and the time second, while the binding fills time first.
         * Field order does not matter, because each view is found by its own id.
         */
        @BindView(R.id.studentLeaveDetailLeaveImageView)
        ImageView studentLeaveDetailLeaveImageView;
        @BindView(R.id.studentLeaveDetailLeaveTimeView)
        CommonTitleContentView studentLeaveDetailLeaveTimeView;

        LeaveHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    // Return
    class ReturnHolder extends ViewHolder {
        @BindView(R.id.studentLeaveDetailReturnImageView)
        ImageView studentLeaveDetailReturnImageView;
        @BindView(R.id.studentLeaveDetailReturnTimeView)
        CommonTitleContentView studentLeaveDetailReturnTimeView;

        public ReturnHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Common base for every row holder, so the adapter can be typed on one holder class while each
     * row type adds its own view fields.
     */
    class ViewHolder extends BaseViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
