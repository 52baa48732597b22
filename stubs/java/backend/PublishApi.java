// Stand-in for the app's server (backend stand-in): the pin-to-top price list (ZhiDingInfo) that
// ZhiDingListActivity shows before paying; payment itself goes through MineApi's payLog (orderType 4).
package backend;

import com.alibaba.fastjson.JSONObject;

public class PublishApi {

    public void register(BackendServer server) {
        Db db = server.db;
        JSONObject seed = db.seed("publish");
        server.route("/api/users/getTopsRechargeList", req -> {
            JSONObject user = req.user();
            JSONObject data = (JSONObject) seed.getJSONObject("top").clone();
            data.put("money", user.getString("money"));
            data.put("recomMoney", user.getString("recomMoney"));
            data.put("tops", db.table("tops"));
            return data;
        });
    }
}
