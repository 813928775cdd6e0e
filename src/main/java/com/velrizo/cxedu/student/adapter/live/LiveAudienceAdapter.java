/*
 * Lists the audience of a live session, with each row showing a user's name and a rounded avatar.
 * bindData takes the name from the LiveAudience item and asks CatchManager for cached user info by
 * user id. The avatar source comes from that cache when an entry exists and from the item
 * otherwise, and is then handed to GlideUtils.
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
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.live.LiveAudience;
import com.velrizo.cxedu.student.manager.CatchManager;
import com.velrizo.cxedu.student.util.GlideUtils;

import java.util.List;

public class LiveAudienceAdapter extends BaseRecyclerViewAdapter<LiveAudience, LiveAudienceAdapter.ViewHolder> {
    public LiveAudienceAdapter(Context context, List<LiveAudience> mDataList) {
        super(context, mDataList);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        LiveAudience liveAudience = mDataList.get(position);
        holder.liveAudienceTextView.setText(liveAudience.getUserName());
        // When the cache has an entry for the user id, its header image is used even if the item
        // carries a different one. A null result falls back to the item's own image.
        UserSimpleInfo userSimpleInfo = CatchManager.getSimpleInfo(mContext, liveAudience.getUserId());
        if (userSimpleInfo != null) {
            // Both branches pass the same corner value of 6 and the same default personal icon, so
            // only the image source differs.
            GlideUtils.loadCornerImageWithDefault(mContext, holder.liveAudienceImageView, userSimpleInfo.getHeaderImage(), 6, R.drawable.icon_personal_default);
        } else {
            GlideUtils.loadCornerImageWithDefault(mContext, holder.liveAudienceImageView, liveAudience.getHeaderImage(), 6, R.drawable.icon_personal_default);

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_live_audience;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.liveAudienceImageView)
        ImageView liveAudienceImageView;
        @BindView(R.id.liveAudienceTextView)
        TextView liveAudienceTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
