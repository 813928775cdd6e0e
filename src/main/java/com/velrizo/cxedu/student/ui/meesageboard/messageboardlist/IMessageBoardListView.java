/*
 * Marker view contract for message-board list screens, adding nothing to IBasePageView.
 */
package com.velrizo.cxedu.student.ui.meesageboard.messageboardlist;

import com.velrizo.cxedu.student.base.baseinterface.IBasePageView;

public interface IMessageBoardListView extends IBasePageView {
}
