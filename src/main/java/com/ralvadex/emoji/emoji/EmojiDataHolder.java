/*
 * Splits each emoji set into pages of at most EMOJI_PER_VIEW entries for paged display, and keeps
 * the two sets in one lazily created shared instance. EmojiData copies its source array into
 * consecutive slices when it is built, and emojiGroup lists the sets in tab order.
 */
package com.ralvadex.emoji.emoji;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;
import com.ralvadex.emoji.emojicon.emoji.Nature;
import com.ralvadex.emoji.emojicon.emoji.People;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 表情数据模型，根据表情tab 的个数预定义
 */

public class EmojiDataHolder {
    public static final int EMOJI_PER_VIEW = 21;

    /**
     * Inner, non-static class, so it is created through a holder instance. For a null or empty
     * array, groupData stays null.
     */
    public class EmojiData {

        private Emojicon[] data;
        private List<Emojicon[]> groupData;

        public List<Emojicon[]> getGroupData() {
            return groupData;
        }

        public Emojicon[] getData() {
            return data;
        }

        public EmojiData(Emojicon[] data) {
            this.data = data;
            init();
        }

        private void init() {
            if (data != null && data.length > 0) {
                int size = data.length;
                groupData = new ArrayList<>();
                // Rounds the page count up, e.g. 45 emojis: 45 % 21 = 3, so 45 / 21 + 1 = 3 pages
                // covering [0,21), [21,42) and [42,45).
                int count = size % EMOJI_PER_VIEW == 0 ? size / EMOJI_PER_VIEW : size / EMOJI_PER_VIEW + 1;//有几页
                for (int i = 0; i < count; i++) {
                    //截取每一页的数据
                    int from = i * EMOJI_PER_VIEW;
                    int to = (i + 1) * EMOJI_PER_VIEW < size ? (i + 1) * EMOJI_PER_VIEW : size;
                    Emojicon[] newData = Arrays.copyOfRange(data, from, to);
                    groupData.add(newData);
                }
            }
        }

    }

    private EmojiDataHolder() {
    }

    public static EmojiDataHolder getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        public static EmojiDataHolder instance = new EmojiDataHolder();
    }

    private EmojiData people = new EmojiData(People.DATA); //默认表情
    private EmojiData shayu = new EmojiData(Nature.DATA); //沙雨

    /**
     * Field initializers run in declaration order, so people and shayu must stay above this line
     * or the array would hold nulls.
     */
    public EmojiData[] emojiGroup = new EmojiData[]{people, shayu};
}
