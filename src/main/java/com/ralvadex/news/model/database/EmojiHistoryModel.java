/*
 * Stores one entry of emoji history as a row in emoji_history_model. An entry is built either from
 * an Emojicon or from a cursor row, and can be turned back into Emojicon objects. Both the icon
 * int and the emoji string are written as columns. getEmojicon rebuilds the Emojicon from the
 * emoji string alone, so the stored icon is not passed back through that path.
 */
package com.ralvadex.news.model.database;

import android.content.ContentValues;
import android.database.Cursor;

import database.ValuesBuilder;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;
import com.ralvadex.news.database.annotation.Column;
import com.ralvadex.news.database.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table(tableName = EmojiHistoryModel.TABLE_NAME)
public class EmojiHistoryModel extends CachedModel {
    public static final String TABLE_NAME = "emoji_history_model";

    public static final String ICON = "icon";

    public static final String EMOJI = "emoji";

    @Column(columnName = ICON)
    private int icon;

    @Column(columnName = EMOJI)
    private String emoji;

    public EmojiHistoryModel(Cursor cursor) {
        super(cursor);
        // The base constructor has already read _id and updateTime. The icon and emoji columns are
        // read with no presence check, so the cursor must contain both.
        icon = cursor.getInt(cursor.getColumnIndex(ICON));
        emoji = cursor.getString(cursor.getColumnIndex(EMOJI));
    }

    /**
     * The implicit super() leaves id as "" and sets updateTime to the construction time.
     */
    public EmojiHistoryModel(Emojicon emojicon) {
        icon = emojicon.getIcon();
        emoji = emojicon.getEmoji();
    }

    @Override
    public ContentValues getContentValues() {
        ValuesBuilder valuesBuilder = new ValuesBuilder();
        valuesBuilder.put(ICON, icon);
        valuesBuilder.put(EMOJI, emoji);
        return valuesBuilder.build();
    }

    /**
     * Only the emoji string is passed on, and the icon field plays no part in the result.
     */
    public Emojicon getEmojicon() {
        return new Emojicon(emoji);
    }

    /**
     * Keeps the input order, and an empty list gives an empty list. A null list throws
     * NullPointerException in the for-each loop.
     */
    public static List<Emojicon> toEmojicon(List<EmojiHistoryModel> models) {
        List<Emojicon> emojicons = new ArrayList<>();
        for (EmojiHistoryModel model : models) {
            emojicons.add(model.getEmojicon());
        }
        return emojicons;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }
}
