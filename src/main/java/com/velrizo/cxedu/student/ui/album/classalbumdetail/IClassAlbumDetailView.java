/*
 * Contract through which the album detail presenter reports its file lookup, on top of the base
 * view and load-view methods.
 */
package com.velrizo.cxedu.student.ui.album.classalbumdetail;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.oafile.OAFileSearchById;

import java.util.List;

public interface IClassAlbumDetailView extends IBaseView, ILoadView {
    /**
     * Receives the raw file list from the server, which may be null or empty.
     */
    void getAlbumDetailSuccess(List<OAFileSearchById> resultModel);
    void getAlbumDetailFailed();
}
