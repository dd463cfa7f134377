// Stand-in for the Baidu search SDK's GeoCodeResult (address to position). The stand-in GeoCoder is only asked
// to reverse geocode, so it never makes one; the type exists for OnGetGeoCoderResultListener.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
