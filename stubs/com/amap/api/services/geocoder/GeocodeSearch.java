// Stand-in for AMap search: the reverse-geocode server. It knows a few neighbourhoods of Guangzhou
// and answers the nearest one within 30 km (else an empty address), on the main thread, code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final Object[][] PLACES = {
            {"五山", 23.1530, 113.3450}, {"石牌", 23.1350, 113.3450}, {"天河南", 23.1350, 113.3250},
            {"北京路", 23.1250, 113.2700}, {"江南西", 23.1030, 113.2700}, {"沙面", 23.1080, 113.2430}};

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String nearest = "";
        // The query's radius plays no part here; AMap's server searches within it, while this stub
        // keeps a fixed 0.3 degrees.
        double best = 0.3; // degrees, about 30 km
        for (Object[] place : PLACES) {
            double d = Math.hypot((double) place[1] - point.getLatitude(), (double) place[2] - point.getLongitude());
            if (d < best) {
                best = d;
                nearest = (String) place[0];
            }
        }
        RegeocodeAddress address = new RegeocodeAddress(nearest.isEmpty() ? "" : "广州市", nearest);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) mListener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
