package com.ralvadex.emoji.attention;

import java.util.List;

/**
 * A text with its "[_Attention:name,id]" mentions written as "@name": the text shown and, for each
 * mention, where its "@name" stands and whom it names.
 */
public class AttentionShowBean {
    public String showText;
    public List<PointAndId> pointAndIds;

    public static class PointAndId {
        public int start;
        public int end;
        public String uId;
    }
}
