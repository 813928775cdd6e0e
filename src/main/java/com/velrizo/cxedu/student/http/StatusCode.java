/*
 * Shared integer codes. The negative values are client-side failure kinds assigned by
 * MyObserver.onError. The others are compared against ResultModel codes or HTTP statuses.
 */
package com.velrizo.cxedu.student.http;

public class StatusCode {
    // 失败
    public static final int FAILED = -1001;
    // 请求超时
    public static final int FAILED_TIMEOUT = -1002;
    // 无网络
    public static final int FAILED_NO_NETWORK = -1003;
    // 网络错误
    public static final int FAILED_NET = -1004;
    // 网络数据错误
    public static final int FAILED_NET_DATA = -1005;

    // 登录
    public static final int LOGIN_CHECK_NEED_RELOGIN = 101; // 需要重新登录
    public static final int LOGIN_NEED_BIND = 301;
    public static final int LOGIN_BIND_NO_STUDENT_TO_BIND =302;


    // 接口请求
    public static final int SUCCESS = 0;
    /**
     * HTTP-style values; SUCCESS (0), not OK (200), is what MyObserver treats as a successful
     * ResultModel.
     */
    public static final int OK = 200;
    public static final int CREATED = 201;
    public static final int UNAUTHORIZED = 401;
    public static final int FORBIDDEN = 403;
    public static final int ERROR = 404;

}
