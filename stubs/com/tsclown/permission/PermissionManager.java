// Stand-in for the tsclown permission library: asks for a set of runtime permissions (through a
// headless fragment that receives the answer) and reports to a PermissionCallback.
package com.tsclown.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class PermissionManager {

    private final Activity mActivity;
    private final Fragment mFragment;
    private final String[] mPermissions;
    private final PermissionCallback mCallback;

    public PermissionManager(Activity activity, String[] permissions, PermissionCallback callback) {
        this(activity, null, permissions, callback);
    }

    public PermissionManager(Fragment fragment, String[] permissions, PermissionCallback callback) {
        this(fragment.requireActivity(), fragment, permissions, callback);
    }

    private PermissionManager(Activity activity, Fragment fragment, String[] permissions, PermissionCallback callback) {
        mActivity = activity;
        mFragment = fragment;
        mPermissions = permissions;
        mCallback = callback;
    }

    public void request() {
        if (isGranted()) {
            mCallback.onPermissionResult(true);
            return;
        }
        FragmentManager fm = mFragment != null ? mFragment.getChildFragmentManager()
                : mActivity instanceof FragmentActivity ? ((FragmentActivity) mActivity).getSupportFragmentManager() : null;
        if (fm == null) {
            ActivityCompat.requestPermissions(mActivity, mPermissions, 43);
            mCallback.onPermissionResult(false);
            return;
        }
        RequestFragment f = new RequestFragment();
        f.mManager = this;
        fm.beginTransaction().add(f, "PermissionManagerStandIn").commitNowAllowingStateLoss();
    }

    private boolean isGranted() {
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void onAnswer() {
        boolean granted = isGranted();
        if (!granted) {
            for (String p : mPermissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)) {
                    mCallback.onPermissionRationale();
                    break;
                }
            }
        }
        mCallback.onPermissionResult(granted);
    }

    /** Asks once it is created and hands the answer back. */
    public static class RequestFragment extends Fragment {
        PermissionManager mManager;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mManager == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(mManager.mPermissions, 43);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mManager != null) {
                mManager.onAnswer();
            }
        }
    }
}
