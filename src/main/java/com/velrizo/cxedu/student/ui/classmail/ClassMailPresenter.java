/*
 * Forwards the three class mail queries to OAManageRepository. Each call passes the stored
 * lifecycle transformer and a callback built by generateCallback with the caller's isRefresh flag,
 * so refresh and paging go through the same query methods.
 */
package com.velrizo.cxedu.student.ui.classmail;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;

public class ClassMailPresenter extends BaseRefreshLoadPresenter<IClassMailView> {
    private Context             mContext;
    /**
     * Stored once per presenter and handed to every repository call.
     */
    private LifecycleTransformer mLt;
    private OAManageRepository   mOAManageRepository;

    public ClassMailPresenter(Context context, LifecycleTransformer lt,
                              OAManageRepository OAManageRepository) {
        this.mContext = context;
        this.mLt = lt;
        this.mOAManageRepository = OAManageRepository;
    }

    public void getAllMessage(String classId, int pageNum, int type, boolean isRefresh) {
        mOAManageRepository.classMailGetAllMessages(mLt, classId, pageNum, type, generateCallback
                (isRefresh));
    }

    public void getReceivedMessage(String classId, int pageNum, int isRead, String keyword,
                                   boolean isRefresh) {
        // The repository takes the keyword before isRead, the reverse of this method's parameter
        // order.
        mOAManageRepository.classMailGetReceivedMessages(mLt, classId, pageNum, keyword,
                isRead, generateCallback(isRefresh));
    }

    public void getSendMessage(String classId, int pageNum, int type, String keyword,
                               boolean isRefresh) {
        // Same reordering as above: the keyword goes before the type code.
        mOAManageRepository.classMailGetSendMessages(mLt, classId, pageNum, keyword, type,
                generateCallback(isRefresh));
    }
}
