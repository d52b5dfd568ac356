// Stand-in for AMap's search SDK (com.amap.api:search), whose map service can't be reached here:
// the place search looks up PlaceTable. A search with a bound lists the places inside it, the
// nearest first; the query's keyword, when there is one, must be in the place's name. The answer
// comes on the main thread, up to the query's page size.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : bound == null ? PlaceTable.PLACES : PlaceTable.around(bound.center, bound.range)) {
            if (found.size() < query.pageSize && place.getTitle().contains(query.keyword)) {
                found.add(place);
            }
        }
        PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(result, 1000));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** A keyword, a place type and a city; twenty places a page unless set. */
    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle: its centre and its radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }
}
