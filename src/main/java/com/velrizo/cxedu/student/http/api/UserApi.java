/*
 * Declares the Retrofit endpoints for the parent account: captcha and account login, user check,
 * student binding, logout, push token, integral points, family phone numbers and their bills,
 * library borrowing, password and profile changes, and school, class and student lookups. Each
 * method returns a cold RxJava Observable, so no request is sent until something subscribes. Every
 * method takes its whole input as one RequestParams map bound with @QueryMap, so the fields travel
 * as URL query parameters even on POST. Each reply is read into a ResultModel whose type argument
 * names the expected data.
 */
package com.velrizo.cxedu.student.http.api;

import com.velrizo.cxedu.student.enity.BookInfo;
import com.velrizo.cxedu.student.enity.BookInfoDetail;
import com.velrizo.cxedu.student.enity.ChargeTeacherInfo;
import com.velrizo.cxedu.student.enity.FamilyNumber;
import com.velrizo.cxedu.student.enity.FamilyNumberRecord;
import com.velrizo.cxedu.student.enity.Student;
import com.velrizo.cxedu.student.enity.User;
import com.velrizo.cxedu.student.enity.UserIntegral;
import com.velrizo.cxedu.student.enity.UserSimpleInfo;
import com.velrizo.cxedu.student.enity.gradeclass.ClassInfo;
import com.velrizo.cxedu.student.enity.school.ProvinceBean;
import com.velrizo.cxedu.student.http.model.PageModel;
import com.velrizo.cxedu.student.http.model.RequestParams;
import com.velrizo.cxedu.student.http.model.ResultModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserApi {
    @POST("sys/user/saveCaptcha")
    Observable<ResultModel<String>> getCaptchaKey(@QueryMap RequestParams params);

    @POST("sys/user/parent/captcha")
    Observable<ResultModel<User>> loginVerifyCode(@QueryMap RequestParams params);

    @POST("sys/user/parent/account")
    Observable<ResultModel<User>> loginAccount(@QueryMap RequestParams params);

    @POST("sys/user/parent/userCheck")
    Observable<ResultModel<User>> loginCheck(@QueryMap RequestParams params);

    @POST("sys/user/parent/bindStudent")
    Observable<ResultModel<User>> bindStudent(@QueryMap RequestParams params);

    @POST("sys/user/logout")
    Observable<ResultModel<Object>> logOut(@QueryMap RequestParams params);

    @POST("sys/user/deviceToken")
    Observable<ResultModel<Object>> updateUmengToken(@QueryMap RequestParams params);

    @POST("sys/user/parent/findBindStudent")
    Observable<ResultModel<Student>> getBindStudent(@QueryMap RequestParams params);

    @GET("sys/student/findChargeTeacher")
    Observable<ResultModel<ChargeTeacherInfo>> getChargeTeacherInfo(@QueryMap RequestParams params);

    @POST("sys/userIntegral/findIntegral")
    Observable<ResultModel<UserIntegral>> findIntegral(@QueryMap RequestParams params);

    /**
     * dailySign and the family-number add, update and delete calls declare a raw ResultModel, so
     * no type is given for the reply's data part.
     */
    @POST("sys/userIntegral/dailySign")
    Observable<ResultModel> dailySign(@QueryMap RequestParams params);

    @POST("hw/studentFamilyPhone/listByUser")
    Observable<ResultModel<List<FamilyNumber>>> getFamilyNumberListByUser(@QueryMap RequestParams params);

    @POST("hw/studentFamilyPhone/add")
    Observable<ResultModel> addFamilyNumber(@QueryMap RequestParams params);

    @POST("hw/studentFamilyPhone/update")
    Observable<ResultModel> changeFamilyNumber(@QueryMap RequestParams params);

    @POST("hw/studentFamilyPhone/delete")
    Observable<ResultModel> deleteFamilyNumber(@QueryMap RequestParams params);

    @POST("hw/studentFamilyPhone/pageStudentTelephoneBills")
    Observable<ResultModel<PageModel<FamilyNumberRecord>>> getFamilyNumberRecord(@QueryMap RequestParams params);

    @GET("library/bookBorrow/findPageStatus")
    Observable<ResultModel<PageModel<BookInfo>>> getBookInfoByStatus(@QueryMap RequestParams params);

    @GET("library/book/find/Id")
    Observable<ResultModel<BookInfoDetail>> getBookInfoDetailById(@QueryMap RequestParams params);

    @POST("sys/user/changePassword")
    Observable<ResultModel<Object>> changePassword(@QueryMap RequestParams params);

    @POST("sys/user/simpleInfo")
    Observable<ResultModel<UserSimpleInfo>> getUserSimpleInfo(@QueryMap RequestParams params);


    @GET("sys/user/headerImage")
    Observable<ResultModel> changeHeadPicture(@QueryMap RequestParams params);


    /**
     * These three lookups return a whole List in one reply rather than a PageModel page.
     */
    @POST("sys/user/parent/listSchools")
    Observable<ResultModel<List<ProvinceBean>>> getSchoolList(@QueryMap RequestParams params);

    @POST("sys/user/parent/listGradeClasses")
    Observable<ResultModel<List<ClassInfo>>> getGradeClasses(@QueryMap RequestParams params);

    @POST("sys/user/parent/listStudents")
    Observable<ResultModel<List<Student>>> getStudentList(@QueryMap RequestParams params);

}
