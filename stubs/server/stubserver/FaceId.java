package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the FaceID service (api.megvii.com, an outside service; the app reaches it through the system
 * property xiaoyexb.faceid): get_biz_token issues a token for a name and a well-formed ID number; verify answers
 * a confidence of 80 or more for a token it issued, with the liveness data, once; an error otherwise.
 */
class FaceId {
    static final String ID_NUMBER = "\\d{17}[\\dXx]";

    static void register(final StubServer server) {
        final Map<String, String> tokens = new HashMap<>();
        server.on("faceid/v3/sdk/get_biz_token", new StubServer.Plain() {
            public Object answer(StubServer.Call c) {
                if (c.p("idcard_name").trim().isEmpty() || !c.p("idcard_number").matches(ID_NUMBER)) {
                    throw new StubServer.Reject(400, "BAD_ARGUMENTS: idcard_name, idcard_number");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, c.p("idcard_number"));
                return HomeRoutes.map("request_id", UUID.randomUUID().toString(), "time_used", 5, "biz_token", token);
            }
        });
        server.on("faceid/v3/sdk/verify", new StubServer.Plain() {
            public Object answer(StubServer.Call c) {
                byte[] data = c.uploads.get("meglive_data");
                if (tokens.remove(c.p("biz_token")) == null) throw new StubServer.Reject(400, "BIZ_TOKEN_DENIED");
                if (data == null || data.length == 0) throw new StubServer.Reject(400, "MISSING_ARGUMENTS: meglive_data");
                return HomeRoutes.map("request_id", UUID.randomUUID().toString(), "time_used", 8, "result_code", 1000,
                        "result_message", "SUCCESS", "verification", HomeRoutes.map("idcard", HomeRoutes.map("confidence", 92.5)));
            }
        });
    }
}
