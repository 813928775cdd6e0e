package com.huawei.hms.common;

/** Stand-in for the push service's checked error, declared by HmsInstanceId.getToken. */
public class ApiException extends Exception {
}
