/*
 * Shows a list of map points of interest, each row with a title, an address snippet and a check
 * image, and checks a row when it is tapped. Rows come from the inherited mDataList of
 * LocationPoiItem wrappers. bindData reads the wrapped PoiItem and the checked flag, and the row's
 * click handler calls the base class check(position) before telling any registered item listener.
 * There is one layout and one holder type, so viewType never changes the result.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseCheckRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.LocationPoiItem;
import com.velrizo.cxedu.student.util.ViewHelper;

/**
 * LocationAdapter.java
 * <p>
 * 位置
 */
public class LocationAdapter extends BaseCheckRecyclerViewAdapter<LocationPoiItem, LocationAdapter.ViewHolder> {

    public LocationAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        LocationPoiItem locationPoiItem = mDataList.get(position);
        PoiItem item = locationPoiItem.getPoiItem();
        holder.locationPoiNameTextView.setText(item.getTitle());
        holder.locationPoiAddressTextView.setText(item.getSnippet());
        // The image's selected state follows isChecked; what check() changes on other rows is
        // decided by the base class.
        ViewHelper.safeSetImageViewSelected(holder.locationPoiImage, locationPoiItem.isChecked());

        // The listener captures the bind-time position. check runs before the item listener is
        // notified.
        holder.itemView.setOnClickListener(view -> {
            check(position);
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(view, position);
            }
        });
    }

    @NonNull
    @Override
    public LocationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent still
        // supplies the layout parameters.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_location_poi;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.locationPoiNameTextView)
        TextView locationPoiNameTextView;
        @BindView(R.id.locationPoiAddressTextView)
        TextView locationPoiAddressTextView;
        @BindView(R.id.locationPoiImage)
        ImageView locationPoiImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs once per holder, filling the three @BindView fields through
            // LocationAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
