// Stand-in for the Tencent search SDK's TencentSearch (SDK not served by any registry here; an outside
// service, replaced by a plain stand-in): suggests places from the app's own city data, assets/addrs.json.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TencentSearch {
    private final Context context;

    public TencentSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    // Answers on the main thread: the places whose name holds the keyword, inside the region (a place name)
    // when one is given, each at the place's centre as the city data gives it.
    public void suggestion(final SuggestionParam param, final HttpResponseListener<BaseObject> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONArray places;
                try {
                    places = readPlaces();
                } catch (Exception e) {
                    listener.onFailure(-1, e.getMessage(), e);
                    return;
                }
                Map<String, JSONObject> byId = new HashMap<>();
                for (int i = 0; i < places.length(); i++) {
                    byId.put(places.optJSONObject(i).optString("id"), places.optJSONObject(i));
                }
                String region = param.getRegion();
                SuggestionResultObject result = new SuggestionResultObject();
                result.data = new ArrayList<>();
                for (int i = 0; i < places.length(); i++) {
                    JSONObject place = places.optJSONObject(i);
                    String name = place.optString("area_name");
                    if (name.contains(param.getKeyword()) && (region == null || region.length() == 0 || inRegion(place, region, byId))) {
                        SuggestionResultObject.SuggestionData data = new SuggestionResultObject.SuggestionData();
                        data.title = name;
                        data.latLng = new LatLng(place.optDouble("lat"), place.optDouble("lng"));
                        result.data.add(data);
                    }
                }
                listener.onSuccess(200, result);
            }
        });
    }

    private boolean inRegion(JSONObject place, String region, Map<String, JSONObject> byId) {
        while (place != null) {
            if (region.equals(place.optString("area_name"))) return true;
            place = byId.get(place.optString("area_parent_id"));
        }
        return false;
    }

    private JSONArray readPlaces() throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("addrs.json"), "UTF-8"));
        StringBuilder text = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            text.append(line);
        }
        reader.close();
        return new JSONArray(text.toString());
    }
}
