/*
 * Sends configuration, feedback, command-message, message-board and file-upload requests. Most
 * methods build a RequestParams map and hand it with ConfigApi to the shared RetrofitManager.call;
 * messageBoardSend passes its MessageBoard object instead. The two upload methods turn local file
 * paths into multipart parts and add fixed upload settings. They then get an Observable from
 * getApiObservable by method name, set its threads, optionally bind it to the lifecycle and
 * subscribe with MyObserver. A single instance is kept statically and keeps the first Context it
 * receives.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.MessageBoard;
import com.velrizo.cxedu.student.enity.MessageBoardInfo;
import com.velrizo.cxedu.student.enity.UploadFile;
import com.velrizo.cxedu.student.enity.cmd.CmdMessage;
import com.velrizo.cxedu.student.http.MyObserver;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.ConfigApi;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.ConfigSource;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ConfigRepository implements ConfigSource {
    private static ConfigRepository mRepository;
    private RetrofitManager mRetrofitManager;
    private Context mContext;

    public ConfigRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
        mContext = context;
    }

    /**
     * Only the first context is kept; later calls return the same instance whatever their
     * argument.
     */
    public static ConfigRepository getInstance(Context context) {
        if (mRepository == null) {
            mRepository = new ConfigRepository(context);
        }
        return mRepository;
    }

    @Override
    public void getVersionInfo(LifecycleTransformer lifecycleTransformer, String appUniqueCode, String version, RetrofitCallback callback) {
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create()
                        .put("appUniqueCode", appUniqueCode)
                        .put("version", version),
                callback);
    }

    @Override
    public void uploadFiles(LifecycleTransformer lifecycleTransformer, String ownerId, List<String> paths, RetrofitCallback<List<UploadFile>> callback) {
        // The ConfigApi method is named by a string, so a rename is not checked by the compiler.
        // observeOn delivers results on the Android main thread, and subscribeOn moves the
        // subscription, and with it the network work, to the io scheduler wherever it sits in the
        // chain.
        Observable observable = mRetrofitManager.getApiObservable(ConfigApi.class, "uploadFiles", pathsToMultipartBody(paths), generateUploadRequestParams(ownerId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        // A null transformer leaves the request unbound, so its callback can still run after the
        // screen is gone; otherwise the stream ends at the lifecycle event the transformer was
        // built for.
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        observable.subscribe(new MyObserver<>(mContext, callback));
    }

    @Override
    public void uploadFile(LifecycleTransformer lifecycleTransformer, String ownerId, String path, RetrofitCallback<UploadFile> callback) {
        // Same flow as uploadFiles with one part; a null path fails in new File with
        // NullPointerException before any request is made.
        Observable observable = mRetrofitManager.getApiObservable(ConfigApi.class, "uploadFile", pathToMultipartBody(path),
                generateUploadRequestParams(ownerId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        if (lifecycleTransformer != null) {
            observable = observable.compose(lifecycleTransformer);
        }
        observable.subscribe(new MyObserver<>(mContext, callback));
    }

    @Override
    public void feedback(LifecycleTransformer lifecycleTransformer, String opinion, String images, RetrofitCallback callback) {
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create().put("opinion", opinion).put("images", images), callback);
    }

    @Override
    public void getCmdMessageList(LifecycleTransformer lifecycleTransformer, String menuKey, int page, RetrofitCallback<PageModel<CmdMessage>> callback) {
        // Pages of 20 filtered by menuKey; getCmdMessageListNearest below asks for only 5 by
        // tabIdx, with no page.
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create()
                .put("menuKey", menuKey)
                .put("page", page)
                .put("limit", 20), callback);
    }

    @Override
    public void getCmdMessageListNearest(LifecycleTransformer lifecycleTransformer, int tabIdx, RetrofitCallback<List<CmdMessage>> callback) {
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create()
                .put("tabIdx", tabIdx)
                .put("limit", 5), callback);
    }

    @Override
    public void getCmdMessageListAllMenuKeys(LifecycleTransformer lifecycleTransformer, int tabIdx, int page, RetrofitCallback<PageModel<CmdMessage>> callback) {
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create()
                .put("tabIdx", tabIdx)
                .put("page", page)
                .put("limit", 20), callback);
    }

    @Override
    public void deleteCmdMessage(LifecycleTransformer lifecycleTransformer, String id, RetrofitCallback callback) {
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create().put("id", id), callback);
    }

    @Override
    public void messageBoardSend(LifecycleTransformer lifecycleTransformer, MessageBoard messageBoard, RetrofitCallback callback) {
        // The MessageBoard object is passed as is in place of a map, so how its fields are sent is
        // up to RetrofitManager.call.
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, messageBoard, callback);
    }

    @Override
    public void messageBoardGetPageList(LifecycleTransformer lifecycleTransformer, int page, RetrofitCallback<PageModel<MessageBoardInfo>> callback) {
        mRetrofitManager.call(ConfigApi.class, lifecycleTransformer, RequestParams.create()
                        .put("page", page)
                        .put("limit", 20),
                callback);
    }


    /**
     * Builds one form part named file per path, in list order; a null list gives an empty list,
     * not an error. Each part is labelled image/jpg whatever the file's real type, and the file is
     * only wrapped here, so a missing file shows up when the body is written.
     */
    public List<MultipartBody.Part> pathsToMultipartBody(List<String> paths) {
        List<MultipartBody.Part> multipartBodyList = new ArrayList<>();
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                File file = new File(paths.get(i));
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
                multipartBodyList.add(body);
            }
        }
        return multipartBodyList;
    }

    /**
     * Fixed settings sent with every upload: 300 by 300, savedb, thumb and smartCut on, keepAspect
     * off; only ownerId varies.
     */
    public RequestParams generateUploadRequestParams(String ownerId) {
        return RequestParams.create()
                .put("height", 300)
                .put("width", 300)
                .put("ownerId", ownerId)
                .put("savedb", true)
                .put("keepAspect", false)
                .put("thumb", true)
                .put("smartCut", true);
    }

    public MultipartBody.Part pathToMultipartBody(String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
    }
}
