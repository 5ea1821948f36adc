package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in backend, the car-model 5G page (NR5gActivity): its panorama tab (VR albums of series, with the series'
 * name and price) and its live tab (the live rooms, newest first). Records: vr_albums (albumId, serialId,
 * albumName, coverUrl, vrH5Url), joined with serials; news_lives (read only).
 */
final class CarModel5g implements Routes.Module {

    private static final String CAR = "/app_carmodel/api/v1/car/";

    @Override
    public void register(Routes routes, final Store store) {
        routes.on(CAR + "get_5g_vr_list", req -> {
            JsonArray answer = new JsonArray();
            for (JsonObject album : store.all("vr_albums")) {
                JsonObject serial = store.byId("serials", "serialID", Store.str(album, "serialId"));
                JsonObject bean = album.deepCopy();
                bean.addProperty("serialName", serial == null ? "" : Store.str(serial, "name"));
                bean.addProperty("referPrice", serial == null ? "" : Store.str(serial, "dealerPrice"));
                answer.add(bean);
            }
            return answer;
        });
        routes.on(CAR + "get_5g_live_list", req -> {
            JsonArray answer = new JsonArray();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
            for (JsonObject live : Store.sort(store.all("news_lives"), "begintime", true)) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Store.str(live, "liveid"));
                bean.addProperty("title", Store.str(live, "title"));
                bean.addProperty("status", Store.number(live, "status").intValue());
                Double begin = Store.number(live, "begintime");
                bean.addProperty("beginTime", begin == null ? "" : format.format(new Date(begin.longValue() * 1000)));
                JsonArray covers = new JsonArray();
                covers.add(Store.str(live, "coverimg"));
                bean.add("coverImgs", covers);
                Double visits = Store.number(live, "totalvisit");
                bean.addProperty("visitCount", visits == null ? 0 : visits.intValue());
                bean.add("user", live.get("userInfo"));
                answer.add(bean);
            }
            return answer;
        });
    }
}
