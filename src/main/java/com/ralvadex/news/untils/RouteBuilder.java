/*
 * Builds a link from a base URL and tracking parameters collected through Builder's setters, then
 * holds it in an immutable RouteBuilder. Each setter stores its value under a fixed query name,
 * and build merges them into the base's query: base parameters left unset stay first in their
 * order, set ones follow in the order they were first set. build, getUrl and toUrl return the same
 * text.
 */
package com.ralvadex.news.untils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An app link with the tracking parameters of the page that opens it (source page, position,
 * content ...) added as query parameters; a parameter the link already has is replaced.
 */
public class RouteBuilder {
    private final String url;

    /**
     * Only Builder.build creates instances, so a RouteBuilder holds a merged link.
     */
    private RouteBuilder(String url) {
        this.url = url;
    }

    public String build() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String toUrl() {
        return url;
    }

    public static class Builder {
        /**
         * A null base becomes empty, so build treats both alike and returns an empty link.
         */
        private final String base;
        /**
         * Insertion-ordered, so the query follows the order in which each name was first set;
         * setting a name again replaces its value in place.
         */
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder(String base) {
            this.base = base == null ? "" : base;
        }

        /**
         * Null values are skipped, so a null never removes an earlier value or a base parameter;
         * other values go through String.valueOf, e.g. 3 becomes "3".
         */
        private Builder put(String key, Object value) {
            if (value != null) {
                params.put(key, String.valueOf(value));
            }
            return this;
        }

        public Builder carId(Object value) {
            return put("carId", value);
        }

        public Builder contentType(Object value) {
            return put("contentType", value);
        }

        public Builder id(Object value) {
            return put("id", value);
        }

        public Builder page(Object value) {
            return put("page", value);
        }

        /**
         * Some setters share a key, e.g. position and setPosition both write "position", so
         * whichever runs last wins.
         */
        public Builder position(Object value) {
            return put("position", value);
        }

        public Builder source(Object value) {
            return put("source", value);
        }

        public Builder type(Object value) {
            return put("type", value);
        }

        public Builder setChannel(Object value) {
            return put("channel", value);
        }

        public Builder setContentId(Object value) {
            return put("contentId", value);
        }

        public Builder setContentType(Object value) {
            return put("contentType", value);
        }

        public Builder setCtitle(Object value) {
            return put("ctitle", value);
        }

        public Builder setDataId(Object value) {
            return put("dataId", value);
        }

        public Builder setDataType(Object value) {
            return put("dataType", value);
        }

        public Builder setDisplayMode(Object value) {
            return put("displayMode", value);
        }

        public Builder setEventId(Object value) {
            return put("eventId", value);
        }

        public Builder setFrom(Object value) {
            return put("from", value);
        }

        public Builder setFromPage(Object value) {
            return put("fromPage", value);
        }

        public Builder setModule(Object value) {
            return put("module", value);
        }

        public Builder setPage(Object value) {
            return put("page", value);
        }

        public Builder setPageName(Object value) {
            return put("pageName", value);
        }

        public Builder setPageType(Object value) {
            return put("pageType", value);
        }

        public Builder setPosition(Object value) {
            return put("position", value);
        }

        public Builder setPre(Object value) {
            return put("pre", value);
        }

        public Builder setPtitle(Object value) {
            return put("ptitle", value);
        }

        public Builder setSerialId(Object value) {
            return put("serialId", value);
        }

        public Builder setSource(Object value) {
            return put("source", value);
        }

        public Builder setSourceIndex(Object value) {
            return put("sourceIndex", value);
        }

        public Builder setSourcePage(Object value) {
            return put("sourcePage", value);
        }

        public Builder setSourceType(Object value) {
            return put("sourceType", value);
        }

        public Builder setTab(Object value) {
            return put("tab", value);
        }

        public Builder setType(Object value) {
            return put("type", value);
        }

        public Builder setUserId(Object value) {
            return put("userId", value);
        }

        public RouteBuilder build() {
            // An empty or null base skips parsing and yields an empty link, dropping every set
            // parameter.
            if (TextUtils.isEmpty(base)) {
                return new RouteBuilder(base);
            }
            Uri uri = Uri.parse(base);
            // The query is cleared and rebuilt so that set parameters replace same-named base ones
            // rather than being added beside them.
            Uri.Builder builder = uri.buildUpon().clearQuery();
            // getQueryParameter returns only the first value, so a repeated base name keeps one
            // value, e.g. a=1&a=2 becomes a=1.
            for (String name : uri.getQueryParameterNames()) {
                if (!params.containsKey(name)) {
                    builder.appendQueryParameter(name, uri.getQueryParameter(name));
                }
            }
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            return new RouteBuilder(builder.build().toString());
        }
    }
}
