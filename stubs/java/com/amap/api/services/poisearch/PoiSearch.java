// Stand-in for the AMap search SDK (com.amap.api.services): searches the places shipped in
// amap/places.json by keyword (title or address contains it), city and, with a bound, distance
// from its centre (nearest first); one page goes to the listener on the main thread (code 1000).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static List<PoiItem> places;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum = 1;

        /**
         * The type argument is ignored here, while the AMap SDK uses it to narrow the search to a
         * category of places.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) { pageSize = size; }

        public void setPageNum(int num) { pageNum = num; }

        public void setCityLimit(boolean limit) {
            // The city given is always a strict filter here.
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) { this.bound = bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /**
     * Unlike the AMap SDK, which queries its online service away from the calling thread, the
     * search here runs synchronously on the caller's thread over the bundled list. Only the
     * listener call is posted to the main thread.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        String city = query.city.replaceAll("市$", "");
        List<PoiItem> hits = new ArrayList<>();
        for (PoiItem p : places()) {
            if (!query.keyword.isEmpty() && !p.getTitle().contains(query.keyword)
                    && !p.getSnippet().contains(query.keyword)) continue;
            if (!city.isEmpty() && !p.getCityName().startsWith(city)) continue;
            if (bound != null && distance(p) > bound.radius) continue;
            hits.add(p);
        }
        if (bound != null) {
            Collections.sort(hits, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) { return Float.compare(distance(a), distance(b)); }
            });
        }
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        return new ArrayList<>(hits.subList(Math.min(from, hits.size()), Math.min(from + query.pageSize, hits.size())));
    }

    private float distance(PoiItem p) {
        float[] out = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude(), out);
        return out[0];
    }

    private static synchronized List<PoiItem> places() {
        if (places != null) return places;
        places = new ArrayList<>();
        try (InputStream in = PoiSearch.class.getResourceAsStream("/amap/places.json")) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            JSONArray rows = JSON.parseArray(new String(buf.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < rows.size(); i++) {
                JSONObject r = rows.getJSONObject(i);
                places.add(new PoiItem(String.valueOf(i + 1),
                        new LatLonPoint(r.getDoubleValue("lat"), r.getDoubleValue("lng")),
                        r.getString("title"), r.getString("address"), r.getString("province"),
                        r.getString("city"), r.getString("district")));
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("amap/places.json cannot be read", e);
        }
        return places;
    }
}
