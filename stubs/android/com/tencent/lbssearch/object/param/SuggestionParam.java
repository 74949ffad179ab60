// Stand-in for the Tencent search SDK's SuggestionParam (SDK not served by any registry here; an outside
// service, replaced by a plain stand-in): a keyword and the region to search in.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private final String keyword;
    private final String region;

    public SuggestionParam(String keyword, String region) {
        this.keyword = keyword;
        this.region = region;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getRegion() {
        return region;
    }
}
