/*
 * Shows a list of FamilyNumberRecord entries, one row per record, with each row giving the
 * record's machine, call duration and call time in title-content views. The base adapter holds the
 * list passed to the constructor and the inflater. onCreateViewHolder inflates the single row
 * layout returned by generalLayoutId. bindData copies the fields of the record at the given
 * position into the holder. There is only one row layout, so viewType never changes the result.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.FamilyNumberRecord;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.util.List;

public class ConversationRecordAdapter extends BaseRecyclerViewAdapter<FamilyNumberRecord, ConversationRecordAdapter.ViewHolder> {

    public ConversationRecordAdapter(Context context, List<FamilyNumberRecord> familyNumberRecordList) {
        super(context, familyNumberRecordList);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_conversation_record;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params used for inflation.
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        FamilyNumberRecord familyNumberRecord = mDataList.get(position);
        holder.conversationRecordMachineLayout.setContent(familyNumberRecord.getMachine());
        holder.conversationRecordTimeLongLayout.setContent(familyNumberRecord.getCallDuration());
        holder.conversationRecordTimeLayout.setContent(familyNumberRecord.getCallTime());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.familyNumberCallButton)
        ImageView familyNumberCallButton;
        @BindView(R.id.conversationRecordMachineLayout)
        CommonTitleContentView conversationRecordMachineLayout;
        @BindView(R.id.conversationRecordTimeLongLayout)
        CommonTitleContentView conversationRecordTimeLongLayout;
        @BindView(R.id.conversationRecordTimeLayout)
        CommonTitleContentView conversationRecordTimeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills the @BindView fields through the matching ViewBinding class. The returned
            // Unbinder is dropped, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
