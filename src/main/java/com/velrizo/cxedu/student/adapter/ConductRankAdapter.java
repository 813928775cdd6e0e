/*
 * Fills the rows of a conduct ranking list from the ConductRank items in the base adapter's
 * mDataList. onCreateViewHolder inflates item_conduct_rank, and the ViewHolder binds its three
 * views. bindData then sets the icon, point colour, name line and score for one position. The
 * first three positions get medal icons and a highlight colour; every later row gets an icon
 * chosen by the student's gender.
 */
package com.velrizo.cxedu.student.adapter;

import android.annotation.SuppressLint;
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
import com.velrizo.cxedu.student.enity.conduct.ConductRank;
import com.velrizo.cxedu.student.util.ResourceHelper;

import java.util.List;
import java.util.Locale;

public class ConductRankAdapter extends BaseRecyclerViewAdapter<ConductRank, ConductRankAdapter.ViewHolder> {
    public ConductRankAdapter(Context context, List<ConductRank> dataList) {
        super(context, dataList);
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_conduct_rank;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(ViewHolder holder, final int position) {

        ConductRank conductRank = mDataList.get(position);

        // A row with no student is left blank, because the name, the number and the icon all
        // read from the student.
        if (conductRank.getStudent() == null) {
            holder.mConductRankImage.setImageDrawable(null);
            holder.mConductRankNameTextView.setText("");
            holder.mConductRankPointTextView.setText("");
            return;
        }

        // Every branch sets both the icon and the point colour because RecyclerView reuses
        // holders. Without that, a holder moved down from a top-three slot would keep its medal
        // and highlight colour.
        if (position == 0) {
            holder.mConductRankImage.setImageResource(R.drawable.icon_conduct_rank_first);
            holder.mConductRankPointTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.text_color_conduct_rank));
        } else if (position == 1) {
            holder.mConductRankImage.setImageResource(R.drawable.icon_conduct_rank_second);
            holder.mConductRankPointTextView.setTextColor(ResourceHelper.getColor(mContext,R.color.text_color_conduct_rank));
        } else if (position == 2) {
            holder.mConductRankImage.setImageResource(R.drawable.icon_conduct_rank_third);
            holder.mConductRankPointTextView.setTextColor(ResourceHelper.getColor(mContext,R.color.text_color_conduct_rank));
        } else {
            // Gender 0 picks the boy icon, and any other value picks the girl icon.
            if (conductRank.getStudent().getGender() == 0) {
                holder.mConductRankImage.setImageResource(R.drawable.icon_conduct_rank_boy);
            } else {
                holder.mConductRankImage.setImageResource(R.drawable.icon_conduct_rank_girl);
            }
            holder.mConductRankPointTextView.setTextColor(ResourceHelper.getColor(mContext, R.color.colorMiddleBlack));
        }

        // Two spaces separate the name from the number, so a student N with number 1024 shows as
        // "N  (1024)".
        holder.mConductRankNameTextView.setText(String.format("%s  (%s)",conductRank.getStudent().getName(), conductRank.getStudent().getSno()));
        // The score is rounded to two decimals with the device locale: 87.456 shows as 87.46, or
        // as 87,46 where a comma is the decimal separator.
        holder.mConductRankPointTextView.setText(String.format(Locale.getDefault(), "%.2f", conductRank.getCountScore()));
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the RecyclerView's layout
        // params and leaves adding the view to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }
    /**
     * Its fields are filled by ButterKnife.bind, which creates the matching ViewBinding object for
     * this holder.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.conductRankImage)
        ImageView mConductRankImage;
        @BindView(R.id.conductRankNameTextView)
        TextView mConductRankNameTextView;
        @BindView(R.id.conductRankPointTextView)
        TextView mConductRankPointTextView;
        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
