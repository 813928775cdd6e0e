/*
 * Static factories that hand out each repository through that repository's own
 * getInstance(context). Screens such as ClassAlbumActivity ask here for the repository their
 * presenter needs. Every method only delegates, so whether an instance is shared is decided by
 * each repository.
 */
package com.velrizo.cxedu.student.manager;

import android.content.Context;

import com.velrizo.cxedu.student.http.repository.AccountPayRepository;
import com.velrizo.cxedu.student.http.repository.ConfigRepository;
import com.velrizo.cxedu.student.http.repository.FunctionRepository;
import com.velrizo.cxedu.student.http.repository.HomeSchoolLinkRepository;
import com.velrizo.cxedu.student.http.repository.OAManageRepository;
import com.velrizo.cxedu.student.http.repository.UserRepository;
import com.velrizo.cxedu.student.http.repository.VerifyCodeRepository;

/**
 * 提供各数据仓库
 */
public class Injection {

    public static AccountPayRepository provideAccountPayRepository(Context context) {
        return AccountPayRepository.getInstance(context);
    }

    public static ConfigRepository provideConfigRepository(Context context) {
        return ConfigRepository.getInstance(context);
    }

    public static FunctionRepository provideFunctionRepository(Context context) {
        return FunctionRepository.getInstance(context);
    }

    public static HomeSchoolLinkRepository provideHomeSchoolLinkRepository(Context context) {
        return HomeSchoolLinkRepository.getInstance(context);
    }

    public static OAManageRepository provideOAManageRepository(Context context) {
        return OAManageRepository.getInstance(context);
    }

    /**
     * IMManager calls UserRepository.getInstance directly, which reaches the same factory as this
     * method.
     */
    public static UserRepository provideUserRepository(Context context) {
        return UserRepository.getInstance(context);
    }

    public static VerifyCodeRepository provideVerifyCodeRepository(Context context) {
        return VerifyCodeRepository.getInstance(context);
    }
}
