/*
 * Page-list and loading callbacks that the vote list presenter uses to update its fragment.
 */
package com.velrizo.cxedu.student.ui.familycommittee.classvote;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;

public interface IClassVoteView extends IBasePageView, ILoadView {

}
