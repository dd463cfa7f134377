// Stand-in for the Baidu search SDK's PoiDetailResult; no search the app makes answers with one, so it has no members.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
