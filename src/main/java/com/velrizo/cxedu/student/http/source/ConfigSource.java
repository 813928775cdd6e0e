/*
 * Declares the app's configuration and messaging calls: listing and deleting command messages,
 * posting to and paging the message board, version checks, single and multiple file uploads, and
 * feedback. Results come back only through the RetrofitCallback, and the LifecycleTransformer
 * binds each request to the caller's lifecycle. Paged queries return PageModel wrappers, while
 * deletion, posting and feedback use an untyped callback.
 */
package com.velrizo.cxedu.student.http.source;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.MessageBoard;
import com.velrizo.cxedu.student.enity.MessageBoardInfo;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.VersionInfo;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.model.PageModel;

import java.util.List;

/**
 * Message queries have three scopes: the nearest count items, every menu key filtered by cmdType
 * and page, or a single menuKey with a page. uploadFiles takes a list of paths and returns a list
 * of UploadFile in one callback.
 */
public interface ConfigSource {

    // 获取最新的信息条
    void getCmdMessageListNearest(LifecycleTransformer lifecycle, int count, RetrofitCallback<List<CmdMessage>> callback);

    // 分页获取信息
    void getCmdMessageListAllMenuKeys(LifecycleTransformer lifecycle, int cmdType, int page, RetrofitCallback<PageModel<CmdMessage>> callback);

    // 根据menuKey分页获取信息
    void getCmdMessageList(LifecycleTransformer lifecycle, String menuKey, int page, RetrofitCallback<PageModel<CmdMessage>> callback);

    // 删除单条信息
    void deleteCmdMessage(LifecycleTransformer lifecycle, String message, RetrofitCallback callback);

    // 留言板
    void messageBoardSend(LifecycleTransformer lifecycle, MessageBoard messageBoard, RetrofitCallback callback);

    // 留言板分页查询
    void messageBoardGetPageList(LifecycleTransformer lifecycle, int customerId, RetrofitCallback<PageModel<MessageBoardInfo>> callback);

    // 版本更新
    void getVersionInfo(LifecycleTransformer lifecycle, String type, String versionCode, RetrofitCallback<VersionInfo> callback);

    // 文件上传
    void uploadFile(LifecycleTransformer lifecycle, String folderId, String filePath, RetrofitCallback<UploadFile> callback);

    // 多文件上传
    void uploadFiles(LifecycleTransformer lifecycle, String folderId, List<String> filePath, RetrofitCallback<List<UploadFile>> callback);

    // 意见反馈
    void feedback(LifecycleTransformer lifecycle, String customerId, String content, RetrofitCallback callback);
}
