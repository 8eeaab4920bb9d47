// Stand-in for the Baidu Search SDK: result of a forward geocode (the app only receives the type).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
