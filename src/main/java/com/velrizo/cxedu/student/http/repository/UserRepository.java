/*
 * Wraps account, login, student binding, family-number and book-record requests around the shared
 * RetrofitManager. Each method copies its arguments into a RequestParams map under fixed key
 * names. It adds any fixed values, such as a page size of 20, and hands the map to call with
 * UserApi.class, the caller's LifecycleTransformer and a typed RetrofitCallback. Nothing is
 * returned directly, so results arrive only through the callback. The four calls whose callback
 * yields a User (loginAccount, loginVerifyCode, bindStudent and loginCheck) all carry appCode and
 * deviceToken along with the user's identity.
 */
package com.velrizo.cxedu.student.http.repository;

import android.content.Context;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.enity.BookInfoDetail;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.enity.FamilyNumberRecord;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.gradeclass.ClassInfo;
import com.velrizo.cxedu.student.enity.school.ProvinceBean;
import com.velrizo.cxedu.student.http.RetrofitCallback;
import com.velrizo.cxedu.student.http.RetrofitManager;
import com.velrizo.cxedu.student.http.api.UserApi;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.source.UserSource;

import java.util.List;

/**
 * User Repository
 */
public class UserRepository implements UserSource {
    /**
     * Cached instance returned by getInstance. Despite its name, it serves every request in this
     * class.
     */
    private static UserRepository mLoginRepository;
    private RetrofitManager mRetrofitManager;

    /**
     * The constructor is public, so new gives an object separate from the cached one. Both still
     * use the manager for their context.
     */
    public UserRepository(Context context) {
        mRetrofitManager = RetrofitManager.getInstance(context);
    }

    public static UserRepository getInstance(Context context) {
        // Only the context from the first call is kept. Later calls ignore their argument and get
        // the cached instance.
        if (mLoginRepository == null) mLoginRepository = new UserRepository(context);
        return mLoginRepository;
    }

    @Override
    public void getCaptchaKey(LifecycleTransformer lifecycleTransformer, String telCaptcha,
                              RetrofitCallback<String> callback) {
        // telCaptcha is the only parameter, and the callback expects a plain String back.
        mRetrofitManager.call(UserApi.class, lifecycleTransformer,
                RequestParams.create().put("telCaptcha", telCaptcha), callback);
    }

    @Override
    public void loginAccount(LifecycleTransformer lifecycleTransformer, String appCode,
                             String loginName, String password, String deviceToken,
                             RetrofitCallback<User> callback) {
        // password and deviceToken are put into the map exactly as passed. This method does no
        // hashing, trimming or empty check.
        mRetrofitManager.call(UserApi.class, lifecycleTransformer,
                RequestParams.create().put("appCode", appCode)
                        .put("loginName", loginName)
                        .put("password", password)
                        .put("deviceToken", deviceToken), callback);
    }

    @Override
    public void loginVerifyCode(LifecycleTransformer lifecycleTransformer, String appCode,
                                String captcha, String captchaKey, String loginName,
                                String deviceToken, RetrofitCallback<User> callback) {
        // captchaKey must be supplied by the caller together with the typed captcha. This method
        // does not fetch the key itself.
        mRetrofitManager.call(UserApi.class, lifecycleTransformer,
                RequestParams.create().put("appCode", appCode)
                        .put("captcha", captcha)
                        .put("captchaKey", captchaKey)
                        .put("loginName", loginName)
                        .put("deviceToken", deviceToken), callback);
    }

    @Override
    public void getBindStudent(LifecycleTransformer lifecycleTransformer, String loginName,
                               RetrofitCallback<Student> callback) {
        mRetrofitManager.call(UserApi.class, lifecycleTransformer,
                RequestParams.create()
                        .put("loginName", loginName), callback);
    }

    @Override
    public void getSchoolList(LifecycleTransformer lifecycleTransform, String loginName,
                              RetrofitCallback<List<ProvinceBean>> callback) {
        // Keyed by loginName rather than by a school id, and the callback expects a list of
        // ProvinceBean.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("loginName", loginName), callback);
    }

    @Override
    public void getGradeClasses(LifecycleTransformer lifecycleTransform, String schoolId,
                                RetrofitCallback<List<ClassInfo>> callback) {
        // Only schoolId is sent. The result type is a list of ClassInfo.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("schoolId", schoolId), callback);
    }

    @Override
    public void getStudentList(LifecycleTransformer lifecycleTransform, String gradeClassId,
                               RetrofitCallback<List<Student>> callback) {
        // Only gradeClassId is sent. The callback receives a list of Student.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("gradeClassId", gradeClassId), callback);
    }

    @Override
    public void bindStudent(LifecycleTransformer lifecycleTransform, String appCode,
                            String loginName, String studentId,
                            String deviceToken, RetrofitCallback<User> callback) {
        // Same shape as loginAccount, but studentId replaces password. The callback again yields a
        // User.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("appCode", appCode)
                        .put("loginName", loginName)
                        .put("studentId", studentId)
                        .put("deviceToken", deviceToken), callback);
    }

    @Override
    public void loginCheck(LifecycleTransformer lifecycleTransform,
                           String appCode, String password, String userId,
                           String deviceToken, RetrofitCallback<User> callback) {
        // Identifies the user by userId instead of loginName, while keeping the appCode, password
        // and deviceToken keys of loginAccount.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("appCode", appCode)
                        .put("password", password)
                        .put("userId", userId)
                        .put("deviceToken", deviceToken), callback);
    }

    @Override
    public void updateUmengToken(LifecycleTransformer lifecycleTransform, String appCode, String deviceToken,
                                 String userId, RetrofitCallback<Object> callback) {
        // Reuses the appCode and deviceToken keys of the login calls, paired with userId. The
        // callback is typed Object, so no particular payload is expected.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("appCode", appCode)
                        .put("deviceToken", deviceToken)
                        .put("userId", userId), callback);
    }

    @Override
    public void logOut(LifecycleTransformer lifecycleTransform, String userId, RetrofitCallback<Object> callback) {
        // Only userId is sent. The Object callback carries no typed result.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("userId", userId), callback);
    }

    @Override
    public void changePassword(LifecycleTransformer lifecycleTransform, String captcha,
                               String captchaKey, String loginName,
                               String password,
                               RetrofitCallback<Object> callback) {
        // appCode is fixed to this literal here, whereas loginAccount and bindStudent take it as a
        // parameter. Callers cannot change it for this request.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("appCode", "app.std.android")
                        .put("captcha", captcha)
                        .put("captchaKey", captchaKey)
                        .put("loginName", loginName)
                        .put("password", password), callback);
    }

    @Override
    public void getUserSimpleInfo(LifecycleTransformer lifecycleTransform, String userId,
                                  RetrofitCallback<UserSimpleInfo> callback) {
        // Looks up by userId alone and expects a UserSimpleInfo.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("userId", userId), callback);
    }

    @Override
    public void getChargeTeacherInfo(LifecycleTransformer lifecycleTransform, String studentId,
                                     RetrofitCallback<ChargeTeacherInfo> callback) {
        // Uses studentId, not userId, and expects a ChargeTeacherInfo.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("studentId", studentId), callback);
    }

    @Override
    public void dailySign(LifecycleTransformer lifecycleTransform, RetrofitCallback callback) {
        // Sends an empty map, so nothing in these arguments says who is signing.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create(), callback);
    }

    @Override
    public void getFamilyNumberListByUser(LifecycleTransformer lifecycleTransform,
                                          RetrofitCallback<List<FamilyNumber>> callback) {
        // Also sends an empty map. The list comes back as FamilyNumber items through the callback.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create(), callback);
    }

    @Override
    public void addFamilyNumber(LifecycleTransformer lifecycleTransform, String studentId,
                                String telephone, String title, RetrofitCallback callback) {
        // A new entry is attached to studentId, with telephone and title stored under those key
        // names.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("studentId", studentId)
                        .put("telephone", telephone)
                        .put("title", title), callback);
    }

    @Override
    public void changeFamilyNumber(LifecycleTransformer lifecycleTransform, String id,
                                   String telephone, String title, RetrofitCallback callback) {
        // Edits by the record id rather than studentId. telephone and title keep the same key
        // names as addFamilyNumber, and the order of the put calls does not change the key names.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("id", id)
                        .put("title", title)
                        .put("telephone", telephone), callback);
    }

    @Override
    public void deleteFamilyNumber(LifecycleTransformer lifecycleTransform, String id,
                                   RetrofitCallback callback) {
        // Deletion needs only the record id.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("id", id), callback);
    }

    @Override
    public void getFamilyNumberRecord(LifecycleTransformer lifecycleTransform, String studentId,
                                      String telephone, int page,
                                      RetrofitCallback<PageModel<FamilyNumberRecord>> callback) {
        // Page size is fixed at 20, and page is passed through unchanged. Any counting base for
        // pages is set by the caller, not here.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("studentId", studentId)
                        .put("telephone", telephone)
                        .put("page", page)
                        .put("limit", 20), callback);
    }

    @Override
    public void getBookInfoByStatus(LifecycleTransformer lifecycleTransform, String userId,
                                    int status, int page, boolean isOverdue,
                                    RetrofitCallback<PageModel<BookInfo>> callback) {
        // The builder is kept in a local variable because whether status is added depends on
        // isOverdue below.
        RequestParams requestParams = RequestParams.create()
                .put("userId", userId)
                .put("page", page)
                .put("limit", 20);
        // status is left out entirely when isOverdue is true. For example, userId u1, status 2,
        // page 1 and isOverdue true sends only userId, page and limit 20. The same call with
        // isOverdue false also sends status 2.
        if (!isOverdue) {
            requestParams.put("status", status);
        }
        // call runs after the optional put, so the map it receives already holds status whenever
        // isOverdue is false.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                requestParams, callback);
    }

    @Override
    public void getBookInfoDetailById(LifecycleTransformer lifecycleTransform, String id,
                                      RetrofitCallback<BookInfoDetail> callback) {
        // A single record is fetched by its id and returned as a BookInfoDetail.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create()
                        .put("id", id), callback);
    }

    @Override
    public void changeHeadPicture(LifecycleTransformer lifecycleTransform, String headerImage, RetrofitCallback callback) {
        // headerImage is sent as the caller's string, with no check on its content here.
        mRetrofitManager.call(UserApi.class, lifecycleTransform,
                RequestParams.create().put("headerImage", headerImage), callback);
    }
}
