/*
 * Shows class mail template choices. Each row is only an image, taken from the model's drawable
 * resource, inside a shadowed QMUI layout. Clicks are handed, with their position, to the
 * inherited item click listener. The shadow is set up once per holder, when the holder is created,
 * rather than on every bind.
 */
package com.velrizo.cxedu.student.adapter.classmail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.velrizo.cxedu.student.R;
import com.velrizo.cxedu.student.base.BaseRecyclerViewAdapter;
import com.velrizo.cxedu.student.base.BaseViewHolder;
import com.velrizo.cxedu.student.enity.classmail.ClassMailManageModel;
import com.velrizo.cxedu.student.util.ResourceHelper;

public class ClassMailModelAdapter extends BaseRecyclerViewAdapter<ClassMailManageModel, ClassMailModelAdapter.ViewHolder> {
    public ClassMailModelAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(ViewHolder holder, final int position) {
        final ClassMailManageModel model = mDataList.get(position);
        // Setting the listener on every bind replaces the one from the holder's previous row, so a
        // recycled holder reports the position it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClickListener(v, position);
            }
        });
        holder.classMailModelImage.setImageResource(model.getDrawableRes());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(generalLayoutId(viewType), parent, false));
    }

    @Override
    protected int generalLayoutId(int viewType) {
        return R.layout.item_class_mail_model;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.classMailModelLayout)
        QMUILinearLayout classMailModelLayout;
        @BindView(R.id.classMailModelImage)
        ImageView classMailModelImage;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //设置阴影
            classMailModelLayout.setShadowColor(ResourceHelper.getColor(mContext, R.color.colorDeepBlack));
            // A corner radius of 5dp and a shadow elevation of 20dp are converted to pixels for
            // the current screen, with 0.2f as the shadow alpha.
            classMailModelLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(mContext, 5),
                    QMUIDisplayHelper.dp2px(mContext, 20), 0.2f);
        }
    }
}
