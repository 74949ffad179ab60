package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the reverse geocoder (apis.map.qq.com ws/geocoder/v1, an outside service; the app reaches it through
 * the system property xiaoyexb.geocoder): the address of "lat,lng" is the nearest place of the app's city data
 * (src/main/assets/addrs.json) with the names of the places it lies in.
 */
class Geocoder {
    static void register(final StubServer server) {
        server.on("ws/geocoder/v1/", new StubServer.Plain() {
            public Object answer(StubServer.Call c) {
                String[] ll = c.p("location").split(",");
                double lat, lng;
                try {
                    lat = Double.parseDouble(ll[0]);
                    lng = Double.parseDouble(ll[1]);
                } catch (RuntimeException e) {
                    return HomeRoutes.map("status", 310, "message", "请求参数信息有误");
                }
                JsonArray places = JsonParser.parseString(new String(StubServer.readFile(
                        new File(StubServer.dir(), "../../src/main/assets/addrs.json")), StandardCharsets.UTF_8)).getAsJsonArray();
                Map<String, JsonObject> byId = new HashMap<>();
                JsonObject nearest = null;
                double best = Double.MAX_VALUE;
                for (JsonElement e : places) {
                    JsonObject p = e.getAsJsonObject();
                    byId.put(p.get("id").getAsString(), p);
                    double d = Math.pow(p.get("lat").getAsDouble() - lat, 2) + Math.pow(p.get("lng").getAsDouble() - lng, 2);
                    if (d < best || d == best && p.get("area_deep").getAsInt() > nearest.get("area_deep").getAsInt()) {
                        best = d;
                        nearest = p;
                    }
                }
                String address = "";
                for (JsonObject p = nearest; p != null; p = byId.get(p.get("area_parent_id").getAsString())) {
                    String name = p.get("area_name").getAsString();
                    if (!address.startsWith(name)) address = name + address;
                }
                // The result holds only address and location, unlike the real ws/geocoder/v1
                // service, whose result also carries fields such as address_component and ad_info.
                return HomeRoutes.map("status", 0, "message", "query ok", "result", HomeRoutes.map("address", address,
                        "location", HomeRoutes.map("lat", lat, "lng", lng)));
            }
        });
    }
}
