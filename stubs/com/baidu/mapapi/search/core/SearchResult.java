// Stand-in for the Baidu Search SDK: the base of every search result.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, SEARCH_OPTION_ERROR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
