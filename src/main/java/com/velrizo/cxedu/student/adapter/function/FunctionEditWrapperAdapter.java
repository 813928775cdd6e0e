/*
 * Feeds FunctionModel items into a RecyclerView of function tiles that switch between a normal
 * look and an editing look. bindData reads the model at the position, wires click and long-click
 * to the base adapter's listeners, then picks the look from isEditing. In editing mode the
 * add/remove button posts a FunctionEditEvent on the default EventBus; otherwise an unread badge
 * counted by FunctionManager is shown. setEditing only flips the flag, so rows change their look
 * when they are next bound.
 */
package com.velrizo.cxedu.student.adapter.function;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.FunctionModel;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.ui.function.FunctionEditActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FunctionEditWrapperAdapter extends BaseRecyclerViewAdapter<FunctionModel, FunctionEditWrapperAdapter.ViewHolder> {

    /**
     * Read on every bind. Changing it does not redraw rows by itself, so the caller must refresh
     * the adapter after setEditing.
     */
    private boolean isEditing = false;

    public FunctionEditWrapperAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        if (mDataList == null) return;
        FunctionModel functionModel = mDataList.get(position);
        if (functionModel == null) return;

        // Both listeners report the position captured when this row was bound, not the holder's
        // current adapter position.
        holder.itemView.setOnLongClickListener(v -> {
            if (mItemLongClickListener != null) {
                mItemLongClickListener.onLongItemClickListener(v, position);
            }
            return true;
        });
        holder.itemView.setOnClickListener((v) -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        if (this.isEditing) {
            // Added functions show the reduce icon and the others show the add icon, so the same
            // tap means remove or add.
            holder.functionAddReduceImage.setImageResource(functionModel.isAdded() ? R.drawable.icon_reduce : R.drawable.icon_add);
            // The event carries the model itself. The subscriber decides what to do with it, and
            // this adapter does not change its own list.
            holder.functionAddReduceImage.setOnClickListener(v -> EventBus.getDefault().post(new FunctionEditActivity.FunctionEditEvent(functionModel)));
            holder.itemView.setBackgroundResource(R.color.recycler_wrapper_item_bg_function_editing);
            holder.functionAddReduceImage.setVisibility(View.VISIBLE);
            holder.functionNoticeCount.setVisibility(View.GONE);
        } else {
            holder.functionAddReduceImage.setVisibility(View.GONE);
            int unReadMessageCount = FunctionManager.getUnReadMessageCount(mContext, functionModel);
            // A count of zero hides the badge: 0 gives GONE, while 3 shows the text "3" formatted
            // in the default locale.
            holder.functionNoticeCount.setVisibility(unReadMessageCount != 0 ? View.VISIBLE : View.GONE);
            holder.functionNoticeCount.setText(String.format(Locale.getDefault(), "%d", unReadMessageCount));

            holder.itemView.setBackgroundResource(R.drawable.ripple_white_press_selector);
        }
        holder.functionTitleTextView.setText(functionModel.getDisplayName());
        holder.functionImage.setImageResource(FunctionManager.getImageRes(functionModel.getMenuKey()));
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_function_des;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.functionImage)
        ImageView functionImage;
        @BindView(R.id.functionTitleTextView)
        TextView functionTitleTextView;
        @BindView(R.id.functionAddReduceImage)
        ImageView functionAddReduceImage;
        @BindView(R.id.functionNoticeCount)
        TextView functionNoticeCount;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
