/*
 * Requests one page of call records from UserRepository, passing the activity's lifecycle
 * transformer and a callback from the base presenter. It keeps the context, transformer and
 * repository it receives at construction for every request.
 */
package com.velrizo.cxedu.student.ui.conversationrecord;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.base.BaseRefreshLoadPresenter;
import com.velrizo.cxedu.student.http.repository.UserRepository;

public class ConversationRecordPresenter extends BaseRefreshLoadPresenter<IConversationRecordView> {

    private Context mContext;
    private LifecycleTransformer mLt;
    private UserRepository mUserRepository;

    public ConversationRecordPresenter(Context context,
                                       LifecycleTransformer lt,
                                       UserRepository userRepository) {
        mContext = context;
        mLt = lt;
        mUserRepository = userRepository;
    }

    /**
     * isClear goes to generateCallback, so the base presenter can tell a refresh apart from a
     * next-page load.
     */
    public void getFamilyNumberRecord(String studentId, String telephone, int pageNum,boolean isClear) {
        mUserRepository.getFamilyNumberRecord(mLt, studentId, telephone, pageNum, generateCallback(isClear));
    }
}
