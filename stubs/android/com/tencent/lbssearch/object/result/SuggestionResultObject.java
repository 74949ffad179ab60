// Stand-in for the Tencent search SDK's SuggestionResultObject (SDK not served by any registry here; an
// outside service, replaced by a plain stand-in).
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class SuggestionResultObject extends BaseObject {
    public List<SuggestionData> data;

    public static class SuggestionData {
        public String title;
        public LatLng latLng;
    }
}
