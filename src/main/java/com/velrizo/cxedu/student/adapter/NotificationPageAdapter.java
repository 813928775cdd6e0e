/*
 * Hands the fragment manager and the notification fragments, unchanged, to the base page adapter
 * and adds nothing else; what each page lists is set by whoever builds the list.
 */
package com.velrizo.cxedu.student.adapter;

import androidx.fragment.app.FragmentManager;

import com.velrizo.cxedu.student.base.BaseFragmentPageAdapter;
import com.velrizo.cxedu.student.ui.notification.NotificationFragment;

import java.util.List;

/**
 * 通知页的 全部 / 已读 / 未读 三个列表
 */
public class NotificationPageAdapter extends BaseFragmentPageAdapter<NotificationFragment> {

    public NotificationPageAdapter(FragmentManager fm, List<NotificationFragment> fragments) {
        super(fm, fragments);
    }
}
