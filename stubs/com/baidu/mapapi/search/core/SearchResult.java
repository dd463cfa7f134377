// Stand-in for the Baidu search SDK's SearchResult: the base of every answer, with its error state.
package com.baidu.mapapi.search.core;

public class SearchResult {

    /**
     * Baidu's ERRORNO lists more codes, such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
