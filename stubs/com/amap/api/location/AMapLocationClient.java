// Stand-in for AMap location: the location device. It hands out one fixed fix, set with setFix
// (by default a school in Guangzhou), to its listener on the main thread, once or every interval.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static AMapLocation sFix = new AMapLocation(23.1530, 113.3450, "广东省广州市天河区五山路381号", "广州市");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.onLocationChanged(sFix);
            if (!mOption.onceLocation) mHandler.postDelayed(this, mOption.interval);
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The fix every client hands out from now on (a fix with an error code reports a failure). */
    public static void setFix(AMapLocation fix) {
        sFix = fix;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mReport);
        mHandler.post(mReport);
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mReport);
        mListener = null;
    }
}
