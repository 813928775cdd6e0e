/*
 * Shows live rooms as RecyclerView rows. Each row shows the room's channel name, and the room's
 * status picks the row's picture, status text, text colour and leading icon. A row tap is passed
 * to the item click listener held by the base adapter. onCreateViewHolder inflates the same row
 * layout for every view type, and the ViewHolder fills its view fields through ButterKnife as it
 * is created.
 */
package com.velrizo.cxedu.student.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.velrizo.cxedu.student.enity.live.LiveRoom;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.widget.AutoScaleTextView;

import java.util.List;

public class LiveRoomListAdapter extends BaseRecyclerViewAdapter<LiveRoom, LiveRoomListAdapter.ViewHolder> {

    public LiveRoomListAdapter(Context mContext, List<LiveRoom> mDataList) {
        super(mContext, mDataList);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        // mDataList and mContext are the list and context given to the constructor and held by the
        // base adapter.
        LiveRoom liveRoom = mDataList.get(position);
        viewHolder.liveRoomNameTextView.setText(liveRoom.getChannelName());
        // Only status 1 counts as live. Every other status value, including unknown ones, and a
        // room without a status get the not-started look.
        if (liveRoom.getLiveRoomStatus() != null && liveRoom.getLiveRoomStatus().getStatus() == 1) {
            // Both branches set the same four properties, so a recycled row never keeps the image,
            // text, colour or icon of the room it showed before.
            viewHolder.liveRoomImageView.setImageResource(R.drawable.bg_live_in_progress);
            viewHolder.liveRoomStatusTextView.setText(R.string.live_in_progress);
            viewHolder.liveRoomStatusTextView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            // The icon goes to the left of the status text at its intrinsic size; the other three
            // sides are null, so they get no drawable.
            viewHolder.liveRoomStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceHelper.getDrawable(mContext, R.drawable.icon_live_in_progress),
                    null, null, null);
        } else {
            viewHolder.liveRoomImageView.setImageResource(R.drawable.bg_live_not_start);
            viewHolder.liveRoomStatusTextView.setText(R.string.live_not_start);
            viewHolder.liveRoomStatusTextView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
            viewHolder.liveRoomStatusTextView.setCompoundDrawablesWithIntrinsicBounds(
                    ResourceHelper.getDrawable(mContext, R.drawable.icon_live_not_start),
                    null, null, null);
        }
        // The click listener field is read at tap time, not at bind time, so a listener set after
        // binding still receives taps on rows already shown.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's root take its layout params.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_live_room_list;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.liveRoomImageView)
        ImageView liveRoomImageView;

        @BindView(R.id.liveRoomNameTextView)
        AutoScaleTextView liveRoomNameTextView;

        @BindView(R.id.liveRoomStatusTextView)
        TextView liveRoomStatusTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // After this call the three @BindView fields refer to views inside itemView, so
            // bindData can use them on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
