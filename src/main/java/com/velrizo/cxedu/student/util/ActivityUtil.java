/*
 * Runs FragmentManager transactions that place a fragment into the container view whose id is
 * frameId. Each method null-checks its manager and fragment, begins one transaction, adds or
 * replaces, and commits it. The variants differ in whether the previous fragment is kept on the
 * back stack and whether a fade animation plays.
 */
package com.velrizo.cxedu.student.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.internal.$Gson$Preconditions;
import com.velrizo.cxedu.student.R;

/**
 * Fragment 管理类
 *
 */
public class ActivityUtil {

    /**
     * 添加fragment到activity
     */
    public static void addFragmentToFragmentOrActivity(@NonNull FragmentManager fragmentManager,
                                                       @NonNull Fragment fragment, int frameId) {
        // checkNotNull throws NullPointerException on null, so a bad argument fails here before
        // any transaction is begun.
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        // commit() only schedules the transaction; the fragment is attached when the manager next
        // runs pending transactions, not before this method returns.
        transaction.commit();
    }

    //启动新的fragment，保留原fragment，就是所谓的fragment入栈
    public static void addToBackStateFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                                        @NonNull Fragment fragment, int frameId) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        //addToBackStack(null):扔掉上一个fragment（置为onPause状态）添加本fragment，
        // 而不是getSupportFragmentManager().replace：扔掉上一个fragment（置为onDestory状态）然后添加本fragment。
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public static void replaceFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                                 @NonNull Fragment fragment, int frameId) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes the fragments currently in frameId and adds this one, with no back-stack
        // entry, so Back does not bring the removed fragment back.
        transaction.replace(frameId, fragment);
        transaction.commit();
    }

    public static void replaceFragmentAnimToActivity(@NonNull FragmentManager fragmentManager,
                                                     @NonNull Fragment fragment, int frameId) {
        $Gson$Preconditions.checkNotNull(fragmentManager);
        $Gson$Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Animations are set before replace so that they apply to it; the two zeros leave popping
        // this entry off the back stack unanimated.
        transaction.setCustomAnimations(R.anim.alpha_in, R.anim.alpha_out, 0, 0)
                .replace(frameId, fragment)
                .addToBackStack(null)
                .commit();
    }


}
