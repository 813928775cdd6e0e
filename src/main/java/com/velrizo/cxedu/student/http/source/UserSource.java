/*
 * Declares the account and family-side calls: student lists and binding, login by verify code, by
 * check fields or by account and password, logout, password change, push token update, class and
 * school lookups, avatar change, book records and family numbers. Each method returns void, takes
 * an RxLifecycle LifecycleTransformer first and delivers its result to the RetrofitCallback last,
 * whose type argument names the payload.
 */
package com.velrizo.cxedu.student.http.source;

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
import com.velrizo.cxedu.student.http.model.PageModel;

import java.util.List;

public interface UserSource {
    void getStudentList(LifecycleTransformer lifecycle, String userId, RetrofitCallback<List<Student>> callback);

    void getBindStudent(LifecycleTransformer lifecycle, String userId, RetrofitCallback<Student> callback);

    void logOut(LifecycleTransformer lifecycle, String userId, RetrofitCallback<Object> callback);

    /**
     * Answers with the key as a plain String for the given phone number.
     */
    void getCaptchaKey(LifecycleTransformer lifecycleTransformer, String phoneNumber,
                       RetrofitCallback<String> retrofitCallback);

    void dailySign(LifecycleTransformer lifecycleTransformer, RetrofitCallback retrofitCallback);

    /**
     * Besides phone and code, the login sends device id, device type and app version, and answers
     * with the signed-in User.
     */
    void loginVerifyCode(LifecycleTransformer lifecycle, String phone, String captchaCode,
                         String deviceId, String deviceType, String appVersion,
                         RetrofitCallback<User> callback);

    void loginCheck(LifecycleTransformer lifecycle, String account, String schoolId, String studentName, String phone,
                    RetrofitCallback<User> callback);

    /**
     * type is a String selector whose values are not defined in this interface.
     */
    void loginAccount(LifecycleTransformer lifecycle, String userName, String password, String schoolId, String type,
                      RetrofitCallback<User> callback);

    void updateUmengToken(LifecycleTransformer lifecycle, String id, String umengToken, String platform,
                          RetrofitCallback<Object> callback);
    /**
     * Needs the verify code plus the new password twice; the interface itself does not compare the
     * two.
     */
    void changePassword(LifecycleTransformer lifecycleTransformer, String account, String captchaCode, String newPassword, String confirmPassword, RetrofitCallback<Object> retrofitCallback);

    void getChargeTeacherInfo(LifecycleTransformer lifecycleTransformer, String gradeClassId, RetrofitCallback<ChargeTeacherInfo> retrofitCallback);

    void getGradeClasses(LifecycleTransformer lifecycleTransformer, String schoolId, RetrofitCallback<List<ClassInfo>> retrofitCallback);

    /**
     * Binding answers with a User, as the login calls do.
     */
    void bindStudent(LifecycleTransformer lifecycleTransformer, String schoolId, String gradeClassId, String studentName, String studentNumber, RetrofitCallback<User> retrofitCallback);

    void getSchoolList(LifecycleTransformer lifecycleTransformer, String cityCode, RetrofitCallback<List<ProvinceBean>> retrofitCallback);

    /**
     * Takes a local file path string, not file contents; the raw callback carries no result.
     */
    void changeHeadPicture(LifecycleTransformer lifecycleTransformer, String filePath, RetrofitCallback retrofitCallback);

    void getUserSimpleInfo(LifecycleTransformer lifecycleTransformer, String userId, RetrofitCallback<UserSimpleInfo> retrofitCallback);

    /**
     * bookRole is an int selector, and containSimilar widens the query as a flag.
     */
    void getBookInfoByStatus(LifecycleTransformer lifecycleTransformer, String userId, int bookRole, int pageNum, boolean containSimilar, RetrofitCallback<PageModel<BookInfo>> retrofitCallback);

    void getBookInfoDetailById(LifecycleTransformer lifecycleTransformer, String recordId, RetrofitCallback<BookInfoDetail> retrofitCallback);

    void getFamilyNumberListByUser(LifecycleTransformer lifecycleTransformer, RetrofitCallback<List<FamilyNumber>> retrofitCallback);

    void changeFamilyNumber(LifecycleTransformer lifecycleTransformer, String id, String mobile, String phone, RetrofitCallback retrofitCallback);

    /**
     * Pages by pageIndex where the other paged calls name it pageNum.
     */
    void getFamilyNumberRecord(LifecycleTransformer lifecycleTransformer, String mobile, String startDate, int pageIndex, RetrofitCallback<PageModel<FamilyNumberRecord>> retrofitCallback);

    void addFamilyNumber(LifecycleTransformer lifecycleTransformer, String fmName, String fmMobile, String fmFamilyMemberRelationCode, RetrofitCallback retrofitCallback);

    void deleteFamilyNumber(LifecycleTransformer lifecycleTransformer, String familyId, RetrofitCallback retrofitCallback);
}
