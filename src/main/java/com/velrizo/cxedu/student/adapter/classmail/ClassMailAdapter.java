/*
 * Lists class mail messages. Each row has a type icon, the type name, a sent or received badge, a
 * person line, a summary sentence and a date. Rows are split on the message's user type: 0 is
 * treated as mail the current user sent, and any other value as mail they received. For received
 * mail the status dot shows unless the status is 1. Clicking a row whose dot is showing sends a
 * read command through IMManager before the click goes on to the item click listener.
 */
package com.velrizo.cxedu.student.adapter.classmail;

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
import com.velrizo.cxedu.student.enity.classmail.ClassMailMessage;
import com.velrizo.cxedu.student.manager.IMManager;
import com.velrizo.cxedu.student.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ClassMailAdapter extends BaseRecyclerViewAdapter<ClassMailMessage, ClassMailAdapter.ViewHolder> {

    public ClassMailAdapter(Context context, List<ClassMailMessage> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindData(final ViewHolder holder, int position) {
        ClassMailMessage message = mDataList.get(position);

        // The icon comes from the type name through getTypeImageByTypeName, so the same name
        // drives both the icon and the label beside it.
        holder.classMailListImage.setImageResource(getTypeImageByTypeName(message.getTypeName()));
        holder.classMailListTypeNameTextView.setText(message.getTypeName());

        if (message.getUserType() == 0) {
            // Sent mail never shows the status dot, so a click on it never sends the read command.
            holder.classMailListStatusImage.setVisibility(View.INVISIBLE);

            //所有的发信人都是自己，所以只需要关注收信人是谁就好了
            holder.classMailListNameTextView.setText(mContext.getString(R.string.class_mail_receive_person_title, message.getAcceptUserName()));

            holder.classMailListTypeTextView.setText(R.string.class_mail_send);
            holder.classMailListTypeTextView.setBackgroundResource(R.drawable.shape_rectangle_color_primary_corner_2);

            //pidType 为 -1 表示直接发给某个人，其他非 0 值表示在回复别人
            if (message.getPidType() == 0) {
                // pidType 0 uses the reply wording, with the fixed literal in the replier slot. -1
                // names the receiver as the direct recipient. Any other value uses the generic
                // replies-to wording, with the same literal as sender and the receiver second.
                holder.classMailListContentTextView.setText(mContext.getString(R.string.class_mail_you_reply_someone, "您", message.getTypeName()));
            } else if (message.getPidType() == -1) {
                holder.classMailListContentTextView.setText(mContext.getString(R.string.class_mail_you_send_to_someone, message.getAcceptUserName(), message.getTypeName()));
            } else {
                holder.classMailListContentTextView.setText(mContext.getString(R.string.class_mail_someone_reply_someone, "您", message.getAcceptUserName(), message.getTypeName()));
            }
        } else {
            holder.classMailListNameTextView.setText(mContext.getString(R.string.class_mail_send_person_title, message.getCreateUserName()));
            holder.classMailListTypeTextView.setBackgroundResource(R.drawable.shape_rectangle_color_red_corner_2);

            holder.classMailListTypeTextView.setText(R.string.class_mail_receive);
            // For received mail, the sender's name fills the first slot and the fixed literal
            // fills the second, the reverse of the order in the sent case.
            holder.classMailListContentTextView.setText(mContext.getString(R.string.class_mail_someone_reply_someone, message.getCreateUserName(), "您", message.getTypeName()));

            // Any status other than 1, for example 0, counts as unread and shows the dot.
            holder.classMailListStatusImage.setVisibility(message.getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        }

        // createTime is parsed with the full date-time pattern and rewritten with the
        // year-month-day pattern, so only the date is shown. New formatters are built for each
        // bound row.
        holder.classMailListTimeTextView.setText(TimeUtils.string2string(message.getCreateTime(), new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS, Locale.getDefault()), new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY, Locale.getDefault())));
        holder.itemView.setOnClickListener(view -> {
            //当是未读状态时请求已读
            if (holder.classMailListStatusImage.getVisibility() == View.VISIBLE) {
                IMManager.getInstance().doSingleReadCmdMessage("std_mk0308", message.getId());
            }
            if (mItemClickListener != null) {
                // The position passed is the one captured when this row was bound.
                mItemClickListener.onItemClickListener(view, position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    /**
     * Maps a letter type name to its list icon by exact string match. The last named case and
     * every unknown name share the custom icon. typeName must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public int getTypeImageByTypeName(String typeName) {
        switch (typeName) {
            case "表扬信":
                return R.drawable.icon_class_mail_list_praise;
            case "感谢信":
                return R.drawable.icon_class_mail_list_thank;
            case "问候信":
                return R.drawable.icon_class_mail_list_greet;
            case "祝福信":
                return R.drawable.icon_class_mail_list_bless;
            case "待改进":
                return R.drawable.icon_class_mail_list_suggestion;
            case "其他":
                return R.drawable.icon_class_mail_list_custom;
            default:
                return R.drawable.icon_class_mail_list_custom;
        }
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_mail;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classMailListStatusImage)
        ImageView classMailListStatusImage;
        @BindView(R.id.classMailListImage)
        ImageView classMailListImage;
        @BindView(R.id.classMailListNameTextView)
        TextView classMailListNameTextView;
        @BindView(R.id.classMailListContentTextView)
        TextView classMailListContentTextView;
        @BindView(R.id.classMailListTimeTextView)
        TextView classMailListTimeTextView;
        @BindView(R.id.classMailListTypeTextView)
        TextView classMailListTypeTextView;
        @BindView(R.id.classMailListTypeNameTextView)
        TextView classMailListTypeNameTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
