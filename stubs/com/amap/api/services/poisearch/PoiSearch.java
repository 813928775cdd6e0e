// Stand-in for AMap search: the POI server. Around the bound's centre it answers the places named by
// the keyword (the place itself, its gates, a bus stop, a car park, a shop), spread within the
// radius, paged by the query, on the main thread, code 1000. No keyword or no centre: no places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final String[] SUFFIXES = {"", "东门", "西门", "公交站", "停车场", "便利店"};

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        String keyword = mQuery.keyword == null ? "" : mQuery.keyword;
        if (!keyword.isEmpty() && mBound != null) {
            LatLonPoint centre = mBound.centre;
            int from = mQuery.pageNum * mQuery.pageSize;
            for (int i = from; i < SUFFIXES.length && i < from + mQuery.pageSize; i++) {
                int metres = mBound.radius * i / (SUFFIXES.length + 1);
                double angle = Math.PI / 3 * i;
                double lat = centre.getLatitude() + metres * Math.cos(angle) / 111320;
                double lon = centre.getLongitude()
                        + metres * Math.sin(angle) / (111320 * Math.cos(Math.toRadians(centre.getLatitude())));
                String city = mQuery.city == null ? "" : mQuery.city;
                pois.add(new PoiItem(new LatLonPoint(lat, lon), keyword + SUFFIXES[i],
                        i == 0 ? city + keyword : city + keyword + "附近" + metres + "米"));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mListener != null) mListener.onPoiSearched(new PoiResult(mQuery, pois), 1000);
        });
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        /** type: a POI category; the stand-in server searches by keyword only. */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint centre;
        final int radius;

        /** isDistanceSort: the places come nearest first anyway. */
        public SearchBound(LatLonPoint centre, int radius, boolean isDistanceSort) {
            this.centre = centre;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
