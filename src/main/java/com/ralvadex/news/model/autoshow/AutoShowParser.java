package com.ralvadex.news.model.autoshow;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the blocks of an auto-show page as the server sends them: a JSON array of objects whose
 * "block" names the kind (header, title, event, cars, banner, highEnd, videoBanner,
 * expertVideos, news, smallVideo, vr, imageAd, wordAd) and whose other fields are the block's
 * own. Expert videos come as a "list" of videos, each a row. Unknown or broken blocks are
 * skipped.
 */
public final class AutoShowParser {

    private static final Gson GSON = new Gson();
    private static final Map<String, Class<? extends IAutoShowData>> BLOCKS = new HashMap<>();

    static {
        BLOCKS.put("header", AutoHeaderModel.class);
        BLOCKS.put("title", AutoShowTitleModel.class);
        BLOCKS.put("event", AutoShowEventBanner.class);
        BLOCKS.put("cars", AutoShowCarModel.class);
        BLOCKS.put("banner", AutoShowAutoBannerModel.class);
        BLOCKS.put("highEnd", AutoShowHighEndAccess.class);
        BLOCKS.put("videoBanner", AutoShowVideoBlock.class);
        BLOCKS.put("news", AutoShowNews.class);
        BLOCKS.put("smallVideo", AutoShowSmallVideo.class);
        BLOCKS.put("vr", AutoShowVr.class);
        BLOCKS.put("imageAd", AutoShowImageAd.class);
        BLOCKS.put("wordAd", AutoShowWordAd.class);
        BLOCKS.put("expertVideo", AutoShowExpertsVideo.VideoItem.class);
    }

    private AutoShowParser() {
    }

    public static List<IAutoShowData> parse(JsonElement blocks) {
        List<IAutoShowData> items = new ArrayList<>();
        if (blocks == null || !blocks.isJsonArray()) {
            return items;
        }
        JsonArray array = blocks.getAsJsonArray();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject block = element.getAsJsonObject();
            String kind = block.has("block") && block.get("block").isJsonPrimitive()
                    ? block.get("block").getAsString() : "";
            try {
                if ("expertVideos".equals(kind)) {
                    if (block.has("list") && block.get("list").isJsonArray()) {
                        int position = 0;
                        for (JsonElement video : block.getAsJsonArray("list")) {
                            AutoShowExpertsVideo.VideoItem item = GSON.fromJson(video, AutoShowExpertsVideo.VideoItem.class);
                            if (item != null) {
                                item.position = position++;
                                items.add(item);
                            }
                        }
                    }
                    continue;
                }
                Class<? extends IAutoShowData> type = BLOCKS.get(kind);
                if (type != null) {
                    IAutoShowData item = GSON.fromJson(block, type);
                    if (item != null) {
                        items.add(item);
                    }
                }
            } catch (JsonSyntaxException e) {
                // a broken block is left out
            }
        }
        return items;
    }
}
