/*
 * Shows home-screen command messages in a list where each CmdMessage is drawn either as a full
 * message card or as a "see more" row. getItemViewType picks the row kind from the message's
 * forward menu key, and onCreateViewHolder and generalLayoutId turn that kind into a holder and a
 * layout. bindData then fills a card with its relative time, title icon, title, content, key/value
 * detail rows, an optional picture, a detail area and an unread marker. Taps on a card open a menu
 * screen or a web page according to the forward type. Taps on the "more" row and long presses on
 * cards go to the listeners held by the base adapter.
 */
package com.velrizo.cxedu.student.adapter;

import android.app.Activity;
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

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.manager.FunctionManager;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.ui.webshow.WebShowActivity;
import com.velrizo.cxedu.student.util.ResourceHelper;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.CommonTitleContentView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class HomeMessageAdapter extends BaseRecyclerViewAdapter<CmdMessage, BaseViewHolder> {
    /**
     * Holds the same value that getItemViewType compares against as a literal to detect the "see
     * more" row.
     */
    public static final String MENU_KEY_HOME_MESSAGE_MORE = "home_message_more";

    public HomeMessageAdapter(Context context, List<CmdMessage> list) {
        super(context, list);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) {

        CmdMessage item = mDataList.get(position);

        // Type 0 holders are always the ViewHolder created in onCreateViewHolder. Type 1 holders
        // are MoreViewHolder and would fail this cast.
        if (getItemViewType(position) == 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // A new default-locale formatter is built on every bind and handed to TimeUtils
            // together with createTime to produce the relative time text.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault());
            viewHolder.homeMessageItemTimeTextView.setText(TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime(), simpleDateFormat));
            viewHolder.homeMessageTitleImageView.setImageResource(FunctionManager.getCmdMessageImageRes(item.getForwardMenuKey()));
            viewHolder.homeMessageTitleTextView.setText(item.getTitle());
            viewHolder.homeMessageContentTextView.setText(item.getContent());

            // 处理扩展项目
            List<CmdMessage.DetailListBean> detailList = item.getDetailList();
            if (detailList != null && detailList.size() != 0) {
                // Old detail rows are removed first, because a recycled card may still hold rows
                // from another message; without this step they would pile up.
                viewHolder.homeMessageContentLayout.removeAllViews();
                viewHolder.homeMessageContentLayout.setVisibility(View.VISIBLE);

                // One row is added per entry, in list order, each built by
                // generateContentItemLayout from the entry's key and value.
                for (int i = 0; i < detailList.size(); i++) {
                    viewHolder.homeMessageContentLayout.addView(generateContentItemLayout(detailList.get(i).getKey(), detailList.get(i).getValue()));
                }
            } else {
                viewHolder.homeMessageContentLayout.setVisibility(View.GONE);
            }

            // 显示图片信息
            if (item.getShowPicture() == 1) {
                viewHolder.homeMessageDisplayImageView.setVisibility(View.VISIBLE);
                // An unknown pictureType yields 0, and the image is then cleared so it does not
                // keep a recycled card's picture.
                int imageRes = getImageResourceByType(item.getPictureType());
                if (imageRes != 0) {
                    viewHolder.homeMessageDisplayImageView.setImageResource(imageRes);
                } else {
                    viewHolder.homeMessageDisplayImageView.setImageDrawable(null);
                }
            } else {
                viewHolder.homeMessageDisplayImageView.setVisibility(View.GONE);
            }

            // The detail area is shown only when the forward type is non-zero and the forward menu
            // key exists in the current version. For example, type 2 with a key the version lacks
            // stays hidden.
            boolean hasSeeMoreLayout = item.getForwardType() != 0;
            if (hasSeeMoreLayout) {
                hasSeeMoreLayout = FunctionManager.currentVersionHasThisMenuKey(item.getForwardMenuKey());
            }
            viewHolder.homeMessageSeeDetailLayout.setVisibility(hasSeeMoreLayout ? View.VISIBLE : View.GONE);

            // Forward type 1 switches to the menu's screen and needs mContext to be an Activity,
            // otherwise the cast throws. Type 2 opens the forward URL in WebShowActivity, and any
            // other type makes the tap do nothing.
            viewHolder.itemView.setOnClickListener(v -> {
                if (item.getForwardType() == 1) {
                    FunctionManager.switchActivity(item.getForwardMenuKey(), (Activity) mContext);
                } else if (item.getForwardType() == 2) {
                    WebShowActivity.startAction(mContext, item.getForwardUrl(), true, "", item.getForwardMenuKey());
                }
            });

            // Read state is looked up by menu key and data id. A read card uses INVISIBLE rather
            // than GONE, so the marker keeps its space and the layout does not shift.
            boolean isRead = IMManager.getInstance().getCmdMessageIsRead(item.getForwardMenuKey(), item.getDataId());

            if (isRead) {
                viewHolder.commonCmdNoticeStatusImageView.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.commonCmdNoticeStatusImageView.setVisibility(View.VISIBLE);
            }
            // Returning true consumes the long press even when no listener is set, so the card's
            // click action does not also fire.
            viewHolder.itemView.setOnLongClickListener(v -> {
                if (mItemLongClickListener != null) {
                    mItemLongClickListener.onLongItemClickListener(v, position);
                }
                return true;
            });
        } else {
            // 查看更多的处理
            holder.itemView.setOnClickListener(v -> {
                // The "more" row only reports its position; what happens next is left to the
                // listener.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClickListener(v, position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the forward menu key decides the type, so any message carrying the more key is
        // drawn as a "see more" row whatever its other fields hold.
        String menuKey = mDataList.get(position).getForwardMenuKey();
        if ("home_message_more".equals(menuKey)) {
            return 1;
        }
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets a MoreViewHolder with no bound fields; every other type gets a
        // ButterKnife-bound ViewHolder. Both layouts come from generalLayoutId.
        if (1 == viewType) {
            return new MoreViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Builds one detail row: the title in black with a trailing colon, and the content in light
     * black on a single line truncated at the end. The row is full width with a 10 dp top margin
     * converted to pixels. For key "score" and value "90", the row shows "score:" beside "90".
     */
    public CommonTitleContentView generateContentItemLayout(String title, String content) {
        CommonTitleContentView itemView = new CommonTitleContentView(mContext);
        itemView.getContentTextView().setSingleLine(true);
        itemView.getContentTextView().setEllipsize(TextUtils.TruncateAt.END);
        itemView.setTitleColor(ResourceHelper.getColor(mContext, R.color.colorBlack));
        itemView.setTitle(String.format("%s:", title));
        itemView.setContentColor(ResourceHelper.getColor(mContext, R.color.colorLightBlack));
        itemView.setContent(content);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = QMUIDisplayHelper.dp2px(mContext, 10);
        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    @Override
    protected int generalLayoutId(int viewType) {
        if (viewType == 1) {
            return R.layout.item_home_message_read_more;
        }
        return R.layout.item_home_message;
    }

    /**
     * Maps pictureType 1 through 8 to a background drawable and returns 0 for any other value,
     * which bindData treats as no image.
     */
    public int getImageResourceByType(int pictureType) {
        switch (pictureType) {
            case 1:
                // K线图
                return R.drawable.bg_cmd_k_chart;
            case 2:
                // 成绩统计
                return R.drawable.bg_cmd_grade_statistics;
            case 3:
                // 消费统计
                return R.drawable.bg_cmd_consumption;
            case 4:
                // 宿舍考勤
                return R.drawable.bg_cmd_dormitory_attendance;
            case 5:
                // 班级考勤
                return R.drawable.bg_cmd_class_attendance;
            case 6:
                // 学校考勤
                return R.drawable.bg_cmd_school_attendance;
            case 7:
                // 宿舍考勤
                return R.drawable.bg_cmd_dormitory_attendance;
            case 8:
                // 教师考勤
                return R.drawable.bg_cmd_teacher_attendance;
            default:
                return 0;
        }
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.homeMessageItemTimeTextView)
        TextView homeMessageItemTimeTextView;
        @BindView(R.id.commonCmdNoticeStatusImageView)
        ImageView commonCmdNoticeStatusImageView;
        @BindView(R.id.homeMessageTitleTextView)
        TextView homeMessageTitleTextView;
        @BindView(R.id.homeMessageSubTitleTextView)
        TextView homeMessageSubTitleTextView;
        @BindView(R.id.homeMessageContentTextView)
        TextView homeMessageContentTextView;
        @BindView(R.id.homeMessageContentLayout)
        LinearLayout homeMessageContentLayout;
        @BindView(R.id.homeMessageSeeDetailLayout)
        RelativeLayout homeMessageSeeDetailLayout;
        @BindView(R.id.homeMessageDisplayImageView)
        ImageView homeMessageDisplayImageView;
        @BindView(R.id.homeMessageTitleImageView)
        ImageView homeMessageTitleImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The "see more" row has no bound views, so only the base holder setup runs.
     */
    class MoreViewHolder extends BaseViewHolder {

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
