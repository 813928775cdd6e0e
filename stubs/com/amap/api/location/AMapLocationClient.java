// Stand-in for AMap location: the location device. It hands out one fixed fix (a school in
// Guangzhou) to its listener on the main thread, once (the app asks for a single fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final AMapLocation FIX = new AMapLocation(23.1530, 113.3450, "广东省广州市天河区五山路381号", "广州市");

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private final Runnable mReport = new Runnable() {
        @Override
        public void run() {
            if (mListener != null) mListener.onLocationChanged(FIX);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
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
