/*
 * A single-line, ellipsized 13sp text view built in code for one notice. setData shows the notice
 * title and wires or clears the click that opens the notice detail, then returns the view so it
 * can be added straight to a container.
 */
package com.velrizo.cxedu.student.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.velrizo.cxedu.student.enity.NotificationNotice;
import com.velrizo.cxedu.student.ui.notificationdetail.NotificationDetailActivity;

import java.util.Objects;

/**
 * 首页滚动通知的一行：显示通知标题，点击打开通知详情（没有 id 的占位通知不响应点击）。
 */
public class FlipperTextView extends AppCompatTextView {

    public FlipperTextView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF333333);
    }

    public View setData(NotificationNotice notice) {
        setText(notice.getTitle());
        // Objects.toString with a null default turns a missing id into null, which isEmpty treats
        // like an empty string. Clicks are wired only for a non-empty id and an Activity context,
        // because startAction takes an Activity.
        if (!TextUtils.isEmpty(Objects.toString(notice.getId(), null)) && getContext() instanceof Activity) {
            setOnClickListener(v -> NotificationDetailActivity.startAction((Activity) getContext(), notice));
        } else {
            // If setData runs again on this view, this clears a listener left by an earlier
            // notice. setOnClickListener, even with null, leaves the view clickable, so clickable
            // is switched off separately.
            setOnClickListener(null);
            setClickable(false);
        }
        return this;
    }
}
