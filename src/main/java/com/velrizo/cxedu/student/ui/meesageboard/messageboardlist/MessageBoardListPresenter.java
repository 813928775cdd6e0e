/*
 * Fetches message-board pages from a ConfigSource for a list view, passing each reply on through a
 * callback built by BaseRefreshLoadPresenter.
 */
package com.velrizo.cxedu.student.ui.meesageboard.messageboardlist;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.source.ConfigSource;

public class MessageBoardListPresenter extends BaseRefreshLoadPresenter<IMessageBoardListView> {

    private Context mContext;
    private LifecycleTransformer mLt;

    private ConfigSource mConfigRepository;

    public MessageBoardListPresenter(Context context, LifecycleTransformer lt, ConfigSource configRepository) {
        this.mContext = context;
        this.mLt = lt;
        this.mConfigRepository = configRepository;
    }

    public void getMessageBoardPageList(int pageNumber, boolean isRefresh) {
        // isRefresh goes into generateCallback, so the callback it builds is tied to whether this
        // load was a refresh or a further page.
        mConfigRepository.messageBoardGetPageList(mLt, pageNumber, generateCallback(isRefresh));
    }
}
