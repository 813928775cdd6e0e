/*
 * Shows the home screen's function entries as tiles, each with an icon, a title, and either a
 * red-dot status image or an unread count badge. The data list, inflater, context and click
 * listener are inherited from the base adapter. This class inflates one fixed item layout for
 * every view type and fills each tile in bindData from the FunctionModel at that position. Icons,
 * unread counts and the red-dot decision all come from FunctionManager, keyed by the model's menu
 * key.
 */
package com.velrizo.cxedu.student.adapter;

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

import java.util.Locale;

public class HomeFunctionAdapter extends BaseRecyclerViewAdapter<FunctionModel, HomeFunctionAdapter.ViewHolder> {


       public HomeFunctionAdapter(Context context) {
           super(context);
       }

       @NonNull
       @Override
       public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           return new ViewHolder(mInflater.inflate(generalLayoutId(viewType), parent, false));
       }

       @Override
       protected int generalLayoutId(int viewType) {
           return R.layout.item_function_des;
       }

       @Override
       protected void bindData(ViewHolder holder, int position) {
           // The listener is set again on each bind, so a recycled view reports the position it is
           // now bound to. If no item click listener is set, the click is dropped.
           holder.itemView.setOnClickListener(v -> {
               if (mItemClickListener != null) {
                   mItemClickListener.onItemClickListener(v, position);
               }
           });

           FunctionModel functionModel = mDataList.get(position);
           holder.functionTitleTextView.setText(functionModel.getDisplayName());
           holder.functionImage.setImageResource(FunctionManager.getImageRes(functionModel.getMenuKey()));

           // 显示更多item的小红点
           if ("more".equals(functionModel.getMenuKey())) {
               // Whether the "more" tile shows its dot depends on the whole list and not only on
               // this item, which is why mDataList is passed in.
               if (FunctionManager.getIsNeedShowMoreReadPoint(mContext, mDataList)) {
                   holder.statusImageView.setVisibility(View.VISIBLE);
               } else {
                   holder.statusImageView.setVisibility(View.GONE);
               }
               // The "more" tile never shows a count badge.
               holder.functionNoticeCount.setVisibility(View.GONE);

           } else {
               // Other tiles always hide the dot, so a recycled view that last showed "more" does
               // not keep it visible.
               holder.statusImageView.setVisibility(View.GONE);

               // 不是更多的则处理未读消息显示
               int unReadCount = FunctionManager.getUnReadMessageCount(mContext, functionModel);
               // A count of zero hides the badge, and any other count is shown as its plain
               // decimal digits with no cap; for example, 5 is shown as "5".
               holder.functionNoticeCount.setVisibility(unReadCount == 0 ? View.GONE : View.VISIBLE);
               holder.functionNoticeCount.setText(String.format(Locale.getDefault(), "%d", unReadCount));
           }
       }

       /**
        * ButterKnife.bind fills the annotated fields through
        * HomeFunctionAdapter$ViewHolder_ViewBinding, so every id listed here must exist in
        * item_function_des.
        */
       class ViewHolder extends BaseViewHolder {
           @BindView(R.id.functionImage)
           ImageView functionImage;
           @BindView(R.id.functionTitleTextView)
           TextView functionTitleTextView;
           @BindView(R.id.functionAddReduceImage)
           ImageView functionAddReduceImage;
           @BindView(R.id.functionNoticeCount)
           TextView functionNoticeCount;
           @BindView(R.id.commonCmdNoticeStatusImageView)
           ImageView statusImageView;

           ViewHolder(View itemView) {
               super(itemView);
               ButterKnife.bind(this,itemView);
           }
       }
}
