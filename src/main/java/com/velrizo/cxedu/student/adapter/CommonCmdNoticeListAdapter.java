package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Shows CmdMessage notices. Each row has a time, a title icon, a title, content, optional
 * key/value details, an optional picture, a see-detail area, an unread dot and a delete button.
 */
public class CommonCmdNoticeListAdapter extends
        BaseRecyclerViewAdapter<CmdMessage, CommonCmdNoticeListAdapter.ViewHolder> {

    public CommonCmdNoticeListAdapter(
            Context context, List<CmdMessage> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        CmdMessage cmdMessage = mDataList.get(position);
        // createTime is parsed with the full date-time pattern and rewritten in the top-time
        // format. Both formatters are built on every bind and use the device locale.
        holder.dynamicTimeTextView.setText(TimeUtils.string2string(cmdMessage.getCreateTime(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()),
                new SimpleDateFormat(TimeUtils.DYNAMIC_TOP_TIME_FORMAT, Locale.getDefault())));
        holder.commonCmdNoticeTitleImageView.setImageResource(
                FunctionManager.getCmdMessageImageRes(cmdMessage.getForwardMenuKey()));
        holder.commonCmdNoticeTitleTextView.setText(cmdMessage.getTitle());
        holder.commonCmdNoticeContentTextView.setText(cmdMessage.getContent());
        List<CmdMessage.DetailListBean> detailList = cmdMessage.getDetailList();
        // Rows are recycled, so the detail container is emptied before it is refilled. Without
        // removeAllViews, a reused row would keep the previous message's entries. A null or empty
        // list hides the container.
        if (detailList != null && detailList.size() != 0) {
            holder.commonCmdNoticeContentLayout.removeAllViews();
            holder.commonCmdNoticeContentLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < detailList.size(); i++) {
                holder.commonCmdNoticeContentLayout.addView(generateContentItemLayout(
                        detailList.get(i).getKey(), detailList.get(i).getValue()));
            }
        } else {
            holder.commonCmdNoticeContentLayout.setVisibility(View.GONE);
        }
        // Only showPicture == 1 shows the picture. Any other value hides it.
        if (cmdMessage.getShowPicture() == 1) {
            holder.mCommonCmdNoticeDisplayImageView.setVisibility(View.VISIBLE);
            int resId = getImageResourceByType(cmdMessage.getPictureType());
            // 0 means the picture type has no drawable, so a recycled row's image is cleared.
            if (resId != 0) {
                holder.mCommonCmdNoticeDisplayImageView.setImageResource(resId);
            } else {
                holder.mCommonCmdNoticeDisplayImageView.setImageDrawable(null);
            }
        } else {
            holder.mCommonCmdNoticeDisplayImageView.setVisibility(View.GONE);
        }
        // The see-detail area shows only when forwardType is nonzero and the current version has
        // the message's menu key.
        holder.commonCmdNoticeSeeDetailLayout.setVisibility(
                cmdMessage.getForwardType() == 0 ? View.GONE :
                        FunctionManager.currentVersionHasThisMenuKey(cmdMessage.getForwardMenuKey()) ? View.VISIBLE : View.GONE);
        // The row and the delete button report to the same listener with the same position. The
        // listener tells them apart by the view passed in.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        if (IMManager.getInstance().getCmdMessageIsRead(
                cmdMessage.getForwardMenuKey(), cmdMessage.getDataId())) {
            // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows line up
            // the same.
            holder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
        } else {
            holder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
        }
        holder.commonCmdNoticeDeleteButton.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The item root's layout
        // params are still applied.
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Builds one detail line as a "key:" title over a single-line value cut with an ellipsis at
     * the end. For example, key "Score" and value "95" show as "Score:" and "95". Each line gets a
     * 10dp top margin.
     */
    public CommonTitleContentView generateContentItemLayout(String title, String content) {
        CommonTitleContentView commonTitleContentView = new CommonTitleContentView(mContext);
        commonTitleContentView.getContentTextView().setSingleLine(true);
        commonTitleContentView.getContentTextView().setEllipsize(TextUtils.TruncateAt.END);
        commonTitleContentView.setTitleColor(ResourceHelper.getColor(mContext, R.color.colorBlack));
        commonTitleContentView.setTitle(String.format("%s:", title));
        commonTitleContentView.setContentColor(
                ResourceHelper.getColor(mContext, R.color.colorLightBlack));
        commonTitleContentView.setContent(content);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = QMUIDisplayHelper.dp2px(mContext, 10);
        commonTitleContentView.setLayoutParams(layoutParams);
        return commonTitleContentView;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_common_cmd_notice_list;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;

        @BindView(R.id.commonCmdNoticeTitleTextView)
        TextView commonCmdNoticeTitleTextView;

        @BindView(R.id.commonCmdNoticeSubTitleTextView)
        TextView commonCmdNoticeSubTitleTextView;

        @BindView(R.id.commonCmdNoticeContentTextView)
        TextView commonCmdNoticeContentTextView;

        @BindView(R.id.commonCmdNoticeContentLayout)
        LinearLayout commonCmdNoticeContentLayout;

        @BindView(R.id.commonCmdNoticeSeeDetailLayout)
        RelativeLayout commonCmdNoticeSeeDetailLayout;

        @BindView(R.id.commonCmdNoticeDisplayImageView)
        ImageView mCommonCmdNoticeDisplayImageView;

        @BindView(R.id.dynamicTimeTextView)
        TextView dynamicTimeTextView;

        @BindView(R.id.commonCmdNoticeTitleImageView)
        ImageView commonCmdNoticeTitleImageView;

        @BindView(R.id.commonCmdNoticeDeleteButton)
        QMUIAlphaImageButton commonCmdNoticeDeleteButton;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps picture types 1 to 8 to drawables. Types 4 and 7 share the same drawable. Any other
     * type returns 0.
     */
    public int getImageResourceByType(int type) {
        switch (type) {
            case 1:
                return R.drawable.bg_cmd_k_chart;
            case 2:
                return R.drawable.bg_cmd_grade_statistics;
            case 3:
                return R.drawable.bg_cmd_consumption;
            case 4:
                return R.drawable.bg_cmd_dormitory_attendance;
            case 5:
                return R.drawable.bg_cmd_class_attendance;
            case 6:
                return R.drawable.bg_cmd_school_attendance;
            case 7:
                return R.drawable.bg_cmd_dormitory_attendance;
            case 8:
                return R.drawable.bg_cmd_teacher_attendance;
            default:
                return 0;
        }
    }
}
