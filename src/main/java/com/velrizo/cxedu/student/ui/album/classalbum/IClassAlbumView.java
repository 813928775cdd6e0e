/*
 * Callbacks a class-album screen implements: a list of ClassAlbum on success, or a failure signal
 * with no arguments, on top of the base and loading view contracts.
 */
package com.velrizo.cxedu.student.ui.album.classalbum;

import com.velrizo.cxedu.student.base.baseinterface.IBaseView;
import com.velrizo.cxedu.student.base.baseinterface.ILoadView;
import com.velrizo.cxedu.student.enity.ClassAlbum;

import java.util.List;

public interface IClassAlbumView extends IBaseView, ILoadView {
    void getClassAlbumSuccess(List<ClassAlbum> albums);

    void getClassAlbumFailed();
}
