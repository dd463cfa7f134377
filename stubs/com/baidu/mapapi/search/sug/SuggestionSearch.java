// Stand-in for the Baidu search SDK's SuggestionSearch (a map server call): requestSuggestion answers, on the main
// thread, with the places of PlaceTable whose name or address contains the keyword, in the option's city when it
// has one, nearest to the option's location first. No match gives an empty list (error RESULT_NOT_FOUND).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Matches keyword substrings in PlaceTable instead of querying Baidu's server; a null or blank
     * keyword still posts an answer, an empty list with RESULT_NOT_FOUND.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<>();
        for (PlaceTable.Place place : PlaceTable.search(option.keyword, option.city, option.location)) {
            infos.add(new SuggestionResult.SuggestionInfo(place.name, place.city, place.district, place.location));
        }
        final SuggestionResult result = new SuggestionResult(infos);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
