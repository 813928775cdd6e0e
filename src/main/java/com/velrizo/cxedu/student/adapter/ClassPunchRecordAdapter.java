/*
 * Lists class task punch records. Each row shows the task name, a student-name subtitle,
 * expandable content, a horizontal strip of attached media and the check time. The audio manager
 * set on this adapter is handed to the nested MediaDisplayAdapter that each row holder creates on
 * its first bind. So setAudioPlayManager must be called before rows are first bound, because
 * holders created earlier keep the old value. Attachment URLs are parsed into Media items on every
 * bind, and the strip is hidden when none parse.
 */
package com.velrizo.cxedu.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.Media;
import com.velrizo.cxedu.student.enity.classtask.ClassTaskRecord;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchByIds;
import com.velrizo.cxedu.student.manager.EnclosureParse;
import com.velrizo.cxedu.student.manager.media.AudioPlayManager;
import com.velrizo.cxedu.student.util.TimeUtils;
import com.velrizo.cxedu.student.widget.expand.ExpandTextView;
import com.velrizo.cxedu.student.widget.snaphelper.AlignStartSnapHelper;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClassPunchRecordAdapter extends BaseRecyclerViewAdapter<ClassTaskRecord, ClassPunchRecordAdapter.ViewHolder> {

    /**
     * Shared with every nested media adapter created after it is set; null if never set.
     */
    private AudioPlayManager mAudioPlayManager;

    public ClassPunchRecordAdapter(Context context, List<ClassTaskRecord> dataList) {
        super(context, dataList);
    }

    public ClassPunchRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        ClassTaskRecord classTaskRecord = mDataList.get(position);

        holder.classPunchRecordLabelTextView.setText(classTaskRecord.getTaskName());
        // The student name fills the format argument of the class_punch_record_whos_punch_task
        // string.
        String punchSubTitle = mContext.getResources().getString(R.string.class_punch_record_whos_punch_task, classTaskRecord.getStudentName());
        holder.classPunchRecordTitleTextView.setText(punchSubTitle);
        holder.classPunchRecordContentTextView.setText(classTaskRecord.getContent());

        MediaDisplayAdapter mediaDisplayAdapter = (MediaDisplayAdapter) holder.classRecordMediaRecycler.getAdapter();
        // A recycled holder keeps its nested adapter, so the layout manager, divider, snap helper
        // and adapter are set up only once per holder. Repeating this on every bind would stack
        // dividers and snap helpers on the same RecyclerView.
        if (mediaDisplayAdapter == null) {
            mediaDisplayAdapter = new MediaDisplayAdapter(mContext);
            mediaDisplayAdapter.setAudioPlayManager(mAudioPlayManager);
            holder.classRecordMediaRecycler.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // A 15dp transparent divider acts as a gap between media items in the horizontal
            // strip.
            holder.classRecordMediaRecycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(mContext)
                    .size(QMUIDisplayHelper.dp2px(mContext, 15))
                    .colorResId(R.color.colorTransparent)
                    .build());
            holder.classRecordMediaRecycler.setAdapter(mediaDisplayAdapter);
            AlignStartSnapHelper snapHelper = new AlignStartSnapHelper();
            snapHelper.attachToRecyclerView(holder.classRecordMediaRecycler);
        }

        OAFileSearchByIds oaFileSearchByIds = classTaskRecord.getOaFileSearchByIds();
        if (oaFileSearchByIds != null && oaFileSearchByIds.getUrls() != null) {
            List<Media> mediaList = new ArrayList<>();
            ArrayList<String> urls = oaFileSearchByIds.getUrls();
            // Unparsable URLs are dropped: three URLs with one returning null give two items and a
            // visible strip, while zero results hide it.
            for (int i = 0; i < urls.size(); i++) {
                Media media = EnclosureParse.parseUrlAndGetMedia(urls.get(i));
                if (media != null) {
                    mediaList.add(media);
                }
            }
            mediaDisplayAdapter.setData(mediaList);
            holder.classRecordMediaRecycler.setVisibility(mediaList.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            // With no file info the strip is hidden, but the nested adapter keeps the data from
            // the row's previous bind.
            holder.classRecordMediaRecycler.setVisibility(View.GONE);
        }

        // 处理时间
        String dateString = TimeUtils.string2string(classTaskRecord.getCheckTime(),
                new SimpleDateFormat(TimeUtils.YEAR_MONTH_DAY_HOUR_MINUTE_SECONDS),
                new SimpleDateFormat("MM月dd HH:mm"));
        // The check time is converted from TimeUtils' full year-to-seconds pattern into month,
        // day, hour and minute, dropping year and seconds. New formatters are built on each bind
        // with the default locale.
        holder.dynamicTimeTextView.setText(dateString);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    public AudioPlayManager getAudioPlayManager() {
        return mAudioPlayManager;
    }

    /**
     * Affects only nested adapters created after this call, since existing ones received the value
     * once, at creation.
     */
    public void setAudioPlayManager(AudioPlayManager mAudioPlayManager) {
        this.mAudioPlayManager = mAudioPlayManager;
    }

    @Override
    protected int generalLayoutId(int type) {
        return R.layout.item_class_punch_record;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.dynamicTimeTextView)
        TextView dynamicTimeTextView;
        @BindView(R.id.classPunchRecordLabelTextView)
        TextView classPunchRecordLabelTextView;
        @BindView(R.id.classPunchRecordTitleTextView)
        TextView classPunchRecordTitleTextView;
        @BindView(R.id.classPunchRecordContentTextView)
        ExpandTextView classPunchRecordContentTextView;
        @BindView(R.id.classRecordMediaRecycler)
        RecyclerView classRecordMediaRecycler;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields, including the nested media RecyclerView that
            // bindData configures.
            ButterKnife.bind(this, itemView);
        }
    }
}
